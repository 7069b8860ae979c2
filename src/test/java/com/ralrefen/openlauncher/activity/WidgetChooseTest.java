/*
 * Tests the widget chooser reached from Home. Fake widget providers are registered with the shadow
 * AppWidgetManager, then WidgetChoose is opened and the tests check its rows, search filtering,
 * the bind-permission path, the setup-screen path and what lands on Home's desktop pages. Each
 * test begins with ProgramStart.walk because install, add and widgetViews all go through
 * Home.instance. add clicks a row and its apply button and returns the activity Home then started
 * for a result, and the test answers it with receiveResult to act as the system or the setup
 * screen.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellPage;
import com.ralrefen.openlauncher.widget.WidgetContainer;
import com.ralrefen.openlauncher.widgets.receiver.WidgetsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.launcher.util.AppItemPopup;

@RunWith(RobolectricTestRunner.class)
public class WidgetChooseTest {

    @Before
    public void newProcess() throws Exception {
        // Runs before every test so each one starts from the process state that
        // HomeScreen.newProcess sets up.
        HomeScreen.newProcess();
    }

    @Test
    public void appWidgetsAreListedOneRowPerAppAndFoundBySearch() throws Exception {
        ProgramStart.walk();
        // Two providers from the same package must end up as one Notes row, whose pager later
        // shows 2 pages.
        install("com.example.notes", "com.example.notes.NoteWidget", null);
        install("com.example.notes", "com.example.notes.ListWidget", null);
        install("com.example.camera", "com.example.camera.ShotWidget", null);
        // This month calendar provider is installed but must not appear in the list.
        install("com.android.calendar", "com.android.calendar.widget.month.MonthWidgetProvider", null);
        WidgetChoose choose = WidgetsTest.openWidgetChoose();
        RecyclerView list = choose.findViewById(R.id.rcView);
        // The built-in three first, then one row per app; the month calendar is not offered.
        assertEquals(List.of("Weather", "Battery", "Photos", "Notes", "Camera"), WidgetsTest.texts(list));

        TextView search = choose.findViewById(R.id.etSearch);
        // "not" leaves only Notes; clearing the text brings the full list back, with a settle
        // after each change so the filter has run.
        search.setText("not");
        HomeScreen.settle();
        assertEquals(List.of("Notes"), WidgetsTest.texts(list));
        search.setText("");
        HomeScreen.settle();
        assertEquals(List.of("Weather", "Battery", "Photos", "Notes", "Camera"), WidgetsTest.texts(list));

        // An app's row shows each of its sizes to swipe through.
        list.getChildAt(1).performClick();
        HomeScreen.settle();
        // The pager's page count is the number of sizes offered for the clicked row, 2 here.
        assertEquals(2, ((ViewPager) choose.findViewById(R.id.vpApply)).getAdapter().getCount());
    }

    @Test
    public void aWidgetTheSystemMayNotBindAsksTheUserFirstAndARefusalPlacesNothing() throws Exception {
        ProgramStart.walk();
        install("com.example.notes", "com.example.notes.NoteWidget", null);
        WidgetChoose choose = WidgetsTest.openWidgetChoose();
        // When binding is not allowed, Home has to ask the user through ACTION_APPWIDGET_BIND
        // instead of binding directly.
        shadowOf(AppWidgetManager.getInstance(choose)).setAllowedToBindAppWidgets(false);
        ShadowActivity.IntentForResult asked = add(choose, 1);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, asked.intent.getAction());
        assertEquals(new ComponentName("com.example.notes", "com.example.notes.NoteWidget"),
                asked.intent.getParcelableExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER));

        // A cancelled bind request must place no widget on any page.
        shadowOf(Home.instance).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(), widgetsOnHome());
    }

    @Test
    public void aWidgetWithASetupScreenIsPlacedOnceItsSetupIsDone() throws Exception {
        ProgramStart.walk();
        ComponentName setup = new ComponentName("com.example.notes", "com.example.notes.WidgetSetup");
        // A provider with a configure component makes Home start that component first, and nothing
        // is placed until it returns.
        install("com.example.notes", "com.example.notes.NoteWidget", setup);
        WidgetChoose choose = WidgetsTest.openWidgetChoose();
        ShadowActivity.IntentForResult asked = add(choose, 1);
        assertEquals(setup, asked.intent.getComponent());
        assertEquals(List.of(), widgetsOnHome());

        // An OK result with an empty intent is enough for the widget to be placed, under the label
        // that install derived from the class name.
        shadowOf(Home.instance).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        assertEquals(1, widgetsOnHome().size());
        assertEquals("NoteWidget", widgetsOnHome().get(0).getLabel());

        // A tap on the placed widget leaves it be; a long press opens its menu.
        View widget = widgetViews().get(0);
        // The second argument is the press time: 50 leaves no popup showing, while 1000 counts as
        // a long press and opens the menu.
        HomeScreen.press(widget, 50);
        HomeScreen.settle();
        assertTrue(AppItemPopup.popupWindow == null || !AppItemPopup.popupWindow.isShowing());
        HomeScreen.press(widget, 1000);
        assertTrue(AppItemPopup.popupWindow.isShowing());
    }

    /** Picks the row at position in WidgetChoose and adds its first size; returns what Home asked for. */
    static ShadowActivity.IntentForResult add(WidgetChoose choose, int position) {
        RecyclerView list = choose.findViewById(R.id.rcView);
        // Each click is followed by settle so the pager and then Home's start of an activity for a
        // result have run before the next step.
        list.getChildAt(position).performClick();
        HomeScreen.settle();
        choose.findViewById(R.id.apply_ll_tvApply).performClick();
        HomeScreen.settle();
        return shadowOf(Home.instance).getNextStartedActivityForResult();
    }

    /** Another app's widget provider, as the system lists it. */
    static void install(String packageName, String className, ComponentName configure) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(packageName, className);
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = packageName;
        info.providerInfo.name = className;
        // The label is the part after the last dot, so "com.example.notes.NoteWidget" gives
        // "NoteWidget".
        info.providerInfo.nonLocalizedLabel = className.substring(className.lastIndexOf('.') + 1);
        info.providerInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.providerInfo.applicationInfo.packageName = packageName;
        // A null configure means the widget has no setup screen.
        info.configure = configure;
        info.minWidth = 100;
        info.minHeight = 100;
        // The provider is registered on the AppWidgetManager reached through Home.instance, so
        // Home must exist before install is called.
        shadowOf(AppWidgetManager.getInstance(Home.instance)).addInstalledProvider(info);
    }

    static List<Item> widgetsOnHome() {
        List<Item> found = new ArrayList<>();
        // Every widget view's tag is cast to Item; a tag of any other type would throw
        // ClassCastException.
        for (View view : widgetViews()) found.add((Item) view.getTag());
        return found;
    }

    static List<View> widgetViews() {
        List<View> found = new ArrayList<>();
        // Walks every desktop page and its cells in order and keeps only WidgetContainer views, so
        // the list follows page order, then cell order.
        for (CellPage page : Home.instance.binding.desktop.getPages()) {
            for (View view : page.getAllCells()) {
                if (view instanceof WidgetContainer) found.add(view);
            }
        }
        return found;
    }
}
