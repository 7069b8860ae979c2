/*
 * Drives the app library's settings screens under Robolectric through the same rows a user taps,
 * and checks both what the app database stores and how the running app library then groups the
 * apps. Each test opens the hub, reaches SettingsAL from its row, and goes from there to
 * SettingsALChild for one category or to SettingsALChildSelect to pick apps in. The static helpers
 * at the end are the shared steps for this: opening, answering the name dialog, and reading
 * categories and group labels back. Changes are checked through the database (the Application's
 * instance or a fresh AppDatabase), so the tests show what is stored and not only what a screen
 * displays.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.al.AppLibrary;
import com.ralrefen.openlauncher.al.AppLibraryTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import database.AppDatabase;
import items.ColorItem;

/**
 * The app library's settings, from their row in the settings hub: the categories, renamed and
 * reordered, and the apps of a category, taken out or picked in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsALTest {

    /**
     * Runs HomeScreen.newProcess before each test, so every test begins from a new process as that
     * helper sets it up and not from categories or installs an earlier test left.
     */
    @Before
    public void newProcess() {
        HomeScreen.newProcess();
    }

    @Test
    public void aCategoryRenamedInTheSettingsIsSavedAndSoNamedInTheLibrary() throws Exception {
        // Installs a game-category app so that the Games category has a member to show under its
        // new name.
        AppLibraryTest.install("org.example.chess", "Chess", ApplicationInfo.CATEGORY_GAME, 0);
        SettingsAL settings = categories();
        RecyclerView list = settings.findViewById(R.id.rcView);
        // Taps the edit icon of the Games row, which shows the name dialog that answer then fills
        // in.
        SettingsScreensTest.row(list, SettingsScreensTest.positionOf(list, "Games")).findViewById(R.id.ivEdit).performClick();
        answer("Play");
        // The rename waits for Save; the idle run after it lets the posted work finish before the
        // toast and the database are read.
        settings.findViewById(R.id.tvSave).performClick();
        ProgramStart.idle();

        assertEquals(settings.getString(R.string.save_done), ShadowToast.getTextOfLatestToast());
        // The new name is stored against the platform category constant, not against the row's
        // position in the list.
        assertEquals("Play", Application.getInstance2().getDatabase().getCategoryName(ApplicationInfo.CATEGORY_GAME));
        AppLibrary library = AppLibraryTest.open();
        // The library fills its groups after opening, so the test waits for a group named Play
        // before reading its apps.
        ProgramStart.waitFor(() -> AppLibraryTest.groupNames(library).contains("Play"));
        // The renamed group is expected to hold exactly the one app installed with CATEGORY_GAME.
        assertEquals(List.of("Chess"), labels(group(library, "Play")));
    }

    @Test
    public void anEmptyOrUnchangedNameIsNotTaken() throws Exception {
        SettingsAL settings = categories();
        RecyclerView list = settings.findViewById(R.id.rcView);
        int games = SettingsScreensTest.positionOf(list, "Games");
        SettingsScreensTest.row(list, games).findViewById(R.id.ivEdit).performClick();
        // An empty answer must be ignored and leave the row named Games.
        answer("");
        SettingsScreensTest.row(list, games).findViewById(R.id.ivEdit).performClick();
        // Answering the current name is the unchanged case; neither answer may change the row's
        // text or, after leaving by back, the stored name.
        answer("Games");
        assertEquals("Games", ((TextView) SettingsScreensTest.row(list, games).findViewById(R.id.tvName)).getText().toString());
        // Leaves by back instead of Save; the stored name must still be Games after that.
        settings.onBackPressed();
        assertEquals("Games", Application.getInstance2().getDatabase().getCategoryName(ApplicationInfo.CATEGORY_GAME));
    }

    @Test
    public void aCategoryDraggedBelowTheNextIsStoredThereOnLeaving() throws Exception {
        SettingsAL settings = categories();
        RecyclerView list = settings.findViewById(R.id.rcView);
        int social = SettingsScreensTest.positionOf(list, "Social");
        // The stored order of category ids before the drag, from which the expected order is
        // built.
        List<Integer> before = ids(Application.getInstance2().getDatabase().getCategories());

        // A down touch on the handle comes first, since the handle is what starts a drag; its
        // coordinates (5, 5) are local to the handle, while the touches after it go to the list in
        // the list's coordinates.
        View handle = SettingsScreensTest.row(list, social).findViewById(R.id.ivMove);
        View row = SettingsScreensTest.row(list, social);
        long time = SystemClock.uptimeMillis();
        // x lies 10 px inside the row's left edge and y at the row's vertical middle.
        float x = row.getLeft() + 10, y = row.getTop() + row.getHeight() / 2f;
        handle.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5, 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 20 ms apart carry the finger down 1.5 row heights in steps of 0.15 row; with a
        // 100 px row, for example, the finger ends 150 px lower, past the middle of the next row,
        // so the dragged row trades places once with the row below.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x, y + row.getHeight() * 1.5f * i / 10, 0));
            // Each move is followed by a measure and layout at 1080 by 2000, so the rows stand
            // where the drag has put them before the next move is judged against them.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, x, y + row.getHeight() * 1.5f, 0));
        ProgramStart.idle();
        // The test's name says the new order is stored on leaving, so back is pressed before the
        // database is read.
        settings.onBackPressed();

        // Moves Social's id one place later, taking a row's position to be its index in the stored
        // list; e.g. [a, S, b, c] with Social at 1 becomes [a, b, S, c].
        List<Integer> expected = new ArrayList<>(before);
        expected.add(social + 1, expected.remove(social));
        assertEquals(expected, ids(Application.getInstance2().getDatabase().getCategories()));
    }

    @Test
    public void theSuggestedAndRecentlyAddedCategoriesOnlyTellTheyFillThemselves() throws Exception {
        SettingsAL settings = categories();
        RecyclerView list = settings.findViewById(R.id.rcView);
        // Tapping these rows must only show a toast; neither opens a child screen, which the null
        // next-started activity confirms after both taps.
        SettingsScreensTest.row(list, SettingsScreensTest.positionOf(list, "Suggestions")).performClick();
        assertEquals(settings.getString(R.string.app_library_suggestion_msg_settings), ShadowToast.getTextOfLatestToast());
        SettingsScreensTest.row(list, SettingsScreensTest.positionOf(list, "Recently Added")).performClick();
        assertEquals(settings.getString(R.string.app_library_recent_add_msg_settings), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void anAppTakenOutOfItsCategoryGoesToOther() throws Exception {
        AppLibraryTest.install("org.example.chess", "Chess", ApplicationInfo.CATEGORY_GAME, 0);
        SettingsALChild games = category(categories(), "Games");
        RecyclerView list = games.findViewById(R.id.rcView);
        // Games shows two rows once Chess is installed; tapping Chess removes its row at once and
        // stores category 9 for it, without waiting for back.
        assertEquals(2, list.getAdapter().getItemCount());
        SettingsScreensTest.row(list, SettingsScreensTest.positionOf(list, "Chess")).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(9, storedCategory("org.example.chess"));
        games.onBackPressed();

        AppLibrary library = AppLibraryTest.open();
        // The running library must regroup: the test waits until the Games group is gone and then
        // looks for Chess under Other.
        ProgramStart.waitFor(() -> !AppLibraryTest.groupNames(library).contains("Games"));
        assertTrue(labels(group(library, "Other")).contains("Chess"));
    }

    @Test
    public void thePickerPutsATappedAppInAndATappedMemberBack() throws Exception {
        AppLibraryTest.install("org.example.chess", "Chess", ApplicationInfo.CATEGORY_GAME, 0);
        SettingsAL settings = categories();
        SettingsALChild games = category(settings, "Games");
        // Row 1, the row after the single member Chess, is the one that starts
        // SettingsALChildSelect.
        SettingsScreensTest.row(games.findViewById(R.id.rcView), 1).performClick();
        SettingsALChildSelect picker = SettingsScreensTest.started(games, SettingsALChildSelect.class);
        RecyclerView list = picker.findViewById(R.id.rcView);
        // The picker fills its list after it starts, so rows are read only once it has any.
        ProgramStart.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The category's own apps come first.
        assertEquals(0, SettingsScreensTest.positionOf(list, "Chess"));

        // Each tap is stored at once: the first tap puts Mail in CATEGORY_GAME and shows its check
        // mark, and the second tap takes it back out to category 9.
        SettingsScreensTest.row(list, SettingsScreensTest.positionOf(list, "Mail")).performClick();
        assertEquals(ApplicationInfo.CATEGORY_GAME, storedCategory("com.example.mail"));
        assertEquals(View.VISIBLE, SettingsScreensTest.row(list, SettingsScreensTest.positionOf(list, "Mail")).findViewById(R.id.ivCheck).getVisibility());
        SettingsScreensTest.row(list, SettingsScreensTest.positionOf(list, "Mail")).performClick();
        assertEquals(9, storedCategory("com.example.mail"));
        // Notes is put in and Chess, at row 0, is taken out, so the category ends with Notes as
        // its only member.
        SettingsScreensTest.row(list, SettingsScreensTest.positionOf(list, "Notes")).performClick();
        SettingsScreensTest.row(list, 0).performClick();
        assertEquals(9, storedCategory("org.example.chess"));
        // Done finishes the picker; the changes were already stored by the taps.
        picker.findViewById(R.id.tvDone).performClick();
        assertTrue(picker.isFinishing());
        games.onBackPressed();

        // The category screen is opened anew so its members come from what was stored: two rows,
        // with Notes first.
        RecyclerView members = category(settings, "Games").findViewById(R.id.rcView);
        assertEquals(2, members.getAdapter().getItemCount());
        assertEquals(0, SettingsScreensTest.positionOf(members, "Notes"));
    }

    /** The app library's settings, opened from their row in the hub. */
    static SettingsAL categories() throws Exception {
        // Goes through hub, which first starts the program to Home, so this is all the setup a
        // test needs before it reaches SettingsAL.
        return SettingsScreensTest.open(SettingsScreensTest.hub(), R.id.activity_settings_al, SettingsAL.class);
    }

    /** The apps of the category with the name, opened from its row. */
    static SettingsALChild category(SettingsAL settings, String name) {
        RecyclerView list = settings.findViewById(R.id.rcView);
        SettingsScreensTest.row(list, SettingsScreensTest.positionOf(list, name)).performClick();
        SettingsALChild child = SettingsScreensTest.started(settings, SettingsALChild.class);
        // Waits until the progress bar pb is gone, which the tests take as the sign that the
        // child's apps are loaded; a row read before that could find an empty list.
        ProgramStart.waitFor(() -> child.findViewById(R.id.pb).getVisibility() == View.GONE);
        return child;
    }

    /** Types the text into the name dialog on screen and presses OK. */
    static void answer(String text) {
        // Takes the most recent dialog, so this must follow right after the tap that shows the
        // name dialog; the first EditText in its view tree gets the text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        SettingsScreensTest.find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the OK press posted, so the row shows its new name before the caller
        // reads it.
        ProgramStart.idle();
    }

    /**
     * Reads the package's category id through a new AppDatabase on the test application, opened
     * here, not through the instance the screens use.
     */
    static int storedCategory(String packageName) {
        AppDatabase database = new AppDatabase(RuntimeEnvironment.getApplication());
        database.open();
        return database.getCategoryId(packageName);
    }

    /**
     * Category ids in stored order, so two orders can be compared with equals.
     */
    static List<Integer> ids(List<ColorItem> categories) {
        List<Integer> ids = new ArrayList<>();
        for (ColorItem category : categories) ids.add(category.getId());
        return ids;
    }

    /**
     * Returns the first group with exactly that name; if none has it, the test fails with the
     * group names that were there.
     */
    static ColorItem group(AppLibrary library, String name) {
        for (ColorItem group : AppLibraryTest.groups(library)) {
            if (group.getName().equals(name)) return group;
        }
        throw new AssertionError("no group " + name + " in " + AppLibraryTest.groupNames(library));
    }

    /**
     * The labels of the group's apps, in the group's order.
     */
    static List<String> labels(ColorItem group) {
        List<String> labels = new ArrayList<>();
        for (com.ralrefen.openlauncher.model.App app : group.getApps()) labels.add(app.getLabel());
        return labels;
    }
}
