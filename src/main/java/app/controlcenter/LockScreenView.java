/*
 * Runs a full-screen overlay window that stays in front of other apps until the user unlocks it.
 * show() adds the window and resets it, and refresh() fills in the header, wallpaper,
 * notifications, battery and signal; status calls from elsewhere are posted onto the view's
 * thread. Unlocking always goes through hide(), which either opens the passcode pad or calls
 * dismiss(). dismiss() first sends any notification tapped while locked, kept in pendingSbn, then
 * animates the view away and removes the window. The bottom strip and the view itself share
 * handleSwipe for the drag-to-unlock gesture.
 */
package app.controlcenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.SbnExtNew;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.util.WrapContentLinearLayoutManager;
import com.ralrefen.openlauncher.widget.PatternEntered;

import java.util.ArrayList;

import adapter.NotificationActionListener;
import adapter.NotificationAdapter;
import app.launcher.util.AppActions;
import app.launcher.util.AppSettings;
import app.launcher.util.LauncherHelper;
import app.screencap.ScreenConstants;
import app.screencap.WindowParams;
import app.ui.binding.LockScreenBinding;
import common.Logger;
import common.TaskRunner;
import helpers.NotificationAccess;
import helpers.NotificationSwipeCallback;
import itemanimator.FadeItemAnimator;

/**
 * The launcher's lock screen, a full-screen overlay window added when the screen turns off. It
 * shows the clock and media card (the list header), the notifications, the status icons and the
 * wallpaper. Swiping up, or hide(), unlocks it; when lock-screen security is on with a passcode,
 * the PIN pad or the pattern has to be entered first. Status updates may come from any thread and
 * are posted to the view.
 */
@SuppressLint("ViewConstructor")
public class LockScreenView extends FrameLayout {
    /**
     * Inflated once in the constructor and kept for the life of the view; every update reaches the
     * child views through it.
     */
    private LockScreenBinding binding;
    public NotificationAdapter adapter;
    /**
     * Adds and removes this view as its own window; the same layoutParams object is passed on
     * every add.
     */
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Raw screen Y of the finger at ACTION_DOWN, the origin that later move and up events are
     * measured from.
     */
    private float touchStartY;
    /**
     * A notification tapped on the lock screen, waiting for the unlock to finish. dismiss() sends
     * it, while show() and cancelling the pad drop it, so a tap followed by a cancelled passcode
     * opens nothing.
     */
    private StatusBarNotification pendingSbn;

    /**
     * Indexed by signal level 0 to 4. The white set is drawn over a dark wallpaper and the black
     * set over a light one.
     */
    private static final int[] SIGNAL_WHITE = {R.drawable.ic_signal_cellular_0_white, R.drawable.ic_signal_cellular_1_white,
            R.drawable.ic_signal_cellular_2_white, R.drawable.ic_signal_cellular_3_white, R.drawable.ic_signal_cellular_4_white};
    private static final int[] SIGNAL_BLACK = {R.drawable.ic_signal_cellular_0_black, R.drawable.ic_signal_cellular_1_black,
            R.drawable.ic_signal_cellular_2_black, R.drawable.ic_signal_cellular_3_black, R.drawable.ic_signal_cellular_4_black};
    /**
     * Indexed by wifi level 0 to 3, and chosen by how dark the wallpaper is, as the signal arrays
     * are.
     */
    private static final int[] WIFI_WHITE = {R.drawable.ic_signal_wifi_0_white, R.drawable.ic_signal_wifi_1_white,
            R.drawable.ic_signal_wifi_2_white, R.drawable.ic_signal_wifi_3_white};
    private static final int[] WIFI_BLACK = {R.drawable.ic_signal_wifi_0_black, R.drawable.ic_signal_wifi_1_black,
            R.drawable.ic_signal_wifi_2_black, R.drawable.ic_signal_wifi_3_black};

