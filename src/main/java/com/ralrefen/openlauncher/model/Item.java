/*
 * Describes one element placed by the launcher (app, shortcut, folder group, widget, action or
 * promoted app): its type, label, grid cell, span, placement and visibility, plus an intent or a
 * string or int payload. Static factories set each type's fields. Group items keep children on a
 * 3x3 grid per page: addChildItem puts a child in the first free cell, autoArrange reinserts all
 * children in order to close gaps, and findFreePage probes without adding. Identity is an int id,
 * random by default, and equals compares only that id.
 */
package com.ralrefen.openlauncher.model;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.activity.WidgetsThemeActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.huyanh.base.dao.BaseConfig;
import com.launcher.launcher2022.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import app.core.BaseApplication;
import app.launcher.util.AppActions;
import app.launcher.util.AppLockManager;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;
import util.Definitions;

import icons.AdsIconDrawable;
import icons.GroupIconDrawable;

public class Item {
    public static final int ACTION_AL = 0;
    public static final int ID_FOLDER_MORE_APPS = -1234;

    /**
     * The only value equals looks at; reset and the no-argument constructor draw a new random one.
     */
    private int idValue = 0;
    public Type type;
    public String name = "";
    public int x = -1;
    public int y = -1;
    public int page = 0;
    /**
     * Holds an ItemPosition ordinal that getItemPosition maps back with values()[desktop]. state
     * likewise holds an ItemState ordinal.
     */
    public int desktop = 1;
    public int state = 1;
    public Intent intent;
    private List<Item> items = new ArrayList<>();
    public int spanX = 1;
    public int spanY = 1;
    /**
     * Per-type payload: shortcut intent string or shortcut id, or the promoted app's string form.
     * intValue carries the widget id or the action code.
     */
    public String stringValue = "";
    public int intValue;

    public Item() {
        idValue = new Random().nextInt();
    }

    public Item(int id) {
        this.idValue = id;
    }

    public static Item newActionItem(int action) {
        Item item = new Item();
        item.type = Type.ACTION;
        item.name = Application.getAppInstance().getResources().getString(R.string.app_library_title);
        item.spanX = 1;
        item.spanY = 1;
        // Puts the action in the dock's last cell: a dock size of 5 gives x = 4.
        item.x = ((AppSettings.getInstance().getDockSize() - 1));
        item.y = 0;
        item.state = Definitions.ItemState.Visible.ordinal();
        item.desktop = Definitions.ItemPosition.Dock.ordinal();
        item.page = 0;
        item.intValue = action;
        return item;
    }

    /**
     * Placed inside a folder; getIconIT later loads its icon from the cache under this item's id.
     */
    public static Item newAppAds(BaseConfig.more_apps app) {
        Item item = new Item();
        item.type = Type.AppAds;
        item.name = app.getTitle();
        item.spanX = 1;
        item.spanY = 1;
        item.state = Definitions.ItemState.InFolder.ordinal();
        item.desktop = Definitions.ItemPosition.Folder.ordinal();
        item.stringValue = app.toString();
        return item;
    }

    public static Item newAppItem(App app) {
        // Reuses an AppLockManager item with the same intent, keeping its id and label. Otherwise
        // a fresh APP item is made with a random id and unset position (-1, -1).
        Item item = AppLockManager.getInstance().getItemByIntent(toIntent(app));
        if (item == null) {
            item = new Item();
            item.type = Type.APP;
            item.name = app.getLabel();
            item.intent = toIntent(app);
        }
        return item;
    }

    /**
     * Always creates a new item, with no lookup, and places it in the dock.
     */
    public static Item newAppItemDock(App app) {
        Item item = new Item();
        item.type = Type.APP;
        item.name = app.getLabel();
        item.intent = toIntent(app);
        item.desktop = Definitions.ItemPosition.Dock.ordinal();
        return item;
    }

    public static Item newGroupItem() {
        Item item = new Item();
        item.type = Type.GROUP;
        // Names folders from a counter kept in settings and advanced on every call, so each new
        // folder gets the next number.
        item.name = "Folder " + AppSettings.getInstance().getFolderNamePosition();
        AppSettings.getInstance().advanceFolderNamePosition();
        item.spanX = 1;
        item.spanY = 1;
        item.items = new ArrayList<>();
        return item;
    }

    public static Item newShortcutItem(Intent intent, String shortcutLabel) {
        Item item = new Item();
        item.type = Type.SHORTCUT;
        item.name = shortcutLabel;
        item.spanX = 1;
        item.spanY = 1;
        item.intent = intent;
        if (intent != null) {
            // Keeps the intent in serialized form as well; a null intent leaves stringValue "".
            item.stringValue = AppActions.intentToString(intent);
        }
        return item;
    }

    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public static Item newShortcutItem(ShortcutInfo shortcut, String shortcutLabel) {
        Item item = new Item();
        item.type = Type.SHORTCUT;
        item.name = shortcutLabel;
        item.spanX = 1;
        item.spanY = 1;

        // The intent carries only the shortcut's activity; the shortcut itself is identified by
        // its id in stringValue.
        Intent intent = new Intent();
        intent.setComponent(shortcut.getActivity());
        item.intent = intent;
        item.stringValue = shortcut.getId();
        return item;
    }

