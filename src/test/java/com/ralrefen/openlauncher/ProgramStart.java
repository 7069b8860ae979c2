package com.ralrefen.openlauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.TestLauncherActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.ralrefen.openlauncher.activity.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.security.Permission;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.Map;

/**
 * The start command (README): creates the Application, launches the manifest's launcher activity
 * as Android does, runs the main looper, and follows each screen that the program opens, pressing
 * the control that a user presses to go on. Each screen reached is written to
 * target/screens/NN-Name.png and its activity is named on the console.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class ProgramStart {

    /** Apps a device has, so that Home has something to show. */
    static final String[][] APPS = {
            {"com.example.mail", "com.example.mail.MainActivity", "Mail"},
            {"com.example.notes", "com.example.notes.NotesActivity", "Notes"},
            {"com.example.camera", "com.example.camera.CameraActivity", "Camera"},
    };

    /** Only the start command draws the screens it reaches; the tests that walk the same way don't. */
    private static boolean drawScreens;
    /** The screen that the start ended on. */
    private static ActivityController<? extends Activity> home;

    @Test
    public void start() throws Exception {
        drawScreens = true;
        for (Activity activity : walk()) {
            System.out.println("Reached " + activity.getClass().getName());
        }
    }

    /** Installs APPS in the package manager as launcher activities. */
    public static void installApps() {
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
        // As on a device, LauncherApps lists every launcher activity, the launcher's own too: the
        // launcher reads icons and labels from it.
        Context context = RuntimeEnvironment.getApplication();
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // This query runs after the installs, so both the installed apps and the launcher's own
        // activity are found.
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            shadowOf(launcherApps).addActivity(Process.myUserHandle(),
                    new TestLauncherActivityInfo(context, resolveInfo.activityInfo, Process.myUserHandle()));
        }
        // On a device the apps are there before the launcher starts, in a new process; here the
        // Application came first and the launcher's app list is kept from an earlier test (with
        // that test's Application), so the list is made anew for this one.
        org.robolectric.util.ReflectionHelpers.setStaticField(app.launcher.util.AppManager.class, "instance", null);
    }

    /** Launches the launcher activity and follows the screens; returns them in order. */
    public static List<Activity> walk() throws Exception {
        // Native graphics look up the Java buffer classes once, on first use. Done first by one of
        // Home's background image loads, the lookup has aborted the process ("Class not found:
        // java/nio/FloatBuffer"); done here, it runs on the main thread.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        // The program starts in a process of its own: nothing is kept from an earlier test.
        HomeScreen.newProcess();
        // newProcess has let the Application's app list read finish before installApps changes the
        // package manager.
        installApps();
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        // The launcher activity is resolved from the program's own package, and setting its class
        // makes the intent explicit, which activityOf needs.
        main.setClassName(context, launcher.activityInfo.name);

        List<Activity> reached = new ArrayList<>();
        Intent next = main;
        // The walk ends when a screen opens nothing more, or after 12 screens at most, so a screen
        // that keeps reopening cannot loop forever; the first start in StartTest reaches 8.
        for (int step = 0; next != null && step < 12; step++) {
            Class<? extends Activity> type = activityOf(next);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
            // setup creates, starts and resumes the activity. If that ends the process, the
            // activity is still recorded but is not idled, kept or drawn, and the alarm's intent
            // becomes the next screen.
            Intent restart = restartFrom(controller::setup);
            Activity activity = controller.get();
            reached.add(activity);
            if (restart != null) {
                next = restart;
                continue;
            }
            idle();
            // home only ever holds a screen that was set up without a restart.
            home = controller;
            if (drawScreens) writePng(activity, String.format("%02d-%s", step, type.getSimpleName()));
            // The user's control is pressed only when the screen opened nothing by itself.
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                StartControls.goOn(controller);
                next = shadowOf(activity).getNextStartedActivity();
            }
            // Intents with no component, such as ones aimed at system screens, cannot be built as
            // activities here and are skipped. If none with a component is left, next is null and
            // the walk ends.
            while (next != null && next.getComponent() == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        return reached;
    }

    /**
     * The user goes back to Home, the screen that the start ended on, from a screen opened over
     * it. Where that carries out a restart, the Home that the restart's alarm starts is built, as
     * Android would; returns whether it did.
     */
    public static boolean backToHome() throws ClassNotFoundException {
        // Pausing and resuming Home is how it sees the user come back.
        Intent restart = restartFrom(() -> home.pause().resume());
        if (restart != null) {
            home = Robolectric.buildActivity(activityOf(restart), restart).setup();
            idle();
        }
        return restart != null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
        // The intent must name a component. One without it throws a NullPointerException.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Runs the action. Where it ends the process as Application.restartApp does (an alarm, then
     * System.exit), Android starts the process anew from the alarm: what the process held (its
     * services, the program's singletons) is dropped, and the intent that the alarm starts is
     * returned. Otherwise returns null.
     */
    public static Intent restartFrom(Runnable action) {
        if (!(System.getSecurityManager() instanceof ExitTrap)) System.setSecurityManager(new ExitTrap());
        try {
            action.run();
            return null;
        } catch (RuntimeException e) {
            // The exit may come back wrapped in another exception, so the cause is checked too.
            // Any other failure goes on to the caller unchanged.
            if (!(e instanceof ProcessEnded) && !(e.getCause() instanceof ProcessEnded)) throw e;
        }
        stopServices();
        HomeScreen.newProcess();
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // Only the first alarm that starts an activity is used. It is cancelled so that a
            // later restartFrom does not find it again.
            if (alarm.operation != null && shadowOf(alarm.operation).isActivityIntent()) {
                alarms.cancel(alarm.operation);
                return shadowOf(alarm.operation).getSavedIntent();
            }
        }
        // An exit with no activity alarm fails the test, because returning null would read as "no
        // restart".
        throw new AssertionError("the process ended with no alarm to start it again");
    }

    /** Thrown where the program ends its process. */
    private static final class ProcessEnded extends SecurityException {
    }

    /** Ends no process: an exit of the program's own (not of the test runner) throws instead. */
    private static final class ExitTrap extends SecurityManager {
        /**
         * Every permission check passes, so installing this manager blocks nothing but the
         * program's own exit.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkPermission(Permission permission, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // The whole stack is searched, so an exit at any depth below Application is caught. An
            // exit with no Application frame is let through.
            for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                if (frame.getClassName().equals(com.ralrefen.openlauncher.Application.class.getName())) {
                    throw new ProcessEnded();
                }
            }
        }
    }

    /** Runs the main looper, letting background work that posts back to it finish too. */
    public static void idle() {
        ThreadPoolExecutor pool = taskPool();
        long end = System.currentTimeMillis() + 15000;
        // idle returns after 8 rounds of 25 ms in a row with no active task, about 200 ms of
        // quiet. It gives up after 15 s, and a busy round sets the count back to 0.
        for (int quiet = 0; quiet < 8 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // When the pool cannot be found, only the looper is waited on.
            boolean busy = pool != null && pool.getActiveCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
        // A last run handles what the final background task posted to the looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pool that common.TaskRunner runs the program's background work on. */
    private static ThreadPoolExecutor taskPool() {
        try {
            java.lang.reflect.Field field = common.TaskRunner.class.getDeclaredField("EXECUTOR");
            field.setAccessible(true);
            return (ThreadPoolExecutor) field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Runs the main looper until condition holds, or 20 s have passed (server calls, images, the
     * program's own timed threads); the looper's clock goes on 500 ms a round, so delayed work
     * runs too.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            // idleFor moves the looper's clock, not real time. The loop returns without failing
            // when time is up, so callers check the condition themselves.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
    }

    private static Application servicesOf;
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /**
     * Does, as Android would, what the program has asked of its services since the last call: a
     * service is created at its first start request, every start request reaches its
     * onStartCommand, and a stopped service is destroyed. Returns the running service of the type,
     * or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Service> T runServices(Class<T> type) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // A new Application means a new test. The controllers of the last one are dropped here
        // without being destroyed.
        if (servicesOf != application) {
            services.clear();
            servicesOf = application;
        }
        Intent intent;
        while ((intent = shadowOf(application).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                // A service is built once for each class name; later start requests reach the same
                // instance.
                controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, controller);
            }
            controller.withIntent(intent).startCommand(0, 1);
        }
        while ((intent = shadowOf(application).getNextStoppedService()) != null) {
            // A stop for a service that was never started here is ignored.
            ServiceController<? extends Service> controller = services.remove(intent.getComponent().getClassName());
            if (controller != null) {
                controller.destroy();
            }
        }
        idle();
        ServiceController<? extends Service> running = services.get(type.getName());
        return running == null ? null : (T) running.get();
    }

    /** Stops, as Android does when the process ends, the services that runServices started. */
    public static void stopServices() {
        for (ServiceController<? extends Service> controller : services.values()) {
            controller.destroy();
        }
        services.clear();
    }

    static void writePng(Activity activity, String name) {
        try {
            View root = activity.getWindow().getDecorView();
            // 1080 × 2160 px is 360 × 720 dp at xxhdpi (3×), the size set in @Config.
            int width = 1080, height = 2160;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Home's window shows the wallpaper through it: a plain dark colour stands in for it.
            bitmap.eraseColor(0xFF3A4A5C);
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
