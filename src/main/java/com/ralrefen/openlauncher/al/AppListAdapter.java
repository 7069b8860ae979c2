/*
 * Lists apps in a RecyclerView as rows with an icon, a label and a letter header, grouping
 * consecutive apps that share a first character. setApps wraps each App in an AppItem.
 * onBindViewHolder loads the icon through a callback and sets header and divider visibility by
 * comparing each row with its neighbours, so groups form only if the list is already ordered by
 * first character. A tap launches the app, and a long press opens the item popup on Home; both
 * notify the OnAppSelectedListener.
 */
package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import app.ui.binding.AppLibrarySearchItemBinding;

import items.AppItem;

import java.util.ArrayList;
import java.util.List;

import app.launcher.util.AppActions;
import app.launcher.util.AppItemPopup;
import app.launcher.util.AppSettings;

public class AppListAdapter extends RecyclerView.Adapter {

    /**
     * Holds AppItem wrappers, not raw App objects; getApps and the holders cast entries to
     * AppItem.
     */
    private ArrayList apps = new ArrayList();
    private OnAppSelectedListener listener;
    private Context context;

    public AppListAdapter(Context context) {
        this.context = context;
    }

    private static void postIconDrawable(AppViewHolder holderView, Drawable drawable) {
        // post runs setIconDrawable through the view's message queue, so the drawable is applied
        // on the UI thread even if loadIcon calls back from another thread.
        holderView.binding.ivIcon.post(() -> setIconDrawable(holderView, drawable));
    }

    private static void setIconDrawable(AppViewHolder holderView, Drawable drawable) {
        holderView.binding.ivIcon.setImageDrawable(drawable);
    }

    /**
     * Iterates over a copy of the given list and wraps each App in a new AppItem; no notify call
     * is made here, so the caller must refresh the adapter afterwards.
     */
    public void setApps(List apps) {
        this.apps.clear();

        for (App app : new ArrayList<App>(apps)) {
            this.apps.add(new AppItem(app));
        }
    }

    public ArrayList<AppItem> getApps() {
        return apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public void setListener(OnAppSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder vh = (AppViewHolder) holder;
        AppItem appItem = (AppItem) apps.get(position);
        // An empty label gives an empty header text; otherwise the header shows the app's first
        // character.
        if (TextUtils.isEmpty(appItem.getApp().getLabel())) {
            vh.binding.tvHeader.setText("");
        } else {
            vh.binding.tvHeader.setText(appItem.getApp().getFirstChar());
        }
        // The icon arrives through a callback and is posted to the row's ImageView rather than set
        // directly.
        appItem.loadIcon(drawable -> postIconDrawable(vh, drawable));
        vh.binding.tvLabel.setText(appItem.getApp().getLabel());

        // The letter header is shown only on the first app of each letter group
        if (position == 0) {
            vh.binding.tvHeader.setVisibility(View.VISIBLE);
        } else {
            AppItem previousAppItem = (AppItem) apps.get(position - 1);
            // Example: with first characters A, A, B, row 1 hides its header because row 0 also
            // starts with A, and row 2 shows its header.
            if (previousAppItem.getApp().getFirstChar().equals(appItem.getApp().getFirstChar())) {
                vh.binding.tvHeader.setVisibility(View.GONE);
            } else {
                vh.binding.tvHeader.setVisibility(View.VISIBLE);
            }
        }

        // The divider is shown only between apps of the same letter group
        if (position == apps.size() - 1) {
            vh.binding.line0.setVisibility(View.GONE);
        } else {
            AppItem nexAppItem = (AppItem) apps.get(position + 1);
            // Example: with A, A, B, row 0 shows its divider because row 1 is also A, row 1 hides
            // it because row 2 is B, and row 2 hides it as the last row.
            if (nexAppItem.getApp().getFirstChar().equals(appItem.getApp().getFirstChar())) {
                vh.binding.line0.setVisibility(View.VISIBLE);
            } else {
                vh.binding.line0.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppLibrarySearchItemBinding binding = AppLibrarySearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    public interface OnAppSelectedListener {

        void onAppSelected();
    }

    /**
     * An inner class, so its listeners read the adapter's current apps, listener and context when
     * the click happens.
     */
    class AppViewHolder extends RecyclerView.ViewHolder {

        private AppLibrarySearchItemBinding binding;

        public AppViewHolder(AppLibrarySearchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.rlApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips taps on a holder that is no longer bound (its position is negative) or
                    // whose position lies past the end of a shrunk list.
                    if (getBindingAdapterPosition() < 0) return;
                    if (apps.size() <= getBindingAdapterPosition()) return;

                    App app = ((AppItem) apps.get(getBindingAdapterPosition())).getApp();
                    AppActions.launchApp(context, app, binding.ivIcon);
                    if (listener != null) {
                        listener.onAppSelected();
                    }
                }
            });
            binding.rlApp.setOnLongClickListener(view -> {
                if (getBindingAdapterPosition() < 0) return false;
                if (apps.size() <= getBindingAdapterPosition()) return false;

                // The listener fires before the popup is shown, and it fires even when no Home
                // instance exists.
                if (listener != null) {
                    listener.onAppSelected();
                }
                if (Home.instance != null) {
                    App app = ((AppItem) apps.get(getBindingAdapterPosition())).getApp();
                    Item item = Item.newAppItem(app);
                    // When Home.instance is null, no popup appears, but the long press is still
                    // consumed.
                    AppItemPopup.showItemPopup(Home.instance, binding.ivIcon, item, new ItemPopupListener(itemView), true, false);
                }
                // Returns true so the long press is consumed.
                return true;
            });
            // The label colour is read once, when the holder is created, so a later change in
            // AppSettings reaches only newly created holders.
            binding.tvLabel.setTextColor(AppSettings.getInstance().getLabelColor());
        }
    }
}