    public static Item newWidgetItem(int appWidgetId, AppWidgetProviderInfo info) {
        Item item = new Item();
        item.type = Type.WIDGET;
        item.intValue = appWidgetId;

        item.spanX = 1;
        item.spanY = 1;

        // If the widget has no label, the providing app's label is used. Any failure in that
        // lookup leaves the label as it was.
        item.setLabel(info.loadLabel(Application.getAppInstance().getPackageManager()));
        // Fall back to the providing app's label when the widget has none
        if (TextUtils.isEmpty(item.getLabel())) {
            try {
                item.setLabel(AppManager.getInstance(Application.getAppInstance()).findAppByPackage(info.provider.getPackageName()).getLabel());
            } catch (Exception e) {
            }
        }

        // Each group of three variant labels for battery, photo and weather widgets is mapped to
        // one shared label.
        if (item.getLabel().equals(Application.getAppInstance().getString(R.string.widget_label_battery11)) ||
                item.getLabel().equals(Application.getAppInstance().getString(R.string.widget_label_battery21)) ||
                item.getLabel().equals(Application.getAppInstance().getString(R.string.widget_label_battery22))) {
            item.setLabel(Application.getAppInstance().getString(R.string.widget_label_battery));
        }

        if (item.getLabel().equals(Application.getAppInstance().getString(R.string.widget_label_photo11)) ||
                item.getLabel().equals(Application.getAppInstance().getString(R.string.widget_label_photo21)) ||
                item.getLabel().equals(Application.getAppInstance().getString(R.string.widget_label_photo22))) {
            item.setLabel(Application.getAppInstance().getString(R.string.widget_label_photo));
        }

        if (item.getLabel().equals(Application.getAppInstance().getString(R.string.widget_label_weather11)) ||
                item.getLabel().equals(Application.getAppInstance().getString(R.string.widget_label_weather21)) ||
                item.getLabel().equals(Application.getAppInstance().getString(R.string.widget_label_weather22))) {
            item.setLabel(Application.getAppInstance().getString(R.string.widget_label_weather));
        }

        return item;
    }

