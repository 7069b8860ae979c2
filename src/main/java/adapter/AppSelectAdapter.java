/*
 * Shows apps to pick for one category, marking with a check and a highlighted icon background each
 * app whose category id equals the one given to the constructor. A tap reports only the position
 * through the listener set with setListener. The adapter itself never changes an app's category,
 * so the mark only moves after the data changes and the rows are bound again.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.AlSelectItem;
import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

import app.ui.binding.HideAppSelectItemBinding;
import common.Logger;
import app.launcher.util.AppSettings;

import java.util.ArrayList;

public class AppSelectAdapter extends RecyclerView.Adapter {
    /**
     * Category that counts as selected; it is compared with each app's getCategoryId on bind.
     */
    private int categoryId;
    private ArrayList<AlSelectItem> items;
    private AppSelectListener listener;

    class AppSelectViewHolder extends RecyclerView.ViewHolder {
        private HideAppSelectItemBinding binding;

        public AppSelectViewHolder(HideAppSelectItemBinding hideAppSelectItemBinding) {
            super(hideAppSelectItemBinding.getRoot());
            this.binding = hideAppSelectItemBinding;
            hideAppSelectItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps with no current position (-1) or past the end of the list are dropped,
                    // as is any tap made before a listener is set.
                    if (getBindingAdapterPosition() >= 0 && getBindingAdapterPosition() < items.size()) {
                        if (listener != null) {
                            listener.onAppSelected(getBindingAdapterPosition());
                        }

                    }

                }
            });
            try {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hideAppSelectItemBinding.icon.getLayoutParams();
                layoutParams.width = AppSettings.getInstance().getIconSize();
                layoutParams.height = AppSettings.getInstance().getIconSize();
                hideAppSelectItemBinding.icon.setLayoutParams(layoutParams);
                // The check mark is sized to the icon size divided by 2.5 and truncated: an icon
                // size of 100 gives 40, and 99 gives 39.
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) hideAppSelectItemBinding.check.getLayoutParams();
                layoutParams2.width = (int) (((float) AppSettings.getInstance().getIconSize()) / 2.5f);
                layoutParams2.height = (int) (((float) AppSettings.getInstance().getIconSize()) / 2.5f);
                hideAppSelectItemBinding.check.setLayoutParams(layoutParams2);
            } catch (Exception e) {
                Logger.error("AppSearchViewHolder 1", e);
            }
        }
    }

    public AppSelectAdapter(ArrayList<AlSelectItem> arrayList, int i) {
        this.items = arrayList;
        this.categoryId = i;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppSelectViewHolder appSelectViewHolder = (AppSelectViewHolder) viewHolder;
        App app = ((AlSelectItem) this.items.get(i)).getApp();
        app.loadIconApp(appSelectViewHolder.binding.icon);
        appSelectViewHolder.binding.label.setText(app.getLabel());
        try {
            // Both branches set the check and the background because holders are reused for other
            // apps. An app in the category returns early with the mark shown; any other app gets
            // the mark hidden and the background cleared.
            if (app.getCategoryId() == this.categoryId) {
                appSelectViewHolder.binding.check.setVisibility(View.VISIBLE);
                appSelectViewHolder.binding.icon.setBackgroundResource(R.drawable.hide_app_select_bg);
                return;
            }
            appSelectViewHolder.binding.check.setVisibility(View.GONE);
            appSelectViewHolder.binding.icon.setBackground(null);
        } catch (Exception e) {
            Logger.error("onBindViewHolder", e);
        }
    }

    @Override
    public AppSelectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AppSelectViewHolder(HideAppSelectItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void setListener(AppSelectListener appSelectListener) {
        this.listener = appSelectListener;
    }
}
