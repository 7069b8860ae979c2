/*
 * Robolectric tests for the launcher's built-in widgets: placing one from WidgetChoose onto Home,
 * what the battery and weather widgets show, and removal after the system deletes one. The helpers
 * chain: placeFromWidgetChoose calls openWidgetChoose, which calls installProviders to register
 * the app's manifest providers with the shadow AppWidgetManager and fix the id the host allocates,
 * then enters edit mode and builds WidgetChoose from the intent that Home started. widgetOnHome,
 * texts and text read back what was placed, and SlideMenuTest uses them too. Every test starts
 * from HomeScreen.newProcess and ProgramStart.walk.
 */
package com.ralrefen.openlauncher.widgets.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.BatteryManager;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.activity.WidgetChoose;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;
import com.ralrefen.openlauncher.widget.WidgetContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.screencap.WeatherService;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /** The id that the system hands out for the next widget. */
    static final int WIDGET_ID = 7;

    @Before
    public void newProcess() throws Exception {
        HomeScreen.newProcess();
    }

    @Test
    public void aWidgetChosenInWidgetChooseLandsOnTheCurrentHomePage() throws Exception {
        ProgramStart.walk();
        // The photo widget is placed on whatever desktop page is current at that moment.
        int id = placeFromWidgetChoose(R.id.llPhoto);

        Item item = (Item) widgetOnHome(id).getTag();
        assertEquals(Item.Type.WIDGET, item.getType());
        assertEquals(Home.instance.binding.desktop.getCurrentItem(), item.getPage());
        // The bound id must map to the provider behind the photo entry.
        assertEquals(Photo11Provider.class.getName(),
                AppWidgetManager.getInstance(Home.instance).getAppWidgetInfo(id).provider.getClassName());
    }

    @Test
    public void aBatteryWidgetShowsTheLevelOfTheBatteryBroadcast() throws Exception {
        ProgramStart.walk();
        int id = placeFromWidgetChoose(R.id.llBattery);

        Context context = RuntimeEnvironment.getApplication();
        // A sticky broadcast at level 57 while charging; the widget should then read "57%" and
        // show its charging icon.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // Lets the provider handle the broadcast and push its views before they are read.
        ProgramStart.idle();

        // The shadow manager keeps the views last pushed for the id, so this is what the home
        // screen would show.
        View shown = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id);
        assertEquals("57%", text(shown, R.id.widget_view_battery_tvPercent));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.widget_view_battery_ivThunder).getVisibility());
    }

    @Test
    public void aWeatherWidgetShowsTheStoredWeather() throws Exception {
        // Port 0 takes any free port; the property is set for the length of the test and cleared,
        // with the server stopped, in finally even when an assertion fails.
        LocalServer server = LocalServer.start(0);
        System.setProperty("launcher.server", server.baseUrl());
        try {
            ProgramStart.walk();
            int id = placeFromWidgetChoose(R.id.llWeather);

            // A location fix for the device's own place: its weather is fetched and stored.
            Context context = RuntimeEnvironment.getApplication();
            // The location id "1" is the same key that the cached weather is looked up by below.
            LocationWeather here = new LocationWeather("1");
            here.setLatitude("48.85");
            here.setLongitude("2.35");
            WeatherService.loadCurrentWeather(context, here, null);
            WeatherData.CurrentData stored = null;
            // The fetch finishes in the background, so this idles up to 100 times until weather is
            // cached, and fails on assertNotNull if none arrives.
            for (int i = 0; i < 100 && stored == null; i++) {
                ProgramStart.idle();
                stored = WeatherService.getCachedCurrentData(context, "1");
            }
            assertNotNull(stored);

            View shown = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id);
            assertEquals(stored.getName(), text(shown, R.id.widget_view_weather_tvLocation));
            // The temperature is shown with a degree sign after it.
            assertEquals(stored.getMain().getTemp() + "°", text(shown, R.id.widget_view_weather_tvTemp));
            assertEquals(View.GONE, shown.findViewById(R.id.widget_view_weather_tvNoData).getVisibility());
        } finally {
            System.clearProperty("launcher.server");
            server.stop();
        }
    }

    @Test
    public void aWeatherWidgetWithNoWeatherStoredYetSaysSo() throws Exception {
        ProgramStart.walk();
        int id = placeFromWidgetChoose(R.id.llWeather);

        Context context = RuntimeEnvironment.getApplication();
        // The system asks the provider for the new widget's views.
        new Weather11Provider().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        ProgramStart.idle();

        View shown = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id);
        // With no cached weather, the no-data text shows and the content block is hidden.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.widget_view_weather_tvNoData).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.widget_view_weather_content).getVisibility());
    }

    @Test
    public void aWidgetTheSystemDeletesLeavesHome() throws Exception {
        ProgramStart.walk();
        int id = placeFromWidgetChoose(R.id.llBattery);
        widgetOnHome(id);

        Context context = RuntimeEnvironment.getApplication();
        // The system tells the provider that the widget is gone.
        new Battery11Provider().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        ProgramStart.idle();

        // No WidgetContainer may remain on the current page.
        for (View view : Home.instance.binding.desktop.getCurrentPage().getAllCells()) {
            assertFalse(view instanceof WidgetContainer);
        }
    }

    /**
     * From Home in edit mode: "add widget", the built-in entry (weather, battery or photo) in
     * WidgetChoose, then "add" on its first size. Returns the id of the widget placed.
     */
    public static int placeFromWidgetChoose(int entry) throws Exception {
        // The chooser is opened fresh, so entries must exist in its layout once the list has
        // loaded.
        WidgetChoose choose = openWidgetChoose();
        choose.findViewById(entry).performClick();
        HomeScreen.settle();
        choose.findViewById(R.id.apply_ll_tvApply).performClick();
        HomeScreen.settle();
        // Apply must close the chooser, which shows that the widget was handed back.
        assertTrue(choose.isFinishing());
        // The id is not read back from the chooser: installProviders fixed the next allocated id
        // to WIDGET_ID.
        return WIDGET_ID;
    }

    /** Home in edit mode, "add widget": WidgetChoose opens and lists the widgets installed. */
    public static WidgetChoose openWidgetChoose() throws Exception {
        Home home = Home.instance;
        // Providers are registered before the chooser opens so that its list finds them.
        installProviders(home);
        home.startEditMode();
        HomeScreen.press(home.holder.tvAddWidget, 0);
        // The chooser is built below from this same intent, as the system would start it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WidgetChoose.class.getName(), started.getComponent().getClassName());
        WidgetChoose choose = Robolectric.buildActivity(WidgetChoose.class, started).setup().get();
        // The list fills once the installed widgets have been read in the background.
        for (int i = 0; i < 40 && choose.findViewById(R.id.pb).getVisibility() == View.VISIBLE; i++) {
            HomeScreen.settle();
        }
        return choose;
    }

    /** The widget view with this id on Home's current desktop page. */
    public static WidgetContainer widgetOnHome(int id) {
        // Only the current page is searched; a widget on another page raises the AssertionError
        // below.
        for (View view : Home.instance.binding.desktop.getCurrentPage().getAllCells()) {
            if (view instanceof WidgetContainer && ((Item) view.getTag()).intValue == id) {
                return (WidgetContainer) view;
            }
        }
        throw new AssertionError("no widget " + id + " on the current page");
    }

    /**
     * What the system does for a launcher: lists the app's widget providers from its manifest,
     * lets it bind them, and hands out a widget id.
     */
    public static void installProviders(Context context) throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Binding is allowed without a permission prompt, and the host is told which id to hand
        // out next.
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        shadowOf(Home.widgetHost).setAppWidgetIdToAllocate(WIDGET_ID);
        PackageManager pm = context.getPackageManager();
        // Reads every receiver together with its meta-data, which holds the widget provider XML
        // resource.
        ActivityInfo[] receivers = pm.getPackageInfo(context.getPackageName(),
                PackageManager.GET_RECEIVERS | PackageManager.GET_META_DATA).receivers;
        for (ActivityInfo receiver : receivers) {
            // Receivers without appwidget-provider meta-data are not widgets and are skipped.
            if (receiver.metaData == null || !receiver.metaData.containsKey(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)) {
                continue;
            }
            AppWidgetProviderInfo info = new AppWidgetProviderInfo();
            info.provider = new ComponentName(receiver.packageName, receiver.name);
            info.providerInfo = receiver;
            XmlResourceParser parser = context.getResources().getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
            // Advances past the document start to the root element, whose attributes hold the
            // sizes and layout.
            while (parser.next() != XmlResourceParser.START_TAG) {
            }
            // Values come back in the order asked, so index 0 is minWidth, 1 minHeight and 2
            // initialLayout, each 0 when missing.
            TypedArray values = context.obtainStyledAttributes(Xml.asAttributeSet(parser),
                    new int[]{android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.initialLayout});
            info.minWidth = values.getDimensionPixelSize(0, 0);
            info.minHeight = values.getDimensionPixelSize(1, 0);
            info.initialLayout = values.getResourceId(2, 0);
            values.recycle();
            shadowOf(manager).addInstalledProvider(info);
        }
    }

    /** The texts shown under the view, in order. */
    public static List<String> texts(View view) {
        // Depth first, in child order: a TextView counts only when its text is non-empty and it is
        // shown, which excludes views hidden themselves or through an ancestor.
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (!text.isEmpty() && view.isShown()) found.add(text);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(texts(group.getChildAt(i)));
        }
        return found;
    }

    /**
     * Throws NullPointerException when no view has the id, and ClassCastException when it is not a
     * TextView.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