    public LockScreenView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The inflated layout fills this FrameLayout, which is itself the root of the window.
        binding = LockScreenBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Taps in the list come back through this listener; the adapter's header carries the clock
        // and date set by refresh() and updateStatus().
        adapter = new NotificationAdapter(getContext(), new NotificationActionListener() {
            // Opening a notification unlocks first; its content intent is sent and it is cleared.
            @Override
            public void onNotificationClick(StatusBarNotification sbn) {
                pendingSbn = sbn;
                hide();
            }

            @Override
            public void onNotificationOptions(StatusBarNotification sbn) {
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, sbn.getPackageName());
                } else {
                    // Below Android O the settings screen is given the package and the
                    // notification's user id under these extra names instead.
                    intent.putExtra("app_package", sbn.getPackageName());
                    intent.putExtra("app_uid", sbn.getUserId());
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Starting an activity that nothing handles would throw, so the intent is only
                // sent when something resolves it; the lock screen is asked to unlock either way.
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
                hide();
            }

            @Override
            public void onGroupExpanded() {
                // The list always runs the fade animator, so expanding needs no change.
            }
        }, true);

        binding.rcView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        binding.rcView.setAdapter(adapter);
        binding.rcView.setItemAnimator(new FadeItemAnimator());
        // Swiping a row is handled by NotificationSwipeCallback against the same adapter the list
        // shows.
        new ItemTouchHelper(new NotificationSwipeCallback(adapter)).attachToRecyclerView(binding.rcView);

        // The listener returns whatever handleSwipe returns, which is always true, so the strip
        // keeps receiving the whole gesture.
        binding.viewBottom.setOnTouchListener((v, event) -> handleSwipe(event));

        binding.keyboard.setKeyBoardPINListener(code -> {
            // A PIN equal to the stored passcode unlocks. Any other PIN is cleared with
            // clearInput(true), while opening the pad uses clearInput(false).
            if (code.equals(AppSettings.getInstance().getContentPasscode())) {
                dismiss();
            } else {
                binding.keyboard.clearInput(true);
            }
        });
        // The pattern is checked against the same stored passcode, read when the check runs, and a
        // match calls dismiss(); a wrong pattern runs the empty callback.
        PatternEntered.check(binding.patternLockView, () -> AppSettings.getInstance().getContentPasscode(), this::dismiss, () -> {
        });
        // Cancel closes the pad and drops the pending notification, so the lock screen stays up.
        binding.tvCancel.setOnClickListener(v -> hideCode());

        // The banner shows only while notification access is off. Tapping it unlocks and then
        // opens that settings screen.
        binding.llPermission.setOnClickListener(v -> {
            hide();
            NotificationAccess.openSettings(getContext());
        });
        binding.permissionIvClose.setOnClickListener(v -> binding.llPermission.setVisibility(GONE));

        // From Android O on, overlay windows need TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // A full-screen translucent window laid out over the whole display. FLAG_NOT_FOCUSABLE is
        // not set, so the window receives key events as well as touches.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                type,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        // Content also extends into a display cutout on the short edges, so the wallpaper reaches
        // the very top.
        WindowParams.setCutoutMode(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        setLayoutParams(layoutParams);
    }

    /**
     * Adds the window, unless it is already added, and shows the lock screen in front with fresh
     * content and the passcode pad closed.
     */
    public void show() {
        try {
            // Adding a view that is already a window fails, so a second show() only resets the
            // content. A failed add is logged, and the reset below still runs.
            if (!isAttachedToWindow()) {
                windowManager.addView(this, layoutParams);
            }
        } catch (Exception e) {
            Logger.error("add lock screen", e);
        }
        // Each lock starts with no pending notification and the pad closed, and any offset or fade
        // left by the last unlock or drag is undone.
        pendingSbn = null;
        binding.clCode.setVisibility(GONE);
        binding.rlContent.setTranslationY(0);
        setTranslationY(0);
        setAlpha(1f);
        setVisibility(VISIBLE);
        // Hides the status and navigation bars; the sticky immersive flag lets an edge swipe
        // reveal them briefly without leaving this mode.
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        refresh();
    }

    /**
     * Unlocks: asks for the passcode when security is on and one is set, otherwise slides away.
     */
    public void hide() {
        // Posted, so it may be called from listeners on other threads and runs after the current
        // touch event; the settings are read at that moment.
        post(() -> {
            int style = AppSettings.getInstance().getLockScreenSecurityStyle();
            // A style of -1 or an empty passcode skips the pad even when security is on.
            if (AppSettings.getInstance().isLockScreenSecurityEnabled() && style != -1
                    && !TextUtils.isEmpty(AppSettings.getInstance().getContentPasscode())) {
                showCode(style);
            } else {
                dismiss();
            }
        });
    }

    private void showCode(int style) {
        // The dragged content snaps back, so the pad shows over an unshifted page.
        binding.rlContent.setTranslationY(0);
        binding.clCode.setVisibility(VISIBLE);
        // Style 0 is the PIN pad, set to four digits or not by isLcPin4Digit; every other style
        // shows the pattern view.
        if (style == 0) {
            binding.patternLockView.setVisibility(GONE);
            binding.keyboard.setVisibility(VISIBLE);
            binding.keyboard.set4Digit(AppSettings.getInstance().isLcPin4Digit());
            binding.keyboard.clearInput(false);
        } else {
            binding.keyboard.setVisibility(GONE);
            binding.patternLockView.setVisibility(VISIBLE);
            binding.patternLockView.clearPattern();
        }
    }

    private void hideCode() {
        pendingSbn = null;
        binding.clCode.setVisibility(GONE);
    }

    private void openPendingNotification() {
        // Taken and cleared before sending, so a second dismiss() cannot send it again.
        StatusBarNotification sbn = pendingSbn;
        pendingSbn = null;
        if (sbn == null) return;
        try {
            // A notification without a content intent is still cancelled below.
            if (sbn.getNotification().contentIntent != null) {
                sbn.getNotification().contentIntent.send();
            }
            // Cancelling needs the running listener service; without it the notification stays
            // active.
            if (NotificationServiceCustom.myService != null) {
                NotificationServiceCustom.myService.cancelNotification(sbn.getKey());
            }
        } catch (Exception e) {
            Logger.error("send pending intent ls", e);
        }
    }

    /**
     * Slides the lock screen up out of sight, then sets it GONE and takes its window away.
     */
    private void dismiss() {
        openPendingNotification();
        // Stops the swipe-hint animation that refresh() started.
        ScreenConstants.clearBottomAnimation(binding.tvBottom, binding.lineBottom);
        // Moves up by the view's own height while fading out; getHeight() is read now, for example
        // 2340 for a window 2340 pixels tall.
        animate().translationY(-getHeight()).alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view's animator keeps a listener across animations. It is cleared here so
                // that a later animate() does not run this end step again and remove the window.
                animate().setListener(null);
                setVisibility(GONE);
                hideCode();
                removeFromWindow();
            }
        }).start();
    }

    /**
     * Takes the window away at once. Nothing happens when it is not added.
     */
    public void removeFromWindow() {
        try {
            if (isAttachedToWindow()) {
                // Failures are swallowed, so callers may call this whether or not the window is
                // up.
                windowManager.removeView(this);
            }
        } catch (Exception ignored) {
        }
    }

    // Dragging the bottom strip up moves the content with the finger; letting go after a quarter
    // of the height unlocks, and a shorter drag springs back.
    private boolean handleSwipe(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only upward movement moves the content: a finger 300 pixels below its start
                // gives min(0, 300) = 0.
                binding.rlContent.setTranslationY(Math.min(0, event.getRawY() - touchStartY));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a height of 2000 the threshold is -500: a release 600 pixels above the
                // start unlocks, and one 400 pixels above springs back. ACTION_CANCEL is judged
                // the same way.
                if (event.getRawY() - touchStartY < -getHeight() / 4f) {
                    hide();
                } else {
                    binding.rlContent.animate().translationY(0).setListener(null).start();
                }
                break;
        }
        // Returning true keeps the move and up events of the gesture coming here.
        return true;
    }

    /**
     * The screen came on: clock, notifications, battery, signal and the swipe hint are brought up
     * to date.
     */
    public void onScreenOn() {
        post(this::refresh);
    }

    private void refresh() {
        // The header starts from the settings' clock and date summary; updateStatus() later
        // replaces it with the values it is given.
        adapter.setHeaderText(AppSettings.getInstance().getClockTime(), AppSettings.getInstance().getDateSummary());
        binding.llPermission.setVisibility(NotificationAccess.isEnabled(getContext()) ? GONE : VISIBLE);
        loadWallpaper();
        initNotifications();
        updateBattery();
        updateSignal();
        // Started on every refresh and stopped in dismiss().
        ScreenConstants.startBottomAnimation(getContext(), binding.tvBottom, binding.lineBottom);
    }

    private void loadWallpaper() {
        // The bitmap loads on TaskRunner away from the main thread. The image is then set on the
        // view's thread, with blur_bg when no bitmap could be loaded.
        TaskRunner.execute("lockScreenWallpaper", () -> {
            Bitmap bitmap = AppActions.loadWallpaperBitmap(getContext());
            post(() -> {
                if (bitmap != null) {
                    binding.viewBg.setImageBitmap(bitmap);
                } else {
                    binding.viewBg.setImageResource(R.drawable.blur_bg);
                }
            });
        });
    }

    /**
     * Reloads the list from the listener service's active notifications, off the main thread.
     * Nothing is loaded while the service is not running.
     */
    public void initNotifications() {
        TaskRunner.execute("initNotificationLs", () -> {
            // Read once into a local, so the whole task uses the same service even if the static
            // changes meanwhile.
            NotificationServiceCustom service = NotificationServiceCustom.myService;
            if (service == null) {
                return;
            }
            try {
                ArrayList<SbnExtNew> items = new ArrayList<>();
                StatusBarNotification[] active = service.getActiveNotifications();
                // With the notification manager off, the list is emptied as in the notification center.
                if (AppSettings.getInstance().isEnableNotificationManager() && active != null && active.length > 0) {
                    // groupRecentAndOld arranges the active notifications for the list. The new
                    // list is built here and is only handed to the adapter on the view's thread.
                    items.addAll(NotificationAdapter.groupRecentAndOld(active));
                }
                post(() -> {
                    // The list object is replaced whole rather than edited, so the adapter never
                    // sees a half-built list.
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                });
            } catch (Throwable e) {
                // On any failure the list already shown stays as it is.
                Logger.warn("init notification ls " + e.getMessage());
            }
        });
    }

    /**
     * Clock and date for the header, then the network: netState 0 is wifi with wifiSignal 0 to 3,
     * 1 is mobile data named by dataInfo, anything else shows neither.
     */
    public void updateStatus(String time, String date, int netState, int wifiSignal, String dataInfo, boolean bluetoothEnable, boolean airplaneIsOn) {
        post(() -> {
            adapter.setHeaderText(time, date);
            boolean dark = AppSettings.getInstance().isDarkWallpaper();
            if (netState == 0) {
                binding.ivWifi.setVisibility(VISIBLE);
                binding.tvMobileData.setVisibility(GONE);
                // A wifi level outside 0 to 3 keeps the wifi icon visible but leaves its last
                // image in place.
                if (wifiSignal >= 0 && wifiSignal <= 3) {
                    binding.ivWifi.setImageResource(dark ? WIFI_WHITE[wifiSignal] : WIFI_BLACK[wifiSignal]);
                }
            } else if (netState == 1) {
                binding.ivWifi.setVisibility(GONE);
                // An empty dataInfo hides the label.
                binding.tvMobileData.setVisibility(TextUtils.isEmpty(dataInfo) ? GONE : VISIBLE);
                binding.tvMobileData.setText(dataInfo);
            } else {
                binding.ivWifi.setVisibility(GONE);
                binding.tvMobileData.setVisibility(GONE);
            }
            // As with the signal bars, the plain icons go over a dark wallpaper and the _dark ones
            // over a light one.
            binding.ivBluetooth.setImageResource(dark ? R.drawable.ic_bluetooth : R.drawable.ic_bluetooth_dark);
            binding.ivBluetooth.setVisibility(bluetoothEnable ? VISIBLE : GONE);
            binding.ivAirPlane.setImageResource(dark ? R.drawable.status_bar_ic_airplane : R.drawable.status_bar_ic_airplane_dark);
            binding.ivAirPlane.setVisibility(airplaneIsOn ? VISIBLE : GONE);
            // In airplane mode the airplane takes the place of the signal bars.
            binding.ivSignal.setVisibility(airplaneIsOn ? GONE : VISIBLE);
        });
    }

    /**
     * Signal bars for Application's signalLevel, 0 to 4; any other level shows none.
     */
    public void updateSignal() {
        post(() -> {
            int level = Application.getInstance2().signalLevel;
            // An out-of-range level draws the zero-bar icon: a level of 7 or -1 becomes 0.
            if (level < 0 || level > 4) level = 0;
            binding.ivSignal.setImageResource(AppSettings.getInstance().isDarkWallpaper() ? SIGNAL_WHITE[level] : SIGNAL_BLACK[level]);
            TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // With no TelephonyManager or an empty operator name, the n_a string is shown instead.
            String operator = telephonyManager != null ? telephonyManager.getSimOperatorName() : null;
            binding.tvNetwork.setText(TextUtils.isEmpty(operator) ? getContext().getString(R.string.n_a) : operator);
        });
    }

    public void updateBattery() {
        // Level and charging state are the values last stored in Application; setBatteryIcon draws
        // them onto ivBattery on the view's thread.
        post(() -> LauncherHelper.setBatteryIcon(Application.getInstance2().batteryLevel, Application.getInstance2().charging, binding.ivBattery));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the passcode pad is open, touches around it do nothing.
        if (binding.clCode.getVisibility() == VISIBLE) return true;
        return handleSwipe(event);
    }
}
