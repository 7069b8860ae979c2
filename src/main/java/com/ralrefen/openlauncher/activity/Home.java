/*
 * Runs the launcher's home activity and keeps a static handle to itself, so services, adapters and
 * popups elsewhere can call back into it. onCreate inflates the page and wraps its views in
 * PageViews under role names. On the first start it fills Home, and it then loads the items stored
 * in AppLockManager onto the desktop and dock. The state field records which panel covers the
 * desktop; the panel show and hide methods change it and then call updateState() to set swiping
 * and the status bar to match. Adding a widget is a chain of calls through onActivityResult that
 * carries pendingWidgetId until the widget is placed or its id is freed.
 */
package com.ralrefen.openlauncher.activity;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ContentUris;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.al.AppLibrary;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.receiver.BroadcastReceiverAlarm;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.view.Desktop;
import com.ralrefen.openlauncher.view.DockNew;
import com.ralrefen.openlauncher.view.GroupPopupViewNew;
import com.ralrefen.openlauncher.view.SlideMenuNew;
import com.ralrefen.openlauncher.view.StatusBar;
import com.ralrefen.openlauncher.widget.AppItemViewTiny;
import com.ralrefen.openlauncher.widget.CellPage;
import com.ralrefen.openlauncher.widget.TutorialView;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.start.SelectThemeActivityV3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.launcher.util.AppItemPopup;
import app.launcher.util.AppLockManager;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;
import app.launcher.util.ItemState;
import app.screencap.WeatherService;
import app.ui.binding.HomePageHolder;
import app.ui.overlay.AppItemView;
import common.DateFormatter;
import common.Logger;
import dialog.LabelDialog;
import util.Definitions;

/**
 * The launcher's home screen (the HOME activity): desktop pages of icons and widgets with the dock
 * under them, the slide-in today page on the left, the app library on the right, folders, the item
 * popup and edit mode. The rest of the program reaches it through instance.
 */
public class Home extends AppCompatActivity {
    /**
     * Identifies this launcher's widget host to the system widget service; widget ids allocated
     * earlier stay tied to this host id, so it has to stay the same from start to start.
     */
    private static final int APP_WIDGET_HOST_ID = 1024;
    /**
     * Request codes that tell onActivityResult which of the three started screens is answering.
     */
    private static final int REQUEST_BIND_WIDGET = 1301;
    private static final int REQUEST_CONFIGURE_WIDGET = 1302;
    private static final int REQUEST_PICK_WIDGET_PHOTO = 1303;

    /**
     * The running home screen, or null while there is none.
     */
    public static Home instance;
    /**
     * Recreated in each onCreate; it listens from onStart to onStop.
     */
    public static AppWidgetHost widgetHost;
    /**
     * Hears of each new app list (an app hidden or shown again): the running Home and its app
     * library read it again, as the item popup's hide does.
     */
    private static final AppManager.AppsListener appsListener = apps -> {
        // Both checks are needed: instance is set before binding is built in onCreate, so a list
        // arriving in between would find binding still null.
        if (instance != null && instance.binding != null) {
            instance.binding.appDrawer.refresh(false);
            instance.reloadHome();
        }
    };

    /**
     * The binding of the activity_home layout.
     */
    public HomePageHolder holder;
    /**
     * The parts of the page by what they do, as the rest of the program names them.
     */
    public PageViews binding;
    public View rootView;
    /**
     * 0 while the desktop shows, 1 with the slide menu open, 2 with the app library open, -1 while
     * one of them is being dragged in.
     */
    public int state = 0;
    /**
     * Set to false at the end of onResume, unless a queued restart returns first, and set back to
     * true in onPause.
     */
    public boolean paused = true;
    public boolean editMode = false;
    /**
     * orientation and layoutMode both follow the current configuration and are updated together in
     * onConfigurationChanged.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    public int layoutMode = Configuration.ORIENTATION_PORTRAIT;

    /**
     * The widget id being bound or configured, or -1 while there is none. It outlives the screens
     * started for a result, as pendingWidgetOnDesktop does.
     */
    private int pendingWidgetId = -1;
    private boolean pendingWidgetOnDesktop = true;
    /**
     * The photo widget whose picture the next REQUEST_PICK_WIDGET_PHOTO result replaces.
     */
    private int editingWidgetId = -1;

