/*
 * Shows overlay windows over other apps through the WindowManager: a hint toast, two help views, a
 * guide, a dialog or a floating notification. Each show method first calls hideAll, then builds a
 * fresh view with its layout params and stores it in its field. It then posts a task on the
 * handler that attaches that view; the toast, bottom help and notification tasks also schedule a
 * later hideAll. The view fields are the shared state: hideAll sets them to null, so a task posted
 * for a view that was hidden in the meantime finds null and does nothing. Exceptions are swallowed
 * almost everywhere.
 */
package app.screencap;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.service.AccessibilityServiceExt;

import app.ui.overlay.AnimatedHintView;
import app.ui.overlay.DefaultLauncherDialog;
import app.ui.overlay.DefaultLauncherGuideView;
import app.ui.overlay.DialogActionListener;
import app.ui.overlay.DialogView;
import app.ui.overlay.FloatingNotificationView;
import app.ui.overlay.HintView;

import common.Logger;

public class OverlayManager {
    private Context context;
    private Handler handler;
    private WindowManager windowManager;

    /**
     * Current hint toast: non-null from showToast until hideAll, whether or not it has been
     * attached yet.
     */
    private HintView toastView;
    /**
     * Attaches toastView and is posted 400 ms after showToast. Removing first means a view that is
     * already attached is not added twice; the exception from removing a view that is not attached
     * is ignored.
     */
    private Runnable hideToastTask = new Runnable() {
        @Override
        public void run() {
            // Null when hideAll ran during the posting delay, so a toast hidden before its delay
            // ended is never attached.
            if (toastView == null) return;

            try {
                windowManager.removeView(toastView);
            } catch (Exception e) {
            }
            try {
                windowManager.addView(toastView, toastView.getLayoutParams());
            } catch (Exception e) {
            }

            // Once attached, everything is hidden 4000 ms later (5000 - 1000) if this toast is
            // still current. hideAll removes every overlay, not only this one.
            final HintView shown = toastView;
            toastView.postDelayed(() -> {
                if (toastView == shown) hide();
            }, 5000 - 1000);
        }

        private void hide() {
            hideAll();
        }
    };

    private AnimatedHintView leftHelpView;
    /**
     * Attaches leftHelpView 400 ms after showLeftHelp; unlike the toast it sets no timeout, so it
     * stays until hideAll or another show call.
     */
    private Runnable hideLeftHelpTask = new Runnable() {
        @Override
        public void run() {
            if (leftHelpView == null) return;

            try {
                windowManager.removeView(leftHelpView);
            } catch (Exception e) {
            }
            try {
                windowManager.addView(leftHelpView, leftHelpView.getLayoutParams());
            } catch (Exception e) {
            }
        }
    };

    private DefaultLauncherGuideView bottomHelpView;
    /**
     * Attaches bottomHelpView 400 ms after showBottomHelp; counting that delay, the automatic
     * hideAll comes about 8400 ms after the show call.
     */
    private Runnable hideBottomHelpTask = new Runnable() {
        @Override
        public void run() {
            if (bottomHelpView == null) return;

            try {
                windowManager.removeView(bottomHelpView);
            } catch (Exception e) {
            }
            try {
                windowManager.addView(bottomHelpView, bottomHelpView.getLayoutParams());
            } catch (Exception e) {
            }

            // The bottom help removes all overlays after 8000 ms, if it is still current.
            final DefaultLauncherGuideView shown = bottomHelpView;
            bottomHelpView.postDelayed(() -> {
                if (bottomHelpView == shown) hide();
            }, 8000);
        }

        private void hide() {
            hideAll();
        }
    };

    private DefaultLauncherDialog guideView = null;
    /**
     * Attaches guideView 2000 ms after showGuide, with no timeout afterwards.
     */
    private Runnable hideGuideTask = new Runnable() {
        @Override
        public void run() {
            if (guideView == null) return;

            try {
                windowManager.removeView(guideView);
            } catch (Exception e) { }
            try {
                windowManager.addView(guideView, guideView.getLayoutParams());
            } catch (Exception e) { }
        }
    };

    private DialogView dialogView = null;
    /**
     * Attaches dialogView on the next handler turn; the dialog stays until a button handler or
     * another call runs hideAll.
     */
    private Runnable hideDialogTask = new Runnable() {
        @Override
        public void run() {
            if (dialogView == null) return;

            try {
                windowManager.removeView(dialogView);
            } catch (Exception e) {
            }
            try {
                windowManager.addView(dialogView, dialogView.getLayoutParams());
            } catch (Exception e) {
            }
        }
    };

