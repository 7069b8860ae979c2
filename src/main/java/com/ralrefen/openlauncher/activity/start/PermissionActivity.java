/*
 * Guides the user through granting the overlay and notification-listener permissions, then sets a
 * default wallpaper once and starts the launcher. onCreate shows the permission UI only when a
 * permission is missing and the first-permission flag is set; otherwise it goes to
 * setupWallpaperIfAllowed. onResume re-reads the permission state on each return and picks the
 * screen or the next step. The path to the launcher runs through proceedAfterPermissions, which
 * clears the flag, so later runs skip the wallpaper step. While the overlay settings page is open,
 * an app-ops listener ends the process once the grant is seen, and onDestroy removes that listener
 * and any pending handler callbacks.
 */
package com.ralrefen.openlauncher.activity.start;

import android.animation.Animator;
import android.app.AppOpsManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ralrefen.openlauncher.Application;
import com.launcher.launcher2022.R;

import app.settings.BaseActivity;

import app.ads.LogTags;
import app.ads.NativeAdHelper;
import app.launcher.util.AppActions;
import app.launcher.util.NotificationListenerUtil;
import app.launcher.util.OnboardingPrefs;
import app.ui.binding.PermissionBinding;
import common.Logger;
import common.TaskRunner;

public class PermissionActivity extends BaseActivity {
    /**
     * These codes are returned by getPermissionState; the order of its checks, not these values,
     * decides which one wins.
     */
    private static final int PERMISSION_OK = 0;
    private static final int PERMISSION_OVERLAY = 1;
    private static final int PERMISSION_NOTIFICATION = 2;

    /**
     * Stays null when onCreate skips the permission UI, and onResume then does nothing beyond
     * removing the poll.
     */
    PermissionBinding binding;
    @Nullable
    Handler handler;
    private AppOpsManager.OnOpChangedListener opChangedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar trong suốt (API 23+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }

        super.onCreate(savedInstanceState);

        int state = getPermissionState();
        // Both conditions are needed. For example, a missing overlay permission after the flag has
        // been cleared takes the else branch, where the cleared flag starts the launcher directly.
        if (state != PERMISSION_OK && OnboardingPrefs.getInstance().isFirstPermission()) {
            handler = new Handler();
            binding = PermissionBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            if (LogTags.isShowNativePermission()) {
                NativeAdHelper.loadNativeAd(this, binding.nativeAdView, "1", false);
            }
        } else {
            setupWallpaperIfAllowed();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            if (opChangedListener != null) {
                ((AppOpsManager) getSystemService(APP_OPS_SERVICE)).stopWatchingMode(opChangedListener);
                opChangedListener = null;
            }
        } catch (Exception ignored) {
        }

