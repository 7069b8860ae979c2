package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.TestLauncherActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.StartTest;
import com.ralrefen.openlauncher.model.Item;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.launcher.util.AppItemPopup;
import app.launcher.util.AppLockManager;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;
import app.ui.overlay.AppItemView;
import util.Definitions;

/**
 * Home as a user reaches it, for the tests of Home and of what is done on it.
 */
public final class HomeScreen {
    private HomeScreen() {
    }

    /**
     * Forgets what an earlier test left in the program's singletons (settings, item store, app
     * list, the running Home), as a new process would: Robolectric keeps static fields from test
     * to test, and makes this test's Application before the test runs.
     */
    public static void newProcess() {
        // The Application reads the app list in the background as it starts; the package manager
        // is not to be changed while it does.
        AppManager.getInstance(RuntimeEnvironment.getApplication()).getAllApps();
        AppSettings.instance = null;
        ReflectionHelpers.setStaticField(AppLockManager.class, "instance", null);
        ReflectionHelpers.setStaticField(AppManager.class, "instance", null);
        // Until a Home is built again, helpers that read Home.instance throw a
        // NullPointerException.
        Home.instance = null;
        AppItemPopup.popupWindow = null;
    }

    /**
     * Starts the program from its launcher activity and returns the Home it ends on.
     */
    public static Home open() throws Exception {
        List<String> screens = StartTest.names(ProgramStart.walk());
        settle();
        assertEquals("the start ends on Home: " + screens, "Home", screens.get(screens.size() - 1));
        return Home.instance;
    }

    /**
     * Installs an app with a launcher activity; filters, when given, are added to that activity
     * too.
     */
    public static void install(String packageName, String className, String label, IntentFilter... filters) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName component = new ComponentName(packageName, className);
        ActivityInfo activity = pm.addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = label;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, launcher);
        for (IntentFilter filter : filters) {
            pm.addIntentFilterForActivity(component, filter);
        }
        // LauncherApps lists it too, as on a device.
        Context context = RuntimeEnvironment.getApplication();
        // Only this activity is added to LauncherApps; the activities already listed stay.
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(),
                new TestLauncherActivityInfo(context, activity, Process.myUserHandle()));
    }

    /**
     * What a phone app answers: dial requests for tel: numbers.
     */
    public static IntentFilter dialFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        return filter;
    }

    /**
     * Puts the apps with these labels into a new folder on the desktop's free cell (3, 3), stores
     * it and shows Home again; returns the folder.
     */
    public static Item folderOf(String... labels) {
        Item folder = Item.newGroupItem();
        folder.setItemPosition(Definitions.ItemPosition.Desktop);
        folder.setX(3);
        // Cell (3, 3) is taken to be free. A folder is stored there even if it is not.
        folder.setY(3);
        for (String label : labels) {
            Item app = appView(label).getItem();
            app.setState(Definitions.ItemState.InFolder.ordinal());
            app.setItemPosition(Definitions.ItemPosition.Folder);
            folder.addChildItem(app);
        }
        AppLockManager.getInstance().saveItem(folder);
        Home.instance.reloadHome();
        return folder;
    }

    /**
     * The labels of the items, in order.
     */
    public static List<String> labels(List<Item> items) {
        List<String> labels = new ArrayList<>();
        for (Item item : items) labels.add(item.getLabel());
        return labels;
    }

    /**
     * The icon with this label on Home (desktop, dock or an open folder), or null.
     */
    public static AppItemView appView(String label) {
        for (AppItemView view : StartTest.appViews(Home.instance.getWindow().getDecorView(), new ArrayList<>())) {
            // The first icon with the label is returned.
            if (label.equals(view.getItem().getLabel())) return view;
        }
        return null;
    }

    /**
     * Runs the main looper with the clock going on, so that animations end.
     */
    public static void settle() {
        ProgramStart.idle();
        // Two seconds of looper clock lets animations up to that length end. The idles before and
        // after let background work posted on either side finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ProgramStart.idle();
    }

    /**
     * Draws the activity's window once, as the screen draws a frame; a scroll whose time is up
     * (a pager's page turn) ends there.
     */
    public static void drawFrame(Activity activity) {
        View window = activity.getWindow().getDecorView();
        // createBitmap throws when the window has zero width or height, as it does before layout.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * A finger on the middle of the view, held for holdMillis (0 for a tap), by touch on the
     * view's window.
     */
    public static void press(View view, long holdMillis) {
        press(view, 0.5f, 0.5f, holdMillis);
    }

    /**
     * As press(view, holdMillis), at these fractions of the view's width and height.
     */
    public static void press(View view, float across, float down, long holdMillis) {
        // Settling first finishes layout and animation, so the positions read next are final.
        settle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The coordinates are in window space because the events go to the root view.
        touch(view.getRootView(), at[0] + view.getWidth() * across, at[1] + view.getHeight() * down, holdMillis, 0, 0);
    }

    /**
     * A finger put on the middle of the view and drawn dy down (up when negative), on its window.
     */
    public static void drag(View view, float dy) {
        settle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0, 0, dy);
    }

    /**
     * A finger on Home's window, as touch(window, ...) gives it.
     */
    public static void touch(float x, float y, long holdMillis, float dx) {
        touch(Home.instance.getWindow().getDecorView(), x, y, holdMillis, dx, 0);
    }

    /**
     * A finger on the window, as the system dispatches it: down at (x, y), held for holdMillis,
     * moved dx to the right and dy down in four steps, and lifted.
     */
    private static void touch(View window, float x, float y, long holdMillis, float dx, float dy) {
        // Every event carries the same down time, so together they form one gesture. Event times
        // follow the clock that idleFor moves forward.
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        // There are four moves, 20 ms apart. With dx = 200, the finger reaches x+50, x+100, x+150
        // and x+200, and is lifted at x+200.
        for (int i = 1; i <= 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle();
    }

    /**
     * Long-presses the icon with this label, which opens its popup outside edit mode.
     */
    public static void longPress(String label) {
        // 1000 ms is longer than Android's long-press timeout, so the icon sees a long press
        // rather than a tap.
        press(appView(label), 1000);
    }

    /**
     * Presses the row of the open item popup that shows this text.
     */
    public static void pressRow(String text) {
        // This needs an open popup. A null popupWindow, or text that is not shown, throws a
        // NullPointerException.
        find(AppItemPopup.popupWindow.getContentView(), text).performClick();
        settle();
    }

    /**
     * The clickable view that holds a text view showing this text, or null.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
            return row;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                // The search is depth-first, and the first match in child order wins.
                if (found != null) return found;
            }
        }
        return null;
    }
}
