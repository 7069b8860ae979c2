/*
 * Lists the chosen apps with icon and label, followed by one extra row that opens the add/remove
 * screen. A tap on an app row calls onRemoveClick with that App, and a tap on the extra row calls
 * onAddClick. All rows share one view type, so onBindViewHolder sets every view that differs
 * between the two kinds of row on each bind.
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

import app.ui.binding.SettingsAlChildItemBinding;
import common.Logger;
import app.launcher.util.AppSettings;

import java.util.ArrayList;

public class AppSearchAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<App> items;
    private AppSearchListener listener;

    class AppSearchViewHolder extends RecyclerView.ViewHolder {
        private SettingsAlChildItemBinding binding;

        public AppSearchViewHolder(SettingsAlChildItemBinding settingsAlChildItemBinding) {
            super(settingsAlChildItemBinding.getRoot());
            this.binding = settingsAlChildItemBinding;
            settingsAlChildItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 means the holder has no current position, for example during removal, so
                    // the tap is ignored.
                    if (getBindingAdapterPosition() < 0) {
                        return;
                    }
                    // The extra row sits at index items.size(). With 3 apps the count is 4, and
                    // position 3 is the add row.
                    if (getBindingAdapterPosition() == items.size()) {
                        if (listener != null) {
                            listener.onAddClick();
                        }
                    } else if (listener != null) {
                        listener.onRemoveClick((App) items.get(getBindingAdapterPosition()));
                    }
                }
            });
            // The icon is sized once per holder from the icon-size setting. If the layout params
            // are not RelativeLayout params, the cast fails and the error is only logged, which
            // leaves the default size.
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) settingsAlChildItemBinding.ivIcon.getLayoutParams();
                layoutParams.width = AppSettings.getInstance().getIconSize();
                layoutParams.height = AppSettings.getInstance().getIconSize();
                settingsAlChildItemBinding.ivIcon.setLayoutParams(layoutParams);
            } catch (Exception e) {
                Logger.error("AppSearchViewHolder", e);
            }
        }
    }

    public AppSearchAdapter(Context context, ArrayList<App> arrayList, AppSearchListener appSearchListener) {
        this.items = arrayList;
        this.context = context;
        this.listener = appSearchListener;
    }

    // One extra trailing item opens the add/remove screen
    @Override
    public int getItemCount() {
        return this.items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppSearchViewHolder appSearchViewHolder = (AppSearchViewHolder) viewHolder;
        // App rows show the delete mark and the add row hides it. Both branches set it because a
        // recycled holder may last have shown the other kind of row.
        if (i < this.items.size()) {
            App app = (App) this.items.get(i);
            app.loadIconApp(appSearchViewHolder.binding.ivIcon);
            appSearchViewHolder.binding.tvLabel.setText(app.getLabel());
            appSearchViewHolder.binding.ivDelete.setVisibility(View.VISIBLE);
            return;
        }
        // The add icon follows dark mode on every bind, unlike the icon size, which is fixed when
        // the holder is created.
        if (AppSettings.getInstance().isDarkMode()) {
            appSearchViewHolder.binding.ivIcon.setImageResource(R.drawable.ic_outline_add_box_white_24);
        } else {
            appSearchViewHolder.binding.ivIcon.setImageResource(R.drawable.ic_add_box_black_48dp);
        }
        appSearchViewHolder.binding.tvLabel.setText(this.context.getString(R.string.al_settings_child_add_remove));
        appSearchViewHolder.binding.ivDelete.setVisibility(View.GONE);
    }

    @Override
    public AppSearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AppSearchViewHolder(SettingsAlChildItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }


}