    private FloatingNotificationView notificationView = null;
    /**
     * Attaches notificationView on the next handler turn, so its 4000 ms timeout counts almost
     * from showNotification itself.
     */
    private Runnable hideNotificationTask = new Runnable() {
        @Override
        public void run() {
            if (notificationView == null) return;

            try {
                windowManager.removeView(notificationView);
            } catch (Exception e) {
            }
            try {
                windowManager.addView(notificationView, notificationView.getLayoutParams());
            } catch (Exception e) {
            }

            // As with the toast, all overlays are removed 4000 ms after the notification is
            // attached, if it is still current.
            final FloatingNotificationView shown = notificationView;
            notificationView.postDelayed(() -> {
                if (notificationView == shown) hide();
            }, 5000 - 1000);
        }

        private void hide() {
            hideAll();
        }
    };

    // Never posted; has no effect.
    private Runnable idleTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Shared instance handed out by getInstance; the constructor is public too, so other instances
     * can exist beside it.
     */
    private static OverlayManager instance;

    public OverlayManager(Context context) {
        this.context = context;
        // new Handler() binds to the calling thread's Looper, so this must be built on a thread
        // that has one, and every attach task runs on that thread.
        handler = new Handler();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Lazily creates the shared instance with the first caller's context; contexts passed later
     * are ignored until release.
     */
    public static OverlayManager getInstance(Context context) {
        if (instance == null) {
            instance = new OverlayManager(context);
        }
        return instance;
    }

    /**
     * Drops the shared instance so the next getInstance builds a new one; it does not call
     * hideAll, so overlays attached by the old instance stay on screen unless hidden first.
     */
    public static void release() {
        instance = null;
    }

    public void pauseOverlays() {
    }

    public void resumeOverlays() {
    }

    /**
     * Shows an overlay dialog with callbacks.
     *
     * @param title      Dialog title
     * @param message    Dialog message
     * @param dialogType Dialog type
     * @see DialogView
     */
    public void showDialog(String title, String message, int dialogType) {
        try {
            hideAll();

            dialogView = new DialogView(context, dialogType);
            dialogView.setTitleAndMessage(title, message);

            // Every button first runs hideAll. With dialogType 1 the positive button opens this
            // package's modify-system-settings screen; with any other type it opens accessibility
            // settings and then the bottom help with type 3. Only type 3 gives the neutral button
            // an action.
            dialogView.setDialogTextListener(new DialogActionListener() {
                @Override
                public void onPositiveClick() {
                    hideAll();

                    if (dialogType == 1) {
                        // resolveActivity guards startActivity, which throws
                        // ActivityNotFoundException when no activity handles the intent.
                        // FLAG_ACTIVITY_NEW_TASK is needed because context need not be an
                        // Activity.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                        }

                        // Goes through getInstance, so the bottom help is shown by the shared
                        // instance, which may differ from this one if this one came from the
                        // public constructor.
                        getInstance(context).showBottomHelp(3);
                    }
                }

                @Override
                public void onNegativeClick() {
                    hideAll();
                }

                @Override
                public void onNeutralClick() {
                    hideAll();

                    if (dialogType == 3) {
                        // Opens the app's own settings screen with the boolean extra xHomeBar set
                        // to true.
                        Intent intent = new Intent(context, SettingsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("xHomeBar", true);
                        context.startActivity(intent);
                    }
                }
            });

            // Unlike the other overlays, the dialog fills the screen and leaves out
            // FLAG_NOT_FOCUSABLE, so its window can take focus and key input.
            WindowManager.LayoutParams layoutParams;
            // From API 26, app overlays must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is used
            // before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                        PixelFormat.TRANSLUCENT
                );
            } else {
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                        PixelFormat.TRANSLUCENT
                );
            }

            // Cutout mode is set only on API 28 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowParams.setCutoutMode(layoutParams, 1);
            }

            dialogView.setLayoutParams(layoutParams);

