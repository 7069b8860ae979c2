/*
 * Builds the launcher's app library screen: a grid of category tiles that opens a folder panel of
 * icons, and an alphabetical all-apps list used for search. initialize inflates the views and
 * creates both adapters, then loadAppList sorts the apps and runs loadCategories and
 * postAllAppsList, doing the heavy work through TaskRunner and handing adapter updates back to the
 * UI thread with post(). Later calls such as addAppToLibrary, removeAppByPackage, updateApp and
 * runUpdateOpen change the adapters' lists in place and post the matching notify call. Touch
 * handling chooses between a horizontal drag that moves or closes the library and a downward pull
 * that opens search. The animating flag, cleared by ResetListener, keeps the folder's open and
 * close animations from overlapping.
 */
package com.ralrefen.openlauncher.al;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdHelper;
import app.core.BaseApplication;
import database.AppDatabase;
import app.ui.binding.ViewAppLibraryBinding;
import app.launcher.util.AppActions;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;
import app.launcher.util.ItemState;
import app.screencap.ScreenConstants;
import app.ui.overlay.ActionCallback;
import app.ui.overlay.AppIconView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.util.WrapContentGridLayoutManager;
import com.ralrefen.openlauncher.util.WrapContentLinearLayoutManager;
import com.launcher.launcher2022.R;

import items.AppItem;
import items.ColorItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import common.DateFormatter;
import common.Logger;
import common.TaskRunner;

public class AppLibrary extends FrameLayout {

    /**
     * Null until initialize inflates the layout; the public entry points return early while it is
     * null.
     */
    private ViewAppLibraryBinding binding;
    /**
     * Category tiles shown by showCategoryGrid; created in initialize, so the add, remove and
     * update methods skip them while null.
     */
    private CategoryAdapter categoryAdapter;
    /**
     * All-apps rows kept in collator label order, which addAppToLibrary relies on when it inserts;
     * during search it holds the filtered rows.
     */
    private AppListAdapter allAppsAdapter;
    /**
     * Time of the last loadCategories run; starting at 0 makes the first refreshAppLists do a full
     * rebuild.
     */
    private long lastRefreshTime = 0;
    /**
     * Set while the folder panel animates in or out; package-visible so ResetListener can clear it
     * when the open animation ends.
     */
    boolean animating = false;
    /**
     * Normalized query whose results are on screen; filterApps narrows the shown rows when a new
     * query contains it.
     */
    private volatile String searchText = "";
    /**
     * Raw text of the most recent search request, set on the UI thread. Posted results for any
     * other query are dropped.
     */
    private String latestQuery = "";

