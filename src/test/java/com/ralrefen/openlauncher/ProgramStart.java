package com.ralrefen.openlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): creates the Application, launches the manifest's launcher activity
 * as Android does, runs the main looper, and follows each screen that the program opens, pressing
 * the control that a user presses to go on. Each screen reached is written to
 * target/screens/NN-Name.png and its activity is named on the console.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    /** Apps a device has, so that Home has something to show. */
    static final String[][] APPS = {
            {"com.example.mail", "com.example.mail.MainActivity", "Mail"},
            {"com.example.notes", "com.example.notes.NotesActivity", "Notes"},
            {"com.example.camera", "com.example.camera.CameraActivity", "Camera"},
    };

    @Test
    public void start() throws Exception {
        for (Activity activity : walk()) {
            System.out.println("Reached " + activity.getClass().getName());
        }
    }

    /** Installs APPS in the package manager as launcher activities. */
    static void installApps() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String[] app : APPS) {
            PackageInfo info = new PackageInfo();
            info.packageName = app[0];
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = app[0];
            info.applicationInfo.name = app[2];
            info.applicationInfo.nonLocalizedLabel = app[2];
            pm.installPackage(info);
            ComponentName component = new ComponentName(app[0], app[1]);
            ActivityInfo activityInfo = pm.addActivityIfNotPresent(component);
            activityInfo.nonLocalizedLabel = app[2];
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(component, filter);
        }
    }

    /** Launches the launcher activity and follows the screens; returns them in order. */
    static List<Activity> walk() throws Exception {
        installApps();
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        main.setClassName(context, launcher.activityInfo.name);

        List<Activity> reached = new ArrayList<>();
        Intent next = main;
        for (int step = 0; next != null && step < 12; step++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>)
                    Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            Activity activity = controller.get();
            idle();
            reached.add(activity);
            writePng(activity, String.format("%02d-%s", step, type.getSimpleName()));
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                StartControls.goOn(controller);
                next = shadowOf(activity).getNextStartedActivity();
            }
            while (next != null && next.getComponent() == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        return reached;
    }

    /** Runs the main looper, letting background work that posts back to it finish too. */
    static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void writePng(Activity activity, String name) {
        try {
            View root = activity.getWindow().getDecorView();
            int width = 1080, height = 2160;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            System.out.println("No picture of " + name + ": " + e);
        }
    }
}
