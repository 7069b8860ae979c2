/*
 * Drives the app library under Robolectric the way a user reaches it. Each test starts from
 * HomeScreen.newProcess, opens Home, and brings the library in with open(), which swipes left on
 * the last page. It then reads the library's state back through rcView's adapter. That adapter is
 * a CategoryAdapter while the groups show and an AppListAdapter once the header has opened the
 * search. So groups, group, groupNames and apps only work in the first state and shown only in the
 * second, and the cast fails otherwise. install shapes the fake package manager before Home opens,
 * while type, swipe and layout stand in for keyboard, finger and screen.
 */
package com.ralrefen.openlauncher.al;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.activity.settings.SettingsScreensTest;
import com.ralrefen.openlauncher.model.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import app.launcher.util.AppItemPopup;
import app.launcher.util.AppSettings;
import database.AppDatabase;
import items.AppItem;
import items.ColorItem;

/**
 * The app library as a user reaches it, by swiping left past Home's last page: its groups of apps
 * by category, the folder of a large group, and the search over all apps.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLibraryTest {

    @Before
    public void newProcess() {
        // Runs before every test, so no test sees what an earlier one left behind.
        HomeScreen.newProcess();
    }

    @Test
    public void swipingPastTheLastPageOpensTheLibraryWhoseSearchStartsAnApp() throws Exception {
        HomeScreen.open();
        AppLibrary library = open();
        assertEquals(View.VISIBLE, library.getVisibility());
        assertTrue(apps(library, R.string.app_library_other_title).containsAll(List.of("Mail", "Notes", "Camera")));

        // Clicking the header switches the library into search, after which rcView lists search
        // results instead of groups.
        library.findViewById(R.id.bvHeader).performClick();
        // Upper-case "CAM" still finds "Camera", and nothing else matches.
        type(library, "CAM");
        assertEquals(List.of("Camera"), shown(library));

        // A long press shows the app's menu, and lifting the finger starts nothing.
        View row = SettingsScreensTest.row(library.findViewById(R.id.rcView), 0).findViewById(R.id.rlApp);
        // Held 1000 ms, the press counts as a long press rather than a tap.
        HomeScreen.press(row, 1000);
        assertTrue(AppItemPopup.popupWindow.isShowing());
        // No next started activity means lifting the finger after the long press launched nothing.
        assertEquals(null, shadowOf(Home.instance).getNextStartedActivity());
        // Dismissed so the popup is gone before the plain tap that follows.
        AppItemPopup.popupWindow.dismiss();

        // A plain tap starts the activity named by the row's component, not just its package.
        row.performClick();
        Intent started = shadowOf(Home.instance).getNextStartedActivity();
        assertEquals("com.example.camera.CameraActivity", started.getComponent().getClassName());
    }

    @Test
    public void anAppsGroupIsTheStoredChoiceElseThePlatformCategoryElseUtilitiesForSystemAppsElseOther() throws Exception {
        // Each app tests one rung of the precedence. Radio's platform category is AUDIO, but its
        // stored NEWS choice wins. Files has no category but carries FLAG_SYSTEM, so it lands in
        // utilities. Snap has neither, yet handles image capture, so it lands in creative. Mail
        // matches none of these, so it falls to other.
        install("org.example.chess", "Chess", ApplicationInfo.CATEGORY_GAME, 0);
        install("org.example.radio", "Radio", ApplicationInfo.CATEGORY_AUDIO, 0);
        install("org.example.files", "Files", ApplicationInfo.CATEGORY_UNDEFINED, ApplicationInfo.FLAG_SYSTEM);
        // The phone's camera (the app that takes a picture) counts as creative.
        install("org.example.snap", "Snap", ApplicationInfo.CATEGORY_UNDEFINED, 0);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // An implicit intent only resolves to activities whose filter carries CATEGORY_DEFAULT, so
        // without it Snap would not count as a camera.
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager().addIntentFilterForActivity(new ComponentName("org.example.snap", "org.example.snap.Main"), capture);
        // The user put Radio among the news earlier.
        AppDatabase database = new AppDatabase(RuntimeEnvironment.getApplication());
        // The stored choice is written before Home opens, so the library finds it on its first
        // load.
        database.open();
        App radio = new App("Radio", "org.example.radio", "org.example.radio.Main");
        radio.setCategoryId(ApplicationInfo.CATEGORY_NEWS);
        database.updateApp(radio);

        HomeScreen.open();
        AppLibrary library = open();
        assertEquals(List.of("Chess"), apps(library, R.string.app_library_games));
        assertEquals(List.of("Radio"), apps(library, R.string.app_library_infor));
        assertEquals(List.of("Files"), apps(library, R.string.app_library_utilities_title));
        assertEquals(List.of("Snap"), apps(library, R.string.app_library_creati));
        // Mail is among the apps present without install(), so it has no category and lands in
        // other.
        assertTrue(apps(library, R.string.app_library_other_title).contains("Mail"));
        // The groups keep the order stored for them.
        assertEquals(List.of(text(R.string.app_library_utilities_title), text(R.string.app_library_creati),
                text(R.string.app_library_infor), text(R.string.app_library_games),
                text(R.string.app_library_other_title)), groupNames(library));
    }

    @Test
    public void searchIgnoresCaseAndAccentsAndWidensAgainWhenTheQueryIsShortened() throws Exception {
        // The accented label is what lets the queries below check accent folding.
        install("org.example.echecs", "Échecs", ApplicationInfo.CATEGORY_GAME, 0);
        HomeScreen.open();
        AppLibrary library = open();
        library.findViewById(R.id.bvHeader).performClick();
        // The list fills after the header click, so the test waits before counting the unfiltered
        // total.
        ProgramStart.waitFor(() -> shown(library).size() > 0);
        int all = shown(library).size();

        // "ECHEC" matches "Échecs" even though it differs in case and accent and is only a prefix.
        type(library, "ECHEC");
        assertEquals(List.of("Échecs"), shown(library));
        // The trailing space does not stop the match.
        type(library, "echecs ");
        assertEquals(List.of("Échecs"), shown(library));
        // Going from a longer query to "E" widens the results again instead of filtering what was
        // last shown.
        type(library, "E");
        assertTrue(shown(library).containsAll(List.of("Échecs", "Camera", "Notes")));
        type(library, "xyz");
        assertEquals(List.of(), shown(library));
        // An empty query brings back exactly the full list counted at the start.
        type(library, "");
        assertEquals(all, shown(library).size());
    }

    @Test
    public void aGroupOfMoreThanFourOpensAsAFolderWithEachOfItsAppsOnce() throws Exception {
        HomeScreen.open();
        AppLibrary library = open();
        // The other group is used because it must hold more than four apps to open as a folder,
        // which the next line asserts.
        ColorItem other = group(library, R.string.app_library_other_title);
        assertTrue(other.getApps().size() > 4);
        RecyclerView list = library.findViewById(R.id.rcView);
        // The group's row sits at the group's index in the list, and categoryFolder is the tile on
        // that row.
        View tile = SettingsScreensTest.row(list, groupNames(library).indexOf(other.getName())).findViewById(R.id.categoryFolder);
        CellContainerScroll folder = library.findViewById(R.id.ccScroll);

        // The folder is opened twice so a second opening is shown to add each app once, not a
        // second copy.
        for (int time = 0; time < 2; time++) {
            tile.performClick();
            HomeScreen.settle();
            assertEquals(View.VISIBLE, library.findViewById(R.id.flPanel).getVisibility());
            assertEquals(other.getApps().size(), folder.getChildCount());
            // Clicking the panel itself closes the folder.
            library.findViewById(R.id.flPanel).performClick();
            HomeScreen.settle();
            assertEquals(View.GONE, library.findViewById(R.id.flPanel).getVisibility());
        }
    }

    @Test
    public void anAppStartedFromTheLibraryIsSuggestedWhenTheLibraryOpensAgain() throws Exception {
        HomeScreen.open();
        AppLibrary library = open();
        // At first there is no suggestion group at all.
        assertEquals(-1, groupNames(library).indexOf(text(R.string.app_library_suggestion)));
        library.findViewById(R.id.bvHeader).performClick();
        type(library, "notes");
        SettingsScreensTest.row(library.findViewById(R.id.rcView), 0).findViewById(R.id.rlApp).performClick();
        // Cancelling leaves the search, so the swipe below acts on the group view.
        library.findViewById(R.id.tvCancel).performClick();
        ProgramStart.idle();

        // A rightward swipe from 0.1 to 0.9 of the width returns to Home, whose state 0 the next
        // lines check.
        swipe(library, 0.1f, 0.9f);
        HomeScreen.settle();
        assertEquals(0, Home.instance.state);
        open();
        // The suggestion appears only after loading, so the test waits for it.
        ProgramStart.waitFor(() -> groupNames(library).contains(text(R.string.app_library_suggestion)));
        assertEquals(List.of("Notes"), apps(library, R.string.app_library_suggestion));
        // The suggestion group comes first, ahead of the stored group order.
        assertEquals(0, groupNames(library).indexOf(text(R.string.app_library_suggestion)));
    }

    /** Swipes left on Home's last page, which brings the library in, and lays it out. */
    public static AppLibrary open() {
        // The user has tapped the library's tutorial away before: its spot pulses until tapped,
        // and under Robolectric that endless pulse keeps the main looper from ever going idle.
        AppSettings.getInstance().clearTutorial("tutorial_id_app_library");
        // Home is laid out before the swipe, because swipe reads the view's width, and a width of
        // 0 would put every touch at x 0.
        Home home = Home.instance;
        layout(home);
        // Jumps to the last page without smooth scrolling, so only the swipe itself pages past it.
        home.binding.desktop.setCurrentItem(home.binding.desktop.getAdapter().getCount() - 1, false);
        swipe(home.binding.desktop, 0.9f, 0.1f);
        HomeScreen.settle();
        // The groups load after the swipe, so returning earlier would hand back an empty library.
        ProgramStart.waitFor(() -> groups(home.binding.appLibrary).size() > 0);
        // A second layout gives the now visible library's views real sizes for later clicks and
        // swipes.
        layout(home);
        return home.binding.appLibrary;
    }

    /** Installs an app of the category (an ApplicationInfo.CATEGORY_), with the flags. */
    public static void install(String packageName, String label, int category, int flags) {
        // The app is registered first, then its live ApplicationInfo is changed in place so later
        // package queries see the category and flags.
        HomeScreen.install(packageName, packageName + ".Main", label);
        ApplicationInfo info = packageManager().getInternalMutablePackageInfo(packageName).applicationInfo;
        info.category = category;
        // The flags are ORed in, so any flags install already set are kept.
        info.flags |= flags;
    }

    static ShadowPackageManager packageManager() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    public static List<ColorItem> groups(AppLibrary library) {
        RecyclerView list = library.findViewById(R.id.rcView);
        // The cast throws ClassCastException while the search list is showing.
        return ((CategoryAdapter) list.getAdapter()).getCategories();
    }

    public static List<String> groupNames(AppLibrary library) {
        List<String> names = new ArrayList<>();
        for (ColorItem group : groups(library)) names.add(group.getName());
        return names;
    }

    static ColorItem group(AppLibrary library, int nameId) {
        for (ColorItem group : groups(library)) {
            if (group.getName().equals(text(nameId))) return group;
        }
        // The error lists the groups that do exist, to show what the library held instead.
        throw new AssertionError("no group " + text(nameId) + " in " + groupNames(library));
    }

    /** The labels of the group's apps, in the order it shows them. */
    static List<String> apps(AppLibrary library, int nameId) {
        List<String> labels = new ArrayList<>();
        for (App app : group(library, nameId).getApps()) labels.add(app.getLabel());
        return labels;
    }

    /** Types the text into the search field, as a whole. */
    static void type(AppLibrary library, String text) {
        ((EditText) library.findViewById(R.id.etSearch)).setText(text);
        // setText replaces the whole field. Idling the main looper lets the filtering that the
        // change triggers run before the caller reads the list.
        ProgramStart.idle();
    }

    /** The labels of the list that the search shows. */
    static List<String> shown(AppLibrary library) {
        RecyclerView list = library.findViewById(R.id.rcView);
        List<String> labels = new ArrayList<>();
        for (AppItem item : ((AppListAdapter) list.getAdapter()).getApps()) labels.add(item.getApp().getLabel());
        return labels;
    }

    /** A finger drawn across the view, from and to a fraction of its width. */
    static void swipe(View view, float fromFraction, float toFraction) {
        // All events share this down time, and each event time is offset from it.
        long time = SystemClock.uptimeMillis();
        // Every event stays on the view's vertical middle.
        float y = view.getHeight() / 2f;
        // On a 1080-wide view, fractions 0.9 to 0.1 give from 972 and to 108.
        float from = view.getWidth() * fromFraction;
        float to = view.getWidth() * toFraction;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, y, 0));
        // Five moves 20 ms apart step evenly. With the numbers above, each step is (108 - 972) / 5
        // = -172.8, giving 799.2, 626.4, 453.6, 280.8 and 108. The finger then lifts at 120 ms.
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, to, y, 0));
    }

    static void layout(Home home) {
        View root = home.getWindow().getDecorView();
        // EXACTLY specs force the whole window to 1080 by 2160, whatever the views ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
    }
}
