/*
 * Draws a custom status bar: time, tablet date, Wi-Fi or mobile data type, cellular signal,
 * battery, headset, GPS, Bluetooth and airplane icons. Light or dark drawables and colours are
 * chosen by AppSettings.isDarkWallpaper. Values come from Application fields or from the arguments
 * of the postUpdate methods, which queue the work on this view's message queue instead of drawing
 * right away. onApplyWindowInsets records display cutout insets in AppSettings and the bar height
 * in DeviceInfo, then shifts the time, battery and Home's tablet date labels to clear them. The
 * bar takes every touch itself; a gesture that ends near the recorder stops an active screen
 * recording.
 */
package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.launcher.util.AppSettings;
import app.launcher.util.LauncherHelper;
import util.StatusBarStyle;
import app.screencap.ScreenCapture;
import app.screencap.ScreenConstants;
import app.ui.binding.StatusBarBinding;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.widget.StatusBarRecorder;
import com.launcher.launcher2022.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import common.DateFormatter;
import common.DeviceInfo;
import common.Logger;

public class StatusBar extends RelativeLayout {
    private StatusBarBinding binding;
    /**
     * Whether the current gesture started in, and has stayed within, the zone around the recorder.
     */
    private boolean touchInside = false;

    public StatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Appends rather than replaces, so it must follow a setText of the time or the date repeats.
     * With an English locale on a tablet, "10:30" becomes "10:30  Mon 3 Jun".
     */
    private void updateDateText() {
        if (binding == null) return;
        if (getResources().getBoolean(R.bool.isTablet)) {
            Calendar calendar = Calendar.getInstance();
            binding.timeText.append("  " + calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()) + " " +
                    calendar.get(Calendar.DAY_OF_MONTH) + " " +
                    calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()));
        }
    }

    private void hideIndicator() {
        if (binding != null)
            binding.container.setVisibility(INVISIBLE);
    }

    private void updateStatusBarHeight() {
        // Only ever enlarges the bar. The height applied is DeviceInfo's stored status bar height,
        // not the computed value used in the test.
        if (DeviceInfo.getInstance().computeStatusBarHeight(true) > 0 && DeviceInfo.getInstance().computeStatusBarHeight(true) > getHeight()) {
            if (getLayoutParams() != null) {
                LayoutParams params = (LayoutParams) getLayoutParams();
                params.height = DeviceInfo.getInstance().getStatusBarHeight();
                setLayoutParams(params);
            }
        }
    }

    private void updateBattery() {
        try {
            // Reads the level and charging flag kept on Application; any exception is dropped,
            // leaving the previous icon.
            LauncherHelper.setBatteryIcon(Application.getInstance2().batteryLevel, Application.getInstance2().charging, binding.batteryIcon);
        } catch (Exception ignored) {
        }
    }

    private void updateHeadset() {
        try {
            // Only state 1 shows the icon; every other value hides it.
            if (Application.getInstance2().headsetState == 1) {
                if (binding != null)
                    binding.headphoneIcon.setVisibility(VISIBLE);
            } else {
                if (binding != null)
                    binding.headphoneIcon.setVisibility(GONE);
            }
        } catch (Exception e) {
            Logger.logException("headphone", e);
        }
    }

    private void updateSignal() {
        try {
            if (AppSettings.getInstance().isDarkWallpaper()) {
                // Levels 1 to 4 map to their own icons. Any other value, such as 0, negative or
                // above 4, gets the empty-signal icon.
                switch (Application.getInstance2().signalLevel) {
                    case 1:
                        binding.signalIcon.setImageResource(R.drawable.ic_signal_cellular_1_white);
                        break;
                    case 2:
                        binding.signalIcon.setImageResource(R.drawable.ic_signal_cellular_2_white);
                        break;
                    case 3:
                        binding.signalIcon.setImageResource(R.drawable.ic_signal_cellular_3_white);
                        break;
                    case 4:
                        binding.signalIcon.setImageResource(R.drawable.ic_signal_cellular_4_white);
                        break;
                    default:
                        binding.signalIcon.setImageResource(R.drawable.ic_signal_cellular_0_white);
                        break;
                }
            } else {
                switch (Application.getInstance2().signalLevel) {
                    case 1:
                        binding.signalIcon.setImageResource(R.drawable.ic_signal_cellular_1_black);
                        break;
                    case 2:
                        binding.signalIcon.setImageResource(R.drawable.ic_signal_cellular_2_black);
                        break;
                    case 3:
                        binding.signalIcon.setImageResource(R.drawable.ic_signal_cellular_3_black);
                        break;
                    case 4:
                        binding.signalIcon.setImageResource(R.drawable.ic_signal_cellular_4_black);
                        break;
                    default:
                        binding.signalIcon.setImageResource(R.drawable.ic_signal_cellular_0_black);
                        break;
                }
            }
        } catch (Exception e) {
            Logger.logException("updateSignal", e);
        }
    }

    private void updateStatus(final String date, final int colorAttrWifiMobile, final int rowNetwork, final String networkType, boolean gps, boolean bluetooth, boolean airplaneMode) {
        try {
            StatusBarRecorder recorder = binding.recorder;
            // The time text is left alone while the recorder is recording or counting, so its
            // content is not overwritten.
            if (!recorder.recording && !recorder.counting) {
                binding.timeText.setText(date);
                updateDateText();
            }
            updateWifiSignal(colorAttrWifiMobile, rowNetwork, networkType);
            if (gps) {
                //setting gps icon
                if (AppSettings.getInstance().isDarkWallpaper()) {
                    binding.locationIcon.setImageResource(R.drawable.ic_status_bar_location);
                } else {
                    binding.locationIcon.setImageResource(R.drawable.ic_status_bar_location_dark);
                }
                binding.locationIcon.setVisibility(VISIBLE);
            } else {
                //setting gps icon
                binding.locationIcon.setVisibility(GONE);
            }
            if (bluetooth) {
                //setting bluetooth icon
                if (AppSettings.getInstance().isDarkWallpaper()) {
                    binding.bluetoothIcon.setImageResource(R.drawable.ic_bluetooth);
                } else {
                    binding.bluetoothIcon.setImageResource(R.drawable.ic_bluetooth_dark);
                }
                binding.bluetoothIcon.setVisibility(VISIBLE);
            } else {
                //setting bluetooth icon
                binding.bluetoothIcon.setVisibility(GONE);
            }
            // Airplane mode swaps the signal icon for the airplane icon, and clearing it swaps
            // them back.
            if (airplaneMode) {
                //setting airplane icon
                if (AppSettings.getInstance().isDarkWallpaper()) {
                    binding.airPlaneIcon.setImageResource(R.drawable.status_bar_ic_airplane);
                } else {
                    binding.airPlaneIcon.setImageResource(R.drawable.status_bar_ic_airplane_dark);
                }
                binding.airPlaneIcon.setVisibility(VISIBLE);
                //setting signal icon
                binding.signalIcon.setVisibility(GONE);
            } else {
                //setting airplane icon
                binding.airPlaneIcon.setVisibility(GONE);
                //setting signal icon
                binding.signalIcon.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            Logger.logException("tik tak status bar", e);
        }
    }

    private void updateWifiSignal(int colorAttrWifiMobile, int rowNetwork, String networkType) {
        if (binding == null) return;
        // A mode of 0 means Wi-Fi with rowNetwork 0 to 3. A rowNetwork outside that range keeps
        // whatever image the icon already had.
        if (colorAttrWifiMobile == 0) {
            binding.wifiIcon.setVisibility(VISIBLE);
            binding.mobileDataText.setVisibility(GONE);
            if (AppSettings.getInstance().isDarkWallpaper()) {
                switch (rowNetwork) {
                    case 0:
                        binding.wifiIcon.setImageResource(R.drawable.ic_signal_wifi_0_white);
                        break;
                    case 1:
                        binding.wifiIcon.setImageResource(R.drawable.ic_signal_wifi_1_white);
                        break;
                    case 2:
                        binding.wifiIcon.setImageResource(R.drawable.ic_signal_wifi_2_white);
                        break;
                    case 3:
                        binding.wifiIcon.setImageResource(R.drawable.ic_signal_wifi_3_white);
                        break;
                }
            } else {
                switch (rowNetwork) {
                    case 0:
                        binding.wifiIcon.setImageResource(R.drawable.ic_signal_wifi_0_black);
                        break;
                    case 1:
                        binding.wifiIcon.setImageResource(R.drawable.ic_signal_wifi_1_black);
                        break;
                    case 2:
                        binding.wifiIcon.setImageResource(R.drawable.ic_signal_wifi_2_black);
                        break;
                    case 3:
                        binding.wifiIcon.setImageResource(R.drawable.ic_signal_wifi_3_black);
                        break;
                }
            }
        } else {
            // A mode of 1 means mobile data: networkType is shown as text unless it is empty, and
            // it must not be null. Any other mode, such as the -1 from init, hides both.
            if (colorAttrWifiMobile == 1) {
                binding.wifiIcon.setVisibility(GONE);
                //mobile data
                if (!networkType.equals("")) {
                    binding.mobileDataText.setVisibility(VISIBLE);
                    binding.mobileDataText.setText(networkType);
                } else {
                    binding.mobileDataText.setVisibility(GONE);
                }
            } else {
                binding.wifiIcon.setVisibility(GONE);
                binding.mobileDataText.setVisibility(GONE);
            }
        }
    }

    private void showIndicator() {
        if (binding != null) {
            binding.container.setVisibility(VISIBLE);
        }
    }

    /**
     * Does not call super, so child views never receive touches, and it returns true even before
     * binding exists. The hit zone reaches from one recorder width left of the recorder's x to two
     * widths right of it. For example, x=500 and width=40 give 460 to 580.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        ScreenConstants.processTouchCenter(this, event);
        if (binding == null) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                final float x = event.getX();
                if (x < (binding.recorder.getX() - binding.recorder.getWidth()) || x > (binding.recorder.getX() + (binding.recorder.getWidth() * 2))) {
                    touchInside = false;
                } else {
                    touchInside = true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (touchInside) {
                    final float x = event.getX();
                    final float y = event.getY();
                    // Leaving the zone sideways or past the top or bottom edge cancels the touch
                    // for the rest of the gesture; moving back does not restore it.
                    if ((x < binding.recorder.getX() - binding.recorder.getWidth()) || (x > binding.recorder.getX() + (binding.recorder.getWidth() * 2)) || (y < 0) || (y > getHeight())) {
                        touchInside = false;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // A lift or a cancel inside the zone stops recording, but only when recordState is
                // 2.
                if (touchInside) {
                    if (ScreenCapture.recordState == 2) {
                        ScreenCapture.stopRecording(getContext(), false);
                    }
                }
                break;
            }
        }
        return true;
    }

    public void changeDarkLight() {
        try {
            if (AppSettings.getInstance().isDarkWallpaper()) {
                binding.timeText.setTextColor(Color.WHITE);
                binding.headphoneIcon.setImageResource(R.drawable.ic_headset_white_18dp);
                binding.mobileDataText.setTextColor(Color.WHITE);
                // Battery tint is removed on dark wallpaper and set to the label colour on light
                // wallpaper.
                binding.batteryIcon.clearColorFilter();
            } else {
                binding.timeText.setTextColor(ContextCompat.getColor(getContext(), R.color.label_text_color_black));
                binding.mobileDataText.setTextColor(ContextCompat.getColor(getContext(), R.color.label_text_color_black));
                binding.headphoneIcon.setImageResource(R.drawable.ic_headset_white_18dp_dark);
                binding.batteryIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.label_text_color_black));
            }
        } catch (Exception e) {
            Logger.logError("changeDarkLight " + e.getMessage());
        }
    }

    public void updateMargins() {
        // Phones only. With column spacing 20 and an icon margin of 8, the left margin is 32. With
        // a battery size of 24, the right margin is 20*2-12=28. Because init calls this last,
        // these values replace the safe-inset margins on phones.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            LayoutParams textParams = (LayoutParams) binding.timeText.getLayoutParams();
            textParams.leftMargin = AppSettings.getInstance().getColumnSpacing() * 2 - getResources().getDimensionPixelSize(R.dimen.status_bar_icon_margin);
            binding.timeText.setLayoutParams(textParams);
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) binding.batteryIcon.getLayoutParams();
            iconParams.rightMargin = AppSettings.getInstance().getColumnSpacing() * 2 - getResources().getDimensionPixelSize(R.dimen.status_bar_icon_batterry) / 2;
            binding.batteryIcon.setLayoutParams(iconParams);
        }
    }

    /**
     * Builds the bar once and sets time, network, icons, colours, visibility and margins from
     * current state; later refreshes go through the postUpdate methods.
     */
    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = StatusBarBinding.inflate(inflater);

        // The inflated layout has a fixed default height and is centred vertically inside this
        // bar.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.status_bar_height_default));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        this.addView(binding.getRoot(), params);

        binding.timeText.setText(DateFormatter.formatTime(System.currentTimeMillis(), AppSettings.getInstance().isUse24hTimeFormat() ? "kk:mm" : "hh:mm"));
        updateDateText();
        //Setup wifi signal icon with level in range [0 3], 0:no signal - 3:full signal
        int colorAttrWifiMobile = -1;
        int rowNetwork = 0;
        String networkType = "";
        // -1 stays when neither Wi-Fi nor mobile data is connected, so updateWifiSignal hides both
        // indicators.
        if (Application.getInstance2().isWifiConnected()) {
            colorAttrWifiMobile = 0;

            WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            // Asking for 4 levels gives a value from 0 to 3, which matches the icon cases in
            // updateWifiSignal.
            rowNetwork = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 4);
        } else if (Application.getInstance2().isMobileConnected()) {
            colorAttrWifiMobile = 1;
            networkType = LauncherHelper.currentNetworkGeneration(getContext());
        }
        updateWifiSignal(colorAttrWifiMobile, rowNetwork, networkType);
        // Battery, headset and signal are posted, so they are applied after the current message
        // rather than during construction.
        postUpdateBattery();
        postUpdateHeadset();
        postUpdateSignal();
        changeDarkLight();
        if (AppSettings.getInstance().isDesktopStatusBar()) {
            setVisibility(VISIBLE);
        } else {
            // Passes through the override below, which hides only the indicator container and
            // keeps the bar itself in layout.
            setVisibility(INVISIBLE);
        }

        // Applies safe insets already stored in AppSettings, which onApplyWindowInsets sets.
        if (AppSettings.getInstance().getSafeInsetLeft() > 0) {
            LayoutParams textParams = (LayoutParams) binding.timeText.getLayoutParams();
            textParams.leftMargin = AppSettings.getInstance().getSafeInsetLeft();
            binding.timeText.setLayoutParams(textParams);
        }
        if (AppSettings.getInstance().getSafeInsetRight() > 0) {
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) binding.batteryIcon.getLayoutParams();
            iconParams.rightMargin = AppSettings.getInstance().getSafeInsetRight() + getResources().getDimensionPixelSize(R.dimen.status_bar_icon_margin);
            binding.batteryIcon.setLayoutParams(iconParams);
        }
        updateMargins();

    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // The stored height is only raised, never lowered: it becomes the largest of its current
        // value, the stable top inset, the system window top inset and the bottom of any cutout
        // touching the top edge.
        if (DeviceInfo.getInstance().getStatusBarHeight() < insets.getStableInsetTop())
            DeviceInfo.getInstance().setStatusBarHeight(insets.getStableInsetTop());

        if (DeviceInfo.getInstance().getStatusBarHeight() < insets.getSystemWindowInsetTop())
            DeviceInfo.getInstance().setStatusBarHeight(insets.getSystemWindowInsetTop());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets.getDisplayCutout() != null) {
            final List<Rect> l = insets.getDisplayCutout().getBoundingRects();
            for (final Rect rect : l) {
                // A cutout at the left edge sets the left inset to its right edge. One that starts
                // in the right third sets the right inset to the distance from its left edge to
                // the screen's right side, e.g. width 1080 and left 900 give 180. A cutout
                // starting in the middle two thirds moves neither side.
                if (rect.left <= 0) {
                    AppSettings.getInstance().setSafeInsetLeft(rect.right);
                    LayoutParams textParams = (LayoutParams) binding.timeText.getLayoutParams();
                    textParams.leftMargin = AppSettings.getInstance().getSafeInsetLeft();
                    binding.timeText.setLayoutParams(textParams);

                    // Home's tablet date labels are moved as well, to 12 dp plus the inset.
                    LayoutParams tabletDateParams = (LayoutParams) Home.instance.binding.tabletDateLeft.getLayoutParams();
                    tabletDateParams.leftMargin = DateFormatter.convertDpToPixel(getContext(), 12) + AppSettings.getInstance().getSafeInsetLeft();
                    Home.instance.binding.tabletDateLeft.setLayoutParams(tabletDateParams);
                } else if (rect.left > Application.getInstance2().getScreenWidth() * 2 / 3) {
                    AppSettings.getInstance().setSafeInsetRight(Application.getInstance2().getScreenWidth() - rect.left);
                    LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) binding.batteryIcon.getLayoutParams();
                    iconParams.rightMargin = AppSettings.getInstance().getSafeInsetRight() + getResources().getDimensionPixelSize(R.dimen.status_bar_icon_margin);
                    binding.batteryIcon.setLayoutParams(iconParams);

                    LayoutParams tabletDateParams = (LayoutParams) Home.instance.binding.tabletDateRight.getLayoutParams();
                    tabletDateParams.rightMargin = DateFormatter.convertDpToPixel(getContext(), 12) + AppSettings.getInstance().getSafeInsetRight();
                    Home.instance.binding.tabletDateRight.setLayoutParams(tabletDateParams);
                }

                if (rect.top == 0 && DeviceInfo.getInstance().getStatusBarHeight() < rect.bottom) {
                    DeviceInfo.getInstance().setStatusBarHeight(rect.bottom);
                }
            }
        }
        // Deferred so the height check runs after the current pass, using the height just stored.
        this.post(this::updateStatusBarHeight);
        return super.onApplyWindowInsets(insets);
    }

    //Methods related to the status bar recorder.
    public void applyStyle(StatusBarStyle styleGenerator, boolean allowRecorder) {
        // Hands the time text to the recorder along with the style and whether recording is
        // allowed.
        if (binding == null) return;
        binding.recorder.startRecording(binding.timeText, styleGenerator, allowRecorder);
    }

    public void resetStyle() {
        if (binding == null) return;
        // Lets the recorder release the time text it took over in applyStyle.
        binding.recorder.stopRecording(binding.timeText);
    }

    public void postUpdateBattery() {
        this.post(this::updateBattery);
    }

    public void postUpdateHeadset() {
        this.post(this::updateHeadset);
    }

    @Override
    public void setVisibility(int visibility) {
        // INVISIBLE only hides the indicator container; the bar itself keeps its visibility
        if (visibility == INVISIBLE) {
            hideIndicator();
            return;
        } else if (visibility == VISIBLE) {
            // VISIBLE restores the container before the bar is shown; GONE passes straight through
            // and leaves the container as it was.
            showIndicator();
        }
        super.setVisibility(visibility);
    }

    public void postUpdateSignal() {
        if (binding == null) return;
        this.post(this::updateSignal);
    }

    public void postUpdateStatus(String date, int colorAttrWifiMobile, String networkType, int rowNetwork, boolean gps, boolean bluetooth, boolean airplaneMode) {
        if (binding == null) return;
        // The lambda reorders the arguments: this method takes networkType before rowNetwork,
        // while updateStatus expects rowNetwork first.
        this.post(() -> updateStatus(date, colorAttrWifiMobile, rowNetwork, networkType, gps, bluetooth, airplaneMode));
    }
}
