/*
 * Shows app search results in a RecyclerView, capped at four rows, or eight when expanded. Callers
 * fill the list returned by getList and then call refresh, which stores the highlight flag and
 * rebinds every row; toggleExpanded flips the cap and also rebinds. Binding puts the app and its
 * label into each row and gives only the first row an icon background. A tap launches the app,
 * records it among the database's recent apps and tells the OnAppActionListener; a long press
 * opens the item popup through the Home activity's shared instance.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.launcher.launcher2022.R;

import app.ui.binding.SearchAppItemBinding;
import app.launcher.util.AppActions;
import app.launcher.util.AppItemPopup;
import app.launcher.util.AppSettings;

import java.util.ArrayList;

public class AppResultAdapter extends RecyclerView.Adapter {

    private ArrayList<App> apps = new ArrayList<>();
    private OnAppActionListener listener;
    private Context context;
    /**
     * Chooses the row cap in getItemCount; it is public, so writing it directly skips
     * notifyDataSetChanged.
     */
    public boolean expanded = false;
    /**
     * Read only in onBindViewHolder, for row 0, and set only through refresh.
     */
    private boolean highlightFirst;

    public AppResultAdapter(Context context) {
        this.context = context;
    }

    /**
     * Flips the cap, rebinds every row and returns the state after the flip.
     */
    public boolean toggleExpanded() {
        this.expanded = !expanded;
        this.notifyDataSetChanged();
        return this.expanded;
    }

    /**
     * Returns the live backing list, not a copy; changes show only after refresh or another notify
     * call.
     */
    public ArrayList<App> getList() {
        return apps;
    }

    public void refresh(boolean highlightFirst) {
        this.highlightFirst = highlightFirst;
        this.notifyDataSetChanged();
    }


    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(SearchAppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    @Override
    public int getItemCount() {
        // Caps the visible rows: with 10 results this returns 4 collapsed and 8 expanded, and with
        // 3 results it returns 3 either way.
        if (this.expanded) {
            return Math.min(apps.size(), 8);
        } else {
            return Math.min(apps.size(), 4);
        }
    }

    /**
     * Besides storing the listener, this resets expanded from the saved show-more setting,
     * overwriting any earlier toggle, and it does not rebind the rows.
     */
    public void setListener(OnAppActionListener listener) {
        this.listener = listener;
        this.expanded = AppSettings.getInstance().isShowMore();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder1 = (AppViewHolder) holder;
        App app = apps.get(position);
        viewHolder1.binding.appItemView.setApp(app);
        viewHolder1.binding.labelText.setText(app.getLabel());

        // The first result gets the "open" background unless the flag is set
        if (!this.highlightFirst && position == 0) {
            // Picks one of two background drawables, depending on whether custom icons are in use.
            if (Application.getInstance2().hasCustomIcons())
                viewHolder1.binding.iconLayout.setBackgroundResource(R.drawable.home_search_app_open_bg_ios);
            else
                viewHolder1.binding.iconLayout.setBackgroundResource(R.drawable.home_search_app_open_bg_android);
        } else {

            // Holders are recycled, so clearing the background keeps a row that was once row 0
            // from keeping the highlight.
            viewHolder1.binding.iconLayout.setBackground(null);
        }

    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        private SearchAppItemBinding binding;

        public AppViewHolder(SearchAppItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is -1 while the row is being removed or laid out, and the list
                    // may have shrunk since binding, so both bounds are checked before indexing.
                    if (apps.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0) {
                        App app = apps.get(getBindingAdapterPosition());
                        // The launch comes before the recent-app insert and the listener call, and
                        // all three use the app read at the tapped position.
                        AppActions.launchApp(context, app);
                        Application.getInstance2().getDatabase().insertRecentApp(app.getPackageName(), "2");
                        if (listener != null) {
                            listener.onAppClicked();
                        }
                    }
                }
            });

            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v1) {
                    if (apps.size() > getBindingAdapterPosition() && getBindingAdapterPosition() >= 0) {
                        // Home.instance can be null; the popup still opens and only the
                        // preparation step is skipped.
                        Home home = Home.instance;
                        if (home != null) {
                            home.prepareItemPopup();
                        }

                        App app = apps.get(getBindingAdapterPosition());
                        // The context is cast to Activity, so the adapter must be built with an
                        // Activity context or a long press throws ClassCastException.
                        AppItemPopup.showItemPopup((Activity) context, v1, Item.newAppItem(app), new AppItemPopup.PopupCallback() {
                            @Override
                            public void onItemChanged(Item item) {
                                // The home instance is read again when the callback fires, because
                                // it may have changed or gone null while the popup was open.
                                Home currentHome = Home.instance;
                                if (currentHome != null) {
                                    currentHome.refreshItems(true);
                                }
                            }
                        }, true, false);
                    }
                    // Returning true consumes the long press, so no click follows on release.
                    return true;
                }
            });
            // The label color is read once, when the holder is created, so a later color change
            // reaches only new holders.
            binding.labelText.setTextColor(AppSettings.getInstance().getLabelColor());

        }
    }
}