    /**
     * The launcher's own settings, theme, weather and widgets-theme activities start without
     * FLAG_ACTIVITY_NEW_TASK; every other component gets it.
     */
    public static Intent toIntent(App app) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (!app.getClassName().equals(SettingsActivity.class.getName()) &&
                !app.getClassName().equals(ThemeActivity.class.getName()) &&
                !app.getClassName().equals(WeatherActivity.class.getName()) &&
                !app.getClassName().equals(WidgetsThemeActivity.class.getName())) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClassName(app.getPackageName(), app.getClassName());
        return intent;
    }

    public boolean addChildItem(Item child) {
        return addChildItem(child, true);
    }

    public boolean addChildItem(Item child, boolean addChild) {
        // Only GROUP items take children; everything else returns false without touching the
        // child.
        if (getType() != Type.GROUP) {
            return false;
        }



        // maxPage ends one past the highest used page and is at least 1. Children on pages 0 and 2
        // give 3, so the grid tracks 4 pages and the scan always includes an empty page.
        int maxPage = 1;
        for (Item item : getGroupItems()) {
            if (item.getPage() >= maxPage)
                maxPage = item.getPage() + 1;
        }

        // Occupied cells of the 3x3 folder grid, per page
        boolean[][][] busy = new boolean[3][3][maxPage + 1];
        for (Item item : getGroupItems()) {
            // Children with an unset coordinate, or a cell outside the 3x3 grid, are skipped, so
            // their cells count as free.
            if (item.getX() != -1 && item.getY() != -1 && item.getPage() != -1)
                if (item.getX() < 3 && item.getY() < 3)
                    busy[item.getX()][item.getY()][item.getPage()] = true;
        }

        int freeX, freeY, freePage;
        freeX = freeY = freePage = -1;
        boolean yes = false;
        // Scans page by page, then row y, then column x, and stops at the first free cell. With
        // page 0 full of 9 children, the child gets x=0, y=0, page=1.
        pageCheck:
        for (int page = 0; page < maxPage + 1; page++) {
            for (int y = 0; y < busy[0].length; y++) {
                for (int x = 0; x < busy.length; x++) {
                    if (!busy[x][y][page]) {
                        freeX = x;
                        freeY = y;
                        freePage = page;
                        yes = true;
                        break pageCheck;
                    }
                }
            }
        }
        if (yes) {
            child.setX(freeX);
            child.setY(freeY);
            child.setPage(freePage);
            // With addChild false the child only receives a position; findFreePage uses this to
            // probe.
            if (addChild) {
                getGroupItems().add(child);
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean autoArrange() {
        // Sorts a copy by the linear index page*9 + y*3 + x, so x=2,y=1,page=0 gives 5 and
        // x=0,y=0,page=1 gives 9. The list is then cleared and each child reinserted into the
        // first free cell, closing gaps. The result is always true.
        List<Item> clone = new ArrayList(getGroupItems());
        Collections.sort(clone, new Comparator<Item>() {
            @Override
            public int compare(Item i1, Item i2) {
                int i1Sort = i1.getPage() * 3 * 3 + i1.getY() * 3 + i1.getX();
                int i2Sort = i2.getPage() * 3 * 3 + i2.getY() * 3 + i2.getX();

                return Integer.compare(i1Sort, i2Sort);
            }
        });
        getGroupItems().clear();

        for (Item item : clone) {
            addChildItem(item);
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Only ids are compared, and obj is cast to Item without a type check.
        return this.idValue == ((Item) obj).idValue;
    }

    /**
     * Places a throwaway item without adding it and returns its page; non-groups give -1.
     */
    public int findFreePage() {
        if (getType() != Type.GROUP) {
            return -1;
        }
        Item freeItem = new Item();
        addChildItem(freeItem, false);
        return freeItem.getPage();
    }

    public String getClassName() {
        // Reads the class from the intent's component. A missing component, or a failure such as a
        // null intent, returns "NA".
        try {
            if (getIntent().getComponent() != null) {
                return getIntent().getComponent().getClassName();
            }
        } catch (Exception e) {
            return "NA";
        }
        return "NA";
    }

    /**
     * Recreates the list if it was nulled and returns the live list, so callers' changes alter
     * this group directly.
     */
    public synchronized List<Item> getGroupItems() {
        if (items == null)
            items = new ArrayList<>();
        return items;
    }

    public Drawable getIconIT() {
        // An APP returns null if AppManager cannot find a matching App. WIDGET and unknown types
        // also end with null.
        if (getType() == Type.APP) {
            App app = AppManager.getInstance(BaseApplication.getInstance()).findAppByItem(this);
            if (app != null) {
                return app.getIconApp();
            }
        } else if (getType() == Type.SHORTCUT) {
            return IconPackManager.get().getShortcutIcon(this);
        } else if (getType() == Type.GROUP) {
            return new GroupIconDrawable(this);
        } else if (getType() == Type.ACTION) {
            return ResourcesCompat.getDrawable(Application.getAppInstance().getResources(), R.drawable.ic_action_al, null);
        } else if (getType() == Type.AppAds) {
            // The promoted app's icon is read from the icon cache under this item's id as a
            // string.
            return new AdsIconDrawable(AppActions.loadCachedIcon(BaseApplication.getInstance(), Integer.toString(getId())));
        }
        return null;
    }

    public Integer getId() {
        return idValue;
    }

    public Intent getIntent() {
        return intent;
    }

    public Definitions.ItemPosition getItemPosition() {
        // Maps the stored ordinal back to its enum; a value outside the enum's range throws.
        return Definitions.ItemPosition.values()[desktop];
    }

    public String getLabel() {
        return name;
    }

    public String getPackageName() {
        try {
            if (getIntent().getComponent() != null) {
                return getIntent().getComponent().getPackageName();
            }
        } catch (Exception e) {
            return "NA";
        }
        return "NA";
    }

    public int getPage() {
        return page;
    }

    public int getSpanX() {
        return spanX;
    }

    public int getSpanY() {
        return spanY;
    }

    public int getState() {
        return state;
    }

    public Type getType() {
        return type;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Gives the item a new random id, so it no longer equals its former self.
     */
    public void reset() {
        idValue = new Random().nextInt();
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setItemId(int itemId) {
        this.idValue = itemId;
    }

    public void setItemPosition(Definitions.ItemPosition itemPosition) {
        this.desktop = itemPosition.ordinal();
    }

    public void setLabel(String label) {
        this.name = label;
    }

    public void setLabelEdit(String label) {
        setLabel(label);
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSpanX(int spanX) {
        this.spanX = spanX;
    }

    public void setSpanY(int spanY) {
        this.spanY = spanY;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "Item{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", page=" + page +
                ", desktop=" + desktop +
                ", state=" + state +
                ", intent=" + intent +
                '}';
    }

    /**
     * Kinds of placed element; each kind is built by its own factory above.
     */
    public enum Type {APP, SHORTCUT, GROUP, WIDGET, ACTION, AppAds}
}
