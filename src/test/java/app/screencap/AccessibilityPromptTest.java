/*
 * Tests the prompt for the accessibility service. askFromControlCenterSettings opens the control
 * center settings from the hub, presses agree, and hands the ACION_DRAW_DIALOG request to an
 * OverlayService through LauncherHelperTest.overlay. Yes on the overlay's dialog removes it,
 * starts the system accessibility screen and, after looper time, shows the steps guide; no just
 * removes it. A separate test finds the service's settings screen the way the system does, through
 * the accessibility config named in the manifest.
 */
package app.screencap;

import static app.launcher.util.LauncherHelperTest.answer;
import static app.launcher.util.LauncherHelperTest.overlay;
import static app.launcher.util.LauncherHelperTest.window;
import static app.launcher.util.LauncherHelperTest.windowViews;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.hub;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.open;
import static com.ralrefen.openlauncher.activity.settings.SettingsScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.settings.KeptSettings;
import com.ralrefen.openlauncher.activity.settings.SettingsControlCenter;
import com.ralrefen.openlauncher.service.AccessibilityServiceExt;
import com.ralrefen.openlauncher.service.OverlayService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.time.Duration;
import java.util.ArrayList;

import app.ui.overlay.DefaultLauncherGuideView;
import app.ui.overlay.DialogView;

/**
 * The prompt for the accessibility service, which pulls the control center down from the top
 * edge: the control center settings ask for it through the overlay's dialog, whose yes opens the
 * system's accessibility screen with the steps over it; there the service's own settings open.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessibilityPromptTest {

    @Rule
    public final KeptSettings kept = new KeptSettings();

    @Test
    public void theDialogsYesOpensTheAccessibilityScreenWithTheSteps() throws Exception {
        // The accessibility action must resolve before yes is pressed, or the start would have no
        // target.
        answer(Settings.ACTION_ACCESSIBILITY_SETTINGS, "com.android.settings", "com.android.settings.Accessibility");
        OverlayService overlay = askFromControlCenterSettings();
        DialogView dialog = window(overlay, DialogView.class);
        assertTrue(texts(dialog, new ArrayList<>()).contains(overlay.getString(R.string.request_accessibility_cc)));

        // After yes the dialog is gone from the windows, the accessibility screen is started, and
        // half a second later the steps guide is there with the app name in place of xxxxxx.
        dialog.findViewById(R.id.tvYes).performClick();
        assertFalse(windowViews(overlay).contains(dialog));
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(overlay).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        DefaultLauncherGuideView steps = window(overlay, DefaultLauncherGuideView.class);
        assertTrue(texts(steps, new ArrayList<>()).contains(overlay.getString(R.string.accessibility_enable_step2)
                .replace("xxxxxx", overlay.getString(R.string.app_name))));
    }

    @Test
    public void theDialogsNoClosesItAndOpensNothing() throws Exception {
        OverlayService overlay = askFromControlCenterSettings();
        DialogView dialog = window(overlay, DialogView.class);
        // No must remove the dialog without recording any started activity.
        dialog.findViewById(R.id.tvNo).performClick();
        assertFalse(windowViews(overlay).contains(dialog));
        assertNull(shadowOf(overlay).getNextStartedActivity());
    }

    @Test
    public void theSystemOpensTheServicesSettingsWhoseBackArrowCloses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's android.accessibilityservice meta-data gives the resource id of the
        // service's config XML.
        int config = context.getPackageManager().getServiceInfo(new ComponentName(context, AccessibilityServiceExt.class),
                PackageManager.GET_META_DATA).metaData.getInt("android.accessibilityservice");
        XmlResourceParser parser = context.getResources().getXml(config);
        // The loop advances past the document start to the root element, whose attributes hold the
        // settings activity.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        // settingsActivity is read in the android namespace, as the attribute is written in the
        // config.
        String settings = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "settingsActivity");

        // The screen's class comes from the config, so the test follows whatever activity the
        // config names.
        Intent intent = new Intent().setClassName(context, settings);
        @SuppressWarnings("unchecked")
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(settings), intent).setup().get();
        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Opens the control center settings from the hub and presses "agree" where they ask for the service. */
    static OverlayService askFromControlCenterSettings() throws Exception {
        SettingsControlCenter center = open(hub(), R.id.rlControlCenter, SettingsControlCenter.class);
        // The accessibility row must be visible for its agree button to be pressed.
        assertEquals(View.VISIBLE, center.findViewById(R.id.rlAccessibility).getVisibility());
        center.findViewById(R.id.accessibilityTvAgree).performClick();
        return overlay(center, "ACION_DRAW_DIALOG");
    }
}
