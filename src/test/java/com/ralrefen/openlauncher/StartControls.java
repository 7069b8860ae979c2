package com.ralrefen.openlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;

import com.launcher.launcher2022.R;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/** What a user does on each screen of the start to go on from it. */
final class StartControls {
    private StartControls() {
    }

    static void goOn(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        switch (activity.getClass().getSimpleName()) {
            // The screen is left after three presses of its continue control.
            case "OnboardingActivity":
                press(activity, R.id.tvContinue);
                press(activity, R.id.tvContinue);
                press(activity, R.id.tvContinue);
                break;
            case "SettingsLanguage":
                press(activity, R.id.tvContinue);
                break;
            case "PermissionActivity":
                // The user opens the system screens from here and allows drawing over other apps
                // and notification access; back on this screen, it goes on.
                press(activity, R.id.tvAccess);
                ShadowSettings.setCanDrawOverlays(true);
                Settings.Secure.putString(activity.getContentResolver(),
                        "enabled_notification_listeners",
                        activity.getPackageName() + "/com.ralrefen.openlauncher.service.NotificationServiceCustom");
                // Pausing and resuming is how the screen sees the user come back from the system
                // screens, with both permissions now granted.
                controller.pause().resume();
                ProgramStart.idle();
                break;
            case "SelectThemeActivityV3":
                press(activity, R.id.tvStart);
                break;
            // Screens not listed get no press.
            default:
                break;
        }
    }

    static void press(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing control is skipped. The screen then opens nothing, and the walk ends there.
        if (view != null) {
            view.performClick();
        }
        ProgramStart.idle();
    }
}
