/*
 * Robolectric tests for the prompts for notification access: the settings hub's banner and the
 * notification center's manager box start the system's listener-settings screen, and the hub shows
 * a help view in its window for a few seconds. Tests that expect the screen first call answer with
 * that action and a settings component; the test without it expects no start and no help. One test
 * connects a NotificationServiceCustom so that the banner hides, destroying it afterwards. A
 * KeptSettings rule wraps every test.
 */
package helpers;

import static app.launcher.util.LauncherHelperTest.answer;
import static app.launcher.util.LauncherHelperTest.windowViews;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.hub;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.settings.KeptSettings;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsNotificationCenter;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import app.launcher.util.AppSettings;
import app.ui.overlay.PermissionHelpView;

/**
 * The prompts for notification access, which the lock screen and the notification center read
 * notifications through: the hub's banner and the notification center's manager box open the
 * system screen where it is granted, with a help over it for a few seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationAccessTest {

    @Rule
    public final KeptSettings kept = new KeptSettings();

    @Test
    public void theHubsBannerOpensTheAccessScreenWithAHelpOverIt() throws Exception {
        answer(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, "com.android.settings", "com.android.settings.NotificationAccess");
        SettingsActivity hub = hub();
        // Access is granted at the start, but the listener has not been bound yet.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.rlNotificationPermission).getVisibility());

        hub.findViewById(R.id.notificationPermission_tvAgree).performClick();
        // The agree button starts the listener-settings screen.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(hub).getNextStartedActivity().getAction());
        // The help is found among the views attached to the hub's windows.
        PermissionHelpView help = helpOnScreen(hub);
        assertNotNull(help);
        // Advancing the main looper clock five seconds must remove the help from the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(windowViews(hub).contains(help));
    }

    @Test
    public void theHubHasNoBannerWhileTheListenerRuns() throws Exception {
        // Built and connected by hand so that the hub sees a running listener; destroyed in
        // finally so it does not outlive the test.
        ServiceController<NotificationServiceCustom> listener = null;
        try {
            listener = Robolectric.buildService(NotificationServiceCustom.class).create();
            listener.get().onListenerConnected();
            SettingsActivity hub = hub();
            // With the listener connected, the banner stays hidden.
            assertEquals(View.GONE, hub.findViewById(R.id.rlNotificationPermission).getVisibility());
        } finally {
            if (listener != null) listener.destroy();
        }
    }

    @Test
    public void theNotificationManagerBoxAsksForAccessWhileTheListenerIsNotBound() throws Exception {
        answer(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, "com.android.settings", "com.android.settings.NotificationAccess");
        SettingsNotificationCenter center = open(hub(), R.id.rlNotificationCenter, SettingsNotificationCenter.class);
        // Ticking the box turns the setting on and, since no listener is bound, also starts the
        // access screen.
        center.findViewById(R.id.cbManager).performClick();
        assertTrue(AppSettings.getInstance().isEnableNotificationManager());
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(center).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutAnAccessScreenOnTheDeviceNothingOpens() throws Exception {
        SettingsActivity hub = hub();
        hub.findViewById(R.id.notificationPermission_tvAgree).performClick();
        // No screen was registered with answer, so no activity starts and no help is shown.
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertNull(helpOnScreen(hub));
    }

    /**
     * Returns the first PermissionHelpView among the hub's window views, or null when none is
     * attached.
     */
    static PermissionHelpView helpOnScreen(SettingsActivity hub) {
        for (View view : windowViews(hub)) {
            if (view instanceof PermissionHelpView) return (PermissionHelpView) view;
        }
        return null;
    }
}