    public AppLibrary(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void showTutorialDelayed() {
        showTutorial();
    }

    /**
     * Runs through TaskRunner from runUpdateOpen. Once twelve hours have passed it rebuilds
     * everything. Otherwise it only refreshes the tile with id 101, filled from getRecentApps, and
     * the tile with id 100, filled from loadTopApps: a missing tile is inserted, a changed one is
     * updated, and then the tutorial is queued. Any exception ends the refresh silently.
     */
    private void refreshAppLists() {
        try {
            long now = System.currentTimeMillis();

            // rebuild everything at most every 12 hours
            if (now - lastRefreshTime >= 43_200_000L) {
                loadCategories();
                return;
            }

            ColorItem recentCategoryIfExist = null;
            ColorItem otherCategoryIfExist = null;

            // Finds the two special tiles by id in the adapter's current list; tiles with other
            // ids are not touched here.
            for (ColorItem category : (ArrayList<ColorItem>) categoryAdapter.getCategories()) {
                if (category.getId() == 101) {
                    recentCategoryIfExist = category;

                } else if (category.getId() == 100) {
                    otherCategoryIfExist = category;

                }
            }

            if (recentCategoryIfExist == null) {
                // At most the first four apps from getRecentApps go into the tile, the same limit
                // loadCategories uses.
                ArrayList<App> recentApps = Application.getInstance2().getDatabase().getRecentApps(System.currentTimeMillis(), "0");

                if (recentApps.size() > 0) {
                    ColorItem recentCategory = new ColorItem(101);
                    recentCategory.getApps().addAll(recentApps.subList(0, Math.min(4, recentApps.size())));

                    if (recentCategory.getApps().size() > 0) {
                        post(() -> insertRecentCategory(recentCategory));
                    }
                }
            } else {
                final ArrayList<App> recentApps = Application.getInstance2().getDatabase().getRecentApps(System.currentTimeMillis(), "0");
                ArrayList<App> newRe = new ArrayList<>(recentApps.subList(0, Math.min(4, recentApps.size())));
                if (newRe.size() > 0) {
                    // Counted as changed unless the new list has the same length and equal apps in
                    // the same order; old [A, B, C] against new [A, C, B] differs at index 1, so
                    // the tile is rebuilt.
                    boolean changed = true;
                    if (newRe.size() == recentCategoryIfExist.getApps().size()) {
                        changed = false;
                        for (int i = 0; i < newRe.size(); i++) {
                            if (!newRe.get(i).equals(recentCategoryIfExist.getApps().get(i))) {
                                changed = true;
                                break;
                            }
                        }
                    }

                    if (changed) {
                        recentCategoryIfExist.getApps().clear();
                        recentCategoryIfExist.getApps().addAll(newRe.subList(0, Math.min(4, newRe.size())));
                        // The tile's list is replaced and update is called on it off the UI
                        // thread; only the adapter redraw is posted.
                        recentCategoryIfExist.update(getContext());
                        ColorItem finalRecentCategoryIfExist = recentCategoryIfExist;
                        post(() -> refreshRecentCategory(finalRecentCategoryIfExist));
                    }
                }
            }

            // Same insert-or-compare step for the loadTopApps tile, which takes the whole list
            // rather than four apps.
            if (otherCategoryIfExist == null) {
                ArrayList<App> otherApps = Application.getInstance2().getDatabase().loadTopApps();

                if (otherApps.size() > 0) {
                    ColorItem otherCategory = new ColorItem(100);
                    otherCategory.getApps().addAll(otherApps);

                    if (otherCategory.getApps().size() > 0) {
                        post(() -> insertOtherCategory(otherCategory));
                    }
                }
            } else {
                ArrayList<App> otherApps = Application.getInstance2().getDatabase().loadTopApps();
                if (otherApps.size() > 0) {
                    boolean changed = true;
                    if (otherApps.size() == otherCategoryIfExist.getApps().size()) {
                        changed = false;
                        for (int i = 0; i < otherApps.size(); i++) {
                            if (!otherApps.get(i).equals(otherCategoryIfExist.getApps().get(i))) {
                                changed = true;
                                break;
                            }
                        }
                    }

                    if (changed) {
                        otherCategoryIfExist.getApps().clear();
                        otherCategoryIfExist.getApps().addAll(otherApps);
                        otherCategoryIfExist.update(getContext());
                        ColorItem finalOtherCategoryIfExist = otherCategoryIfExist;
                        post(() -> refreshOtherCategory(finalOtherCategoryIfExist));
                    }
                }
            }

            // Posted last, so it runs after the inserts and redraws queued above.
            post(this::showTutorialDelayed);

        } catch (Exception ignored) {
        }
    }


    /**
     * Records the raw text before the background filtering starts, so filterApps can drop results
     * once a newer query has arrived.
     */
    private void search(String query) {
        Logger.info("search " + query);
        latestQuery = query;
        TaskRunner.run("al search", () -> filterApps(query));
    }

    /**
     * Ignored while a folder animation runs; the flag stays set until ResetListener clears it when
     * animateFolderIn finishes.
     */
    private void showFolderPopup(final View view, final ColorItem item) {
        if (binding == null) {
            return;
        }
        if (animating) return;
        animating = true;

        binding.categoryName.setText(item.getTitle());

        binding.framePanel.setAlpha(0f);
        binding.framePanel.setVisibility(View.VISIBLE);

        // The grid is the desktop column count wide and ceil(apps / columns) rows tall; 6 apps in
        // 4 columns gives 2 rows.
        binding.cellContainer.setGridSize(AppSettings.getInstance().getDesktopColumnsOrRows(), (int) Math.ceil((float) item.getApps().size() / AppSettings.getInstance().getDesktopColumnsOrRows()));
        int column = AppSettings.getInstance().getDesktopColumnsOrRows();
        // x starts at -1 so the first icon lands at (0,0); the loop fills a row left to right and
        // then wraps, so with 4 columns the fifth icon goes to (0,1).
        int x = -1;
        int y = 0;

        // The icons of the folder opened before are taken out first.
        binding.cellContainer.removeAllViews();
        ArrayList<View> itemViews = item.getViews(getContext());
        ArrayList<View> tempItemViews = new ArrayList<>(itemViews);
        for (View itemView : tempItemViews) {
            if (x < column - 1) {
                x++;
            } else {
                y++;
                x = 0;
            }

            // Each icon's item stores its cell, so updateShortcutApp can later rebuild the icon in
            // the same place.
            if (itemView instanceof AppIconView) {
                Item item1 = ((AppIconView) itemView).getItem();
                item1.setX(x);
                item1.setY(y);
            }

            binding.cellContainer.addViewToGrid(itemView, x, y, 1, 1);
        }


        binding.framePanel.setScaleX(0f);
        binding.framePanel.setScaleY(0f);

        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        // The pivot sits three quarters across and down the tapped tile, in window coordinates, so
        // the panel scales out from near that tile.
        binding.framePanel.setPivotX(loc[0] + view.getWidth() * (3f / 4f));
        binding.framePanel.setPivotY(loc[1] + view.getHeight() * (3f / 4f));

        binding.framePanel.post(this::animateFolderIn);
    }

    /**
     * Created once by showCategoryGrid and reused; onInterceptTouchEvent reads its first visible
     * position to decide the pull-down gesture.
     */
    private WrapContentGridLayoutManager gridLayoutManager;

    /**
     * Acts only when the mask is showing, meaning search is closed. It swaps the mask for the
     * search bar, opens the keyboard and switches to the all-apps list.
     */
    private void enterSearchMode() {
        if (binding.mask.getVisibility() == VISIBLE) {
            binding.mask.setVisibility(View.GONE);
            binding.searchBar.setVisibility(View.VISIBLE);
            binding.cancelText.setVisibility(VISIBLE);
            AppActions.showKeyboard(getContext(), binding.searchInput);
            showAllAppsList();
        }
    }

    /**
     * Shows the tutorial that points at the first category tile. It needs Home and its binding,
     * and goes on only when consumeTutorial returns true for this id.
     */
    private void showTutorial() {
        if (Home.instance == null) {
            return;
        }

        if (Home.instance.binding == null) {
            return;
        }

        if (!AppSettings.getInstance().consumeTutorial("tutorial_id_app_library")) {
            return;
        }

        BitmapDrawable bgDrawable = null;
        View firstItemView = null;
        try {
            // Snapshots the first tile from its drawing cache; if the tile is not laid out or the
            // capture throws, bgDrawable stays null.
            firstItemView = binding.list.getLayoutManager().findViewByPosition(0);
            firstItemView.setDrawingCacheEnabled(true);
            Bitmap cs = Bitmap.createBitmap(firstItemView.getDrawingCache());
            bgDrawable = new BitmapDrawable(getContext().getResources(), cs);
        } catch (Exception ignored) {
        }

        int[] focusSize = new int[2];
        if (bgDrawable != null && firstItemView != null) {
            focusSize[0] = firstItemView.getWidth();
            focusSize[1] = firstItemView.getHeight();
        } else {
            focusSize[0] = 0;
            focusSize[1] = 0;
        }
        int[] focusPosition = new int[2];
        // Without a snapshot the focus has zero size and sits at this view's centre; a 1080 by
        // 2000 view gives (540, 1000).
        if (bgDrawable != null && firstItemView != null) {
            firstItemView.getLocationOnScreen(focusPosition);
        } else {
            focusPosition[0] += getWidth() / 2f;
            focusPosition[1] += getHeight() / 2f;
        }

        final View finalFirstItemView = firstItemView;
        Home.instance.binding.tutorialView.showTutorial(bgDrawable, getContext().getString(R.string.help_tutorial_app_library), "tutorial_id_app_library", focusSize, focusPosition, new ActionCallback() {
            @Override
            public void onAction() {
                // The drawing cache switched on for the snapshot is switched off once the tutorial
                // reports its action.
                if (finalFirstItemView != null) {
                    finalFirstItemView.setDrawingCacheEnabled(false);
                }
            }
        });
    }

    /**
     * Switches the list to category tiles unless they already show: 4 columns on tablets and 2
     * otherwise, side margins from settings, and the letter scroller hidden. Exceptions are
     * swallowed.
     */
    private void showCategoryGrid() {
        try {
            if (!(binding.list.getAdapter() instanceof CategoryAdapter)) {
                binding.content.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.list.getLayoutParams();
                layoutParams.leftMargin = layoutParams.rightMargin = AppSettings.getInstance().getHorizontalMargin();
                binding.list.setLayoutParams(layoutParams);

                if (getResources().getBoolean(R.bool.isTablet)) {
                    LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) binding.header.getLayoutParams();
                    // On tablets initialize fixed the list width; here the header takes half of
                    // it.
                    mLayoutParams.width = layoutParams.width / 2;
                    binding.header.setLayoutParams(mLayoutParams);
                }

                if (gridLayoutManager == null) {
                    if (getResources().getBoolean(R.bool.isTablet)) {
                        gridLayoutManager = new WrapContentGridLayoutManager(getContext(), 4);
                    } else {
                        gridLayoutManager = new WrapContentGridLayoutManager(getContext(), 2);
                    }
                }
                binding.list.setLayoutManager(gridLayoutManager);
                binding.list.setHasFixedSize(true);
                binding.list.setAdapter(categoryAdapter);
                binding.fastScrollView.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Switches the list to the linear all-apps adapter, with side margins from the same formula
     * initialize uses for the header and the ad, and shows the letter scroller.
     */
    private void showAllAppsList() {
        if (!(binding.list.getAdapter() instanceof AppListAdapter)) {
            binding.content.setGravity(Gravity.CENTER_HORIZONTAL);
            int shortSize = BaseApplication.getInstance().getRealShortSide();
            // Margin example: short side 1080, secondary value 1200 and margin 40 give 540-120=420
            // and 600-40=560, so x=(560-420)/2+40=110 px on each side.
            shortSize = shortSize / 2 - AppSettings.getInstance().getHorizontalMargin() * 3;
            int wallpaperLayoutSize = Application.getInstance2().getSecondaryLayoutValue();
            wallpaperLayoutSize = wallpaperLayoutSize / 2 - AppSettings.getInstance().getHorizontalMargin();
            int x = (wallpaperLayoutSize - shortSize) / 2;
            x += AppSettings.getInstance().getHorizontalMargin();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.list.getLayoutParams();
            layoutParams.leftMargin = x;
            layoutParams.rightMargin = x;
            binding.list.setLayoutParams(layoutParams);

            if (getResources().getBoolean(R.bool.isTablet)) {
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) binding.header.getLayoutParams();
                mLayoutParams.width = layoutParams.width;
                binding.header.setLayoutParams(mLayoutParams);
            }

            binding.list.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
            binding.list.setAdapter(allAppsAdapter);
            binding.fastScrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies AppManager's list on the calling thread, so the post hands the adapter its own list
     * when it runs on the UI thread.
     */
    private void postAllAppsList() {
        final ArrayList<App> apps = new ArrayList<>();
        apps.addAll(AppManager.getInstance(getContext()).getApps());

        post(() -> setAllAppsList(apps));
    }

    private static void onRootClick(View v) {
    }

    private void hideKeyboard() {
        AppActions.hideKeyboard(getContext(), binding.searchInput);
    }

    /**
     * Called by the fast-scroll bar. It scrolls to the first row whose first character equals the
     * letter, and does nothing in the category grid or when no row matches.
     */
    private void scrollToLetter(final String key) {
        if (binding.list.getAdapter() instanceof AppListAdapter) {
            for (int i = 0; i < allAppsAdapter.getApps().size(); i++) {
                if (allAppsAdapter.getApps().get(i).getApp().getFirstChar().equals(key)) {
                    binding.list.getLayoutManager().scrollToPosition(i);
                    break;
                }
            }
        }
    }

    private void onFolderCloseClicked(View v) {
        hideFolderPopup();
    }

    private void onFolderBackgroundClicked(View v) {
        hideFolderPopup();
    }

    private void onSearchIconClicked(View v) {
        enterSearchMode();
    }

    /**
     * Setting the text fires afterTextChanged, so the list goes back to all apps through search.
     */
    private void onClearSearchClicked(View v) {
        if (!TextUtils.isEmpty(binding.searchInput.getText())) {
            binding.searchInput.setText("");
        }
    }

    private void onSearchBackClicked(View v) {
        exitSearchMode();
    }

    /**
     * Collator.getInstance follows the default locale, so labels sort by that language's rules
     * rather than by character code.
     */
    private static int compareByLabel(App a, App b) {
        return Collator.getInstance().compare(a.getLabel(), b.getLabel());
    }

    private static int compareByLabelCollator(App a, App b) {
        return Collator.getInstance().compare(a.getLabel(), b.getLabel());
    }

    /**
     * Ascending by getPosition; loadCategories orders the tiles with it, and the insert methods
     * use the same position as the adapter index.
     */
    private static int compareCategoryOrder(ColorItem a, ColorItem b) {
        int catA = a.getPosition();
        int catB = b.getPosition();
        if (catA == catB) return 0;
        return catA < catB ? -1 : 1;
    }

    /**
     * Background half of loadAppList: it sorts AppManager's list in place, then rebuilds the
     * categories and the all-apps list. A failed sort is logged and the rest still runs.
     */
    private void sortAndRefresh(boolean sort) {
        if (sort) {
            try {
                Collections.sort(AppManager.getInstance(getContext()).getApps(), (o1, o2) -> AppLibrary.compareByLabelCollator(o1, o2));
            } catch (Exception e) {
                Logger.exception("sort app", e);
            }
        }

        loadCategories();

        postAllAppsList();
    }

    /**
     * Replaces the tile list's contents in place rather than swapping in a new list, then redraws
     * every tile; loadCategories posts it to the UI thread.
     */
    private void setCategoryList(ArrayList<ColorItem> categories) {
        if (categoryAdapter == null) return;

        categoryAdapter.getCategories().clear();
        categoryAdapter.getCategories().addAll(categories);
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * After the rows are set, the fast-scroll bar rebuilds its letters from the new contents.
     */
    private void setAllAppsList(ArrayList<App> apps) {
        if (allAppsAdapter == null) return;

        allAppsAdapter.getApps().clear();
        allAppsAdapter.setApps(apps);
        allAppsAdapter.notifyDataSetChanged();
        binding.fastScrollView.refreshLetters();
    }

    private void notifyCategoryChanged(int index) {
        if (categoryAdapter != null) {
            categoryAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Adds a new tile at the index given by its getPosition; an index outside 0..size throws, and
     * the catch drops the tile.
     */
    private void insertCategory(ColorItem category) {
        try {
            categoryAdapter.getCategories().add(category.getPosition(), category);
            categoryAdapter.notifyItemInserted(category.getPosition());
        } catch (Exception ignored) {
        }
    }

    private void notifyAllAppsInserted(int index) {
        if (allAppsAdapter != null) {
            allAppsAdapter.notifyItemInserted(index);
        }
    }

    private void notifyCategoriesChanged() {
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    private void notifyAllAppsChanged() {
        if (allAppsAdapter != null) {
            allAppsAdapter.notifyDataSetChanged();
        }
    }

    private void notifyCategoriesItemsChanged(ArrayList<Integer> updatedIndexes) {
        if (categoryAdapter != null) {
            for (int index : updatedIndexes) {
                categoryAdapter.notifyItemChanged(index);
            }
        }
    }

    private void notifyAllAppsItemChanged(int index) {
        if (allAppsAdapter != null) {
            allAppsAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Brings the list back after the pull-down gesture has moved and faded it.
     */
    private void animateListIn() {
        binding.list.animate().alpha(1f).translationY(0f).setListener(null).start();
    }

    private void animateListBack() {
        binding.list.animate().alpha(1f).translationY(0f).setListener(null).start();
    }

    /**
     * Takes rows already on screen, for the narrowing path; setFilteredApps below takes App
     * objects filtered from the full list instead.
     */
    private void setFilteredAllApps(ArrayList<AppItem> filtered) {
        allAppsAdapter.getApps().clear();
        allAppsAdapter.getApps().addAll(filtered);
        allAppsAdapter.notifyDataSetChanged();
    }

    private void setFilteredApps(ArrayList<App> filtered) {
        allAppsAdapter.setApps(filtered);

        allAppsAdapter.notifyDataSetChanged();
    }

    /**
     * Runs through TaskRunner. The query is normalized first, and an empty result restores the
     * full list. Each result is posted and applied only if latestQuery still equals this query, so
     * an older search that finishes late cannot overwrite a newer one.
     */
    private void filterApps(String query) {
        String normalized = DateFormatter.normalize(query, true, true);
        if (TextUtils.isEmpty(normalized)) {
            final ArrayList<App> allApps = new ArrayList<>(AppManager.getInstance(getContext()).getApps());
            post(() -> {
                if (query.equals(latestQuery)) setAllAppsList(allApps);
            });

        } else {
            // a longer query narrows the list already shown
            if (normalized.contains(searchText)) {
                // Narrowing runs on the UI thread over the rows now shown. If "ca" was applied,
                // typing "cam" filters those rows; typing "ma" instead takes the branch below,
                // which filters the full list in the background.
                post(() -> {
                    if (!query.equals(latestQuery)) return;
                    final ArrayList<AppItem> apps = new ArrayList<>();
                    apps.addAll(allAppsAdapter.getApps());
                    final ArrayList<AppItem> filteredItems = new ArrayList<>();
                    for (AppItem item : apps) {
                        if (item.getApp().get_labelSearch().contains(normalized)) {
                            filteredItems.add(item);
                        }
                    }
                    setFilteredAllApps(filteredItems);
                    // Recorded only after the rows change, so the next query is compared with what
                    // is on screen.
                    searchText = normalized;
                });

            } else {
                final ArrayList<App> apps = new ArrayList<>();
                apps.addAll(AppManager.getInstance(getContext()).getApps());
                final ArrayList<App> filteredApps = new ArrayList<>();
                for (App app : apps) {
                    if (app.get_labelSearch().contains(normalized)) {
                        filteredApps.add(app);
                    }
                }
                post(() -> {
                    if (!query.equals(latestQuery)) return;
                    setFilteredApps(filteredApps);
                    searchText = normalized;
                });
            }
        }
    }

    /**
     * Shrinks and fades the category content while the panel grows in; animating is cleared only
     * when the panel's animation ends.
     */
    private void animateFolderIn() {
        binding.content.animate().alpha(0f).scaleX(0.92f).scaleY(0.92f).start();

        binding.framePanel
                .animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setListener(new ResetListener(this))
                .start();
    }

    private void insertRecentCategory(ColorItem category) {
        try {
            categoryAdapter.getCategories().add(category.getPosition(), category);
            categoryAdapter.notifyItemInserted(category.getPosition());
        } catch (Exception ignored) {
        }
    }

    /**
     * Redraws at the tile's getPosition, the same index used when it was inserted.
     */
    private void refreshRecentCategory(ColorItem category) {
        categoryAdapter.notifyItemChanged(category.getPosition());
    }

    private void insertOtherCategory(ColorItem category) {
        try {
            categoryAdapter.getCategories().add(category.getPosition(), category);
            categoryAdapter.notifyItemInserted(category.getPosition());
        } catch (Exception ignored) {
        }
    }

    private void refreshOtherCategory(ColorItem category) {
        categoryAdapter.notifyItemChanged(category.getPosition());
    }

    /**
     * Has an effect only while the folder panel is open. It finds the icon with the same package
     * and class, replaces it with a new icon built from AppManager's app in the same cell, and
     * stops at the first match.
     */
    public void updateShortcutApp(Item updatedItem) {
        if (binding == null) return;
        if (binding.framePanel.getVisibility() != VISIBLE) return;

        for (View view : binding.cellContainer.getAllCells()) {
            if (!(view instanceof AppIconView)) continue;

            // If AppManager has no app for the item, every cell is skipped and nothing changes.
            App updatedApp = AppManager.getInstance(getContext()).findApp(updatedItem);
            Item originalItem = ((AppIconView) view).getItem();
            if (updatedApp == null || !updatedItem.getPackageName().equals(originalItem.getPackageName()) || !updatedItem.getClassName().equals(originalItem.getClassName()))
                continue;


            AppIconView.AppIconBuilder builder = new AppIconView.AppIconBuilder(getContext());
            builder.setAppAt(updatedApp, originalItem.getX(), originalItem.getY());

            binding.cellContainer.removeView(view);
            binding.cellContainer.addViewToGrid(builder.build(), originalItem.getX(), originalItem.getY(), 1, 1);

            break;
        }
    }

    /**
     * Handles a newly added app: gives it a category if it has none, adds it to that tile or posts
     * a new tile, and inserts a row into the label-sorted all-apps list.
     */
    public void addAppToLibrary(App newApp) {
        if (categoryAdapter != null) {
            // Category lookup goes from the platform category on Android 8.0 and up, to id 8 for
            // system apps, to 9. A failed package lookup ends at 9. Unlike loadCategories, it does
            // not consult the database.
            if (newApp.getCategoryId() == -1) {
                try {
                    ApplicationInfo applicationInfo = getContext().getPackageManager().getApplicationInfo(newApp.getPackageName(), 0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (applicationInfo.category >= 0) {
                            newApp.setCategoryId(applicationInfo.category);
                        }
                    }
                    if (newApp.getCategoryId() == -1) {
                        boolean isSystem = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                        if (isSystem) {
                            newApp.setCategoryId(8);
                        }
                    }
                } catch (Exception e) {
                    Logger.error("get category step " + e.getMessage());
                }

                if (newApp.getCategoryId() == -1) {
                    newApp.setCategoryId(9);
                }
            } //set app category

            int updatedIndex = -1;
            for (int i = 0; i < categoryAdapter.getCategories().size(); i++) {
                ColorItem category = categoryAdapter.getCategories().get(i);
                if (category.getId() == newApp.getCategoryId()) {
                    category.getApps().add(newApp);
                    category.update(getContext());
                    updatedIndex = i;
                }
            }

            if (updatedIndex != -1) {
                final int finalUpdatedIndex = updatedIndex;
                post(() -> notifyCategoryChanged(finalUpdatedIndex));
            } else {
                ColorItem newCategory = new ColorItem(newApp.getCategoryId());
                newCategory.getApps().add(newApp);
                post(() -> insertCategory(newCategory));
            }

        }

        if (allAppsAdapter != null) {
            int insertedIndex = -1;
            for (int i = 0; i < allAppsAdapter.getApps().size(); i++) {
                AppItem app = allAppsAdapter.getApps().get(i);
                // Inserts before the first row whose label collates at or after the new one; rows
                // Camera and Maps with new app Clock give index 1.
                if (Collator.getInstance().compare(app.getApp().getLabel(), newApp.getLabel()) >= 0) {
                    allAppsAdapter.getApps().add(i, new AppItem(newApp));
                    insertedIndex = i;
                    break;
                }
            }
            // sorts after every existing app
            if (insertedIndex == -1) {
                allAppsAdapter.getApps().add(new AppItem(newApp));
                insertedIndex = allAppsAdapter.getApps().size() - 1;
            }

            final int finalInsertedIndex = insertedIndex;
            post(() -> notifyAllAppsInserted(finalInsertedIndex));
        }
    }

    /**
     * Drops every app of the package from each tile, removing tiles left empty and updating the
     * rest, then posts a full redraw; the all-apps rows are removed the same way. Each half logs
     * its own failure, so one failing does not stop the other.
     */
    public void removeAppByPackage(String packageName) {
        try {
            if (categoryAdapter != null) {
                // Removing through the iterator keeps the loop valid while tiles are dropped.
                for (Iterator<ColorItem> iterator = categoryAdapter.getCategories().iterator(); iterator.hasNext();) {
                    ColorItem category = iterator.next();

                    boolean updated = false;
                    Iterator<App> iter = category.getApps().iterator();
                    while (iter.hasNext()) {
                        App app = iter.next();
                        if (app.getPackageName().equals(packageName)) {
                            iter.remove();
                            updated = true;
                        }
                    }

                    if (updated) {
                        if (category.getApps().size() == 0) {
                            iterator.remove();
                        } else {
                            category.update(getContext());
                        }
                    }
                }

                post(this::notifyCategoriesChanged);
            }
        } catch (Exception e) {
            Logger.exception("onAppRemoved 0", e);
        }

        try {
            if (allAppsAdapter != null) {
                for (Iterator<AppItem> iter = allAppsAdapter.getApps().iterator(); iter.hasNext();) {
                    AppItem item = iter.next();
                    if (item.getApp().getPackageName().equals(packageName)) {
                        iter.remove();
                    }
                }

                post(this::notifyAllAppsChanged);
            }
        } catch (Exception e) {
            Logger.exception("onAppRemoved 1", e);
        }
    }

    /**
     * Replaces apps equal to newApp in every tile and in the all-apps rows, then posts redraws of
     * the changed positions; for the rows, the index notified is that of the last match.
     */
    public void updateApp(App newApp) {
        try {
            if (categoryAdapter != null) {
                ArrayList<Integer> updatedIndexes = new ArrayList<>();
                for (ColorItem category : categoryAdapter.getCategories()) {
                    for (App app : category.getApps()) {
                        if (newApp.equals(app)) {
                            category.getApps().set(category.getApps().indexOf(app), newApp);
                            category.update(getContext());
                            updatedIndexes.add(categoryAdapter.getCategories().indexOf(category));
                        }
                    }
                }
                if (updatedIndexes.size() > 0) {
                    post(() -> notifyCategoriesItemsChanged(updatedIndexes));
                }
            }

            if (allAppsAdapter != null) {
                int updatedIndex = -1;
                for (int i = 0; i < allAppsAdapter.getApps().size(); i++) {
                    AppItem appItem = allAppsAdapter.getApps().get(i);
                    if (newApp.equals(appItem.getApp())) {
                        allAppsAdapter.getApps().set(i, new AppItem(newApp));
                        updatedIndex = i;
                    }
                }

                if (updatedIndex != -1) {
                    final int finalUpdatedIndex = updatedIndex;
                    post(() -> notifyAllAppsItemChanged(finalUpdatedIndex));
                }
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Loads a native ad into the content column. On success the ad view is detached from any old
     * parent, because a view can have only one parent, and added at index 1. On failure it is
     * removed if present. The layout_native_al check keeps it from being added twice.
     */
    public void showNativeAd() {
        if (binding == null) {
            return;
        }
        NativeAdHelper.load(getContext(), NativeAdHelper.getNativeView(getContext()), "44", true, new NativeAdHelper.LoadCallback() {
            @Override
            public void onFailed() {
                if (binding.content.findViewById(R.id.layout_native_al) != null) {
                    binding.content.removeView(NativeAdHelper.getNativeView(getContext()));
                }
            }

            @Override
            public void onSuccess() {
                if (binding.content.findViewById(R.id.layout_native_al) == null) {
                    try {
                        View newAd = NativeAdHelper.getNativeView(getContext());
                        if (newAd.getParent() != null) {
                            ((ViewGroup) newAd.getParent()).removeView(newAd);
                        }

                        binding.content.addView(newAd, 1);
                    } catch (Exception ignored) {
                    }
                }
            }
        });

    }

    /**
     * Gesture state shared by onInterceptTouchEvent and onTouchEvent; downX, downY, touchDownTime
     * and swipeDirection are reset on each ACTION_DOWN.
     */
    private int swipeDirection = 0;
    private float downX;
    private float downY;
    private long touchDownTime = 0;

    /**
     * Refresh for each opening of the library; skipped before initialize, and the work runs
     * through TaskRunner in refreshAppLists.
     */
    public void runUpdateOpen() {
        if (categoryAdapter == null) return;
        TaskRunner.run("al updateOpen", this::refreshAppLists);
    }

    /**
     * Loads the categories and the list again after apps were added, hidden or renamed, sorting
     * them by label first when sort is set. Before initialize there is nothing to refresh: the
     * lists are loaded when the library is first built.
     */
    public void refresh(boolean sort) {
        if (binding == null) return;
        loadAppList(sort);
    }

    /**
     * Applies the current blur setting to the header and redraws every tile.
     */
    public void refreshBackground() {
        if (binding == null) {
            return;
        }
        binding.blurHeader.blurValue = AppSettings.getInstance().getBlurValue();
        binding.blurHeader.invalidate();

        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true when a close animation has started. Returns false with no binding, while
     * animating, or when the panel is hidden. The flag is cleared when the fade-out ends, or at
     * once if nothing was open.
     */
    public boolean hideFolderPopup() {
        if (binding == null) {
            return false;
        }
        if (animating) return false;
        animating = true;
        if (binding.framePanel.getVisibility() == VISIBLE) {
            binding.framePanel.animate().alpha(0f).scaleX(0).scaleY(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.framePanel.setVisibility(GONE);
                    animating = false;
                }
            }).start();

            binding.content.animate().alpha(1f).scaleX(1f).scaleY(1f).start();

            return true;
        } else {
            animating = false;
            return false;
        }
    }

    /**
     * Returns true only if search was open; clearing the text also runs search with an empty
     * query, which restores the full list.
     */
    public boolean exitSearchMode() {
        if (binding == null) {
            return false;
        }
        if (binding.searchBar.getVisibility() == VISIBLE) {
            binding.mask.setVisibility(VISIBLE);

            binding.searchBar.setVisibility(GONE);
            binding.cancelText.setVisibility(GONE);

            if (!TextUtils.isEmpty(binding.searchInput.getText())) {
                binding.searchInput.setText("");
            }

            AppActions.hideKeyboard(getContext(), binding.searchInput);
            showCategoryGrid();
            return true;
        }
        return false;
    }

    /**
     * Must run before the other public methods do anything. It inflates the layout, sizes the
     * list, header and ad, wires the adapters and listeners, then loads the apps with sorting.
     */
    public void initialize() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.binding = ViewAppLibraryBinding.inflate(inflater);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        addView(binding.getRoot(), params);

        if (getResources().getBoolean(R.bool.isTablet)) {
            int iconSize = AppSettings.getInstance().getIconSize();
            int horizontalPad;
            int verticalSpaceValue;
            if (AppSettings.getInstance().isTabletPortrait()) {
                // On tablets the list is four cells wide, each two icons plus three pads plus one
                // spacing: icon 100 px with 40 px spacing in landscape gives (200+120+40)*4 = 1440
                // px, and the header gets 720. Portrait cuts the icon to 80% and uses 12dp.
                iconSize *= 0.8f;
                verticalSpaceValue = DateFormatter.dpToPx(getContext(), 12);
                horizontalPad = verticalSpaceValue;
            } else {
                verticalSpaceValue = DateFormatter.dpToPx(getContext(), 20);
                horizontalPad = verticalSpaceValue;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.list.getLayoutParams();
            final int iconCellSize = iconSize * 2;
            layoutParams.width = (iconCellSize + horizontalPad * 3) + verticalSpaceValue;
            layoutParams.width *= 4;
            binding.list.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) binding.header.getLayoutParams();
            mLayoutParams.width = layoutParams.width / 2;
            binding.header.setLayoutParams(mLayoutParams);
        } else {
            int shortSize = BaseApplication.getInstance().getRealShortSide();
            shortSize = shortSize / 2 - AppSettings.getInstance().getHorizontalMargin() * 3;
            int wallpaperLayoutSize = Application.getInstance2().getSecondaryLayoutValue();
            wallpaperLayoutSize = wallpaperLayoutSize / 2 - AppSettings.getInstance().getHorizontalMargin();
            int x = (wallpaperLayoutSize - shortSize) / 2;
            x += AppSettings.getInstance().getHorizontalMargin();
            LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) binding.header.getLayoutParams();
            headerParams.leftMargin = x;
            headerParams.rightMargin = x;
            binding.header.setLayoutParams(headerParams);
        }

        // Same margin formula as showAllAppsList, applied here to the native ad's layout.
        int shortSize = BaseApplication.getInstance().getRealShortSide();
        shortSize = shortSize / 2 - AppSettings.getInstance().getHorizontalMargin() * 3;
        int wallpaperLayoutSize = Application.getInstance2().getSecondaryLayoutValue();
        wallpaperLayoutSize = wallpaperLayoutSize / 2 - AppSettings.getInstance().getHorizontalMargin();
        int x = (wallpaperLayoutSize - shortSize) / 2;
        x += AppSettings.getInstance().getHorizontalMargin();

        LinearLayout.LayoutParams nativeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nativeParams.leftMargin = x;
        nativeParams.rightMargin = x;
        nativeParams.bottomMargin = DateFormatter.dpToPx(getContext(), 12);
        NativeAdHelper.setNativeLayoutParams(getContext(), nativeParams);

        setOnClickListener(v -> onRootClick(v));
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the keyboard closes as soon as
                // the user drags the list.
                if (i == 1) {
                    AppActions.hideKeyboard(getContext(), binding.searchInput);
                }
            }
        });

        categoryAdapter = new CategoryAdapter(getContext());
        categoryAdapter.setListener((view, item) -> showFolderPopup(view, item));

        allAppsAdapter = new AppListAdapter(getContext());
        allAppsAdapter.setListener(this::hideKeyboard);

        showCategoryGrid();

        binding.fastScrollView.setFastScrollViewListener(this::scrollToLetter);
        binding.framePanel.setOnClickListener(this::onFolderCloseClicked);
        binding.panelLayout.setOnClickListener(this::onFolderBackgroundClicked);
        binding.blurHeader.setOnClickListener(this::onSearchIconClicked);
        binding.searchClose.setOnClickListener(this::onClearSearchClicked);
        binding.cancelText.setOnClickListener(this::onSearchBackClicked);
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done launches the first row, which after filtering is the top match; an empty
                // list throws and nothing starts.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppActions.hideKeyboard(getContext(), binding.searchInput);
                    try {
                        final App first = allAppsAdapter.getApps().get(0).getApp();
                        AppActions.startApp(getContext(), first);
                    } catch (Exception ignored) {
                    }
                    return true;
                }
                return false;
            }
        });
        binding.categoryName.setPadding(AppSettings.getInstance().getColumnSpacing() * 2, 0, AppSettings.getInstance().getColumnSpacing() * 2, 0);

        loadAppList(true);
    }

    /**
     * On the main thread the work moves to TaskRunner; on any other thread it runs inline, so this
     * path does not run loadCategories on the UI thread.
     */
    public void loadAppList(boolean doSort) {

        Logger.debug("Al initAll --- " + Looper.myLooper());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            TaskRunner.run("al initAll", () -> sortAndRefresh(doSort));
        } else {
            if (doSort) {
                try {
                    Collections.sort(AppManager.getInstance(getContext()).getApps(), (o1, o2) -> AppLibrary.compareByLabel(o1, o2));
                } catch (Exception e) {
                    Logger.exception("sort app", e);
                }
            }

            loadCategories();

            postAllAppsList();
        }

    }

    /**
     * Rebuilds every tile from AppManager's apps. Apps without a category get one. Apps are
     * grouped by id, with id 9 always present, and each group follows the stored app order. The id
     * 100 and id 101 tiles are added when not empty. Finally the tiles are sorted by position and
     * posted to the adapter.
     */
    public void loadCategories() {
        lastRefreshTime = System.currentTimeMillis();
        final ArrayList<App> apps = new ArrayList<>();
        try {
            apps.addAll(AppManager.getInstance(getContext()).getApps());
        } catch (Exception ignored) {
        }
        Logger.debug("bắt đầu get category all app ------------- " + apps.size());

        // If create or open fails, the failure is logged and the loop below still calls
        // getCategoryId on this database.
        AppDatabase db = new AppDatabase(getContext());
        try {
            db.create();
            db.open();
        } catch (Exception e) {
            Logger.exception("creat, open db", e);
        }
        for (App pApp : apps) {
            if (pApp == null) {
                continue;
            }
            // Only apps still at -1 are classified; setCategoryId changes the App objects
            // AppManager holds, so later runs skip them.
            if (pApp.getCategoryId() != -1) continue;

            // Lookup order: a category stored in the database, then three fixed package names from
            // ItemState, then the platform category on Android 8.0 and up, then id 8 for system
            // apps, else 9.
            int dbCat = db.getCategoryId(pApp.getPackageName());
            if (dbCat != -1) {
                pApp.setCategoryId(dbCat);
                continue;
            }

            try {
                if (pApp.getPackageName().equals(ItemState.packageNames.get(9))) {
                    pApp.setCategoryId(6);
                    continue;

                } else if (pApp.getPackageName().equals(ItemState.packageNames.get(7))) {
                    pApp.setCategoryId(3);
                    continue;

                } else if (pApp.getPackageName().equals(ItemState.packageNames.get(12))) {
                    pApp.setCategoryId(3);
                    continue;

                }
            } catch (Exception ignored) {
            }

            try {
                ApplicationInfo applicationInfo = getContext().getPackageManager().getApplicationInfo(pApp.getPackageName(), 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (applicationInfo.category >= 0) {
                        pApp.setCategoryId(applicationInfo.category);
                        continue;
                    }
                }

                boolean isSystem = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                if (isSystem) {
                    pApp.setCategoryId(8);
                    continue;
                }

            } catch (Exception e) {
                Logger.error("get category step " + e.getMessage());
            }

            pApp.setCategoryId(9);

        }

        HashMap<Integer, ArrayList<App>> map = new HashMap<>();
        for (App app : apps) {
            if (app == null) {
                continue;
            }
            if (map.containsKey(app.getCategoryId())) {
                map.get(app.getCategoryId()).add(app);
            } else {
                ArrayList<App> lst = new ArrayList<>();
                lst.add(app);
                map.put(app.getCategoryId(), lst);
            }
        }

        // Id 9 is the fallback, so its tile exists even when it is empty.
        if (map.get(9) == null) {
            map.put(9, new ArrayList<>());
        }
        ArrayList<ColorItem> categories = new ArrayList<>();
        for (int category : map.keySet()) {
            categories.add(new ColorItem(category, map.get(category)));
        }

        //sort
        ArrayList<String> order = Application.getInstance2().getDatabase().getAppOrder();
        for (ColorItem item : categories) {
            Collections.sort(item.getApps(), new Comparator<App>() {
                // Apps follow their index in the saved order, and apps missing from it sort after
                // listed ones and tie with each other. With order [b, a], the result is b, a, then
                // unlisted c and d in their previous relative order, because Collections.sort is
                // stable.
                private int compareByIndex(App app1, App app2) {
                    long pos1 = order.indexOf(app1.getPackageName());
                    long pos2 = order.indexOf(app2.getPackageName());
                    if (pos1 == pos2) {
                        return 0;
                    } else if (pos1 == -1) {
                        return 1;
                    } else if (pos2 == -1) {
                        return -1;
                    }
                    return pos1 < pos2 ? -1 : 1;
                }

                @Override
                public int compare(App o1, App o2) {
                    return compareByIndex(o1, o2);
                }
            });
        }

        ArrayList<App> otherApps = Application.getInstance2().getDatabase().loadTopApps();
        ColorItem otherCategory = new ColorItem(100, otherApps);

        if (otherCategory.getApps().size() > 0) {
            categories.add(otherCategory);
        }

        //recent app
        ArrayList<App> recentApps = Application.getInstance2().getDatabase().getRecentApps(System.currentTimeMillis(), "0");
        if (recentApps.size() > 0) {
            ColorItem recentCategory = new ColorItem(101);
            // As in refreshAppLists, this tile keeps at most four apps.
            recentCategory.getApps().addAll(recentApps.subList(0, Math.min(4, recentApps.size())));

            categories.add(recentCategory);
        }

        Collections.sort(categories, (o1, o2) -> AppLibrary.compareCategoryOrder(o1, o2));

        Logger.debug("kết thúc get category all app ------------- " + (System.currentTimeMillis() - lastRefreshTime));
        post(() -> setCategoryList(categories));
    }

    /**
     * Bottom padding follows the system inset, for example a 48 px navigation bar; the folder grid
     * adds 16dp more.
     */
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (binding != null) {
            binding.list.setPadding(0, DateFormatter.dpToPx(getContext(), 20), 0, insets.getSystemWindowInsetBottom());
        }

        if (binding != null) {
            binding.cellContainer.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom() + DateFormatter.dpToPx(getContext(), 16));
        }

        return insets;
    }

