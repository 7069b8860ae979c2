/*
 * Tests the prompts for making this launcher the default home app, with the package manager shaped
 * by two helpers: installHome adds another home activity so this launcher stops being the default,
 * and answer adds a system screen that resolves a settings action. A test builds the hub or
 * another entry point, clicks, idles the looper and reads the started activity; overlay() then
 * replays the request the screen sent into a new OverlayService, and window() and windowViews()
 * find the views it added to the window manager. overlay, window, windowViews and answer are
 * public static so other test classes reuse them.
 */
package app.launcher.util;

import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.hub;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.serviceActions;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.activity.settings.KeptSettings;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.activity.tmp.ActivitySetDefaultLauncher;
import com.ralrefen.openlauncher.activity.tmp.HomeReset;
import com.ralrefen.openlauncher.service.OverlayService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.screencap.OverlayManager;
import app.ui.overlay.DefaultLauncherDialog;
import app.ui.overlay.DefaultLauncherGuideView;
import app.ui.overlay.HintView;

/**
 * The prompts to make this launcher the default home app: the hub's prompt and its "select
 * default" row, the system screens they open and the help the overlay shows over them, and the
 * check of which home app is the default that they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherHelperTest {

    @Rule
    public final KeptSettings kept = new KeptSettings();

    @Test
    public void theHubsPromptOpensHomeSettingsWithTheStepToTake() throws Exception {
        // The other home app must exist before the hub is built, so the hub finds this launcher
        // isn't the default and shows rlDefault.
        installHome("com.example.otherhome", "com.example.otherhome.HomeActivity");
        // Without a resolvable activity for ACTION_HOME_SETTINGS the button's start would have no
        // target.
        answer(Settings.ACTION_HOME_SETTINGS, "com.android.settings", "com.android.settings.HomeSettings");
        SettingsActivity hub = hub();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.rlDefault).getVisibility());

        hub.findViewById(R.id.activity_settings_new_rlDefault_bt).performClick();
        // The start and the service request are recorded only once queued main-looper work runs.
        ProgramStart.idle();
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(hub).getNextStartedActivity().getAction());
        // The action string is matched exactly as the screen sends it.
        OverlayService overlay = overlay(hub, "ACION_SHOW_HELP_EXT1");
        DefaultLauncherGuideView guide = window(overlay, DefaultLauncherGuideView.class);
        // The step text is the resource with its xxxxxx placeholder replaced by the app name; the
        // guide must show that exact text.
        assertTrue(texts(guide, new ArrayList<>()).contains(hub.getString(R.string.request_default_1_step2)
                .replace("xxxxxx", hub.getString(R.string.app_name))));
    }

    @Test
    public void theHubsSelectDefaultRowOpensTheHomeChooserAndNamesTheLauncher() throws Exception {
        SettingsActivity hub = hub();
        hub.findViewById(R.id.rlSelectDefault).performClick();
        ProgramStart.idle();
        Intent chooser = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, chooser.getAction());
        assertTrue(chooser.hasCategory(Intent.CATEGORY_HOME));
        // The second home activity is there only while the chooser opens.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                hub.getPackageManager().getComponentEnabledSetting(new ComponentName(hub, HomeReset.class)));
        // The hint must show the app name wrapped in double quotes.
        HintView hint = window(overlay(hub, "ACION_SHOW_HELP"), HintView.class);
        assertTrue(texts(hint, new ArrayList<>()).contains("\"" + hub.getString(R.string.app_name) + "\""));
    }

    @Test
    public void whenThisLauncherIsTheDefaultTheHubAsksNothing() throws Exception {
        // No other home app is installed here, so this launcher counts as the default and
        // rlDefault is GONE.
        SettingsActivity hub = hub();
        ProgramStart.idle();
        assertEquals(View.GONE, hub.findViewById(R.id.rlDefault).getVisibility());
    }

    @Test
    public void withoutAHomeSettingsScreenTheDefaultAppsScreenOpens() throws Exception {
        // Only the default apps action is answered, not ACTION_HOME_SETTINGS, so the same button
        // must fall back to that screen.
        installHome("com.example.otherhome", "com.example.otherhome.HomeActivity");
        answer(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, "com.android.settings", "com.android.settings.DefaultApps");
        SettingsActivity hub = hub();
        hub.findViewById(R.id.activity_settings_new_rlDefault_bt).performClick();
        ProgramStart.idle();
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(hub).getNextStartedActivity().getAction());
        // Only the sent action is checked here; no overlay service is built.
        assertTrue(serviceActions(hub).contains("ACION_SHOW_HELP_EXT"));
    }

    @Test
    public void theSetDefaultScreenAsksForTheHomeSettingsWhenAnotherLauncherIsTheDefault() throws Exception {
        ProgramStart.walk();
        installHome("com.example.otherhome", "com.example.otherhome.HomeActivity");
        answer(Settings.ACTION_HOME_SETTINGS, "com.android.settings", "com.android.settings.HomeSettings");
        // setup() takes the activity through create, start and resume; with another launcher
        // default it must start home settings and finish itself.
        Activity setDefault = Robolectric.buildActivity(ActivitySetDefaultLauncher.class).setup().get();
        ProgramStart.idle();
        assertTrue(setDefault.isFinishing());
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(setDefault).getNextStartedActivity().getAction());
    }

    @Test
    public void theDefaultLauncherDialogsOkAsksAndItsCloseTakesItAway() throws Exception {
        ProgramStart.walk();
        installHome("com.example.otherhome", "com.example.otherhome.HomeActivity");
        answer(Settings.ACTION_HOME_SETTINGS, "com.android.settings", "com.android.settings.HomeSettings");
        // Clears any manager from earlier so getInstance binds to the service built on the next
        // line.
        OverlayManager.release();
        OverlayService service = Robolectric.buildService(OverlayService.class).create().get();
        OverlayManager.getInstance(service).showGuide();
        // Advances main-looper time by two seconds so work posted by showGuide runs before the
        // dialog is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        DefaultLauncherDialog dialog = window(service, DefaultLauncherDialog.class);
        assertTrue(texts(dialog, new ArrayList<>()).contains(service.getString(R.string.dialog_request_default_title)
                .replace("xxxxxx", service.getString(R.string.app_name))));

        dialog.findViewById(R.id.tvOk).performClick();
        ProgramStart.idle();
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(service).getNextStartedActivity().getAction());
        // Close sends an ACION_REMOVE_ALL_EXT request instead of removing the view itself; the
        // recorded request is only recorded, so the test takes the latest one and delivers it by
        // hand.
        dialog.findViewById(R.id.ivClose).performClick();
        List<Intent> requests = shadowOf(service).getAllStartedServices();
        Intent close = requests.get(requests.size() - 1);
        assertEquals("ACION_REMOVE_ALL_EXT", close.getAction());
        service.onStartCommand(close, 0, 2);
        assertFalse(windowViews(service).contains(dialog));
    }

    // ------------------------------------------------------------------------------------ helpers

    /**
     * Hands the overlay service the last request of that action the screen sent it, as Android
     * does, and lets the windows it shows come up.
     */
    public static OverlayService overlay(Activity from, String action) {
        // Each match overwrites sent, so the last request of that action wins; none at all fails
        // with the action in the message.
        Intent sent = null;
        for (Intent intent : shadowOf(from).getAllStartedServices()) {
            if (action.equals(intent.getAction())) sent = intent;
        }
        assertNotNull(action + " sent", sent);
        // Each test is a new process to the program, which has no overlay manager yet.
        OverlayManager.release();
        // The service is created with the request and given one start command, with flags 0 and
        // start id 1.
        OverlayService service = Robolectric.buildService(OverlayService.class, sent).create().startCommand(0, 1).get();
        // Half a second of looper time lets windows posted during the start command be added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return service;
    }

    /** The window of that type on the screen. */
    public static <V extends View> V window(Context context, Class<V> type) {
        // The first view of the type in window order is returned.
        for (View view : windowViews(context)) {
            if (type.isInstance(view)) return type.cast(view);
        }
        throw new AssertionError("no " + type.getSimpleName() + " on the screen");
    }

    public static List<View> windowViews(Context context) {
        // The shadow of the window manager keeps the views added to it, which is how overlay
        // windows are seen without a real screen.
        ShadowWindowManagerImpl windowManager = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews();
    }

    /** Installs another home app, which the system then takes as the default one. */
    static void installHome(String packageName, String className) {
        // The package is installed with an ApplicationInfo of the same name, then the activity and
        // a MAIN, HOME and DEFAULT filter are registered for it.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        pm.installPackage(info);
        ComponentName component = new ComponentName(packageName, className);
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Priority 1 sets this filter above filters left at the default priority of 0.
        filter.setPriority(1);
        pm.addIntentFilterForActivity(component, filter);
    }

    /** Gives the device a system screen that answers the action, as a phone's settings app does. */
    public static void answer(String action, String packageName, String className) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, className);
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // Implicit startActivity only resolves to activities whose filter has CATEGORY_DEFAULT, so
        // without it the action would find nothing.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(component, filter);
    }
}
