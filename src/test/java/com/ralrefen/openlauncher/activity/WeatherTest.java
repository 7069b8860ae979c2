/*
 * Drives the weather screens under Robolectric against the local server held by the ServerRule.
 * Each test fakes the device's position through the shadow LocationManager, then opens
 * WeatherActivity, WeatherLocationActivity, WeatherSearchLocation or Home. It checks the page
 * views, the stored LocationWeather entries, the cached current data and the posted notification.
 * The screens fill their pages asynchronously, so every step that triggers work is followed by
 * ProgramStart.idle or ProgramStart.waitFor until a progress view hides or the expected value
 * shows. Page views are read through child, which looks only at the page's own top-level views, so
 * views with the same id inside the hourly and daily lists are never matched.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.ServerRule;
import com.ralrefen.openlauncher.StartTest;
import com.ralrefen.openlauncher.activity.settings.SettingsWeather;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.launcher.util.AppSettings;
import app.screencap.WeatherService;
import app.ui.overlay.AppItemView;

/**
 * Weather, against the local server: the device's own place, given to the
 * LocationManager, and a place found by search.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
    /**
     * One local server per test; tests that need a failing request stop it through server() and
     * later bring it back with start.
     */
    @Rule
    public final ServerRule local = new ServerRule();

    @Test
    public void homeOpensTheWeatherOfTheDevicesPlace() throws Exception {
        // Home has to be up first, because the test clicks an app view found under Home.instance
        // and then reads the intent Home started.
        ProgramStart.walk();
        // The fix is set before the click so that it already exists when the weather screen asks
        // for a location.
        deviceAt(21.0285, 105.8542);

        appOnHome("Weather").performClick();
        // The screen is built from the intent Home actually started, so it opens the way Home
        // launched it.
        WeatherActivity weather = openWeather(shadowOf(Home.instance).getNextStartedActivity());

        View page = firstPage(weather);
        assertEquals("Hanoi", text(page, R.id.tvLocation));
        // The text itself is the failure message; the pattern accepts values such as "21°" or
        // "-3°".
        assertTrue(text(page, R.id.tvTemp), text(page, R.id.tvTemp).matches("-?\\d+°"));
        // Expects exactly two spaces between the parts, as in "H:30°  L:22°".
        assertTrue(text(page, R.id.tvMaxMin), text(page, R.id.tvMaxMin).matches("H:-?\\d+°  L:-?\\d+°"));
        // The hourly list needs at least 24 entries, while the daily list must have exactly 8.
        assertTrue(((RecyclerView) child(page, R.id.rcHourly)).getAdapter().getItemCount() >= 24);
        assertEquals(8, ((RecyclerView) child(page, R.id.rcDaily)).getAdapter().getItemCount());

        // The device's entry (id "1") takes the place's coordinates and the server's name, and
        // its weather is posted as a notification.
        LocationWeather device = Application.getInstance2().getDatabase().getLocationWeather("1");
        // The stored name is the one the server returned for these coordinates, not a name the
        // test supplied.
        assertEquals("Hanoi", device.getName());
        assertEquals(21.0285, Double.parseDouble(device.getLatitude()), 1e-6);
        NotificationManager notifications = (NotificationManager) weather.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the id 1120 that the test expects, and its
        // android.title extra must contain the place name.
        assertTrue(shadowOf(notifications).getNotification(1120).extras.getString("android.title").contains("Hanoi"));
    }

    @Test
    public void aPlaceFoundBySearchIsAddedToTheLocations() throws Exception {
        // Seeding the device's entry under id "1" gives the list one row already, so the searched
        // place is expected second (index 1) and the count afterwards is 2.
        Application.getInstance2().getDatabase().saveLocationWeather(new LocationWeather("1", "Hanoi", "21.0285", "105.8542", "Hanoi VN"));
        WeatherLocationActivity locations = Robolectric.buildActivity(WeatherLocationActivity.class).setup().get();

        locations.findViewById(R.id.llSearch).performClick();
        // The search screen is started for a result, and its request is kept so the result can be
        // handed back to the locations screen.
        ShadowActivity.IntentForResult search = shadowOf(locations).getNextStartedActivityForResult();
        WeatherSearchLocation searchScreen = Robolectric.buildActivity(WeatherSearchLocation.class, search.intent).setup().get();
        // With the local server, "new york" gives exactly one result row.
        RecyclerView results = search(searchScreen, "new york");
        assertEquals(1, results.getAdapter().getItemCount());
        results.getChildAt(0).performClick();
        assertTrue(searchScreen.isFinishing());

        // Plays the return from the search screen by passing its result code and intent to the
        // locations screen, then idles so the place gets saved.
        shadowOf(locations).receiveResult(search.intent, shadowOf(searchScreen).getResultCode(), shadowOf(searchScreen).getResultIntent());
        ProgramStart.idle();
        List<?> saved = Application.getInstance2().getDatabase().getLocationWeathers();
        assertEquals(2, saved.size());
        LocationWeather added = (LocationWeather) saved.get(1);
        assertEquals("New York-New York-US", added.getId());
        assertEquals(40.7128, Double.parseDouble(added.getLatitude()), 1e-6);

        // Tapping the new row goes back to the weather screen on its page.
        RecyclerView rows = locations.findViewById(R.id.rcView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The row's position goes back as positionTmp, so the weather screen can open on that
        // place's page (1 here, the second row).
        rows.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(locations).getResultCode());
        assertEquals(1, shadowOf(locations).getResultIntent().getIntExtra("positionTmp", -1));
    }

    @Test
    public void fahrenheitFromTheWeatherSettingsShowsAtOnceWithTheWindStillInKilometres() throws Exception {
        // Home is not involved here: the weather screen is built directly with a null intent.
        deviceAt(21.0285, 105.8542);
        WeatherActivity weather = openWeather(null);
        // The Celsius temperature and the wind speed are recorded so they can be compared after
        // the switch of units.
        int celsius = number(text(firstPage(weather), R.id.tvTemp));
        int wind = number(text(firstPage(weather), R.id.tvWind));

        weather.findViewById(R.id.ivSettings).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(weather).getNextStartedActivityForResult();
        // The settings screen must be started for a result with the request code 1234 that the
        // test expects.
        assertEquals(1234, opened.requestCode);
        SettingsWeather settings = Robolectric.buildActivity(SettingsWeather.class, opened.intent).setup().get();
        settings.findViewById(R.id.llUnits).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(1, AppSettings.getInstance().getWeatherUnits());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        // An OK result with no data is enough to make the screen reload; the wait ends once the
        // temperature number differs from the Celsius one.
        shadowOf(weather).receiveResult(opened.intent, Activity.RESULT_OK, null);
        ProgramStart.waitFor(() -> number(text(firstPage(weather), R.id.tvTemp)) != celsius);
        int fahrenheit = number(text(firstPage(weather), R.id.tvTemp));
        // celsius * 9 is an int, and dividing by 5.0 makes it a double: for 21 that gives 189 /
        // 5.0 + 32 = 69.8, so any shown value from 68 to 71 passes with the delta of 2.
        assertEquals(celsius * 9 / 5.0 + 32, fahrenheit, 2);
        assertTrue(text(firstPage(weather), R.id.tvWind).endsWith(" km/h"));
        // The wind keeps its km/h unit and stays within 1 of the earlier number.
        assertEquals(wind, number(text(firstPage(weather), R.id.tvWind)), 1);
    }

    @Test
    public void aFailedWeatherRequestLeavesTheScreenUsable() throws Exception {
        // The server is stopped before the screen opens, so the very first weather request fails.
        local.server().stop();
        deviceAt(21.0285, 105.8542);
        WeatherActivity weather = openWeather(null);

        // The page stops waiting and a dialog offers the location and network settings.
        assertEquals(View.GONE, child(firstPage(weather), R.id.pb).getVisibility());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        // The negative button leads to the wireless settings, which the screen starts for a
        // result.
        error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ProgramStart.idle();
        ShadowActivity.IntentForResult network = shadowOf(weather).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, network.intent.getAction());

        // Back from the network settings with the server reachable, the page fills.
        local.start(0);
        shadowOf(weather).receiveResult(network.intent, Activity.RESULT_CANCELED, null);
        ProgramStart.waitFor(() -> text(firstPage(weather), R.id.tvLocation).equals("Hanoi"));
        assertEquals("Hanoi", text(firstPage(weather), R.id.tvLocation));
    }

    @Test
    public void anEmptySearchSendsNothingAndAFailedOneSaysSo() throws Exception {
        WeatherSearchLocation screen = Robolectric.buildActivity(WeatherSearchLocation.class).setup().get();
        // An empty query must leave the progress view hidden and the list empty.
        RecyclerView results = search(screen, "");
        assertEquals(View.GONE, screen.findViewById(R.id.pb).getVisibility());
        assertEquals(0, results.getAdapter().getItemCount());

        // With the server stopped, a real query ends with the progress view hidden and tvNoData
        // shown.
        local.server().stop();
        search(screen, "paris");
        assertEquals(View.GONE, screen.findViewById(R.id.pb).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void homeRefreshesTheDevicesWeatherOnlyAfterTheDelayOrWhenForced() throws Exception {
        // Home is built through setup only after the apps are installed and the fix is set.
        ProgramStart.installApps();
        deviceAt(21.0285, 105.8542);
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        // A fix at the same place is sent so the listener runs; the wait lasts until id "1" has
        // cached data named Hanoi.
        moveTo(21.0285, 105.8542);
        ProgramStart.waitFor(() -> cachedName("1").equals("Hanoi"));
        assertEquals("Hanoi", cachedName("1"));

        // Back on Home within the delay: no new fix is asked for.
        home.pause().resume();
        moveTo(48.8566, 2.3522);
        assertEquals("21.0285", Application.getInstance2().getDatabase().getLocationWeather("1").getLatitude());

        // A forced update (as after a change of units) asks again.
        AppSettings.getInstance().setWeatherForceUpdate(true);
        home.pause().resume();
        ProgramStart.idle();
        moveTo(48.8566, 2.3522);
        ProgramStart.waitFor(() -> cachedName("1").equals("Paris"));
        assertEquals("Paris", cachedName("1"));
        assertEquals("48.8566", Application.getInstance2().getDatabase().getLocationWeather("1").getLatitude());
        // The flag must be cleared once the forced update has run.
        assertFalse(AppSettings.getInstance().isWeatherForceUpdate());
    }

    // ---- helpers ----

    /** The device is at lat, lon: location on and allowed, with a last known fix there. */
    static void deviceAt(double lat, double lon) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted, and location plus the GPS provider are turned on,
        // so the code that reads the location is not stopped by a missing permission or a disabled
        // provider.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // The fix is stamped with the current time instead of being left at 0.
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The device reports a new fix at lat, lon to whoever listens. */
    static void moveTo(double lat, double lon) {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        // The fix goes to the listeners registered with the shadow LocationManager, and idle then
        // runs whatever they posted.
        shadowOf(locationManager).simulateLocation(location);
        ProgramStart.idle();
    }

    /**
     * Returns "" when nothing is cached for the id, so waitFor lambdas can call equals on the
     * result without a null check.
     */
    static String cachedName(String id) {
        WeatherData.CurrentData data = WeatherService.getCachedCurrentData(RuntimeEnvironment.getApplication(), id);
        return data == null ? "" : data.getName();
    }

    /** The whole number at the start of a text such as "21°" or "7 km/h". */
    static int number(String text) {
        // find takes the first match, so "-3°" gives -3 and "7 km/h" gives 7; if the text has no
        // digits, the assertion fails with the text as its message.
        Matcher matcher = Pattern.compile("-?\\d+").matcher(text);
        assertTrue(text, matcher.find());
        return Integer.parseInt(matcher.group());
    }

    static AppItemView appOnHome(String label) {
        // Goes through every AppItemView under Home's decor view and returns the first whose item
        // label equals label; if none matches, it throws.
        for (AppItemView view : StartTest.appViews(Home.instance.getWindow().getDecorView(), new ArrayList<>())) {
            if (label.equals(view.getItem().getLabel())) return view;
        }
        throw new AssertionError(label + " is not on Home");
    }

    /**
     * Starts the weather screen and waits while it looks for an ad (none loads: about 10 s) and
     * then fills its first page, or gives up after about 30 s.
     */
    static WeatherActivity openWeather(Intent intent) {
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
        // Runs at most 60 rounds of idle and stops early once the first fragment has a view whose
        // pb is GONE; if that never happens, the activity is returned anyway and the test's own
        // assertions fail.
        for (int i = 0; i < 60; i++) {
            ProgramStart.idle();
            List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
            if (!pages.isEmpty() && pages.get(0).getView() != null
                    && child(pages.get(0).getView(), R.id.pb).getVisibility() == View.GONE) {
                // One more idle after the progress view hides, so the page's text and lists are
                // filled before the caller reads them.
                ProgramStart.idle();
                break;
            }
        }
        return activity;
    }

    /** The view of the weather screen's first page now showing. */
    static View firstPage(WeatherActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment that is added and has a view; if there is none, it
            // throws.
            if (page.isAdded() && page.getView() != null) return page.getView();
        }
        throw new AssertionError("no weather page");
    }

    /** A view of the page itself, not one of the same id inside its lists. */
    static View child(View page, int id) {
        // The page's first child is the container, and only its direct children are compared by
        // id.
        ViewGroup root = (ViewGroup) ((ViewGroup) page).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) return root.getChildAt(i);
        }
        throw new AssertionError("no view " + id);
    }

    static String text(View page, int id) {
        return ((TextView) child(page, id)).getText().toString();
    }

    /** Types query into the search screen, presses the keyboard's search key and waits. */
    static RecyclerView search(WeatherSearchLocation screen, String query) {
        EditText input = screen.findViewById(R.id.etSearch);
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View progress = screen.findViewById(R.id.pb);
        // The loop stops as soon as pb is no longer visible, so an empty query, where pb never
        // shows, returns at once; otherwise it runs at most 20 idle rounds.
        for (int i = 0; i < 20 && progress.getVisibility() == View.VISIBLE; i++) {
            ProgramStart.idle();
        }
        return screen.findViewById(R.id.rcView);
    }
}
