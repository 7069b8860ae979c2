/*
 * Shows up to eight apps from a list in fixed slots: four in the first row and four more in a
 * second row. The second row appears only when showMore is on and the list holds more than four
 * apps. setApps refills the list and rebinds every slot. toggleShowMore flips and persists the
 * showMore flag. A click launches the app, records it as recent and notifies the listener; a long
 * press opens the item popup and reports its opening and closing to the listener.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import app.ui.binding.ShAppsViewBinding;

import adapter.HomeAppsListener;

import java.util.ArrayList;

import app.launcher.util.AppActions;
import app.launcher.util.AppItemPopup;
import app.launcher.util.AppSettings;

import common.Logger;

public class SHApps extends FrameLayout {

    /**
     * setApps clears and refills this same list in place, so the reference returned by getAppList
     * stays current.
     */
    ArrayList<App> appList = new ArrayList<>();
    private ShAppsViewBinding binding;
    /**
     * Loaded from AppSettings in initView and written back by toggleShowMore.
     */
    public boolean showMore = false;
    private HomeAppsListener listener;
    /**
     * Passed to each item on bind; it decides whether slot 0 gets its highlighted background.
     */
    private boolean searchMode = true;

    public SHApps(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        showMore = AppSettings.getInstance().isShowMore();
        // Inflated without a parent, then added with full width and wrapped height.
        binding = ShAppsViewBinding.inflate((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }


    private void bindItem(SHAppsItem item, App app, int position) {
        // Made visible because refreshItems may have hidden this slot on an earlier, shorter list.
        item.setVisibility(VISIBLE);
        item.bindApp(app, searchMode, position);
        // Listeners are replaced on each bind, so they always capture the app currently in the
        // slot.
        item.setOnClickListener(v -> onAppClicked(app, v));
        item.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener learns of the popup before it opens. Each of the four popup
                // callbacks reports it as closed.
                if (listener != null) listener.onPopupOpened();
                // The popup is hosted by the static Home.instance, not this view's context.
                AppItemPopup.showItemPopup(Home.instance, v, Item.newAppItem(app), new AppItemPopup.PopupCallback() {
                    @Override
                    public void onItemChanged(Item item) {
                        if (listener != null) listener.onPopupClosed();
                    }

                    @Override
                    public void onAppDetails() {
                        if (listener != null) listener.onPopupClosed();
                    }

                    @Override
                    public void onShare() {
                        if (listener != null) listener.onPopupClosed();
                    }

                    @Override
                    public void onItemDeleted() {
                        if (listener != null) listener.onPopupClosed();
                    }
                }, true, false);
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    private void onAppClicked(App app, View view) {
        AppActions.startApp(this.getContext(), app);
        // The app's package name is stored as a recent app with the tag "2", passed as-is to the
        // database.
        Application.getInstance2().getDatabase().insertRecentApp(app.getPackageName(),"2");
        if (this.listener != null) this.listener.onAppOpened();
    }


    /**
     * Slot i always shows appList[i]. Lists with more items than shown slots simply leave the
     * extra apps undisplayed.
     */
    private void refreshItems() {
        if (appList.size() > 0) {
            App app = appList.get(0);
            bindItem(binding.appItem0, app, 0);
        } else {
            // INVISIBLE keeps the empty slot's space, so the remaining slots keep their positions
            // in the row.
            binding.appItem0.setVisibility(INVISIBLE);
            binding.appItem0.setOnClickListener(null);
            binding.appItem0.setOnClickListener(null);
        }

        if (appList.size() > 1) {
            App app = appList.get(1);
            bindItem(binding.appItem1, app, 1);
        } else {
            binding.appItem1.setVisibility(INVISIBLE);
            binding.appItem1.setOnClickListener(null);
            binding.appItem1.setOnClickListener(null);
        }

        if (appList.size() > 2) {
            App app = appList.get(2);
            bindItem(binding.appItem2, app, 2);
        } else {
            binding.appItem2.setVisibility(INVISIBLE);
            binding.appItem2.setOnClickListener(null);
            binding.appItem2.setOnClickListener(null);
        }

        if (appList.size() > 3) {
            App app = appList.get(3);
            bindItem(binding.appItem3, app, 3);
        } else {
            binding.appItem3.setVisibility(INVISIBLE);
            binding.appItem3.setOnClickListener(null);
            binding.appItem3.setOnClickListener(null);
        }

        // For example, 6 apps with showMore on bind slots 4 and 5 and hide slots 6 and 7. The same
        // 6 apps with showMore off hide the whole second row, so apps 4 and 5 are not shown.
        if (appList.size() > 4 && showMore) {
            binding.contentLayoutSecond.setVisibility(VISIBLE);
            App app = appList.get(4);
            bindItem(binding.appItem4, app, 4);

            if (appList.size() > 5) {
                App app5 = appList.get(5);
                bindItem(binding.appItem5, app5, 5);
            } else {
                binding.appItem5.setVisibility(INVISIBLE);
                binding.appItem5.setOnClickListener(null);
                binding.appItem5.setOnClickListener(null);
            }

            if (appList.size() > 6) {
                App app6 = appList.get(6);
                bindItem(binding.appItem6, app6, 6);
            } else {
                binding.appItem6.setVisibility(INVISIBLE);
                binding.appItem6.setOnClickListener(null);
                binding.appItem6.setOnClickListener(null);
            }

            if (appList.size() > 7) {
                App app7 = appList.get(7);
                bindItem(binding.appItem7, app7, 7);
            } else {
                binding.appItem7.setVisibility(INVISIBLE);
                binding.appItem7.setOnClickListener(null);
                binding.appItem7.setOnClickListener(null);
            }
        } else {
            // GONE removes the second row from layout; its items are not cleared and keep any
            // earlier binding.
            binding.contentLayoutSecond.setVisibility(GONE);
        }
    }


    /**
     * The new state is persisted before the slots are rebound, and it is returned to the caller.
     */
    public boolean toggleShowMore() {
        showMore = !showMore;
        AppSettings.getInstance().setShowMore(showMore);
        refreshItems();
        Logger.log("changeShowMore ---- "+showMore);
        return showMore;
    }

    public void dismissMenu(){
        AppItemPopup.dismissPopup();
    }

    public ArrayList<App> getAppList() {
        return appList;
    }

    /**
     * An empty list hides all four first-row slots and the second row.
     */
    public void setApps(ArrayList<App> apps,boolean searchMode) {
        this.searchMode = searchMode;
        appList.clear();
        appList.addAll(apps);
        refreshItems();
    }

    public void setHomeApplicationsListener(HomeAppsListener listener) {
        this.listener = listener;
    }

}