    /**
     * Claims the gesture once the finger moves 36 px sideways in either direction, or 36 px
     * downward while the category grid is at the top and no folder is open; otherwise the children
     * handle it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (binding == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                touchDownTime = System.currentTimeMillis();
                swipeDirection = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                float distanceX = ev.getRawX() - downX;
                float distanceY = ev.getRawY() - downY;

                if (Math.abs(distanceX) >= 36) {
                    return true;
                } else if (distanceY >= 36) {
                    if (binding.list.getLayoutManager() instanceof GridLayoutManager && gridLayoutManager != null) {
                        if (gridLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                            if (binding.framePanel.getVisibility() != View.VISIBLE) {
                                return true;
                            }
                        }
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                swipeDirection = 0;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (binding == null) {
            return super.onTouchEvent(event);
        }
        // swipeDirection is 0 while undecided, 1 for horizontal and 2 for vertical. It is -1 after
        // a pull has opened search, and then further moves get the default handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                touchDownTime = System.currentTimeMillis();
                swipeDirection = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                if (swipeDirection == -1) {
                    return super.onTouchEvent(event);
                }
                float distanceX = event.getRawX() - downX;
                float distanceY = event.getRawY() - downY;

                if (swipeDirection == 0) {
                    if (Math.abs(distanceX) >= 36) {
                        swipeDirection = 1;
                    } else if (Math.abs(distanceY) >= 36) {
                        swipeDirection = 2;
                    }
                }

                // Horizontal drags move the library with the finger through ScreenConstants.
                if (swipeDirection == 1) {
                    ScreenConstants.moveAppLibrary(this, distanceX);

                } else if (swipeDirection == 2) {
                    // The pull-down follows the finger at 40% past the first 36 px and fades over
                    // 180 px of that; alpha reaches 0 at 36 + 450 = 486 px, which opens search and
                    // brings the list back.
                    if (distanceY < 36) {
                        binding.list.setTranslationY(0f);
                        binding.list.setAlpha(1f);
                    } else {
                        distanceY -= 36;
                        binding.list.setTranslationY(distanceY * 0.4f);
                        binding.list.setAlpha(1f - distanceY * 0.4f / 180f);

                        if (binding.list.getAlpha() <= 0) {
                            swipeDirection = -1;
                            enterSearchMode();
                            binding.list.post(this::animateListIn);
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // touchDownTime now holds the press duration in ms, so velocity is px per ms: 300
                // px in 200 ms gives 1.5, a fling. The sign is kept, so only rightward or downward
                // motion counts.
                touchDownTime = System.currentTimeMillis() - touchDownTime;
                boolean shouldFling = false;
                if (swipeDirection == 1) {
                    float flingVelocity = (event.getRawX() - downX) / touchDownTime;
                    if (flingVelocity > 1) {
                        shouldFling = true;
                    }
                } else if (swipeDirection == 2) {
                    float flingVelocity = (event.getRawY() - downY) / touchDownTime;
                    if (flingVelocity > 1) {
                        shouldFling = true;
                    }
                }

                // Decides by the library's translation. At or left of 0, or under 30% of the width
                // without a fling, it calls showAppLibrary(false); otherwise hideAppLibrary. Width
                // 1080 with 300 px gives 0.28, so the library stays unless flung.
                if (swipeDirection == 1) {
                    if (Home.instance != null) {
                        if (getTranslationX() <= 0) {
                            Home.instance.showAppLibrary(false);
                        } else {
                            if (Math.abs(getTranslationX()) / getWidth() < 0.3f && !shouldFling) {
                                Home.instance.showAppLibrary(false);
                            } else {
                                Home.instance.hideAppLibrary();
                            }
                        }
                    }
                } else if (swipeDirection == 2) {
                    if (shouldFling) {
                        enterSearchMode();

                        binding.list.post(this::animateListBack);
                    } else {
                        binding.list.animate().translationY(0).alpha(1f).setListener(null).start();
                    }
                }
                swipeDirection = 0;
                break;
        }

        return super.onTouchEvent(event);
    }

}
