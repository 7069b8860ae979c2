/*
 * Shows a list of apps as icon-and-label rows, followed by one extra trailing row with an "add"
 * icon and label. The `items` list and its size link the parts: binding and click handling both
 * treat position `items.size()` as that trailing row. Tapping the trailing row calls the
 * listener's `onAddClick`, while taps on app rows do nothing. Each view holder also resizes its
 * icon to the icon size from `AppSettings` when it is created.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

import app.ui.binding.SettingsHideAppsItemBinding;
import common.Logger;
import app.launcher.util.AppSettings;

import java.util.ArrayList;

public class AppSearchAdapter2 extends RecyclerView.Adapter<AppSearchAdapter2.AppSearchViewHolder> {

    /**
     * Holds the caller's list by reference, so later changes by the caller show up here. Entries
     * are cast to `App` when bound, so the list must hold only `App` objects.
     */
    private ArrayList items;


    private Context context;
    private OnAddClickListener listener;

    public AppSearchAdapter2(Context context, ArrayList hiddenApps, OnAddClickListener clickListener) {
        this.items = hiddenApps;
        this.context = context;
        this.listener = clickListener;
    }

    @Override
    public AppSearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        return new AppSearchViewHolder(SettingsHideAppsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),viewGroup,false));
    }

    @Override
    public int getItemCount() {
        // Reserves one extra position for the add row. With 3 apps, positions 0–2 are apps and
        // position 3 is the add row; an empty list still shows the add row.
        return items.size()+1;
    }

    @Override
    public void onBindViewHolder(AppSearchViewHolder holder, int position) {
        AppSearchViewHolder appSearchViewHolder = (AppSearchViewHolder) holder;
        // Positions below the list size are app rows. The `return` keeps an app row from falling
        // through into the add-row styling below.
        if (position < this.items.size()) {
            App app = (App) this.items.get(position);
            app.loadIconApp(appSearchViewHolder.binding.iconView);
            appSearchViewHolder.binding.labelText.setText(app.getLabel());
            return;
        }
        // Dark mode uses the white outline add icon, and light mode uses the black one.
        if (AppSettings.getInstance().isDarkMode()) {
            appSearchViewHolder.binding.iconView.setImageResource(R.drawable.ic_outline_add_box_white_24);
        } else {
            appSearchViewHolder.binding.iconView.setImageResource(R.drawable.ic_add_box_black_48dp);
        }
        appSearchViewHolder.binding.labelText.setText(context.getString(R.string.settings_hide_apps_add));
    }



    class AppSearchViewHolder extends RecyclerView.ViewHolder {
        private SettingsHideAppsItemBinding binding;

        public AppSearchViewHolder(SettingsHideAppsItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the trailing row reacts. An unbound holder reports position -1, which
                    // never equals a size of zero or more, so stale taps are ignored.
                    if (getBindingAdapterPosition() == items.size() && listener != null) {
                        listener.onAddClick();
                    }
                }
            });
            // The cast assumes the icon sits in a `RelativeLayout`. If the params are another
            // type, the cast throws, the error is logged, and the icon keeps its layout size.
            try {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.iconView.getLayoutParams();
                // Setting width and height to the same configured value makes the icon square.
                params.width = AppSettings.getInstance().getIconSize();
                params.height = AppSettings.getInstance().getIconSize();
                binding.iconView.setLayoutParams(params);
            } catch (Exception e) {
                Logger.error("AppSearchViewHolder", e);
            }
        }
    }
}