            // Cancelling a pending run first leaves one attach task per dialog; post runs it on
            // the next handler turn, not inline.
            handler.removeCallbacks(hideDialogTask);
            handler.post(hideDialogTask);

        } catch (Exception e) {
        }
    }

    /**
     * Shows a toast onto any screen.
     * Hide by calling {@link #hideAll()}
     */
    public void showToast() {
        try {
            hideAll();

            toastView = new HintView(context);

            WindowManager.LayoutParams layoutParams;
            // FLAG_NOT_FOCUSABLE, so touches on other windows and key input are not taken by
            // the overlay.
            if (Build.VERSION.SDK_INT >= 26) {
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                );
            } else {
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                );
            }
            // Full width and wrapped height, pinned to the top center of the screen.
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER;

            toastView.setLayoutParams(layoutParams);

            handler.removeCallbacks(hideToastTask);
            // removeCallbacks cancels any attach still pending from an earlier showToast, so calls
            // within 400 ms of each other attach only the last toast. Counting this delay, the
            // toast's own hideAll comes about 4400 ms after showToast.
            handler.postDelayed(hideToastTask, 400);
        } catch (Exception e) {
        }
    }

    /**
     * Full-screen, non-focusable overlay anchored at the top left; it is attached after 400 ms and
     * left until hideAll.
     */
    public void showLeftHelp() {
        try {
            hideAll();

            leftHelpView = new AnimatedHintView(context);

            WindowManager.LayoutParams layoutParams;
            if (Build.VERSION.SDK_INT >= 26) {
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                );
            } else {
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                );
            }
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

            leftHelpView.setLayoutParams(layoutParams);

            handler.removeCallbacks(hideLeftHelpTask);
            handler.postDelayed(hideLeftHelpTask, 400);
        } catch (Exception e) {
        }
    }

    /**
     * type is logged and handed to DefaultLauncherGuideView.setUp before any layout is built.
     */
    public void showBottomHelp(int type) {
        Logger.log("drawHelpExt " + type);
        try {
            hideAll();

            bottomHelpView = new DefaultLauncherGuideView(context);
            bottomHelpView.setUp(type);

            WindowManager.LayoutParams layoutParams;
            if (Build.VERSION.SDK_INT >= 26) {
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                );
            } else {
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                );
            }
            // Sits at the bottom, centered horizontally, with its own wrapped height.
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            bottomHelpView.setLayoutParams(layoutParams);

            handler.removeCallbacks(hideBottomHelpTask);
            handler.postDelayed(hideBottomHelpTask, 400);

        } catch (Exception e) {
        }
    }

    /**
     * Full-screen, non-focusable guide with default gravity. Its attach waits 2000 ms, and any
     * show call or hideAll in that window stops it by setting guideView to null.
     */
    public void showGuide() {
        try {
            hideAll();

            guideView = new DefaultLauncherDialog(context);

            WindowManager.LayoutParams layoutParams;
            if (Build.VERSION.SDK_INT >= 26) {
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                );
            } else {
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                );
            }

            guideView.setLayoutParams(layoutParams);

            handler.removeCallbacks(hideGuideTask);
            handler.postDelayed(hideGuideTask, 2000);
        } catch (Exception e) {
        }
    }

    /**
     * Top-centered, wrap-height notification built from the given icon, text and time; unlike the
     * other show methods, a failure here is logged.
     */
    public void showNotification(int icon, String text, String time) {
        try {
            hideAll();

            notificationView = new FloatingNotificationView(context);
            notificationView.setContent(icon, text, time);

            WindowManager.LayoutParams layoutParams;
            if (Build.VERSION.SDK_INT >= 26) {
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                );
            } else {
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                );
            }
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER;

            notificationView.setLayoutParams(layoutParams);

            handler.removeCallbacks(hideNotificationTask);
            handler.post(hideNotificationTask);
        } catch (Exception e) {
            Logger.error("notification", e);
        }
    }

    /**
     * Hides any view from the screen.
     */
    public void hideAll() {
        // Each removeView has its own try, so an exception from one removal does not skip the
        // views after it.
        try {
            if (toastView != null) {
                // GONE comes first, so the view stops drawing even if removeView throws. Setting
                // the field to null afterwards is what stops a pending attach task for it.
                toastView.setVisibility(View.GONE);
                try { windowManager.removeView(toastView); } catch (Exception e) { }
                toastView = null;
            }
            if (leftHelpView != null) {
                leftHelpView.setVisibility(View.GONE);
                try { windowManager.removeView(leftHelpView); } catch (Exception e) { }
                leftHelpView = null;
            }

            // Also asks the accessibility service, when it is running, to remove its own help
            // view.
            if (AccessibilityServiceExt.instance != null)
                AccessibilityServiceExt.instance.removeHelp();


            if (bottomHelpView != null) {
                bottomHelpView.setVisibility(View.GONE);
                try { windowManager.removeView(bottomHelpView); } catch (Exception e) { }
                bottomHelpView = null;
            }

            if (guideView != null) {
                guideView.setVisibility(View.GONE);
                try { windowManager.removeView(guideView); } catch (Exception e) { }
                guideView = null;
            }

            if (dialogView != null) {
                dialogView.setVisibility(View.GONE);
                try { windowManager.removeView(dialogView); } catch (Exception e) { }
                dialogView = null;
            }

            // The static pending intent in FloatingNotificationView is cleared even when no
            // notification is showing.
            FloatingNotificationView.pendingIntent = null;

            if (notificationView != null) {
                notificationView.setVisibility(View.GONE);
                try { windowManager.removeView(notificationView); } catch (Exception e) { }
                notificationView = null;
            }

        } catch (Exception e) {
        }
    }
}