    /**
     * Lays the window out under the status and navigation bars, for a view drawn edge to edge.
     */
    public static void fullScreen(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the app listener is registered, so the listener's callbacks can find this
        // screen.
        instance = this;
        AppManager.getInstance(this).setup(appsListener);
        orientation = getResources().getConfiguration().orientation;
        layoutMode = orientation;

        holder = HomePageHolder.inflate(getLayoutInflater());
        rootView = holder.getRoot();
        setContentView(rootView);
        fullScreen(rootView);
        // PageViews needs the two tablet date views, which addTabletDate creates and adds to the
        // root, so it is built after setContentView.
        binding = new PageViews(holder, addTabletDate(RelativeLayout.ALIGN_PARENT_LEFT), addTabletDate(RelativeLayout.ALIGN_PARENT_RIGHT));

        widgetHost = new AppWidgetHost(getApplicationContext(), APP_WIDGET_HOST_ID);
        // An icon held at an edge of the desktop or the dock turns their pages.
        Desktop.turnPagesOnDrag(holder.dragLeft, binding.desktop, -1);
        Desktop.turnPagesOnDrag(holder.dragRight, binding.desktop, 1);
        Desktop.turnPagesOnDrag(holder.dragLeftDock, binding.dock, -1);
        Desktop.turnPagesOnDrag(holder.dragRightDock, binding.dock, 1);

        holder.desktopIndicator.setViewPager(binding.desktop);
        // INVISIBLE rather than GONE keeps the indicator's space, so the desktop's layout does not
        // shift with the setting.
        holder.desktopIndicator.setVisibility(AppSettings.getInstance().isDesktopShowPositionIndicator() ? View.VISIBLE : View.INVISIBLE);
        binding.desktopContainer.setBackgroundColor(AppSettings.getInstance().getDesktopBackgroundColor());
        holder.tvDoneRungLac.setOnClickListener(v -> toggleEditMode());
        holder.tvAddWidget.setOnClickListener(v -> startActivity(new Intent(this, WidgetChoose.class)));
        // A tap on the dim layer around an item popup closes the popup.
        binding.dimOverlay.setOnClickListener(v -> AppItemPopup.dismissPopup());
        // The panels wait off screen, the slide menu on the left and the app library on the right,
        // to be dragged or animated in.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        binding.slideMenu.setTranslationX(-screenWidth);
        binding.appLibrary.setTranslationX(screenWidth);
        // The blurred background and both previews start hidden; fadeHome() shows the background
        // when a panel opens.
        binding.overlayBackground.setVisibility(View.GONE);
        binding.iconPreview.setVisibility(View.GONE);
        binding.widgetPreview.setVisibility(View.GONE);
        // Edit mode is off at start, so these calls hide the Done and add-widget buttons and apply
        // state 0.
        updateEditViews();
        updateState();

        // fillFirstHome() runs before reloadHome(), so the items it stores show at once.
        if (AppSettings.getInstance().isHomeSettingUp()) {
            fillFirstHome();
            // A first start ends with the choice of a theme, which comes back to Home.
            startActivity(new Intent(this, SelectThemeActivityV3.class));
        }
        reloadHome();
        // The app library sorts the apps into their categories as it loads, which its settings
        // list the categories' apps by; it loads in the background, ready for its first swipe.
        preparePanel(false);
        // The launcher's windows over other apps (control center, notification center, lock
        // screen, assistive touch) belong to the overlay service, which may draw once allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            startService(new Intent(this, OverlayService.class));
        }
        // The evening reminder of new themes and widgets; each alarm sets the next one.
        BroadcastReceiverAlarm.scheduleDailyAlarm(this);
    }

    /**
     * A date beside the status bar on tablets; hidden on phones.
     */
    private TextView addTabletDate(int side) {
        // Both sides get a view, so PageViews always has two. Only the left one ever shows, and
        // only when the isTablet resource is true; the 12dp margins become pixels through
        // convertDpToPixel.
        TextView date = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(side);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.leftMargin = DateFormatter.convertDpToPixel(this, 12);
        params.rightMargin = DateFormatter.convertDpToPixel(this, 12);
        date.setTextColor(0xFFFFFFFF);
        date.setVisibility(getResources().getBoolean(R.bool.isTablet) && side == RelativeLayout.ALIGN_PARENT_LEFT ? View.VISIBLE : View.GONE);
        holder.getRoot().addView(date, params);
        return date;
    }

    /**
     * The first start puts the installed apps on Home: the phone's default apps (dialer, messages,
     * browser, ...) in the dock, up to its size, and every other app on the desktop pages in the
     * order of their labels.
     */
    private void fillFirstHome() {
        // A copy, so sorting does not reorder AppManager's list. With no apps yet the method
        // returns before clearing the setting-up flag, so the next start tries again.
        List<App> apps = new ArrayList<>(AppManager.getInstance(this).getApps());
        if (apps.isEmpty()) return;
        // Case-insensitive label order decides where each app lands on the desktop.
        Collections.sort(apps, (a, b) -> a.getLabel().compareToIgnoreCase(b.getLabel()));

        ItemState.refreshDefaultApps(this);
        ArrayList<App> dockApps = new ArrayList<>();
        for (String packageName : ItemState.packageNames) {
            // Stops once the dock is full. Empty names and this launcher's own package are
            // skipped, and an app is taken at most once even when several default roles name it.
            if (dockApps.size() >= AppSettings.getInstance().getDockSize()) break;
            if (TextUtils.isEmpty(packageName) || packageName.equals(getPackageName())) continue;
            for (App app : apps) {
                if (app.getPackageName().equals(packageName) && !dockApps.contains(app)) {
                    dockApps.add(app);
                    break;
                }
            }
        }

        // Dock items go left to right on page 0, row 0, with x following their order.
        for (int i = 0; i < dockApps.size(); i++) {
            Item item = Item.newAppItemDock(dockApps.get(i));
            item.setX(i);
            item.setY(0);
            item.setPage(0);
            saveItem(item);
        }

        int columns = AppSettings.getInstance().getDesktopColumnsOrRows();
        int rows = AppSettings.getInstance().getDesktopRowsOrColumns();
        int index = 0;
        for (App app : apps) {
            if (dockApps.contains(app)) continue;
            Item item = Item.newAppItem(app);
            item.setItemPosition(Definitions.ItemPosition.Desktop);
            // With 4 columns and 6 rows a page holds 24 icons. Index 25 lands on page 1 at x 1 and
            // y (25 / 4) % 6 = 0, the second cell of that page's first row.
            item.setPage(index / (columns * rows));
            item.setX(index % columns);
            item.setY((index / columns) % rows);
            saveItem(item);
            index++;
        }
        // Cleared last, so a fill that is cut short runs again on the next start.
        AppSettings.getInstance().setHomeSettingUp(false);
    }

    /**
     * Stores an item's type, place and state.
     */
    public void saveItem(Item item) {
        // Every save on Home goes through AppLockManager, the same store that reloadHome() reads.
        AppLockManager.getInstance().saveItem(item);
    }

    /**
     * Shows the stored items again: the visible ones of the desktop on its pages, those of the dock
     * in the dock.
     */
    public void reloadHome() {
        ArrayList<Item> desktopItems = new ArrayList<>();
        // getItemGroups gives one list per page. Flattening them is enough because each item
        // carries its own page number.
        for (ArrayList<Item> page : AppLockManager.getInstance().getItemGroups(false)) {
            desktopItems.addAll(page);
        }
        ArrayList<Item> dockItems = new ArrayList<>();
        for (ArrayList<Item> page : AppLockManager.getInstance().getItemGroups(true)) {
            dockItems.addAll(page);
        }
        binding.desktop.setItems(desktopItems);
        binding.dock.setItems(dockItems);
    }

    /**
     * After an item changed from outside Home: reread every item from storage, or only redraw the
     * icons.
     */
    public void refreshItems(boolean reload) {
        // true rereads storage and rebuilds both areas. false keeps the views and binds each dock
        // view again to the Item in its tag, which is enough for a changed label or icon.
        if (reload) {
            reloadHome();
        } else {
            binding.desktop.refresh();
            for (CellPage page : binding.dock.getPages()) {
                for (View view : page.getAllCells()) {
                    if (view instanceof AppItemView && view.getTag() instanceof Item) {
                        ((AppItemView) view).setItem((Item) view.getTag());
                    }
                }
            }
        }
    }

    /**
     * Redraws every view of the item (label or icon changed) on the desktop, the dock and an open
     * folder.
     */
    public void updateItemView(Item item) {
        // A new list, so adding the dock's pages does not change the list the desktop returns.
        ArrayList<CellPage> pages = new ArrayList<>(binding.desktop.getPages());
        pages.addAll(binding.dock.getPages());
        for (CellPage page : pages) {
            for (View view : page.getAllCells()) {
                // Matched with equals against each view's tag, so every view showing the item is
                // redrawn.
                if (view instanceof AppItemView && item.equals(view.getTag())) {
                    ((AppItemView) view).setItem(item);
                }
            }
        }
        // A folder is redrawn only while it is open.
        if (binding.folderView.getVisibility() == View.VISIBLE) {
            binding.folderView.refresh();
        }
    }

    /**
     * Renames an app or shortcut on Home; one in the open folder is stored with the folder, so it
     * stays in it.
     */
    public void editItem(Item item) {
        LabelDialog.show(item, this, label -> {
            item.setLabel(label);
            Item folder = binding.folderView.getGroup();
            // The folder item holds its members, so saving the folder stores the new label; any
            // other item is updated in storage on its own.
            if (folder != null && folder.getGroupItems().contains(item)) {
                saveItem(folder);
            } else {
                AppLockManager.getInstance().updateItem(item, 0);
            }
            updateItemView(item);
        });
    }

    /**
     * After an icon was dragged in edit mode: pages left empty go and the dock closes its gaps,
     * once the drag's end has reached every page (a page removed while it goes round breaks it).
     */
    public void onItemDragEnded() {
        binding.desktop.post(() -> {
            binding.desktop.updatePages();
            binding.dock.updateDock();
        });
    }

    public void startEditMode() {
        // Does nothing when already in edit mode, unlike toggleEditMode().
        if (!editMode) toggleEditMode();
    }

    /**
     * Enters or leaves edit mode, where icons are dragged and widgets added. Returns whether Home
     * is now in edit mode.
     */
    public boolean toggleEditMode() {
        editMode = !editMode;
        updateEditViews();
        return editMode;
    }

    private void updateEditViews() {
        holder.tvDoneRungLac.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.tvAddWidget.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    public void showTutorial(String tutorialId) {
        // Shows nothing when consumeTutorial returns false. The hint is anchored at the root's
        // centre, for example (540, 1170) on a 1080 by 2340 root, and always uses the
        // help_tutorial_sm_add text whatever the id.
        if (!AppSettings.getInstance().consumeTutorial(tutorialId)) return;
        int[] location = new int[]{rootView.getWidth() / 2, rootView.getHeight() / 2};
        holder.tutorialView.showTutorial(null, getString(R.string.help_tutorial_sm_add), tutorialId, new int[2], location, null);
    }

    /**
     * Places an app widget chosen in WidgetChoose: on the current desktop page when onDesktop,
     * otherwise on the slide menu's widget page. Binding and configuring the widget may take a
     * screen of the system's or the widget's own first.
     */
    public void placeWidget(AppWidgetProviderInfo info, boolean onDesktop) {
        // The id is allocated before binding and kept in pendingWidgetId, so the result handlers
        // know which widget they answer for.
        pendingWidgetId = widgetHost.allocateAppWidgetId();
        pendingWidgetOnDesktop = onDesktop;
        // When binding is not allowed directly, the system's bind screen asks the user and its
        // answer arrives in onActivityResult.
        if (AppWidgetManager.getInstance(this).bindAppWidgetIdIfAllowed(pendingWidgetId, info.provider)) {
            configureWidget(info);
        } else {
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, pendingWidgetId);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider);
            startActivityForResult(intent, REQUEST_BIND_WIDGET);
        }
    }

    private void configureWidget(AppWidgetProviderInfo info) {
        // A widget with a configure activity runs it first, and its result decides whether the
        // widget is added.
        if (info.configure != null) {
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
            intent.setComponent(info.configure);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, pendingWidgetId);
            startActivityForResult(intent, REQUEST_CONFIGURE_WIDGET);
        } else {
            addPendingWidget();
        }
    }

    private void addPendingWidget() {
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(this).getAppWidgetInfo(pendingWidgetId);
        // If the id has no widget behind it, nothing is added and pendingWidgetId stays set.
        if (info == null) return;
        Item item = Item.newWidgetItem(pendingWidgetId, info);
        // Clamped to at least 1, so a cell size that is still 0 cannot divide by zero below.
        int cellWidth = Math.max(1, Application.getInstance2().cellWidth);
        int cellHeight = Math.max(1, Application.getInstance2().cellHeight);
        // The span is the widget's minimum size in cells, rounded up and kept between 1 and the
        // grid size: a minWidth of 250 with 100-pixel cells gives ceil(2.5) = 3 columns, while 600
        // on a 4-column grid is cut to 4.
        item.setSpanX(Math.max(1, Math.min(AppSettings.getInstance().getDesktopColumnsOrRows(), (int) Math.ceil((double) info.minWidth / cellWidth))));
        item.setSpanY(Math.max(1, Math.min(AppSettings.getInstance().getDesktopRowsOrColumns(), (int) Math.ceil((double) info.minHeight / cellHeight))));
        // Without a built widget page, the widget goes on the desktop even when the slide menu was
        // chosen.
        if (pendingWidgetOnDesktop || binding.widgetPage.getSmChild() == null) {
            binding.desktop.addItem(item, binding.desktop.getCurrentItem());
            binding.desktop.setCurrentItem(item.getPage());
        } else {
            item.setItemPosition(Definitions.ItemPosition.SlideMenu);
            // Inserted at the top, at index 0.
            binding.widgetPage.getSmChild().addItem(item, 0);
            // The widgets below it moved down a place: each is stored with its new place.
            for (View view : binding.widgetPage.getSmChild().getAllCells()) {
                saveItem((Item) view.getTag());
            }
        }
        // Cleared once placed, so a later result cannot place the widget twice.
        pendingWidgetId = -1;
    }

    public void deleteAppWidget(int appWidgetId) {
        // Only frees the id with the host; no stored item is changed here.
        widgetHost.deleteAppWidgetId(appWidgetId);
    }

    /**
     * Edits a photo widget: the photo picked next is the one it shows.
     */
    public void editWidget(int appWidgetId) {
        editingWidgetId = appWidgetId;
        // ACTION_PICK on the external images collection returns the content URI of a single image.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_WIDGET_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_BIND_WIDGET || requestCode == REQUEST_CONFIGURE_WIDGET) {
                // A cancelled bind or configure frees the allocated id, so no unplaced widget
                // stays bound.
                if (resultCode != Activity.RESULT_OK) {
                    widgetHost.deleteAppWidgetId(pendingWidgetId);
                    pendingWidgetId = -1;
                } else if (requestCode == REQUEST_BIND_WIDGET) {
                    // After the bind screen, the provider info is fetched again by id, and
                    // configuring goes on as it does after a direct bind.
                    configureWidget(AppWidgetManager.getInstance(this).getAppWidgetInfo(pendingWidgetId));
                } else {
                    addPendingWidget();
                }
            } else if (requestCode == REQUEST_PICK_WIDGET_PHOTO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                Uri uri = data.getData();
                // ContentUris.parseId reads the image's numeric id from the end of its URI. The id
                // is stored for the widget, and then the widget is redrawn.
                AppSettings.getInstance().setDataWidgetPhotoNew(editingWidgetId, ContentUris.parseId(uri));
                Application.getInstance2().updatePhotoWidgetsAsync(new int[]{editingWidgetId}, false);
            }
        } catch (Exception e) {
            Logger.error("home onActivityResult " + requestCode, e);
        }
    }

    /**
     * Opens the slide menu. fromClosed starts it from its closed place; otherwise it slides on
     * from wherever a drag left it.
     */
    /**
     * Builds the slide menu (slideMenu true) or the app library the first time it is to show.
     */
    public void preparePanel(boolean slideMenu) {
        // The initialized flag and the library's child count mark a panel as built, so each panel
        // is set up only once however often it is shown.
        if (slideMenu) {
            if (!binding.slideMenu.initialized) {
                binding.slideMenu.initViews();
                // The widgets stored on its widget page, from the top down.
                for (Item item : AppLockManager.getInstance().getSlideMenuItems()) {
                    // Each stored item is appended after those already added, which keeps the
                    // stored order.
                    binding.widgetPage.getSmChild().addItem(item, binding.widgetPage.getSmChild().getChildCount());
                }
            }
        } else if (binding.appLibrary.getChildCount() == 0) {
            binding.appLibrary.initialize();
        }
    }

    public void showSlideMenu(boolean fromClosed) {
        preparePanel(true);
        hideAppLibrary();
        // hideAppLibrary() above may have set state to 0; the lines below set it to 1.
        if (fromClosed) binding.slideMenu.setTranslationX(-rootView.getWidth());
        binding.slideMenu.setVisibility(View.VISIBLE);
        // setListener(null) drops any end listener left on the view's animator by an earlier
        // animation.
        binding.slideMenu.animate().translationX(0).setListener(null).start();
        // The dock moves aside while the slide menu is out; a widget chosen then goes to the
        // slide menu's widget page (WidgetChoose tells by the dock's place).
        binding.dock.setTranslationX(rootView.getWidth());
        fadeHome(true);
        state = 1;
        updateState();
    }

    public void hideSlideMenu(boolean animate) {
        if (animate) {
            // Closing moves the menu by its own width, while opening uses the root's width.
            binding.slideMenu.animate().translationX(-binding.slideMenu.getWidth()).setListener(null).start();
        } else {
            binding.slideMenu.setTranslationX(-binding.slideMenu.getWidth());
        }
        // The dock comes back from the side that showSlideMenu() pushed it to.
        binding.dock.setTranslationX(0);
        fadeHome(false);
        state = 0;
        updateState();
    }

    /**
     * Opens the app library. fromClosed starts it from its closed place on the right.
     */
    public void showAppLibrary(boolean fromClosed) {
        preparePanel(false);
        // Each opening brings its suggested and recently added groups up to date.
        binding.appLibrary.runUpdateOpen();
        if (fromClosed) binding.appLibrary.setTranslationX(rootView.getWidth());
        binding.appLibrary.setVisibility(View.VISIBLE);
        binding.appLibrary.animate().translationX(0).setListener(null).start();
        fadeHome(true);
        state = 2;
        updateState();
    }

    public void hideAppLibrary() {
        // Returns without touching state when the library is not showing, so showSlideMenu() can
        // call it at any time.
        if (binding.appLibrary.getVisibility() != View.VISIBLE) return;
        binding.appLibrary.animate().translationX(binding.appLibrary.getWidth()).setListener(null).start();
        fadeHome(false);
        state = 0;
        updateState();
    }

    /**
     * Blurs the background in and fades the desktop out for a panel over Home, or back.
     */
    private void fadeHome(boolean panelShown) {
        // Made visible before the fade, so a fade-in can be seen; it goes GONE only after a
        // fade-out.
        binding.overlayBackground.setVisibility(View.VISIBLE);
        binding.overlayBackground.animate().alpha(panelShown ? 1f : 0f).setListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Gone once clear, so that it takes no taps meant for the desktop.
                if (state == 0) binding.overlayBackground.setVisibility(View.GONE);
            }
        }).start();
        // homeContent is the same view as desktopContainer.
        binding.homeContent.animate().alpha(panelShown ? 0f : 1f).setListener(null).start();
    }

    /**
     * Applies state: the desktop pages swipe only while nothing is over them; the status bar's
     * indicators show unless the slide menu is open or the desktop settings turn them off.
     */
    public void updateState() {
        // A state of -1 also turns swiping off.
        binding.desktop.setSwipeEnable(state == 0);
        // INVISIBLE keeps the bar's space, so the layout under it does not move.
        holder.statusBar.setVisibility(state == 1 || !AppSettings.getInstance().isDesktopStatusBar() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Puts the page back as it was before the item popup dimmed it.
     */
    public void onItemPopupClosed() {
        // dimOverlay is the same view as overlayBackground, so its end listener checks state as
        // fadeHome() does: a panel opened before the fade ends keeps it visible.
        state = 0;
        updateState();
        binding.dimOverlay.animate().alpha(0f).setListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (state == 0) binding.dimOverlay.setVisibility(View.GONE);
            }
        }).start();
        // Brings back the desktop container, which is also homeContent, to full opacity.
        binding.desktopContainer.animate().alpha(1f).setListener(null).start();
    }

    /**
     * Closes what may be open over the desktop before a new popup shows: the help hints.
     */
    public void hideOverlays() {
        holder.rlHelpSwipe.setVisibility(View.GONE);
        holder.llHelpDock.setVisibility(View.GONE);
    }

    public void dismissPopups() {
        AppItemPopup.dismissPopup();
    }

    /**
     * Readies Home for an item popup opened from a search result: the keyboard goes away.
     */
    public void prepareItemPopup() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void onSlideMenuInteraction() {
        hideOverlays();
    }

    public void onLongPress() {
        rootView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }

    public void onPagerIndicatorLongPress() {
        startEditMode();
    }

    public void onRotationHintShown() {
        holder.homeRotation.bringToFront();
    }

    public void onPanelHidden() {
        updateState();
    }

    public void onControlCenterClosed() {
        updateState();
    }

    public void dismissPermissionPrompt() {
        holder.homeRequestPermission.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Paired with stopListening() in onStop(); the host gets widget updates only while it
            // is listening.
            widgetHost.startListening();
        } catch (Exception e) {
            Logger.error("widgetHost startListening", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A setting that needs the launcher to start again queued a restart: coming back to Home
        // carries it out.
        if (AppSettings.getInstance().isQueueRestart()) {
            // Returns before paused is cleared and before the page is refreshed, since the app is
            // being restarted.
            Application.getInstance2().restartApp();
            return;
        }
        paused = false;
        // Set again on every return, since the date may have changed.
        binding.tabletDateLeft.setText(AppSettings.getInstance().getDateSummary());
        // The page transition chosen in its settings screen, which queues no restart.
        binding.desktop.setPageTransformer(false, ItemState.items[AppSettings.getInstance().getEffectDesktop()].getValue());
        try {
            // A failed weather update is logged, so it cannot stop Home from resuming.
            WeatherService.updateWeather(this);
        } catch (Exception e) {
            Logger.error("home updateWeather", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        // An item popup never stays open while Home is not in front.
        AppItemPopup.dismissPopup();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            widgetHost.stopListening();
        } catch (Exception e) {
            Logger.error("widgetHost stopListening", e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, since a newer Home may already have replaced it in
        // its onCreate.
        if (instance == this) instance = null;
    }

    /**
     * Home is the launcher: back closes what is open over the desktop and never leaves it.
     */
    @Override
    public void onBackPressed() {
        // One layer closes at a time, nearest first: an open folder, then the slide menu, then the
        // app library, then edit mode. With none of them open, back does nothing, because super is
        // never called.
        if (binding.folderView.getVisibility() == View.VISIBLE) {
            binding.folderView.hide();
        } else if (state == 1) {
            hideSlideMenu(true);
        } else if (state == 2) {
            hideAppLibrary();
        } else if (editMode) {
            toggleEditMode();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        layoutMode = orientation;
    }

    /**
     * The views of activity_home under the names of what they do on Home.
     */
    public static final class PageViews {
        public final Desktop desktop;
        public final DockNew dock;
        /**
         * Holds the desktop pages, their indicator and the dock.
         */
        public final ConstraintLayout desktopContainer;
        /**
         * What fades out while a panel (slide menu, app library) slides over Home.
         */
        public final View homeContent;
        /**
         * The blurred background behind the slide menu and the app library.
         */
        public final View overlayBackground;
        /**
         * The blurred background behind an item popup.
         */
        public final View dimOverlay;
        public final GroupPopupViewNew folderView;
        public final SlideMenuNew slideMenu;
        /**
         * The slide menu again, as the page whose SMChild holds widgets.
         */
        public final SlideMenuNew widgetPage;
        public final AppLibrary appLibrary;
        public final AppLibrary appDrawer;
        /**
         * A copy of a long-pressed icon over the dimmed page.
         */
        public final AppItemViewTiny iconPreview;
        /**
         * A snapshot of a long-pressed widget over the dimmed page.
         */
        public final ImageView widgetPreview;
        /**
         * The status bar, which shows the screen recording's countdown and indicator.
         */
        public final StatusBar recorderView;
        public final TutorialView tutorialView;
        public final TextView tabletDateLeft;
        public final TextView tabletDateRight;

        /**
         * Pairs of roles are filled from one holder view: desktopContainer and homeContent,
         * overlayBackground and dimOverlay, slideMenu and widgetPage, appLibrary and appDrawer. A
         * change made through one name is seen through its partner.
         */
        PageViews(HomePageHolder holder, TextView tabletDateLeft, TextView tabletDateRight) {
            desktop = holder.desktop;
            dock = holder.dockNew;
            desktopContainer = holder.clDesktop;
            homeContent = holder.clDesktop;
            overlayBackground = holder.bvHome;
            dimOverlay = holder.bvHome;
            folderView = holder.groupPopup;
            slideMenu = holder.slideMenuNew;
            widgetPage = holder.slideMenuNew;
            appLibrary = holder.appLibrary;
            appDrawer = holder.appLibrary;
            iconPreview = holder.appItemViewTiny;
            widgetPreview = holder.ivWidgetTmp;
            recorderView = holder.statusBar;
            tutorialView = holder.tutorialView;
            this.tabletDateLeft = tabletDateLeft;
            this.tabletDateRight = tabletDateRight;
        }
    }
}
