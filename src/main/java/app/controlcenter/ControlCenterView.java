/*
 * Builds a full-screen control panel that is added to the WindowManager as an overlay window and
 * that toggles system settings, opens system screens and drives media playback. showPanel re-adds
 * the view, binds up to twelve configurable tiles from the database and posts setupView. setupView
 * wires the listeners, schedules the blur, battery and signal updates and parks the panel hidden:
 * alpha 0, GONE, with its content shifted up by ScreenConstants.hiddenOffset. setPanelVisible,
 * onTouchEvent and setDragOffset move and fade that content between the hidden and resting
 * positions. Any change to VISIBLE re-reads system state through refreshState, and slow work runs
 * on TaskRunner threads that post their results back to the view's main-thread queue.
 */
package app.controlcenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.ScreenRecorderActivity;
import com.ralrefen.openlauncher.activity.StartRecordActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsDarkMode;
import com.ralrefen.openlauncher.activity.settings.SettingsLSWallpaper;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.widget.CCItemDb;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import common.DateFormatter;
import common.Logger;
import common.TaskRunner;
import org.greenrobot.eventbus.EventBus;
import animation.HomeAnimator;
import app.launcher.util.ActionEvent;
import app.launcher.util.AppActions;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;
import app.launcher.util.FlashlightListener;
import app.launcher.util.ItemState;
import app.launcher.util.LauncherHelper;
import app.launcher.util.TorchHelper;
import app.screencap.RecorderListener;
import app.screencap.ScreenCapture;
import app.screencap.ScreenConstants;
import app.screencap.WindowParams;
import app.ui.binding.ControlCenterBinding;
import app.ui.overlay.ActionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The view is the root of its own overlay window: initView adds the inflated layout as its single
 * child and stores WindowManager layout params on it, which showPanel later passes to addView.
 */
