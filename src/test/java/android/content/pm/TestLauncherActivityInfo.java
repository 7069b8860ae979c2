package android.content.pm;

import android.content.Context;
import android.os.UserHandle;

/**
 * A launcher activity as LauncherApps lists it on a device, labelled with the activity's own
 * label. (The platform's check for invisible labels measures glyphs with Paint, which finds none
 * under Robolectric's default graphics, so every label would be trimmed to the package name.)
 */
public class TestLauncherActivityInfo extends LauncherActivityInfo {
    private final PackageManager packageManager;

    public TestLauncherActivityInfo(Context context, ActivityInfo activityInfo, UserHandle user) {
        // Not loading and progress 1: a fully installed app, not one still being installed
        // incrementally.
        super(context, new LauncherActivityInfoInternal(activityInfo, new IncrementalStatesInfo(false, 1f, 0), user));
        packageManager = context.getPackageManager();
    }

    @Override
    public CharSequence getLabel() {
        // loadLabel falls back to the application's label when the activity has none, and trims
        // nothing.
        return getActivityInfo().loadLabel(packageManager);
    }
}