        if (handler != null) {
            // Removes every pending callback, including permissionChecker, before the handler
            // reference is dropped.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * Polls once a second: when the notification listener is enabled it starts a new instance of
     * this activity, otherwise it reposts itself while the handler exists. onResume removes any
     * pending run.
     */
    Runnable permissionChecker = new Runnable() {
        @Override
        public void run() {
            Logger.debug("runnableCheckPermissionNotification ---------");
            if (NotificationListenerUtil.isNotificationListenerEnabled(PermissionActivity.this)) {
                try {
                    startActivity(new Intent(PermissionActivity.this, PermissionActivity.class));
                } catch (Exception ignored) {
                }
            } else if (handler != null) {
                handler.postDelayed(permissionChecker, 1000);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null) {
            handler.removeCallbacks(permissionChecker);
        }

        if (binding == null) return;

        // Checked again on every resume, so returning from the overlay settings page moves the
        // screen to the next missing permission or on to wallpaper setup.
        int state = getPermissionState();
        switch (state) {
            case PERMISSION_OVERLAY:
                binding.skipText.setVisibility(View.GONE);
                binding.titleText.setText(getString(R.string.permision_activity_draw_title));
                binding.helpIcon.setImageResource(R.drawable.permission_draw);
                binding.messageText.setText(getString(R.string.permision_activity_draw_msg));
                binding.accessText.setOnClickListener(this::requestOverlayPermission);
                break;

            case PERMISSION_NOTIFICATION:
                binding.progressBar.setVisibility(View.VISIBLE);
                // Only a progress bar is shown here. After 1000 ms the content fades out and the
                // flow continues through proceedAfterPermissions.
                binding.contentLayout.postDelayed(this::fadeOutAndProceed, 1000);
                break;

            case PERMISSION_OK:
                setupWallpaperIfAllowed();
                break;
        }
    }

    /**
     * Trả về mã trạng thái quyền theo ưu tiên:
     * 1) Overlay (SYSTEM_ALERT_WINDOW) nếu API >= 23
     * 2) Notification Listener
     */
    private int getPermissionState() {
        // Overlay is checked first, so a device missing both permissions reports
        // PERMISSION_OVERLAY. Below API 23 the overlay check is skipped, and only the notification
        // listener can block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            return PERMISSION_OVERLAY;
        }
        if (!NotificationListenerUtil.isNotificationListenerEnabled(this)) {
            return PERMISSION_NOTIFICATION;
        }
        return PERMISSION_OK;
    }

    private void requestOverlayPermission(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())
            );
            // The settings page is opened only if some activity handles the intent; the app-ops
            // watch below is registered either way.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 1252);
            }

            // Theo dõi đổi quyền Overlay để tự kill process khi user cấp quyền
            AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            if (opChangedListener == null) {
                opChangedListener = new OnOpChangedListener(appOps);
            }
            appOps.startWatchingMode(
                    AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                    getPackageName(),
                    opChangedListener
            );
        }
    }

    private void fadeOutAndProceed() {
        // The next step is tied to onAnimationEnd, so it starts only after the content has faded
        // to alpha 0.
        binding.contentLayout.animate()
                .alpha(0f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        proceedAfterPermissions();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }

    private void proceedAfterPermissions() {
        // Đánh dấu đã hoàn tất bước permission
        OnboardingPrefs.getInstance().clearFirstPermission();

        // Both paths start the launcher and finish. When isShowInterPermission is true, that start
        // is deferred to PermissionFinishCallback.onComplete.
        if (LogTags.isShowInterPermission()) {
            LogTags.showPopupAd(this, new PermissionFinishCallback(this));
        } else {
            AppActions.startLauncher(this);
            finish();
        }
    }

    private void setupWallpaperIfAllowed() {
        // The flag is still set only before proceedAfterPermissions has run, so the default
        // wallpaper is applied on the first pass and skipped on later ones.
        if (OnboardingPrefs.getInstance().isFirstPermission()) {
            TaskRunner.runInBackground(this::setDefaultWallpaper);
        } else {
            AppActions.startLauncher(this);
            finish();
        }
    }

    /**
     * Runs on the background task from setupWallpaperIfAllowed. Failures in setting or saving the
     * wallpaper are only logged, and the flow still continues.
     */
    private void setDefaultWallpaper() {
        try {
            WallpaperManager wm = WallpaperManager.getInstance(this);
            wm.setWallpaperOffsetSteps(1.0f, 1.0f);
            wm.suggestDesiredDimensions(Application.getInstance2().getScreenWidth(), Application.getInstance2().getScreenHeight());

            // From API 24 the image is applied to the system wallpaper only, through FLAG_SYSTEM;
            // older versions use the single-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wm.setResource(R.drawable.wallpaper_new, WallpaperManager.FLAG_SYSTEM);
            } else {
                wm.setResource(R.drawable.wallpaper_new);
            }
        } catch (Exception e) {
            Logger.exception("set background default", e);
        }

        // On API 33+ the same drawable is also decoded and written out through
        // AppActions.saveWallpaperFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wallpaper_new);
                AppActions.saveWallpaperFile(PermissionActivity.this, bitmap);
            } catch (Exception e) {
                Logger.error("save file wallpaper shuffle " + e.getMessage());
            }
        }

        // Switched back to the UI thread because proceedAfterPermissions starts activities and
        // finishes this one.
        runOnUiThread(this::proceedAfterPermissions);
    }

    // Quan sát Overlay permission; nếu trả về trạng thái assigned thì kill process
    private class OnOpChangedListener implements AppOpsManager.OnOpChangedListener {
        private final AppOpsManager appOps;

        OnOpChangedListener(AppOpsManager appOps) {
            this.appOps = appOps;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onOpChanged(@NonNull String op, @NonNull String packageName) {
            // Ends this process only when app ops report SYSTEM_ALERT_WINDOW as allowed for this
            // package; events for other ops, packages or modes are ignored.
            if (packageName.equals(getPackageName())
                    && op.equals(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW)
                    && appOps.checkOpNoThrow(op, android.os.Process.myUid(), packageName)
                    == AppOpsManager.MODE_ALLOWED) {
                // Khi người dùng cấp quyền overlay, tắt process hiện tại để hệ thống khởi tạo lại
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }
}