public class ControlCenterView extends FrameLayout {
    /**
     * Created once in initView and used by nearly every method; a few methods that can run from
     * posted or animation callbacks check it for null first.
     */
    private ControlCenterBinding binding;
    private WindowManager windowManager;
    /**
     * Raw screen Y of the last ACTION_DOWN seen by onTouchEvent; each ACTION_MOVE subtracts it to
     * get how far the content should be translated.
     */
    private float touchStartY;
    /**
     * Each tile field holds the CCItemDb that bindItemIcon bound to one feature id, or null when
     * that id is not among the active items. bindCcItems clears them all before binding,
     * getCCItems gathers the non-null ones for the show and hide animations, and setupListeners
     * attaches handlers only to non-null ones, so a tile reached by none of these fields keeps its
     * icon but reacts to nothing.
     */
    private CCItemDb flashlightItem;
    private CCItemDb locationItem;
    private CCItemDb autoBrightnessItem;
    private CCItemDb cameraItem;
    private CCItemDb alarmItem;
    private CCItemDb calendarItem;
    private CCItemDb batteryItem;
    private CCItemDb recorderItem;
    private CCItemDb contactItem;
    private CCItemDb phoneItem;
    private CCItemDb searchItem;
    private CCItemDb emailItem;
    private CCItemDb dateItem;
    private CCItemDb localeItem;
    private CCItemDb securityItem;
    private CCItemDb storageItem;
    private CCItemDb calculatorItem;
    private CCItemDb castItem;
    private CCItemDb darkModeItem;
    private CCItemDb rotationItem;
    /**
     * Time in milliseconds of the last recorder click that was acted on; the recorder click
     * handler drops clicks that arrive less than 1200 ms later.
     */
    private long lastRecorderClickTime = 0;
    /**
     * Main-looper handler used only for the 400 ms delayed media button dispatches in the play,
     * pause and previous handlers. updateMediaControls calls removeCallbacksAndMessages(null) on
     * it, which drops such pending dispatches; work queued with the view's own post is not
     * affected.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set when the volume long press fires and reset at the next ACTION_DOWN on the volume slider;
     * while it is true, move events of the same gesture leave the volume alone.
     */
    private boolean longPressTriggered = false;
    /**
     * Posted on the volume slider at ACTION_DOWN and removed when the drag passes 54 px or the
     * finger lifts, so it only runs for a press held in place. It closes the panel and opens the
     * system volume panel on Android 10 and later, or shows a not-supported toast on older
     * versions.
     */
    private final Runnable volumeLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            longPressTriggered = true;
            post(this::hidePanel);
            // Settings.Panel exists only from API 29, so older versions get the toast instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent intent = new Intent(Settings.Panel.ACTION_VOLUME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } else {
                post(this::showUnsupported);
            }
        }

        private void hidePanel() {
            setPanelVisible(false);
        }

        private void showUnsupported() {
            Toast.makeText(getContext(), R.string.not_support, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * The view is built but not attached here; initView inflates the layout and prepares the
     * overlay window params, and nothing appears until showPanel adds the view to the
     * WindowManager.
     */
    public ControlCenterView(Context context) {
        super(context);
        initView();
    }

    // applyBackground prefers a static color if available
    private void applyBackground() {
        // A non-zero state is used directly as an ARGB color; zero means no color was chosen and
        // selects the blur drawable instead, so a color whose int value is 0 cannot serve as the
        // static color.
        if (Application.getInstance2().state != 0) {
            setBackgroundColor(Application.getInstance2().state);
        } else {
            setBackgroundResource(R.drawable.blur_bg);
        }
    }

    /**
     * Applies the cached blurred bitmap as the view's background.
     * This method is called on the main thread when the cached bitmap is available.
     */
    // applyCachedBitmap draws the last cached blurred frame
    private void applyCachedBitmap() {
        // Posted from updateBlurBackground only after the shared bitmap was seen non-null and not
        // recycled; that check and this use happen at different times on different threads.
        setBackground(new BitmapDrawable(getResources(), Application.getInstance2().cachedBitmap));
    }

    /**
     * Blurs a downscaled background bitmap off the main thread and applies it,
     * falling back to a plain background when no bitmap is available.
     */
    // updateBlurBackground downscales and blurs the background bitmap
    private void updateBlurBackground() {
        // Runs on a TaskRunner thread through scheduleBlurUpdate, so every view change below is
        // posted to the main thread. Any exception is logged and leaves the current background in
        // place.
        try {
            // If there is an existing cached bitmap, use it.
            if (Application.getInstance2().cachedBitmap != null && !Application.getInstance2().cachedBitmap.isRecycled()) {
                // The shared cached bitmap takes precedence over a fresh blur. The blurred result
                // computed below is not stored back into it, so while the cache is empty each call
                // repeats the whole blur.
                post(this::applyCachedBitmap);
                return;
            }
            Bitmap bitmap = AppActions.getBackgroundBitmap(getContext());
            if (bitmap != null) {
                // The blur runs on a quarter-size copy: a 1080 x 2400 screen gives a 270 x 600
                // bitmap with sixteen times fewer pixels, and stretching it back over the full
                // view as a background softens it further.
                int scaledWidth = Application.getInstance2().getScreenWidth() / 4;
                int scaledHeight = Application.getInstance2().getScreenHeight() / 4;

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);

                // The output bitmap is a copy with the same size and configuration, so copyTo from
                // the output allocation fits it exactly.
                Bitmap outputBitmap = Bitmap.createBitmap(scaledBitmap);

                RenderScript rs = RenderScript.create(getContext());

                Allocation input = Allocation.createFromBitmap(rs, scaledBitmap);
                // The output allocation takes the input's type, so the blur writes a result with
                // identical dimensions and element format.
                Allocation output = Allocation.createTyped(rs, input.getType());

                ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                // 25 is the largest radius ScriptIntrinsicBlur accepts.
                script.setRadius(25f);
                script.setInput(input);
                script.forEach(output);

                output.copyTo(outputBitmap);

                // Clean up RenderScript resources
                input.destroy();
                // The allocations and the script are released only after copyTo has moved the
                // pixels into outputBitmap; the RenderScript context goes last because the other
                // objects were created from it.
                output.destroy();
                script.destroy();
                rs.destroy();

                // The background must be set on the main thread, so the finished bitmap is handed
                // over with post.
                post(() -> {
                    applyBlurBitmap(outputBitmap);
                });
            } else {
                // With no wallpaper-derived bitmap, the view falls back to the static color or
                // blur drawable chosen by applyBackground.
                post(this::applyBackground);
            }
        } catch (Exception e) {
            Logger.error("updateBG CC", e);
        }
    }

    /**
     * Shows the pause glyph, meaning media is playing, and brings the skip buttons to full
     * opacity; it matches the playing branch of updatePlaybackState and is posted by
     * updateMediaControls when the audio manager reports active music.
     */
    private void showMediaPause() {
        if (binding != null) {
            binding.mpPlayPauseButton.setImageResource(R.drawable.mp_controller_ic_pause);
            binding.mpPrevButton.setAlpha(1.0f);
            binding.mpNextButton.setAlpha(1.0f);
        }
    }

    // showMediaPlay shows the play button and dims the skip buttons
    private void showMediaPlay() {
        if (binding != null) {
            binding.mpPlayPauseButton.setImageResource(R.drawable.mp_controller_ic_play);
            // Dimming to 0.4 only changes the look; the previous and next buttons keep their click
            // listeners.
            binding.mpPrevButton.setAlpha(0.4f);
            binding.mpNextButton.setAlpha(0.4f);
        }
    }

    // updateMobileSignal shows signal level, network type and operator of the primary SIM
    private void updateMobileSignal() {
        TelephonyManager telephony = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // TelephonyManager.getSignalStrength exists from API 28, so on older versions nothing here
        // runs and the signal views keep whatever state they had. Each run also hides the airplane
        // icon.
        if (binding != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                binding.statusBar.signalLayout.setVisibility(VISIBLE);
                binding.statusBarAirplaneIcon.setVisibility(View.GONE);
                // getSignalStrength can return null; getLevel then throws, which the inner catch
                // turns into level 0, and the following getGsmSignalStrength call throws into the
                // outer catch, which hides the whole signal group.
                SignalStrength signalStrength = telephony.getSignalStrength();
                int level = -1;
                try {
                    level = signalStrength.getLevel();
                } catch (Exception e) {
                    level = 0;
                }

                // A level of 0, reported or set by the catch, falls back to the GSM ASU value,
                // which runs 0 to 31 with 99 for unknown. Values 4 to 10 give 1 bar, 11 to 17 give
                // 2, 18 to 24 give 3 and 25 to 31 give 4; anything else, including 99, stays at 0.
                // For example ASU 20 passes the range check, is above 17 and at most 24, and gives
                // 3 bars.
                if (level == 0) {
                    int dbm = signalStrength.getGsmSignalStrength();
                    if (dbm >= 4 && dbm <= 31) {
                        if (dbm > 17) {
                            if (dbm <= 24) {
                                level = 3;
                            } else {
                                level = 4;
                            }
                        } else if (dbm > 10)
                            level = 2;
                        else
                            level = 1;

                    } else {
                        level = 0;
                    }
                }

                setSignalIcon(binding.statusBar.signalIcon, level);
                // networkGenerationOf turns the numeric network type into the text shown beside
                // the bars.
                binding.statusBar.networkTypeText.setText(LauncherHelper.networkGenerationOf(telephony.getNetworkType()));

                // An empty SIM operator name hides the operator label instead of leaving an empty
                // gap.
                String network = telephony.getSimOperatorName();
                if (TextUtils.isEmpty(network)) {
                    binding.statusBar.operatorText.setVisibility(GONE);
                } else {
                    binding.statusBar.operatorText.setVisibility(VISIBLE);
                    binding.statusBar.operatorText.setText(network);
                }
            } catch (Exception e) {
                // Any failure above hides the whole primary signal group instead of showing
                // partial data.
                binding.statusBar.signalLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Updates the status bar with the secondary SIM card information.
     */
    // updateSecondarySignal mirrors primary signal updates for secondary SIM
    private void updateSecondarySignal(TelephonyManager telephony) {
        // Takes a TelephonyManager already bound to the second subscription by setupView. Unlike
        // the primary update it tests the signal strength for null directly, hiding the secondary
        // group, and it leaves the airplane icon alone; updateStatusBar hides this group in
        // airplane mode but does not show it again.
        if (binding != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.statusBarSecondary.signalLayout.setVisibility(VISIBLE);

            SignalStrength signalStrength = telephony.getSignalStrength();
            if (signalStrength == null) {
                binding.statusBarSecondary.signalLayout.setVisibility(View.GONE);
                return;
            }
            int level = -1;
            try {
                level = signalStrength.getLevel();
            } catch (Exception e) {
                level = 0;
            }

            // Same ASU-to-bars fallback as the primary SIM: 4 to 10 is 1 bar, 11 to 17 is 2, 18 to
            // 24 is 3, 25 to 31 is 4, anything else 0.
            if (level == 0) {
                int dbm = signalStrength.getGsmSignalStrength();
                if (dbm >= 4 && dbm <= 31) {
                    if (dbm > 17) {
                        if (dbm <= 24) {
                            level = 3;
                        } else {
                            level = 4;
                        }
                    } else if (dbm > 10)
                        level = 2;
                    else
                        level = 1;

                } else {
                    level = 0;
                }
            }

            // Set the signal icon, network generation, and operator name for SIM 2
            setSignalIcon(binding.statusBarSecondary.signalIcon, level);
            binding.statusBarSecondary.networkTypeText.setText(LauncherHelper.networkGenerationOf(telephony.getNetworkType()));

            String network = telephony.getSimOperatorName();
            if (TextUtils.isEmpty(network)) {
                binding.statusBarSecondary.operatorText.setVisibility(GONE);
            } else {
                binding.statusBarSecondary.operatorText.setVisibility(VISIBLE);
                binding.statusBarSecondary.operatorText.setText(network);
            }
        }
    }


    /**
     * Called through post from updateBluetoothState, which runs on a TaskRunner thread. The color
     * filter is applied only for icon_style 0, where the theme tints icons with its select color;
     * other styles keep the drawable's own colors.
     */
    private void showBluetoothOn() {
        binding.bluetoothIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_bluetooth_on));
        binding.bluetoothIcon.setBackgroundResource(R.drawable.cc_bg_bluetooth_enable);
        if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
            binding.bluetoothIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color_select());
        }
    }

    /**
     * Off counterpart of showBluetoothOn, tinting with the theme's normal icon color instead of
     * the select color.
     */
    private void showBluetoothOff() {
        binding.bluetoothIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_bluetooth_off));
        binding.bluetoothIcon.setBackgroundResource(R.drawable.cc_bg_bt_circle);
        if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
            binding.bluetoothIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
        }
    }

    // updateBluetoothState shows the Bluetooth tile as on or off to match the adapter
    private void updateBluetoothState() {
        // Runs on a TaskRunner thread started by refreshState, hence the posts. getDefaultAdapter
        // returns null on devices without Bluetooth, and then the tile keeps its previous look.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                post(this::showBluetoothOn);
            } else {
                post(this::showBluetoothOff);
            }
        }
    }

    // updateBrightnessSlider draws the slider overlay reflecting screen brightness
    private void updateBrightnessSlider() {
        // Any exception, such as a layout-params cast failing, is logged and skips the rest of
        // both slider updates.
        try {
            // The volume slider is refreshed first, so the single delayed call from refreshState
            // brings both sliders up to date.
            updateVolumeSlider();
            int brightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.brightnessSelectedTheme.getLayoutParams();
            // The fill height is the track height scaled by brightness over 255, with values above
            // 255 capped: for a 300 px track and brightness 128, 300 * 128 / 255 = 150.5,
            // truncated to 150 px. If the track has not been laid out yet its height is 0 and so
            // is the fill.
            layoutParams.height = (int) (binding.brightnessTheme.getHeight() * (Math.min(brightness, 255) / 255f));
            binding.brightnessSelectedTheme.setLayoutParams(layoutParams);
            // The icon is picked by thirds of the track: with 300 px, a fill up to 100 px gives
            // brightness_0, up to 200 px brightness_1 and above that brightness_2, so 150 px shows
            // brightness_1.
            if (layoutParams.height <= binding.brightnessTheme.getHeight() / 3f) {
                binding.brightnessIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_brightness_0));
            } else if (layoutParams.height <= binding.brightnessTheme.getHeight() * 2f / 3f) {
                binding.brightnessIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_brightness_1));
            } else {
                binding.brightnessIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_brightness_2));
            }
        } catch (Exception e) {
            Logger.error("update layout brighness, volume", e);
        }
    }

    // updateStatusBar shows the wifi level, the operator text and the airplane state
    private void updateStatusBar(int connection, int level, String operator, boolean airplane) {
        // Called through postStatusBarUpdate, which passes the signal as level and the carrier as
        // operator. Exceptions, including a null operator reaching equals, are logged and leave
        // the rest of the status bar as it was.
        try {
            // Connection 0 shows the Wi-Fi icon chosen by level, 1 hides it and writes the
            // operator into the primary network-type label, and any other value only hides it.
            switch (connection) {
                case 0:
                    binding.statusBarWifiIcon.setVisibility(VISIBLE);
                    // Levels 0 to 3 each map to an icon; a level outside that range leaves the
                    // previous image in the now visible icon. White icons are used on a dark
                    // wallpaper and black ones otherwise.
                    if (AppSettings.getInstance().isDarkWallpaper()) {
                        switch (level) {
                            case 0:
                                binding.statusBarWifiIcon.setImageResource(R.drawable.ic_signal_wifi_0_white);
                                break;
                            case 1:
                                binding.statusBarWifiIcon.setImageResource(R.drawable.ic_signal_wifi_1_white);
                                break;
                            case 2:
                                binding.statusBarWifiIcon.setImageResource(R.drawable.ic_signal_wifi_2_white);
                                break;
                            case 3:
                                binding.statusBarWifiIcon.setImageResource(R.drawable.ic_signal_wifi_3_white);
                                break;
                        }
                    } else {
                        switch (level) {
                            case 0:
                                binding.statusBarWifiIcon.setImageResource(R.drawable.ic_signal_wifi_0_black);
                                break;
                            case 1:
                                binding.statusBarWifiIcon.setImageResource(R.drawable.ic_signal_wifi_1_black);
                                break;
                            case 2:
                                binding.statusBarWifiIcon.setImageResource(R.drawable.ic_signal_wifi_2_black);
                                break;
                            case 3:
                                binding.statusBarWifiIcon.setImageResource(R.drawable.ic_signal_wifi_3_black);
                                break;
                        }
                    }
                    break;
                case 1:
                    binding.statusBarWifiIcon.setVisibility(GONE);
                    // An empty operator leaves the network-type label with whatever text and
                    // visibility it had.
                    if (!operator.equals("")) {
                        binding.statusBar.networkTypeText.setVisibility(VISIBLE);
                        binding.statusBar.networkTypeText.setText(operator);
                    }
                    break;
                default:
                    binding.statusBarWifiIcon.setVisibility(View.GONE);
                    break;
            }

            // Airplane mode hides both SIM signal groups and shows the airplane icon tinted for
            // the wallpaper.
            if (airplane) {
                if (AppSettings.getInstance().isDarkWallpaper()) {
                    binding.statusBarAirplaneIcon.setImageResource(R.drawable.status_bar_ic_airplane);
                } else {
                    binding.statusBarAirplaneIcon.setImageResource(R.drawable.status_bar_ic_airplane_dark);
                }
                binding.statusBarAirplaneIcon.setVisibility(VISIBLE);
                binding.statusBar.signalLayout.setVisibility(GONE);
                binding.statusBarSecondary.signalLayout.setVisibility(GONE);

            } else {
                // Leaving airplane mode shows only the primary group; the secondary group stays
                // hidden until updateSecondarySignal runs again.
                binding.statusBarAirplaneIcon.setVisibility(GONE);
                binding.statusBar.signalLayout.setVisibility(VISIBLE);
                // The secondary SIM visibility will be handled by its own method
            }
        } catch (Exception e) {
            Logger.error("tik tak CC", e);
        }
    }

    // post schedules work on the main thread handler.
    private void postMediaUpdate(MediaMetadata data) {
        // Hands the metadata to updateMediaInfo on the view's message queue, so callers on any
        // thread end up changing the labels on the main thread.
        post(() -> updateMediaInfo(data));
    }

    // post schedules work on the main thread handler.
    private void postMediaState(int state) {
        // Same hand-off for the playback state, ending in updatePlaybackState.
        post(() -> updatePlaybackState(state));
    }

    // bindItemIcon sets a tile's icon and remembers the tile for its id
    private void bindItemIcon(CCItemDb item, int id) {
        // Ids 1 to 20 each set an icon and store the tile in its feature field, which is what
        // later gets listeners and animations. Id 8 sets type 1 on the tile instead of an image,
        // and id 19 picks the dark or light icon from the current setting. If an id appears twice,
        // the later tile overwrites the field, so only that tile gets handlers.
        switch (id) {
            case 1: {
                item.setImageResource(R.drawable.control_center_ic_flash_off);
                flashlightItem = item;
                break;
            }
            case 2: {
                item.setImageResource(R.drawable.control_center_ic_location_on);
                locationItem = item;
                break;
            }
            case 3: {
                item.setImageResource(R.drawable.control_center_ic_brighness_auto_off);
                autoBrightnessItem = item;
                break;
            }
            case 4: {
                item.setImageResource(R.drawable.control_center_ic_camera);
                cameraItem = item;
                break;
            }
            case 5: {
                item.setImageResource(R.drawable.control_center_ic_alarm);
                alarmItem = item;
                break;
            }
            case 6: {
                item.setImageResource(R.drawable.control_center_ic_calendar);
                calendarItem = item;
                break;
            }
            case 7: {
                item.setImageResource(R.drawable.control_center_ic_battery);
                batteryItem = item;
                break;
            }
            // The recorder tile gets no image here; setType(1) is its only setup.
            case 8: {
                recorderItem = item;
                item.setType(1);
                break;
            }
            case 9: {
                item.setImageResource(R.drawable.control_center_ic_contact);
                contactItem = item;
                break;
            }
            case 10: {
                item.setImageResource(R.drawable.control_center_ic_phone_call);
                phoneItem = item;
                break;
            }
            case 11: {
                item.setImageResource(R.drawable.control_center_ic_search);
                searchItem = item;
                break;
            }
            case 12: {
                item.setImageResource(R.drawable.control_center_ic_email);
                emailItem = item;
                break;
            }
            case 13: {
                item.setImageResource(R.drawable.control_center_ic_date);
                dateItem = item;
                break;
            }
            case 14: {
                item.setImageResource(R.drawable.control_center_ic_locale);
                localeItem = item;
                break;
            }
            case 15: {
                item.setImageResource(R.drawable.control_center_ic_security);
                securityItem = item;
                break;
            }
            case 16: {
                item.setImageResource(R.drawable.control_center_ic_storage);
                storageItem = item;
                break;
            }
            case 17: {
                item.setImageResource(R.drawable.control_center_ic_calculator);
                calculatorItem = item;
                break;
            }
            case 18: {
                item.setImageResource(R.drawable.control_center_ic_cast);
                castItem = item;
                break;
            }
            case 19: {
                darkModeItem = item;
                if (AppSettings.getInstance().isDarkMode()) {
                    darkModeItem.setImageResource(R.drawable.control_center_ic_dark);
                    darkModeItem.setBackgroundResource(R.drawable.control_center_bg_bt_1x1_enable);
                } else {
                    darkModeItem.setImageResource(R.drawable.control_center_ic_light);
                    darkModeItem.setBackgroundResource(R.drawable.control_center_bg_bt_1x1);
                }
                break;
            }
            case 20: {
                item.setImageResource(R.drawable.baseline_screen_rotation_24);
                rotationItem = item;
                break;
            }
            // An unknown id shows the launcher icon and is stored in no field, so the tile gets no
            // click handler and is skipped by the show and hide animations.
            default: {
                item.setImageResource(R.mipmap.ic_app_launcher);
                break;
            }
        }
    }

    /**
     * Shared by animateShow and setHiddenState: hidden tiles sit at 60 percent scale and zero
     * alpha, and both directions take 400 ms.
     */
    private final float hiddenScale = 0.6f;
    private final long animationDuration = 400;
    /**
     * Guard flags against restarting an animation that is already running. Each is cleared only by
     * the end listener on networkTheme, whose alpha is also read as the state of the whole tile
     * group.
     */
    private boolean showAnimating = false;
    private boolean hideAnimating = false;

    // animateShow scales and fades the tiles back in
    private void animateShow() {
        // Skipped while a show is already running or when networkTheme is already fully opaque,
        // which is taken to mean all tiles are shown.
        if (showAnimating || binding.networkTheme.getAlpha() == 1.0f) return;
        showAnimating = true;
        binding.networkTheme.animate().setDuration(animationDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showAnimating = false;
            }
        }).start();
        // A view's animator keeps its listener between animations, so setListener(null) stops an
        // end callback left from an earlier animation on that view from firing again.
        binding.mpTheme.animate().setDuration(animationDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        binding.topNetworkIcon.animate().setDuration(animationDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        binding.topMpIcon.animate().setDuration(animationDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        binding.ccRotation.animate().setDuration(animationDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        binding.ccMute.animate().setDuration(animationDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        binding.screenMirroringTheme.animate().setDuration(animationDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        binding.brightnessTheme.animate().setDuration(animationDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        binding.volumeTheme.animate().setDuration(animationDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        // Only tiles bound to a feature field are animated; slots left unbound keep their current
        // scale and alpha.
        for (CCItemDb ccItemDb : getCCItems()) {
            ccItemDb.animate().setDuration(animationDuration).scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
        }
    }

    // requestOverlayPermission shows an overlay dialog asking for the named permission
    private void requestOverlayPermission(String name) {
        // Does not open any settings screen itself; it asks OverlayService to draw a dialog whose
        // title and message come from resources, with the given name put into the message.
        OverlayService.startServiceExt(getContext(), "ACION_DRAW_DIALOG", new String[][]{
                {"title", getContext().getString(R.string.request_permission_title)},
                {"msg", getContext().getString(R.string.request_permission_msg).replace("xxxxxx", name)},
        });
    }

    // showStatusText updates the status text overlay element
    private void showStatusText(String msg) {
        // The text is replaced at once. A fade-in, and the 3000 ms hide timer started at its end,
        // only begin when the label is fully transparent; a message arriving while the label is
        // showing swaps the text without restarting the timer.
        binding.toastText.setText(msg);
        if (binding.toastText.getAlpha() == 0f) {
            binding.toastText.animate()
                    .alpha(1f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator a) {
                            super.onAnimationEnd(a);
                            if (binding == null) return;
                            // Removing first keeps at most one pending hide on the label.
                            binding.toastText.removeCallbacks(hideHintRunnable);
                            binding.toastText.postDelayed(hideHintRunnable, 3000);
                        }
                    }).start();
        }
    }
    /**
     * Fades the status label back to zero alpha; showStatusText starts a fade-in only from exactly
     * 0.
     */
    private final Runnable hideHintRunnable = new Runnable() {
        @Override
        public void run() {
            if (binding != null) {
                binding.toastText.animate().alpha(0f).setListener(null).start();
            }
        }
    };

    // openCastSettings shows the cast help dialog or launches the screen-casting settings
    private void openCastSettings() {
        // The panel is hidden before either path, so the dialog or settings screen appears without
        // the panel over it.
        setPanelVisible(false);
        // The help dialog needs an activity, so it is built on Home.instance and only when Home
        // exists and is not paused; otherwise the settings intents run directly.
        if (AppSettings.getInstance().isCastDialogEnabled() && Home.instance != null && !Home.instance.paused) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Home.instance);

            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View laysout = inflater.inflate(R.layout.dialog_cast, null);

            builder.setView(laysout);

            AlertDialog dialog = builder.create();
            dialog.show();

            TextViewExt tvLink0 = laysout.findViewById(R.id.tvLink0);
            TextViewExt tvLink1 = laysout.findViewById(R.id.tvLink1);

            SpannableString content = new SpannableString(getContext().getString(R.string.dialog_cast_link0));
            // The URL span covers the whole label, which gives it link styling. No movement method
            // is set on the label here, so the tap is handled by the click listener, which opens
            // the same page.
            int start = 0, end = content.length();
            content.setSpan(new URLSpan("https://support.google.com/androidtv/answer/9397760"), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvLink0.setText(content);
            tvLink0.setOnClickListener(this::openAndroidTvHelp);

            content = new SpannableString(getContext().getString(R.string.dialog_cast_link1));
            start = 0;
            end = content.length();
            content.setSpan(new URLSpan("https://support.google.com/chromecast/answer/6006232"), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvLink1.setText(content);
            tvLink1.setOnClickListener(this::openChromecastHelp);

            // OK just opens the cast settings, while the tvShow button also turns the help dialog
            // off for later calls.
            laysout.findViewById(R.id.tvOk).setOnClickListener(v -> onCastOkClicked(dialog, v));

            laysout.findViewById(R.id.tvShow).setOnClickListener(v -> onCastShowClicked(dialog, v));

            return;
        }

        // Two screens are tried in turn. A failure to start the Wi-Fi display settings is ignored,
        // then ACTION_CAST_SETTINGS is started as well, with its failure logged; when both
        // resolve, both activities start and the second lands on top.
        try {
            Intent intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
        }

        try {
            Intent intent = new Intent(Settings.ACTION_CAST_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            Logger.error("ivCast 1", e);
        }
    }

    // setSignalIcon selects signal strength drawable
    private void setSignalIcon(ImageView signalImageView, int signalLevel) {
        // Levels 1 to 4 each have an icon; 0, negative values and anything above 4 fall to the
        // empty-bars icon. Icons are white on a dark wallpaper and black otherwise.
        try {
            if (AppSettings.getInstance().isDarkWallpaper()) {
                switch (signalLevel) {
                    case 1:
                        signalImageView.setImageResource(R.drawable.ic_signal_cellular_1_white);
                        break;
                    case 2:
                        signalImageView.setImageResource(R.drawable.ic_signal_cellular_2_white);
                        break;
                    case 3:
                        signalImageView.setImageResource(R.drawable.ic_signal_cellular_3_white);
                        break;
                    case 4:
                        signalImageView.setImageResource(R.drawable.ic_signal_cellular_4_white);
                        break;
                    default:
                        signalImageView.setImageResource(R.drawable.ic_signal_cellular_0_white);
                        break;
                }
            } else {
                switch (signalLevel) {
                    case 1:
                        signalImageView.setImageResource(R.drawable.ic_signal_cellular_1_black);
                        break;
                    case 2:
                        signalImageView.setImageResource(R.drawable.ic_signal_cellular_2_black);
                        break;
                    case 3:
                        signalImageView.setImageResource(R.drawable.ic_signal_cellular_3_black);
                        break;
                    case 4:
                        signalImageView.setImageResource(R.drawable.ic_signal_cellular_4_black);
                        break;
                    default:
                        signalImageView.setImageResource(R.drawable.ic_signal_cellular_0_black);
                        break;
                }
            }
        } catch (Exception e) {
            Logger.error("updateSignal", e);
        }
    }

    // toggleSilentMode keeps UI toggle state in sync with AudioManager ringer mode
    private void toggleSilentMode() {
        // From Android 7, changing the ringer mode into silent needs notification policy access,
        // so without it the method asks for access instead of toggling.
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
            // The dialog needs an activity context, so with no Home instance no dialog is shown,
            // but the panel is still hidden below.
            if (Home.instance != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Home.instance);
                builder.setTitle(getContext().getString(R.string.cc_silent_permission_title));
                builder.setMessage(getContext().getString(R.string.cc_silent_permission_msg));
                builder.setNegativeButton(R.string.disagree, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder.setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            getContext().startActivity(intent);
                        }

                    }
                });
                // Not cancelable, so it closes only through agree or disagree; agree opens the
                // access settings if some activity handles that screen.
                builder.setCancelable(false);
                builder.create().show();
            }

            setPanelVisible(false);
            return;
        }

        // Only silent and normal are alternated: any mode other than silent, including vibrate,
        // becomes silent, and silent becomes normal. A missing AudioManager returns with the panel
        // still open.
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) return;
        // Toggle between silent and normal ringer mode
        audio.setRingerMode(audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT
                ? AudioManager.RINGER_MODE_NORMAL : AudioManager.RINGER_MODE_SILENT);

        // The tile is drawn from the ringer mode read back after the change, so it shows what the
        // system accepted rather than what was requested.
        if (audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            binding.ccMute.setImageResource(R.drawable.control_center_ic_silent_enable);
            binding.ccMute.setBackgroundResource(R.drawable.control_center_bg_bt_1x1_enable);
        } else {
            binding.ccMute.setImageResource(R.drawable.control_center_ic_silent_disable);
            binding.ccMute.setBackgroundResource(R.drawable.control_center_bg_bt_1x1);
        }

        updateVolumeSlider();
    }

    // refreshState syncs the tiles with the current system state
    private void refreshState() {
        // The Bluetooth check runs as a named TaskRunner task and posts its result; the other
        // checks below read settings on the calling thread.
        TaskRunner.executeNamed("updateStateBt", this::updateBluetoothState);

        // Auto-rotate on (1) shows the unlocked icon with the normal background; any other value
        // shows the lock icon on the enabled background, so a highlighted tile means rotation is
        // locked. A missing value counts as 0.
        ContentResolver resolver = getContext().getContentResolver();
        // rotate
        if (Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            binding.ccRotation.setImageResource(R.drawable.control_center_ic_rotate_unlock);
            binding.ccRotation.setBackgroundResource(R.drawable.control_center_bg_bt_1x1);
        } else {
            binding.ccRotation.setImageResource(R.drawable.control_center_ic_rotate_lock);
            binding.ccRotation.setBackgroundResource(R.drawable.control_center_bg_bt_1x1_enable);
        }

        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // A silent ringer shows the enabled silent tile; normal and vibrate both show the disabled
        // one.
        if (audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            binding.ccMute.setImageResource(R.drawable.control_center_ic_silent_enable);
            binding.ccMute.setBackgroundResource(R.drawable.control_center_bg_bt_1x1_enable);
        } else {
            binding.ccMute.setImageResource(R.drawable.control_center_ic_silent_disable);
            binding.ccMute.setBackgroundResource(R.drawable.control_center_bg_bt_1x1);
        }

        if (autoBrightnessItem != null) {
            // A missing brightness-mode value reads as automatic, so the tile then shows auto on.
            if (Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                autoBrightnessItem.setImageResource(R.drawable.control_center_ic_brighness_auto_on);
            } else {
                autoBrightnessItem.setImageResource(R.drawable.control_center_ic_brighness_auto_off);
            }
        }

        // The default of 1 means a missing airplane setting shows the tile as on.
        if (Settings.Global.getInt(getContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1) == 1) {
            binding.airplaneIcon.setBackgroundResource(R.drawable.cc_bg_airplane_enable);
            binding.airplaneIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_airplane_active));
            if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
                binding.airplaneIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color_select());
            }
        } else {
            binding.airplaneIcon.setBackgroundResource(R.drawable.cc_bg_bt_circle);
            binding.airplaneIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_airplane_deactive));
            if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
                binding.airplaneIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
            }
        }

        // The Wi-Fi and mobile data tiles follow Application's isWifiConnected and
        // isMobileConnected results, not a radio state read from WifiManager or TelephonyManager.
        boolean isWifiEnabled = Application.getInstance2().isWifiConnected();
        if (isWifiEnabled) {
            binding.wifiIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_wifi_on));
            binding.wifiIcon.setBackgroundResource(R.drawable.cc_bg_wifi_enable);
            if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
                binding.wifiIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color_select());
            }
        } else {
            binding.wifiIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_wifi_off));
            binding.wifiIcon.setBackgroundResource(R.drawable.cc_bg_bt_circle);
            if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
                binding.wifiIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
            }
        }

        boolean isMobileDataEnabled = Application.getInstance2().isMobileConnected();
        if (isMobileDataEnabled) {
            binding.mobileDataIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_mobile_data_on));
            binding.mobileDataIcon.setBackgroundResource(R.drawable.cc_bg_data_mobile_enable);
            if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
                binding.mobileDataIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color_select());
            }
        } else {
            binding.mobileDataIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_mobile_data_off));
            binding.mobileDataIcon.setBackgroundResource(R.drawable.cc_bg_bt_circle);
            if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
                binding.mobileDataIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
            }
        }

        // gps
        boolean gpsEnabled = false;
        // An exception from isProviderEnabled is only logged and leaves gpsEnabled false, so the
        // location tile then shows off.
        LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Logger.log("gps_enabled: " + ex.getMessage());
        }
        if (locationItem != null) {
            if (gpsEnabled) {
                locationItem.setImageResource(R.drawable.control_center_ic_location_on);
            } else {
                locationItem.setImageResource(R.drawable.control_center_ic_location_off);
            }
        }

        // update flash
        if (flashlightItem != null) {
            // The torch query answers through a callback, and the tile change is posted so it runs
            // on the main thread whichever thread calls back. The boolean is treated as the torch
            // being on.
            TorchHelper.queryTorchState(getContext(), new FlashlightListener() {
                @Override
                public void onTorchState(boolean hasFlashlight) {
                    post(() -> {
                        if (hasFlashlight) {
                            flashlightItem.setImageResource(R.drawable.control_center_ic_flash_on);
                            flashlightItem.setBackgroundResource(R.drawable.control_center_bg_bt_1x1_enable);
                        } else {
                            flashlightItem.setImageResource(R.drawable.control_center_ic_flash_off);
                            flashlightItem.setBackgroundResource(R.drawable.control_center_bg_bt_1x1);
                        }
                    });
                }
            });
        }

        // Theme backgrounds are re-applied on each refresh through the one-argument setBg, unlike
        // the two-argument calls with false in initView.
        binding.networkTheme.setBg(IconPackManager.get().themeConfig.cc.getBackground_network());
        binding.mpTheme.setBg(IconPackManager.get().themeConfig.cc.getBackground_mp());
        binding.screenMirroringTheme.setBg(IconPackManager.get().themeConfig.cc.getBackground_21());
        binding.brightnessTheme.setBg(IconPackManager.get().themeConfig.cc.getBackground_brightness());
        binding.brightnessSelectedTheme.setBg(IconPackManager.get().themeConfig.cc.getBackground_brightness_select());
        binding.volumeTheme.setBg(IconPackManager.get().themeConfig.cc.getBackground_volume());
        binding.volumeSelectedTheme.setBg(IconPackManager.get().themeConfig.cc.getBackground_volume_select());
        // Runs 100 ms after this refresh; updateBrightnessSlider reads track heights, and a track
        // not yet laid out has height 0, which gives an empty fill.
        postDelayed(this::updateBrightnessSlider, 100);

        // recorder
        if (recorderItem != null) {
            // Only recordState 2 shows the enabled background; every other state shows the normal
            // one, and postInvalidate requests a redraw of the tile.
            if (ScreenCapture.recordState == 2) {
                recorderItem.setBackgroundResource(R.drawable.control_center_bg_bt_1x1_enable);
                recorderItem.postInvalidate();
            } else {
                recorderItem.setBackgroundResource(R.drawable.control_center_bg_bt_1x1);
                recorderItem.postInvalidate();
            }
        }
        // Repeats the dark-mode look from bindItemIcon, so a setting changed elsewhere shows on
        // the next refresh.
        if (darkModeItem != null) {
            if (AppSettings.getInstance().isDarkMode()) {
                darkModeItem.setImageResource(R.drawable.control_center_ic_dark);
                darkModeItem.setBackgroundResource(R.drawable.control_center_bg_bt_1x1_enable);
            } else {
                darkModeItem.setImageResource(R.drawable.control_center_ic_light);
                darkModeItem.setBackgroundResource(R.drawable.control_center_bg_bt_1x1);
            }
        }
    }

    private void initPlaceholder() {
    }

    // updateVolumeSlider keeps slider position aligned with current volume level
    final void updateVolumeSlider() {
        // The fill height is the track height times the current music volume over the maximum,
        // computed in float: a 300 px track at volume 5 of 15 gives 300 * 5 / 15 = 100 px.
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.volumeSelectedTheme.getLayoutParams();
        layoutParams.height = (int) (binding.volumeTheme.getHeight() * (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        binding.volumeSelectedTheme.setLayoutParams(layoutParams);
        // A zero fill shows the muted icon; otherwise thirds of the track choose the rest, so the
        // 100 px fill above, equal to 300 / 3, shows volume_1.
        if (layoutParams.height == 0) {
            binding.volumeIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_volume_0));
        } else if (layoutParams.height <= binding.volumeTheme.getHeight() / 3f) {
            binding.volumeIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_volume_1));
        } else if (layoutParams.height <= binding.volumeTheme.getHeight() * 2f / 3f) {
            binding.volumeIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_volume_2));
        } else {
            binding.volumeIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_volume_3));
        }
    }

    private void requestImmersive() {
        // Two queue hops: this posts enterImmersive, which posts applyImmersiveFlags, so the flags
        // are set after any work already queued.
        post(this::enterImmersive);
    }

    // setHiddenState shrinks and fades out the tiles, animated or at once
    private void setHiddenState(boolean isHidden) {
        // true animates the tiles to the hidden pose; false snaps them there with no animation.
        // showPanel uses false so that a later animateShow starts from the hidden pose.
        if (isHidden) {
            // Skipped while a hide is running or when networkTheme is already at zero alpha.
            if (hideAnimating || binding.networkTheme.getAlpha() == 0) return;
            hideAnimating = true;
            binding.networkTheme.animate().setDuration(animationDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    hideAnimating = false;
                }
            }).start();
            binding.mpTheme.animate().setDuration(animationDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
            binding.topNetworkIcon.animate().setDuration(animationDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
            binding.topMpIcon.animate().setDuration(animationDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
            binding.ccRotation.animate().setDuration(animationDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
            binding.ccMute.animate().setDuration(animationDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
            binding.screenMirroringTheme.animate().setDuration(animationDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
            binding.brightnessTheme.animate().setDuration(animationDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
            binding.volumeTheme.animate().setDuration(animationDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
            for (CCItemDb ccItemDb : getCCItems()) {
                ccItemDb.animate().setDuration(animationDuration).scaleX(hiddenScale).scaleY(hiddenScale).alpha(0f).setListener(null).start();
            }
        } else {
            // Values are set directly; neither hideAnimating nor showAnimating is touched.
            binding.networkTheme.setScaleX(hiddenScale);
            binding.networkTheme.setScaleY(hiddenScale);
            binding.networkTheme.setAlpha(0f);
            binding.mpTheme.setScaleX(hiddenScale);
            binding.mpTheme.setScaleY(hiddenScale);
            binding.mpTheme.setAlpha(0f);
            binding.topNetworkIcon.setScaleX(hiddenScale);
            binding.topNetworkIcon.setScaleY(hiddenScale);
            binding.topNetworkIcon.setAlpha(0f);
            binding.topMpIcon.setScaleX(hiddenScale);
            binding.topMpIcon.setScaleY(hiddenScale);
            binding.topMpIcon.setAlpha(0f);
            binding.ccRotation.setScaleX(hiddenScale);
            binding.ccRotation.setScaleY(hiddenScale);
            binding.ccRotation.setAlpha(0f);
            binding.ccMute.setScaleX(hiddenScale);
            binding.ccMute.setScaleY(hiddenScale);
            binding.ccMute.setAlpha(0f);
            binding.screenMirroringTheme.setScaleX(hiddenScale);
            binding.screenMirroringTheme.setScaleY(hiddenScale);
            binding.screenMirroringTheme.setAlpha(0f);
            binding.brightnessTheme.setScaleX(hiddenScale);
            binding.brightnessTheme.setScaleY(hiddenScale);
            binding.brightnessTheme.setAlpha(0f);
            binding.volumeTheme.setScaleX(hiddenScale);
            binding.volumeTheme.setScaleY(hiddenScale);
            binding.volumeTheme.setAlpha(0f);
            for (CCItemDb ccItemDb : getCCItems()) {
                ccItemDb.setScaleX(hiddenScale);
                ccItemDb.setScaleY(hiddenScale);
                ccItemDb.setAlpha(0f);
            }
        }
    }

    // bindCcItems binds the saved tiles, falling back to a default set on error
    private void bindCcItems() {
        // Clearing all fields first means a feature removed since the last binding no longer gets
        // animations or listeners through a stale field.
        flashlightItem = locationItem = autoBrightnessItem = cameraItem = alarmItem = calendarItem = null;
        batteryItem = recorderItem = contactItem = phoneItem = searchItem = emailItem = dateItem = null;
        localeItem = securityItem = storageItem = calculatorItem = castItem = darkModeItem = rotationItem = null;
        try {
            // Active items are read in database order and fill tileItem0 to tileItem11 by
            // position; items past the twelfth are not shown.
            ArrayList<ControlCenterItem> ccItems = Application.getInstance2().getDatabase().getActiveControlCenterItems();
            // A slot past the end of the list is made INVISIBLE, which keeps its space in the
            // layout. With three active items, tiles 0 to 2 are bound and tiles 3 to 11 are
            // hidden.
            if (ccItems.size() > 0) {
                bindItemIcon(binding.tileItem0, ccItems.get(0).getId());
            } else {
                binding.tileItem0.setVisibility(INVISIBLE);
            }
            if (ccItems.size() > 1) {
                bindItemIcon(binding.tileItem1, ccItems.get(1).getId());
            } else {
                binding.tileItem1.setVisibility(INVISIBLE);
            }
            if (ccItems.size() > 2) {
                bindItemIcon(binding.tileItem2, ccItems.get(2).getId());
            } else {
                binding.tileItem2.setVisibility(INVISIBLE);
            }
            if (ccItems.size() > 3) {
                bindItemIcon(binding.tileItem3, ccItems.get(3).getId());
            } else {
                binding.tileItem3.setVisibility(INVISIBLE);
            }
            if (ccItems.size() > 4) {
                bindItemIcon(binding.tileItem4, ccItems.get(4).getId());
            } else {
                binding.tileItem4.setVisibility(INVISIBLE);
            }
            if (ccItems.size() > 5) {
                bindItemIcon(binding.tileItem5, ccItems.get(5).getId());
            } else {
                binding.tileItem5.setVisibility(INVISIBLE);
            }
            if (ccItems.size() > 6) {
                bindItemIcon(binding.tileItem6, ccItems.get(6).getId());
            } else {
                binding.tileItem6.setVisibility(INVISIBLE);
            }
            if (ccItems.size() > 7) {
                bindItemIcon(binding.tileItem7, ccItems.get(7).getId());
            } else {
                binding.tileItem7.setVisibility(INVISIBLE);
            }
            if (ccItems.size() > 8) {
                bindItemIcon(binding.tileItem8, ccItems.get(8).getId());
            } else {
                binding.tileItem8.setVisibility(INVISIBLE);
            }
            if (ccItems.size() > 9) {
                bindItemIcon(binding.tileItem9, ccItems.get(9).getId());
            } else {
                binding.tileItem9.setVisibility(INVISIBLE);
            }
            if (ccItems.size() > 10) {
                bindItemIcon(binding.tileItem10, ccItems.get(10).getId());
            } else {
                binding.tileItem10.setVisibility(INVISIBLE);
            }
            if (ccItems.size() > 11) {
                bindItemIcon(binding.tileItem11, ccItems.get(11).getId());
            } else {
                binding.tileItem11.setVisibility(INVISIBLE);
            }
        } catch (Exception e) {
            Logger.error("initItemDb", e);
            // Any failure, such as the database read throwing, falls back to a fixed set:
            // flashlight, location, auto brightness, camera, alarm, calendar and battery on tiles
            // 0 to 6 and the recorder on tile 7.
            flashlightItem = binding.tileItem0;
            flashlightItem.setImageResource(R.drawable.control_center_ic_flash_off);
            binding.tileItem0.setVisibility(VISIBLE);
            locationItem = binding.tileItem1;
            locationItem.setImageResource(R.drawable.control_center_ic_location_on);
            binding.tileItem1.setVisibility(VISIBLE);
            autoBrightnessItem = binding.tileItem2;
            autoBrightnessItem.setImageResource(R.drawable.control_center_ic_brighness_auto_off);
            binding.tileItem2.setVisibility(VISIBLE);
            cameraItem = binding.tileItem3;
            cameraItem.setImageResource(R.drawable.control_center_ic_camera);
            binding.tileItem3.setVisibility(VISIBLE);
            alarmItem = binding.tileItem4;
            alarmItem.setImageResource(R.drawable.control_center_ic_alarm);
            binding.tileItem4.setVisibility(VISIBLE);
            calendarItem = binding.tileItem5;
            calendarItem.setImageResource(R.drawable.control_center_ic_calendar);
            binding.tileItem5.setVisibility(VISIBLE);
            batteryItem = binding.tileItem6;
            batteryItem.setImageResource(R.drawable.control_center_ic_battery);
            binding.tileItem6.setVisibility(VISIBLE);
            recorderItem = binding.tileItem7;
            recorderItem.setType(1);
            recorderItem.setVisibility(VISIBLE);
            // Tiles 8 to 11 are made visible but bound to no field, so they keep their existing
            // icon and get no click handler.
            binding.tileItem8.setVisibility(VISIBLE);
            binding.tileItem9.setVisibility(VISIBLE);
            binding.tileItem10.setVisibility(VISIBLE);
            binding.tileItem11.setVisibility(VISIBLE);
        }
    }

    // getCCItems returns the tiles bound so far
    private ArrayList<CCItemDb> getCCItems() {
        // A new list is built on each call, ordered by feature field rather than by tile slot, and
        // holds only tiles bound since the last bindCcItems.
        ArrayList<CCItemDb> items = new ArrayList<>();
        if (flashlightItem != null) items.add(flashlightItem);
        if (locationItem != null) items.add(locationItem);
        if (autoBrightnessItem != null) items.add(autoBrightnessItem);
        if (cameraItem != null) items.add(cameraItem);
        if (alarmItem != null) items.add(alarmItem);
        if (calendarItem != null) items.add(calendarItem);
        if (batteryItem != null) items.add(batteryItem);
        if (recorderItem != null) items.add(recorderItem);
        if (contactItem != null) items.add(contactItem);
        if (phoneItem != null) items.add(phoneItem);
        if (searchItem != null) items.add(searchItem);
        if (emailItem != null) items.add(emailItem);
        if (dateItem != null) items.add(dateItem);
        if (localeItem != null) items.add(localeItem);
        if (securityItem != null) items.add(securityItem);
        if (storageItem != null) items.add(storageItem);
        if (calculatorItem != null) items.add(calculatorItem);
        if (castItem != null) items.add(castItem);
        if (darkModeItem != null) items.add(darkModeItem);
        if (rotationItem != null) items.add(rotationItem);
        return items;
    }

    /**
     * setupView calls this after showPanel has run bindCcItems, and that order matters: tile
     * handlers are attached only to fields the binding has filled. Each call replaces the previous
     * listeners on every view it touches.
     */
    private void setupListeners() {
        // cast
        binding.mpCastIcon.setOnClickListener(this::onCastClicked);
        // The media card opens the app owning the active media session, found through AppManager
        // by package, or else the default music app if one resolves. All exceptions are swallowed,
        // including a missing notification service.
        binding.mpTheme.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (NotificationServiceCustom.myService.getMediaController() != null) {
                        setPanelVisible(false);
                        App app = AppManager.getInstance(getContext()).findApp(NotificationServiceCustom.myService.getMediaController().getPackageName());
                        AppActions.startApp(getContext(), app);
                    } else {
                        setPanelVisible(false);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_APP_MUSIC);
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        // airplane
        binding.airplaneIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Airplane mode is not changed here; the settings screen is opened if an activity
                // handles it, and the panel hides either way.
                Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
                setPanelVisible(false);
            }
        });

        // mobile data
        binding.mobileDataIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The panel hides first, then the Android 10 internet connectivity panel opens, or
                // the wireless settings on older versions when they resolve.
                setPanelVisible(false);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                    panelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(panelIntent);
                } else {
                    // Pre-Q fallback: open legacy networks settings
                    Intent legacy = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    legacy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (legacy.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(legacy);
                    }
                }
            }
        });
        // Long click opens the wireless settings on every version and hides the panel.
        binding.mobileDataIcon.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
                setPanelVisible(false);
                return false;
            }
        });

        // wifi
        binding.wifiIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WifiManager work runs on a TaskRunner thread; results come back through
                // post.
                TaskRunner.execute(this::toggleWifi);
            }

            private void toggleWifi() {
                try {
                    WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // The requested state is the opposite of the current one. setWifiEnabled
                    // returns false when the system refuses the change, which is the case for apps
                    // targeting Android 10 and later, and that leads to the fallback screens.
                    boolean enabled = !wifiManager.isWifiEnabled();
                    boolean isSuccess = wifiManager.setWifiEnabled(enabled);

                    if (isSuccess) {
                        post(() -> updateWifiIcon(enabled));
                    } else {
                        // On failure the panel closes first, then Android 10 and later get the
                        // internet connectivity panel; older versions get a status text and the
                        // Wi-Fi settings screen.
                        post(this::closePanel);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                            panelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(panelIntent);
                        } else {
                            post(this::showWifiOsToast);

                            // Fallback to the main Wi-Fi settings screen on older devices
                            Intent panelIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            panelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (panelIntent.resolveActivity(getContext().getPackageManager()) != null) {
                                getContext().startActivity(panelIntent);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.error("ivWifi", e);
                }
            }

            // On success the tile and status text follow the requested state, not a value read
            // back from WifiManager.
            private void updateWifiIcon(boolean enabled) {
                String message;
                if (enabled) {
                    binding.wifiIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_wifi_on));
                    binding.wifiIcon.setBackgroundResource(R.drawable.cc_bg_wifi_enable);
                    message = getResources().getString(R.string.cc_toast_wifi_enable);
                    if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
                        binding.wifiIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color_select());
                    }
                } else {
                    binding.wifiIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_wifi_off));
                    binding.wifiIcon.setBackgroundResource(R.drawable.cc_bg_bt_circle);
                    message = getResources().getString(R.string.cc_toast_wifi_disable);
                    if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
                        binding.wifiIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                    }
                }
                showStatusText(message);
            }

            private void closePanel() {
                setPanelVisible(false);
            }

            private void showWifiOsToast() {
                showStatusText(getResources().getString(R.string.cc_toast_wifi_android_os));
            }
        });
        // Long click opens the Wi-Fi settings directly and hides the panel.
        binding.wifiIcon.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
                setPanelVisible(false);
                return false;
            }
        });

        // bluetooth
        binding.bluetoothIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Android 13 Bluetooth is not toggled here; the Bluetooth settings screen
                // opens instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                    return;
                }

                // On Android 12 toggling needs the BLUETOOTH_CONNECT runtime permission. Without
                // it the request goes through Home with request code 1258, or with no Home
                // instance the panel just hides; in both cases nothing is toggled in this click.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        if (Home.instance == null) {
                            setPanelVisible(false);
                            return;
                        }

                        ActivityCompat.requestPermissions(
                                Home.instance,
                                new String[]{android.Manifest.permission.BLUETOOTH_CONNECT},
                                1258
                        );
                        setPanelVisible(false);
                        return;
                    }
                }

                // Older versions, or Android 12 with the permission granted, toggle on a
                // TaskRunner thread.
                TaskRunner.execute(this::toggleBluetooth);
            }

            // --- Bluetooth Helper Methods ---
            private void setBluetoothOffIcon() {
                binding.bluetoothIcon.setImageDrawable(
                        IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_bluetooth_off));
                binding.bluetoothIcon.setBackgroundResource(R.drawable.cc_bg_bt_circle);
                if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
                    binding.bluetoothIcon.setColorFilter(
                            IconPackManager.get().themeConfig.cc.getIcon_color());
                }
            }

            private void setBluetoothOnIcon() {
                binding.bluetoothIcon.setImageDrawable(
                        IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_bluetooth_on));
                binding.bluetoothIcon.setBackgroundResource(R.drawable.cc_bg_bluetooth_enable);
                if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
                    binding.bluetoothIcon.setColorFilter(
                            IconPackManager.get().themeConfig.cc.getIcon_color_select());
                }
            }

            // enable and disable return before the adapter finishes changing state, so the tile is
            // drawn from the request; refreshState reads isEnabled again the next time the panel
            // becomes visible.
            private void toggleBluetooth() {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null) return;

                if (adapter.isEnabled()) {
                    adapter.disable();
                    post(this::setBluetoothOffIcon);
                } else {
                    adapter.enable();
                    post(this::setBluetoothOnIcon);
                }
            }
        });

        // Long click opens the Bluetooth settings on every version and hides the panel.
        binding.bluetoothIcon.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
                setPanelVisible(false);
                return false;
            }
        });


        // The contact, phone, search, email, date, locale, security and storage tiles share one
        // pattern: the intent carries FLAG_ACTIVITY_NEW_TASK, needed when starting from a context
        // that is not an activity; it starts only if resolveActivity finds a handler, so no
        // ActivityNotFoundException is thrown; and the panel hides whether or not anything opened.
        if (contactItem != null) {
            contactItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (phoneItem != null) {
            phoneItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // An empty tel: URI opens the dialer with no number filled in.
                    intent.setData(Uri.parse("tel:"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (searchItem != null) {
            searchItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                    // The web search is launched with an empty query.
                    intent.putExtra(SearchManager.QUERY, "");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (emailItem != null) {
            emailItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // A bare mailto: URI limits handlers to email apps and opens a compose screen
                    // with no recipient or subject.
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, "");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (dateItem != null) {
            dateItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (localeItem != null) {
            localeItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_LOCALE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (securityItem != null) {
            securityItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (storageItem != null) {
            storageItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (calculatorItem != null) {
            calculatorItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Index 11 of ItemState.packageNames is read as the calculator package.
                        // getLaunchIntentForPackage can return null, and the catch handles that
                        // case.
                        if (!ItemState.packageNames.get(11).isEmpty()) {
                            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(ItemState.packageNames.get(11));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);
                        }
                    } catch (Exception e) {
                        Logger.error("ivCalculator", e);
                    }
                    // The panel hides even when the package name is empty or the launch failed.
                    setPanelVisible(false);
                }
            });
        }
        if (castItem != null) {
            castItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCastSettings();
                }
            });
        }

        // Click flips the dark mode setting through onDarkModeClicked; long click opens the dark
        // mode settings screen and hides the panel.
        if (darkModeItem != null) {
            darkModeItem.setOnClickListener(this::onDarkModeClicked);
            darkModeItem.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Intent intent = new Intent(getContext(), SettingsDarkMode.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                    setPanelVisible(false);
                    return false;
                }
            });
        }
        if (rotationItem != null) {
            rotationItem.setOnClickListener(this::onRotateClicked);
        }

        if (flashlightItem != null) {
            flashlightItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFlashlight();
                }
            });
        }

        if (locationItem != null) {
            locationItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (it.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(it);
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (autoBrightnessItem != null) {
            autoBrightnessItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Writing system settings needs the WRITE_SETTINGS grant from Android 6;
                        // without it a permission dialog is drawn through OverlayService and the
                        // panel hides.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.System.canWrite(getContext())) {
                                requestOverlayPermission("Auto Brightness Settings");

                                setPanelVisible(false);
                                return;
                            }
                        }

                        // The mode is read, defaulting to automatic when missing, and the opposite
                        // is written: automatic becomes manual and anything else becomes
                        // automatic.
                        Settings.System.putInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                                Settings.System.getInt(getContext().getContentResolver(),
                                        Settings.System.SCREEN_BRIGHTNESS_MODE,
                                        Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                                        ? Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                                        : Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);

                        // The icon comes from the value read back after the write, so it shows the
                        // mode actually stored.
                        if (Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                            if (autoBrightnessItem != null) {
                                autoBrightnessItem.setImageResource(R.drawable.control_center_ic_brighness_auto_on);
                            }
                        } else {
                            if (autoBrightnessItem != null) {
                                autoBrightnessItem.setImageResource(R.drawable.control_center_ic_brighness_auto_off);
                            }
                        }
                    } catch (Exception e) {
                        Logger.error("ivBrightness", e);
                    }
                }
            });
        }
        if (autoBrightnessItem != null) {
            autoBrightnessItem.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                    return false;
                }
            });
        }
        if (cameraItem != null) {
            cameraItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // On a device without any camera the click returns early and the panel
                        // stays open.
                        if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                            return;
                        }
                        // Without the CAMERA runtime permission, the request goes through Home
                        // with request code 1255 when Home exists; either way the panel hides and
                        // no camera starts.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA)
                                    != PackageManager.PERMISSION_GRANTED) {
                                if (Home.instance == null) {
                                    setPanelVisible(false);
                                    return;
                                }
                                ActivityCompat.requestPermissions(Home.instance, new String[]{android.Manifest.permission.CAMERA}, 1255);
                                setPanelVisible(false);
                                return;
                            }
                        }
                        // Try launching camera
                        Intent i = new Intent(android.provider.MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // There is no resolveActivity check here; a missing camera app throws into
                        // the catch, which logs it, and the panel still hides.
                        getContext().startActivity(i);
                    } catch (Exception e) {
                        Logger.error("ivCamera", e);
                    }
                    setPanelVisible(false);
                }
            });
        }

        if (alarmItem != null) {
            alarmItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }

        if (calendarItem != null) {
            calendarItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event-edit intent is matched against installed activities. When
                    // AppManager knows the package of the first match, that app is launched
                    // through AppActions, so its main screen opens rather than the edit screen;
                    // otherwise the intent itself starts if it resolves.
                    Intent intent = new Intent(Intent.ACTION_EDIT);
                    Uri uri = CalendarContract.Events.CONTENT_URI;
                    intent.setData(uri);
                    intent.setType("vnd.android.cursor.item/event");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    List<ResolveInfo> infos = getContext().getPackageManager().queryIntentActivities(intent, 0);
                    if (infos.size() > 0) {
                        String packageName = infos.get(0).activityInfo.packageName;
                        App app = AppManager.getInstance(getContext()).findApp(packageName);
                        if (app != null) {
                            AppActions.startApp(getContext(), app);
                        } else {
                            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                getContext().startActivity(intent);
                            }
                        }
                    } else {
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            getContext().startActivity(intent);
                        }
                    }
                    setPanelVisible(false);
                }
            });
        }
        if (batteryItem != null) {
            batteryItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    setPanelVisible(false);
                }
            });
        }
        // recorder
        if (recorderItem != null) {
            // Long click opens StartRecordActivity and hides the panel.
            recorderItem.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Intent intent = new Intent(getContext(), StartRecordActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                    setPanelVisible(false);
                    return false;
                }
            });
            recorderItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks less than 1200 ms after the last accepted one are dropped, and
                    // dropped clicks do not move the window: with an accepted click at 0 ms, a
                    // click at 800 ms is ignored and one at 1300 ms is accepted.
                    long now = System.currentTimeMillis();
                    if ((now - lastRecorderClickTime) < 1200) {
                        return;
                    }
                    lastRecorderClickTime = now;

                    // Clicks are also ignored while the whole panel is not fully opaque, for
                    // example in the middle of a fade.
                    if (getAlpha() != 1f) {
                        return;
                    }

                    // State 2 stops the recording and closes the panel, state 0 checks permission
                    // and starts, and any other state makes the click do nothing.
                    if (ScreenCapture.recordState == 2) {
                        recorderItem.setBackgroundResource(R.drawable.control_center_bg_bt_1x1);
                        recorderItem.invalidate();
                        ScreenCapture.stopRecording(getContext(), false);
                        setPanelVisible(false);
                    } else if (ScreenCapture.recordState == 0) {
                        ScreenCapture.checkPermissionAndStart(getContext(), 1, new RecorderListener() {
                            @Override
                            public void onResult(boolean isStart) {
                                // When the start was refused, or Home is missing or paused,
                                // ScreenRecorderActivity opens with type 1 and the panel hides;
                                // recording does not start from here in that case.
                                if (!isStart || Home.instance == null || Home.instance.paused) {
                                    Intent intent = new Intent(getContext(), ScreenRecorderActivity.class);
                                    intent.putExtra("type", 1);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getContext().startActivity(intent);
                                    setPanelVisible(false);
                                    return;
                                }

                                // The tile is passed to startScreenRecord and redrawn afterwards;
                                // the recorder hint shows once, because the pending flag is
                                // cleared right after.
                                ScreenCapture.startScreenRecord(getContext(), recorderItem);
                                recorderItem.invalidate();
                                if (AppSettings.getInstance().isRecorderToastPending()) {
                                    Context context = getContext();
                                    showStatusText(context.getString(R.string.cc_toast_recorder));
                                    AppSettings.getInstance().setRecorderToastShown();
                                }
                            }
                        });
                    }
                }
            });
        }
        // The silent button goes through toggleSilentMode, which checks notification policy access
        // before changing anything.
        binding.ccMute.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSilentMode();
            }
        });


        // The fixed rotation button toggles the system auto-rotate setting, unlike the rotation
        // tile, which asks Home to change its own rotation.
        binding.ccRotation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRotationLock();
            }
        });

        // Handle screen mirror/cast click event
        binding.screenMirroringLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openCastSettings();
            }
        });

        // mp
        binding.mpPlayPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The volume slider is refreshed one second after the tap.
                postDelayed(this::refreshVolume, 1000);
                try {
                    MediaController mediaController = NotificationServiceCustom.myService.getMediaController();
                    // When the session reports STATE_PLAYING it is paused, otherwise played; 400
                    // ms later the matching media button event is also dispatched to the same
                    // controller.
                    if (mediaController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                        mediaController.getTransportControls().pause();
                        handler.postDelayed(() -> dispatchPause(mediaController), 400);
                    } else {
                        mediaController.getTransportControls().play();
                        handler.postDelayed(() -> dispatchPlay(mediaController), 400);
                    }
                } catch (Exception e) {
                    // Any failure in the controller path, such as no notification service, no
                    // controller or no playback state, falls back to media key events through
                    // AudioManager, choosing by isMusicActive and setting the button glyph
                    // directly.
                    try {
                        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                        if (audioManager == null) return;
                        if (audioManager.isMusicActive()) {
                            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
                            binding.mpPlayPauseButton.setImageResource(R.drawable.mp_controller_ic_play);
                        } else {
                            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
                            binding.mpPlayPauseButton.setImageResource(R.drawable.mp_controller_ic_pause);
                        }
                    } catch (Exception ex) {
                        Logger.error("ivPlay", ex);
                    }
                }
            }

            private static void dispatchPause(MediaController mediaController) {
                mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
            }

            private static void dispatchPlay(MediaController mediaController) {
                mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
            }

            private void refreshVolume() {
                updateVolumeSlider();
            }
        });
        binding.mpPrevButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skip runs on a TaskRunner thread; the follow-up previous key is dispatched
                // 400 ms later on the main handler, fetches the controller again and swallows any
                // failure.
                postDelayed(this::refreshVolume, 1000);
                TaskRunner.execute(this::skipPrevious);
            }

            private void skipPrevious() {
                try {
                    MediaController mediaController = NotificationServiceCustom.myService.getMediaController();
                    mediaController.getTransportControls().skipToPrevious();
                    handler.postDelayed(() -> dispatchPrevious(), 400);
                } catch (Exception e) {
                    AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager != null) {
                        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
                    }
                }
            }

            private void refreshVolume() {
                updateVolumeSlider();
            }

            private static void dispatchPrevious() {
                try {
                    MediaController mediaController = NotificationServiceCustom.myService.getMediaController();
                    mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
                } catch (Exception e) {
                }
            }
        });
        binding.mpNextButton.setOnClickListener(new NextClickListener(this));

        // brighness
        binding.brightnessTheme.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false at ACTION_DOWN, when WRITE_SETTINGS is missing, means the slider
                // receives no further events of that gesture, so the drag does nothing after the
                // permission dialog is drawn. Every other path returns true and keeps the gesture.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (!Settings.System.canWrite(getContext())) {
                                    requestOverlayPermission("Brightness Settings");
                                    return false;
                                }
                            }
                        } catch (Exception e) {
                            Logger.error("settings system", e);
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // The fill follows the finger: Y is clamped to the track and the fill is
                        // the part below the finger. For a 300 px track and a finger at y = 60,
                        // the fill is 240 px, above two thirds, so brightness_2 is shown.
                        float y = event.getY();
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.brightnessSelectedTheme.getLayoutParams();
                        y = Math.min(Math.max(0, y), binding.brightnessTheme.getHeight());
                        layoutParams.height = binding.brightnessTheme.getHeight() - (int) y;
                        binding.brightnessSelectedTheme.setLayoutParams(layoutParams);
                        if (layoutParams.height <= binding.brightnessTheme.getHeight() / 3f) {
                            binding.brightnessIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_brightness_0));
                        } else if (layoutParams.height <= binding.brightnessTheme.getHeight() * 2f / 3f) {
                            binding.brightnessIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_brightness_1));
                        } else {
                            binding.brightnessIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_brightness_2));
                        }
                        int height = binding.brightnessTheme.getHeight();
                        // Each move event sends its own brightness write to a TaskRunner thread.
                        TaskRunner.execute(() -> applyBrightness(layoutParams, height));
                        break;
                }
                return true;
            }

            // Method to set the brightness of the screen
            private void applyBrightness(FrameLayout.LayoutParams layoutParams, int totalHeight) {
                // The fill height maps back to 0 to 255: 240 of 300 px gives 240 * 255 / 300 =
                // 204. The height is read from the shared layout params when the task runs, which
                // may already hold a later move's value.
                int scaledBrightness = (int) (layoutParams.height * 255f / totalHeight);
                Settings.System.putInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, scaledBrightness);
            }
        });

        // volume
        binding.volumeTheme.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state kept in the listener: isDragging becomes true once the finger has
            // moved 54 px from startY.
            private boolean isDragging = false;
            private float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        longPressTriggered = false;
                        isDragging = false;
                        startY = event.getY();

                        // Reset long press tracking
                        binding.volumeTheme.removeCallbacks(volumeLongPressRunnable);
                        // The long press waits twice the system long-press timeout; with a 500 ms
                        // timeout it runs 1000 ms after touch-down unless a drag or a release
                        // cancels it.
                        binding.volumeTheme.postDelayed(volumeLongPressRunnable, ViewConfiguration.getLongPressTimeout() * 2L);

                        // The volume hint shows once; the pending flag is cleared right away so
                        // later touches stay quiet.
                        if (AppSettings.getInstance().isVolumeToastPending()) {
                            showStatusText(getContext().getString(R.string.cc_toast_volume));
                            AppSettings.getInstance().setVolumeToastShown();
                        }
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        // Movement under 54 raw pixels changes nothing and returns false, so a
                        // press held in place can still reach the long-press action. The threshold
                        // is not scaled by screen density.
                        float currentY = event.getY();

                        // Detect drag > threshold
                        if (Math.abs(currentY - startY) >= 54) {
                            isDragging = true;
                            binding.volumeTheme.removeCallbacks(volumeLongPressRunnable);
                        }

                        // After the long press has fired, the rest of the gesture changes nothing.
                        if (!isDragging || longPressTriggered) return false;

                        // --- Volume adjustment logic ---
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.volumeSelectedTheme.getLayoutParams();
                        // Same finger-to-fill mapping as brightness, with the same thirds for the
                        // icons and a separate muted icon at a fill of 0.
                        currentY = Math.min(Math.max(0, currentY), binding.volumeTheme.getHeight());
                        layoutParams.height = binding.volumeTheme.getHeight() - (int) currentY;
                        binding.volumeSelectedTheme.setLayoutParams(layoutParams);

                        if (layoutParams.height == 0) {
                            binding.volumeIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_volume_0));
                        } else if (layoutParams.height <= binding.volumeTheme.getHeight() / 3f) {
                            binding.volumeIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_volume_1));
                        } else if (layoutParams.height <= binding.volumeTheme.getHeight() * 2f / 3f) {
                            binding.volumeIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_volume_2));
                        } else {
                            binding.volumeIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_volume_3));
                        }

                        int height = binding.volumeTheme.getHeight();
                        TaskRunner.execute(() -> applyVolume(layoutParams, height));
                        return true;
                    }

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        // Reset states if no long press
                        isDragging = false;
                        // Release or cancel only removes the pending long press;
                        // longPressTriggered keeps its value until the next touch-down.
                        binding.volumeTheme.removeCallbacks(volumeLongPressRunnable);
                        break;
                    }
                }
                return true;
            }

            private void applyVolume(FrameLayout.LayoutParams layoutParams, int totalHeight) {
                try {
                    AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager == null) return;

                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // The fill maps to a music volume step, truncated: a 170 px fill on a 300 px
                    // track with a maximum of 15 gives 8.5, so 8. Flags 0 set the volume without
                    // showing the system volume UI.
                    int volume = (int) ((layoutParams.height * (float) maxVolume) / totalHeight);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                } catch (Exception e) {
                }
            }
        });

    }

    // initView inflates the CC layout, prepares the window params and applies the theme
    private void initView() {
        // This WindowManager is the one showPanel and removeOverlay use to add and remove the
        // view.
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        binding = ControlCenterBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRootView(), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // On tablets the content column takes the fixed cc_width dimension instead of its layout
        // width.
        if (getResources().getBoolean(R.bool.isTablet)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.cc_width);
        }
        initPlaceholder();

        WindowManager.LayoutParams layoutParams;
        // TYPE_APPLICATION_OVERLAY is required for app overlays from Android 8; older versions use
        // TYPE_PHONE. The window fills the screen, is translucent and lays out in screen
        // coordinates; no not-focusable flag is set, so it can take focus and receive focus
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        } else {
            layoutParams = new WindowManager.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
        }
        // Cutout handling needs Android 9; WindowParams applies it with mode 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowParams.setCutoutMode(layoutParams, 1);
        }

        // Storing the window params as this view's layout params is what lets showPanel pass
        // getLayoutParams() to addView.
        setLayoutParams(layoutParams);

        // Re-apply the immersive flags whenever the system UI visibility changes
        setOnSystemUiVisibilityChangeListener(new OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int vis) {
                requestImmersive();
            }
        });
        // Media labels and text colors are set up now; the text colors are applied through a post.
        updateMediaControls();
        scheduleTextColorUpdate();

        // The initial theme backgrounds use the two-argument setBg with false; refreshState later
        // re-applies them with the one-argument form.
        binding.networkTheme.setBg(IconPackManager.get().themeConfig.cc.getBackground_network(), false);
        binding.mpTheme.setBg(IconPackManager.get().themeConfig.cc.getBackground_mp(), false);

        binding.screenMirroringTheme.setBg(IconPackManager.get().themeConfig.cc.getBackground_21(), false);
        binding.brightnessTheme.setBg(IconPackManager.get().themeConfig.cc.getBackground_brightness(), false);
        binding.volumeTheme.setBg(IconPackManager.get().themeConfig.cc.getBackground_volume(), false);

        // Posted on the media card, so its height is copied into the media layout when the post
        // runs rather than during inflation.
        binding.mpTheme.post(this::syncMediaHeight);

        // The block below runs only for custom icon packs; otherwise the inflated colors, corners
        // and child order stay.
        if (IconPackManager.get().customIconPack()) {
            // A themed corner other than the cc12 radius turns off the card's own rounding, so
            // only the theme background's corners show.
            if (IconPackManager.get().themeConfig.cc.getBackground_brightness().getBackground_corner() != getResources().getDimension(R.dimen.corner_radius_cc12)) {
                binding.cvBrightness.setRadius(0);
            }

            if (IconPackManager.get().themeConfig.cc.getBackground_volume().getBackground_corner() != getResources().getDimension(R.dimen.corner_radius_cc12)) {
                binding.cvVolume.setRadius(0);
            }

            if (IconPackManager.get().themeConfig.cc.top_network != null) {
                binding.container.removeView(binding.topNetworkIcon);
                // The top icon is re-inserted next to the content layout: under puts it at a lower
                // child index, drawn beneath the content, and otherwise at a higher one, drawn
                // above. Its bottom margin then comes from the theme.
                int indexContentLayout = binding.container.indexOfChild(binding.contentLayout);
                if (IconPackManager.get().themeConfig.cc.top_network.under) {
                    binding.container.addView(binding.topNetworkIcon, indexContentLayout - 1);
                } else {
                    binding.container.addView(binding.topNetworkIcon, indexContentLayout + 1);
                }
                binding.topNetworkIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.top_network.getDrawable());

                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) binding.topNetworkIcon.getLayoutParams();
                layoutParams2.bottomMargin = IconPackManager.get().themeConfig.cc.top_network.getMargin();
                binding.topNetworkIcon.setLayoutParams(layoutParams2);
            }

            if (IconPackManager.get().themeConfig.cc.top_mp != null) {
                binding.container.removeView(binding.topMpIcon);
                int indexContentLayout = binding.container.indexOfChild(binding.contentLayout);
                if (IconPackManager.get().themeConfig.cc.top_mp.under) {
                    binding.container.addView(binding.topMpIcon, indexContentLayout - 1);
                } else {
                    binding.container.addView(binding.topMpIcon, indexContentLayout + 1);
                }
                binding.topMpIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.top_mp.getDrawable());

                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) binding.topMpIcon.getLayoutParams();
                layoutParams2.bottomMargin = IconPackManager.get().themeConfig.cc.top_mp.getMargin();
                binding.topMpIcon.setLayoutParams(layoutParams2);
            }
            // icon_style 0 tints the fixed icons and media texts with the theme icon color; other
            // styles replace the mirroring icon with a themed drawable instead.
            if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
                binding.screenMirroringIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.screenMirroringText.setTextColor(IconPackManager.get().themeConfig.cc.getIcon_color());

                binding.airplaneIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.mobileDataIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.wifiIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.bluetoothIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.mpCastIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.mpTitleText.setTextColor(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.mpArtistText.setTextColor(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.mpPlayPauseButton.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.mpPrevButton.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
                binding.mpNextButton.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color());
            } else {
                binding.screenMirroringIcon.setImageDrawable(IconPackManager.get().themeConfig.cc.getIc(R.drawable.control_center_ic_screen_mirroring));
            }
            // Title and artist colors are applied only when the theme gives a non-empty value,
            // overriding the tint set above.
            if (!TextUtils.isEmpty(IconPackManager.get().themeConfig.cc.mp_title_color)) {
                binding.mpTitleText.setTextColor(IconPackManager.get().themeConfig.cc.getMpTitle_color());
            }
            if (!TextUtils.isEmpty(IconPackManager.get().themeConfig.cc.mp_artist_color)) {
                binding.mpArtistText.setTextColor(IconPackManager.get().themeConfig.cc.getMpArtist_color());
            }

            binding.mpTitleText.setFont(IconPackManager.get().themeConfig.cc.mp_title_typeface, IconPackManager.get().themeConfig.cc.mp_title_typeface_ext);
            binding.mpArtistText.setFont(IconPackManager.get().themeConfig.cc.mp_artist_typeface, IconPackManager.get().themeConfig.cc.mp_artist_typeface_ext);

            // The brightness and volume icons are tinted separately, through icon_style_12 and its
            // own color.
            if (IconPackManager.get().themeConfig.cc.icon_style_12 == 0) {
                binding.brightnessIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color_12());
                binding.volumeIcon.setColorFilter(IconPackManager.get().themeConfig.cc.getIcon_color_12());
            }
        }
        // Initialize and display the custom backdrop button only for Android 13 and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Its visibility is also the condition setPanelVisible checks before showing the
            // one-time tutorial.
            binding.customPhotoIcon.setVisibility(View.VISIBLE);
            binding.customPhotoIcon.setOnClickListener(this::onWallpaperClicked);
        }
    }

    // setupView wires the listeners, schedules the status updates and leaves the panel hidden
    private void setupView(Runnable callback) {
        // Runs after showPanel's post. The mirroring tile takes the rotation button's height; if
        // that button has not been measured yet, the height copied is 0. A failure here is logged
        // and setup continues.
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.screenMirroringTheme.getLayoutParams();
            layoutParams.height = binding.ccRotation.getHeight();
            binding.screenMirroringTheme.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Logger.error("set up view CC", e);
        }
        // Listeners are wired before the status updates are queued; each update is posted or
        // handed to TaskRunner, so none has finished when this method returns.
        setupListeners();
        scheduleBlurUpdate();
        scheduleBatteryUpdate();
        scheduleSignalUpdate();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager subscriptionManager =
                        (SubscriptionManager) getContext().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

                // With more than one active subscription, the subscription in SIM slot index 1
                // gets its own TelephonyManager. getActiveSubscriptionInfoList needs phone-state
                // permission and can return null; a throw or a null both end in the Throwable
                // catch and leave the secondary group unset.
                if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoList().size() > 1) {
                    int slotIndex1 = 1;
                    int subscriptionId = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slotIndex1).getSubscriptionId();
                    TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
                    TelephonyManager telephonyManagerForSub2 = telephonyManager.createForSubscriptionId(subscriptionId);

                    // Call both methods
                    if (OverlayService.overlayService != null && OverlayService.overlayService.controlCenter != null) {
                        // The TelephonyManager is also given to the controlCenter held by
                        // OverlayService, which may be this same view, so the update can run twice
                        // on it.
                        OverlayService.overlayService.controlCenter.scheduleSecondarySignal(telephonyManagerForSub2);
                    }

                    scheduleSecondarySignal(telephonyManagerForSub2);
                }
            }
        } catch (Throwable ignore) {
        }

        // Setup ends in the hidden pose: transparent, content, top icons, header and secondary
        // status bar shifted up by hiddenOffset, and GONE. setVisibility(GONE) does not call
        // refreshState; only VISIBLE does.
        setAlpha(0f);
        binding.contentLayout.setTranslationY(-ScreenConstants.hiddenOffset);
        binding.topNetworkIcon.setTranslationY(-ScreenConstants.hiddenOffset);
        binding.topMpIcon.setTranslationY(-ScreenConstants.hiddenOffset);

        binding.headerLayout.setTranslationY(-ScreenConstants.hiddenOffset);
        binding.statusBarSecondary.getRootView().setTranslationY(-ScreenConstants.hiddenOffset);
        setVisibility(GONE);

        // The caller's callback runs last, once the hidden pose is in place.
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Opens the first help page from the cast dialog through DateFormatter.openUrl; the view
     * argument is not used.
     */
    private void openAndroidTvHelp(View view) {
        DateFormatter.openUrl(getContext(), "https://support.google.com/androidtv/answer/9397760");
    }

    /**
     * Opens the second help page the same way.
     */
    private void openChromecastHelp(View view) {
        DateFormatter.openUrl(getContext(), "https://support.google.com/chromecast/answer/6006232");
    }

    /**
     * Dismisses the dialog, then tries the same two settings screens as the direct path in
     * openCastSettings, ignoring the first failure and logging the second.
     */
    private void onCastOkClicked(AlertDialog dialog, View v) {
        dialog.dismiss();
        try {
            Intent intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
        }

        try {
            Intent intent = new Intent(Settings.ACTION_CAST_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            Logger.error("ivCast 1", e);
        }
    }

    private void onCastShowClicked(AlertDialog dialog, View v) {
        dialog.dismiss();

        // Turning the dialog off here makes later cast taps go straight to the settings screens.
        AppSettings.getInstance().disableCastDialog();

        try {
            Intent intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
        }

        try {
            Intent intent = new Intent(Settings.ACTION_CAST_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            Logger.error("ivCast 1", e);
        }
    }


    private void updateTextColors() {
        try {
            // On a dark wallpaper the status texts are white and the battery icon shows its own
            // colors; otherwise the texts and the battery icon take label_text_color_black. Errors
            // are logged.
            if (AppSettings.getInstance().isDarkWallpaper()) {
                binding.statusBarBatteryText.setTextColor(Color.WHITE);
                binding.statusBar.networkTypeText.setTextColor(Color.WHITE);
                binding.statusBar.operatorText.setTextColor(Color.WHITE);
                binding.statusBarSecondary.networkTypeText.setTextColor(Color.WHITE);
                binding.statusBarSecondary.operatorText.setTextColor(Color.WHITE);
                binding.statusBarBatteryIcon.clearColorFilter();
            } else {
                binding.statusBarBatteryText.setTextColor(ContextCompat.getColor(getContext(), R.color.label_text_color_black));
                binding.statusBar.networkTypeText.setTextColor(ContextCompat.getColor(getContext(), R.color.label_text_color_black));
                binding.statusBar.operatorText.setTextColor(ContextCompat.getColor(getContext(), R.color.label_text_color_black));
                binding.statusBarSecondary.networkTypeText.setTextColor(ContextCompat.getColor(getContext(), R.color.label_text_color_black));
                binding.statusBarSecondary.operatorText.setTextColor(ContextCompat.getColor(getContext(), R.color.label_text_color_black));
                binding.statusBarBatteryIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.label_text_color_black));
            }
        } catch (Exception e) {
            Logger.error("changeDarkLight", e);
        }
    }

    /**
     * Sticky immersive hides the status and navigation bars and lets them return only briefly on a
     * swipe; the layout flags keep the content laid out as if the bars were hidden, so it does not
     * jump when they appear.
     */
    private void applyImmersiveFlags() {
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }

    /**
     * Adds one more post before the flags are applied; the try guards only the post call.
     */
    private void enterImmersive() {
        try {
            post(this::applyImmersiveFlags);
        } catch (Exception e) {
        }
    }


    /**
     * When the view leaves its window, removeOverlay is asked to remove it from the WindowManager;
     * any exception there is swallowed inside removeOverlay.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeOverlay();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child consumed drag the panel. Every release or cancel closes it, and
        // true is returned so the view keeps receiving the whole gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPanelVisible(false);
                break;
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The translation is the raw finger travel since touch-down: 0 is the resting
                // position and dragging up gives negative values.
                float translationY = event.getRawY() - touchStartY;
                binding.contentLayout.setTranslationY(translationY);
                binding.topNetworkIcon.setTranslationY(translationY);
                binding.topMpIcon.setTranslationY(translationY);
                binding.headerLayout.setTranslationY(translationY);
                binding.statusBarSecondary.getRootView().setTranslationY(translationY);
                // At or below the rest position the tiles animate in; once the translation reaches
                // fadeDistance minus hiddenOffset or less, they animate out. Between the two, the
                // tiles are left as they are.
                if (translationY >= 0) {
                    animateShow();
                } else if (translationY <= ScreenConstants.fadeDistance - ScreenConstants.hiddenOffset) {
                    setHiddenState(true);
                }

                // Panel alpha is 1 down to fadeDistance minus hiddenOffset, 0 at minus
                // hiddenOffset or beyond, and linear between. With hiddenOffset 1000 and
                // fadeDistance 400 the band runs from -600 to -1000, and a translation of -800
                // gives 1 - ((-800 + 1000 - 400) / -400) = 1 - 0.5 = 0.5.
                if (translationY >= ScreenConstants.fadeDistance - ScreenConstants.hiddenOffset) {
                    setAlpha(1.0f);
                } else if (translationY <= -ScreenConstants.hiddenOffset) {
                    setAlpha(0.0f);
                } else {
                    setAlpha(1 - ((translationY + ScreenConstants.hiddenOffset - ScreenConstants.fadeDistance) / (-ScreenConstants.fadeDistance)));
                }
                break;
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Each focus change re-applies the immersive flags through requestImmersive's two posts.
        super.onWindowFocusChanged(hasWindowFocus);
        requestImmersive();
    }

    @Override
    public void setVisibility(int visibility) {
        // Any switch to VISIBLE, from any caller, re-reads system state into the tiles through
        // refreshState; INVISIBLE and GONE skip it.
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            refreshState();
        }
    }

    /**
     * The media card's cast icon shares openCastSettings with the mirroring card and the cast
     * tile.
     */
    private void onCastClicked(View v) {
        openCastSettings();
    }

    private void onDarkModeClicked(View v) {
        // The setting is flipped first and an action_change_darkmode event is posted on the
        // default EventBus; the tile is then drawn from the new setting, with the matching status
        // text.
        AppSettings.getInstance().setDarkModeFromBool(!AppSettings.getInstance().isDarkMode());
        // Notify listeners that the dark mode changed
        EventBus.getDefault().post(new ActionEvent("action_change_darkmode"));
        if (AppSettings.getInstance().isDarkMode()) {
            darkModeItem.setImageResource(R.drawable.control_center_ic_dark);
            darkModeItem.setBackgroundResource(R.drawable.control_center_bg_bt_1x1_enable);
            showStatusText(getResources().getString(R.string.cc_toast_dark_mode));
        } else {
            darkModeItem.setImageResource(R.drawable.control_center_ic_light);
            darkModeItem.setBackgroundResource(R.drawable.control_center_bg_bt_1x1);
            showStatusText(getResources().getString(R.string.cc_toast_dark_mode_disable));
        }
    }

    private void onRotateClicked(View v) {
        // Without Home or its holder nothing happens. When tryChangeRotation succeeds the panel
        // closes; when it fails a status text is shown instead.
        if (Home.instance != null && Home.instance.holder != null) {
            if (Home.instance.holder.homeRotation.tryChangeRotation()) {
                setPanelVisible(false);
            } else {
                showStatusText(getResources().getString(R.string.cc_toast_rotate));
            }
        }
    }

    // syncMediaHeight matches the media layout height to its background
    private void syncMediaHeight() {
        // Copies the media card's height into the media layout; posted from initView, so it reads
        // whatever height the card has when the post runs.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.mpLayout.getLayoutParams();
        layoutParams.height = binding.mpTheme.getHeight();
        binding.mpLayout.setLayoutParams(layoutParams);
    }

    // onWallpaperClicked opens the lock screen wallpaper settings from the CC shortcut
    private void onWallpaperClicked(View v) {
        // openPick and toast are extras read by SettingsLSWallpaper; the activity starts only if
        // it resolves, and the panel hides either way.
        Intent intent = new Intent(getContext(), SettingsLSWallpaper.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("openPick", true);
        intent.putExtra("toast", false);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        }
        setPanelVisible(false);
    }

    private void updateMediaInfo(MediaMetadata info) {
        try {
            // No metadata shows the no-song and no-singer strings.
            if (info == null) {
                binding.mpTitleText.setText(R.string.lock_screen_nmp_no_song);
                binding.mpArtistText.setText(R.string.lock_screen_nmp_no_singer);
                return;
            }

            // The title falls back to the display title, then to N/A; the artist below falls back
            // to the album artist, then to empty text.
            String s = info.getString(MediaMetadata.METADATA_KEY_TITLE);

            if (TextUtils.isEmpty(s)) {
                s = info.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE);
            }

            if (!TextUtils.isEmpty(s)) {
                binding.mpTitleText.setText(s);
            } else {
                binding.mpTitleText.setText("N/A");
            }

            String artistName = info.getString(MediaMetadata.METADATA_KEY_ARTIST);
            if (TextUtils.isEmpty(artistName)) {
                artistName = info.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST);
            }

            if (!TextUtils.isEmpty(artistName)) {
                binding.mpArtistText.setText(artistName);
            } else {
                binding.mpArtistText.setText("");
            }
        } catch (Exception e) {
            Logger.error("mpUpdateMediaData", e);
        }
    }

    private void updatePlaybackState(int value) {
        if (binding == null) return;
        // Only STATE_PLAYING shows the pause glyph and full-opacity skip buttons; paused,
        // buffering, stopped and every other state show play with dimmed buttons.
        if (value == PlaybackState.STATE_PLAYING) {
            binding.mpPlayPauseButton.setImageResource(R.drawable.mp_controller_ic_pause);
            binding.mpPrevButton.setAlpha(1.0f);
            binding.mpNextButton.setAlpha(1.0f);
        } else {
            binding.mpPlayPauseButton.setImageResource(R.drawable.mp_controller_ic_play);
            binding.mpPrevButton.setAlpha(0.4f);
            binding.mpNextButton.setAlpha(0.4f);
        }
    }

    private void updateBatteryText() {
        try {
            // Battery level and charging flag come from Application; the percent text is set even
            // when hidden, and exceptions are ignored.
            int p = Application.getInstance2().batteryLevel;
            binding.statusBarBatteryText.setText(p + "%");

            if (AppSettings.getInstance().isShowBatteryPercent()) {
                binding.statusBarBatteryText.setVisibility(View.VISIBLE);
            } else {
                binding.statusBarBatteryText.setVisibility(View.GONE);
            }

            LauncherHelper.setBatteryIcon(Application.getInstance2().batteryLevel, Application.getInstance2().charging, binding.statusBarBatteryIcon);
        } catch (Exception e) {

        }
    }

    /**
     * Wraps the blurred bitmap as the background; called through post from updateBlurBackground.
     */
    private void applyBlurBitmap(Bitmap blurredBitmap) {
        setBackground(new BitmapDrawable(getResources(), blurredBitmap));
    }

    public void toggleFlashlight() {
        // Only acts when a flashlight tile is bound. The current torch state is queried and then
        // flipped on the main thread: a true answer turns the torch off and shows the off tile,
        // false turns it on and shows the on tile.
        if (flashlightItem != null) {
            TorchHelper.queryTorchState(getContext(), new FlashlightListener() {
                @Override
                public void onTorchState(boolean hasFlashlight) {
                    post(() -> {
                        if (hasFlashlight) {
                            TorchHelper.turnOffTorch(getContext());
                            flashlightItem.setImageResource(R.drawable.control_center_ic_flash_off);
                            flashlightItem.setBackgroundResource(R.drawable.control_center_bg_bt_1x1);
                        } else {
                            TorchHelper.turnOnTorch(getContext());
                            flashlightItem.setImageResource(R.drawable.control_center_ic_flash_on);
                            flashlightItem.setBackgroundResource(R.drawable.control_center_bg_bt_1x1_enable);
                        }
                    });
                }
            });
        }
    }

    public void setDragOffset(float alpha, float offsetY) {
        // For drags handled elsewhere: offsetY is measured from the hidden pose, so 0 leaves the
        // content at -hiddenOffset and hiddenOffset brings it to rest. The caller supplies the
        // alpha directly.
        setAlpha(alpha);
        binding.contentLayout.setTranslationY(-ScreenConstants.hiddenOffset + offsetY);
        binding.topNetworkIcon.setTranslationY(-ScreenConstants.hiddenOffset + offsetY);
        binding.topMpIcon.setTranslationY(-ScreenConstants.hiddenOffset + offsetY);
        binding.headerLayout.setTranslationY(-ScreenConstants.hiddenOffset + offsetY);
        binding.statusBarSecondary.getRootView().setTranslationY(-ScreenConstants.hiddenOffset + offsetY);

        // Uses the same thresholds as onTouchEvent on the resulting translation: with hiddenOffset
        // 1000 and fadeDistance 400, offsetY 1000 gives 0 and shows the tiles, while offsetY 300
        // gives -700 and hides them.
        if (binding.contentLayout.getTranslationY() >= 0) {
            animateShow();
        } else if (binding.contentLayout.getTranslationY() <= ScreenConstants.fadeDistance - ScreenConstants.hiddenOffset) {
            setHiddenState(true);
        }
    }

    public void scheduleBatteryUpdate() {
        // Posting lets any thread call this; the battery text is then updated on the main thread.
        post(this::updateBatteryText);
    }

    public void scheduleBlurUpdate() {
        // The blur work runs on a TaskRunner thread inside updateBlurBackground.
        TaskRunner.execute(this::updateBlurBackground);
    }

    public void showPanel(Runnable callback) {
        // Re-attach the view to the window
        try {
            // The view is removed first, ignoring the error when it is not attached, because
            // adding a view that is already in the WindowManager throws.
            windowManager.removeView(this);
        } catch (Exception ignored) {
        }

        // INVISIBLE before adding keeps the window from showing the panel, and it does not trigger
        // refreshState.
        setVisibility(INVISIBLE);

        try {
            // getLayoutParams returns the WindowManager params stored in initView. A failure to
            // add is ignored, as is a failure to remove above.
            windowManager.addView(this, getLayoutParams());
        } catch (Exception ignored) {
        }

        // Tiles are bound and snapped to the hidden pose now; setupView, which wires listeners to
        // those tiles, runs later through post.
        bindCcItems();
        setHiddenState(false);

        post(() -> setupView(callback));
    }

    public void updateMediaControls() {
        if (handler != null) {
            // Clearing the handler drops pending delayed media button dispatches before the new
            // state is shown.
            handler.removeCallbacksAndMessages(null);
        }

        try {
            // With a media controller, the playback state is posted, the skip buttons go to full
            // opacity at once and the metadata is posted. The posted state runs after this direct
            // change, so it dims the buttons again when playback is not STATE_PLAYING.
            if (NotificationServiceCustom.myService != null && NotificationServiceCustom.myService.getMediaController() != null) {
                if (NotificationServiceCustom.myService.getMediaController().getPlaybackState() != null) {
                    postMediaState(NotificationServiceCustom.myService.getMediaController().getPlaybackState().getState());
                }
                binding.mpPrevButton.setAlpha(1.0f);
                binding.mpNextButton.setAlpha(1.0f);
                postMediaUpdate(NotificationServiceCustom.myService.getMediaController().getMetadata());
                return;
            }
        } catch (Exception e1) {
            Logger.log("update mediaController New" + e1.getMessage());
        }

        // Without a controller the labels show the no-song texts and the play or pause glyph
        // follows AudioManager.isMusicActive.
        try {
            binding.mpTitleText.setText(R.string.lock_screen_nmp_no_song);
            binding.mpArtistText.setText(R.string.lock_screen_nmp_no_singer);
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) return;
            boolean active = audioManager.isMusicActive();
            if (active) {
                post(this::showMediaPause);
            } else {
                post(this::showMediaPlay);
            }
        } catch (Exception e) {
            Logger.error("update mp controller", e);
        }
    }

    public void scheduleSignalUpdate() {
        // The primary signal update runs on the main thread through post.
        post(this::updateMobileSignal);
    }

    public void scheduleTextColorUpdate() {
        post(this::updateTextColors);
    }

    /**
     * Schedules an update for the status bar with secondary SIM information.
     */
    public void scheduleSecondarySignal(TelephonyManager telephony) {
        // Keeps the given TelephonyManager until the posted updateSecondarySignal runs.
        post(() -> updateSecondarySignal(telephony));
    }


    public void toggleRotationLock() {
        try {
            // WRITE_SETTINGS is needed from Android 6; without it a permission dialog is drawn and
            // the panel hides. An exception in the check itself is only logged, and the toggle
            // below is still tried.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(getContext())) {
                    requestOverlayPermission("Rotation Settings");
                    setPanelVisible(false);
                    return;
                }
            }
        } catch (Exception e) {
            Logger.error("changeRotationSettings", e);
        }
        try {
            // Xoay
            Settings.System.putInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,
                    Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0 ? 1 : 0);

            // The setting flips between 0 and 1, a missing value counting as 0 and so becoming 1;
            // the tile is drawn from the value read back, with the lock icon highlighted when
            // auto-rotate is off.
            if (Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                binding.ccRotation.setImageResource(R.drawable.control_center_ic_rotate_unlock);
                binding.ccRotation.setBackgroundResource(R.drawable.control_center_bg_bt_1x1);
            } else {
                binding.ccRotation.setImageResource(R.drawable.control_center_ic_rotate_lock);
                binding.ccRotation.setBackgroundResource(R.drawable.control_center_bg_bt_1x1_enable);
            }
        } catch (Exception e) {
            Logger.error("ivRotation", e);
        }
    }

    public void removeOverlay() {
        try {
            // The WindowManager is fetched again if the field was cleared. After a successful
            // removal the field is cleared; if removal throws, for example because the view is not
            // attached, the field keeps its value.
            if (windowManager == null) {
                windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            }
            windowManager.removeView(this);
            windowManager = null;
        } catch (Exception e) {
        }
    }

    public void postStatusBarUpdate(final int connectionType, final String carrier, final int signal, final boolean airplaneMode) {
        // The arguments are reordered for updateStatusBar: signal becomes its level and carrier
        // its operator.
        post(() -> updateStatusBar(connectionType, signal, carrier, airplaneMode));
    }

    public void updateBatteryVisibility() {
        // Only the percent label's visibility changes; its text stays as last set by
        // updateBatteryText.
        if (AppSettings.getInstance().isShowBatteryPercent()) {
            binding.statusBarBatteryText.setVisibility(View.VISIBLE);
        } else {
            binding.statusBarBatteryText.setVisibility(View.GONE);
        }
    }

    public void resetMediaControls() {
        // Puts the media card in the no-media look: default texts, play glyph and dimmed skip
        // buttons.
        try {
            binding.mpTitleText.setText(R.string.lock_screen_nmp_no_song);
            binding.mpArtistText.setText(R.string.lock_screen_nmp_no_singer);
            binding.mpPlayPauseButton.setImageResource(R.drawable.mp_controller_ic_play);
            binding.mpPrevButton.setAlpha(0.4f);
            binding.mpNextButton.setAlpha(0.4f);
        } catch (Exception e) {
            Logger.error("goneMpController", e);
        }
    }

    public void setPanelVisible(boolean visible) {
        if (visible) {
            // Showing is refused when the control center is disabled in settings. This method does
            // not change visibility; the view stays as its caller left it.
            if (!AppSettings.getInstance().isEnableControlCenter()) {
                return;
            }

            animateShow();
            // setStartDelay(0) is needed because the view's animator keeps the 120 ms delay set by
            // the last hide. The listener given here replaces the hide listener whose end callback
            // sets GONE.
            animate().alpha(1f).setStartDelay(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }
            }).start();
            // Content, top icons, header and secondary status bar slide back to translation 0.
            binding.contentLayout.animate().translationY(0).setListener(null).start();
            binding.topNetworkIcon.animate().translationY(0).setListener(null).start();
            binding.topMpIcon.animate().translationY(0).setListener(null).start();

            binding.headerLayout.animate().translationY(0).setListener(null).start();
            binding.statusBarSecondary.getRootView().animate().translationY(0).setListener(null).start();

            // The tutorial shows only while the custom photo button is visible and consumeTutorial
            // returns true for its id; the bubble is 28 dp square and placed 10 dp right of and
            // below the button's position.
            if (binding.customPhotoIcon.getVisibility() == VISIBLE && AppSettings.getInstance().consumeTutorial("tutorial_id_ls_custom_cc")) {
                int[] sizes = {DateFormatter.dpToPx(getContext(), 28), DateFormatter.dpToPx(getContext(), 28)};
                int[] position = {(int) binding.customPhotoIcon.getX() + DateFormatter.dpToPx(getContext(), 10), (int) binding.customPhotoIcon.getY() + DateFormatter.dpToPx(getContext(), 10)};
                binding.tutorialView.showTutorial(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_ls_custom_photo_black, null), getResources().getString(R.string.ls_custom_tutorial_cc), "tutorial_id_ls_custom_cc", sizes, position, new ActionCallback() {
                    @Override
                    public void onAction() {

                    }
                });
            }
        } else {
            // A panel already GONE is not hidden again, so the end callbacks below do not run a
            // second time.
            if (getVisibility() == GONE) return;

            setHiddenState(true);

            // The fade starts 120 ms after the tiles begin shrinking. At its end the view goes
            // GONE and, when Home exists, HomeAnimator and Home are told the overlay closed.
            animate().alpha(0f).setStartDelay(120).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(GONE);
                    if (Home.instance != null) {
                        HomeAnimator.onOverlayClosed();
                    }
                    if (Home.instance != null) {
                        Home.instance.onControlCenterClosed();
                    }
                }
            }).start();

            // The translations return to -hiddenOffset, the same hidden pose setupView leaves.
            binding.contentLayout.animate().translationY(-ScreenConstants.hiddenOffset).setListener(null).start();
            binding.topNetworkIcon.animate().translationY(-ScreenConstants.hiddenOffset).setListener(null).start();
            binding.topMpIcon.animate().translationY(-ScreenConstants.hiddenOffset).setListener(null).start();

            binding.headerLayout.animate().translationY(-ScreenConstants.hiddenOffset).setListener(null).start();
            binding.statusBarSecondary.getRootView().animate().translationY(-ScreenConstants.hiddenOffset).setListener(null).start();
        }
    }

    /**
     * Returns the tile bound to the recorder id, or null when the recorder is not among the bound
     * tiles.
     */
    public CCItemDb getCcRecorder() {
        return recorderItem;
    }
}
