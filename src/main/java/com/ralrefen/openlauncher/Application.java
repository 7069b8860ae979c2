/*
 * Holds process-wide device state for the launcher: battery level and charging, cellular signal
 * level, headset state, a call flag, and cell and padding sizes. refreshConfigNow registers the
 * screen, clock, headset and battery receivers and the phone-state listener once. Each event
 * updates the shared public fields, then pushes the change to the home status bar and to the
 * overlay service's lock screen, notification center and control center. The same class renders
 * the battery, photo and weather home-screen widgets through RemoteViews, and can remove their
 * views from the desktop and slide menu on the UI thread. onCreate sets instance2, which the
 * widget code dereferences.
 */
package com.ralrefen.openlauncher;

import android.Manifest;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.model.WeatherData;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.widget.WidgetContainer;
import com.ralrefen.openlauncher.widget.CellPage;
import com.ralrefen.openlauncher.widgets.receiver.Battery11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Battery21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Battery22Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo22Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather22Provider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.huyanh.base.dao.BaseTypeface;
import com.launcher.launcher2022.R;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import app.core.BaseApplication;
import app.database.LauncherDatabase;
import app.launcher.util.AppActions;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;
import util.EventBusConfig;
import util.Definitions;
import app.launcher.util.LauncherHelper;
import util.LockScreenHelper;
import util.PackageChangeReceiver;
import app.launcher.util.ActionEvent;
import util.ScreenReceiverState;
import app.screencap.WeatherService;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.SimpleTimeZone;

import piemods.Protect;

import common.DateFormatter;
import common.Logger;
import common.TaskRunner;

public class Application extends BaseApplication {
    /**
     * Set in onCreate right after super.onCreate, and null until then. The receivers and widget
     * renderers, and callers of getInstance2, read it, so the widget methods must not run before
     * onCreate.
     */
    static Application instance2;
    public boolean ready = false;
    public int state = 0;
    /**
     * Widget padding in pixels. updatePhotoWidgets subtracts it from span times cell size when it
     * sizes a photo. Nothing in this class assigns these fields or the cell sizes below, so they
     * keep Java's default of 0 until other code sets them.
     */
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int paddingLeft;
    /**
     * Guards refreshConfigNow so the receivers and the phone listener are registered at most once
     * per process.
     */
    private boolean registered = false;
    /**
     * Size of one grid cell in pixels. updatePhotoWidgets multiplies it by the widget span to get
     * the bitmap size passed to Glide.
     */
    public int cellWidth;
    public int cellHeight;
    /**
     * Created on first use by getDatabase.
     */
    private LauncherDatabase database;
    /**
     * Bar count from 0 to 4, read by the status bar, lock screen and both centers. It is written
     * by handleSignal inside a TaskRunner task; 0 means no usable reading.
     */
    public int signalLevel = 0;
    /**
     * Copied from the latest battery broadcast in onBatteryChanged and read by the battery
     * widgets. batteryLevel becomes -1 if the level extra is absent.
     */
    public boolean charging;
    public int batteryLevel;
    /**
     * The int "state" extra of the last headset-plug broadcast. It is -1 before any broadcast
     * arrives or when the extra is missing.
     */
    public int headsetState = -1;
    /**
     * Handles screen on and off, headset plug and the clock tick registered in refreshConfigNow.
     * onReceive drops intents that have no action and passes the rest to TaskRunner.execute, so
     * handleAction is not run inline inside onReceive.
     */
    private BroadcastReceiver mainReceiver = new BroadcastReceiver() {
        private void handleAction(Intent intent, Context context) {
            // The package cases break at once. This receiver's filter in refreshConfigNow never
            // includes those actions; package changes are registered for PackageChangeReceiver in
            // onCreate.
            switch (intent.getAction()) {
                default: {
                    // Recorded before any branch, so ScreenReceiverState holds the new screen
                    // state even when one of the breaks below skips the lock screen.
                    ScreenReceiverState.screenOff = intent.getAction().equals(Intent.ACTION_SCREEN_OFF);
                    Logger.info("action on/off: " + intent.getAction());
                    // Every action not listed below lands in default, which is only reached for
                    // screen on and off. screenOff is true only for screen off.
                    if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                        // phoneListener sets inCall while a call rings or is active and a lock
                        // screen existed. In that case the lock screen is not added and the switch
                        // is left. The same happens when the notification service's
                        // coCuocGoiDenOTT flag is set.
                        if (Application.getInstance2().inCall) {
                            Logger.info("đang có cuộc gọi đến, không add LockScreen");
                            break;
                        }
                        if (NotificationServiceCustom.myService != null && NotificationServiceCustom.myService.coCuocGoiDenOTT) {
                            Logger.info("đang có cuộc gọi đến OTT, không add LockScreen");
                            break;
                        }
                        if (OverlayService.overlayService != null) {
                            // The lock screen is added only when it is enabled in settings. The
                            // system keyguard's locked state is then stored through setLsSystem.
                            if (AppSettings.getInstance().isLockScreenEnabled()) {
                                OverlayService.overlayService.addLockScreen();
                                KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                                AppSettings.getInstance().setLsSystem(myKM.isKeyguardLocked());
                            }
                        }
                    } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                        // On screen on, the desktop is refreshed only if Home exists with its root
                        // view. A lock screen that already exists gets onScreenOn.
                        if (Home.instance != null && Home.instance.rootView != null) {
                            Home.instance.holder.desktop.refresh();
                        }
                        if (OverlayService.overlayService != null) {
                            if (OverlayService.overlayService.lockScreen != null) {
                                OverlayService.overlayService.lockScreen.onScreenOn();
                            }
                        }
                    }
                    break;
                }
                case Intent.ACTION_PACKAGE_ADDED:
                case Intent.ACTION_PACKAGE_FULLY_REMOVED:
                    break;
                // On each clock tick, network, airplane, Bluetooth and GPS state are read once.
                // The same values are then handed to the status bar, lock screen, notification
                // center and control center.
                case Intent.ACTION_TIME_TICK:
                    try {
                        String dateStr = AppSettings.getInstance().getClockTime();
                        int wifiSignalLevel = 0;
                        String nwGen = "";
                        // statusNW is -1 with no network, 0 for Wi-Fi and 1 for mobile; Wi-Fi wins
                        // when both report connected. nwGen is filled only for mobile.
                        // wifiSignalLevel is filled only for Wi-Fi, where calculateSignalLevel
                        // with 4 levels yields 0 to 3.
                        int statusNW = -1;
                        if (isWifiConnected()) {
                            statusNW = 0;
                            WifiManager wifiManager = (WifiManager) getApplicationContext().getApplicationContext()
                                    .getSystemService(Context.WIFI_SERVICE);
                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                            wifiSignalLevel = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 4);
                        } else if (isMobileConnected()) {
                            statusNW = 1;
                            nwGen = LauncherHelper
                                    .currentNetworkGeneration(getApplicationContext());
                            wifiSignalLevel = 0;
                        }
                        // The default of 1 means a missing setting reads as airplane mode on. Only
                        // a stored value of 1 counts as on.
                        boolean airPlaneModeOn = Settings.Global.getInt(getApplicationContext().getContentResolver(),
                                Settings.Global.AIRPLANE_MODE_ON, 1) == 1;

                        boolean bluetoothOn;
                        // A device with no Bluetooth adapter gives bluetoothOn false.
                        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        bluetoothOn = bluetoothAdapter != null && bluetoothAdapter.isEnabled();

                        // GPS state is looked up only when the home screen holder exists, because
                        // only the status bar takes it. A provider check that throws counts as
                        // off.
                        if (Home.instance != null && Home.instance.holder != null) {
                            final LocationManager locationManager = (LocationManager) getApplicationContext()
                                    .getSystemService(Context.LOCATION_SERVICE);
                            boolean gpsOn;
                            try {
                                gpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                            } catch (Exception e) {
                                gpsOn = false;
                            }
                            Home.instance.holder.statusBar
                                    .postUpdateStatus(dateStr, statusNW, nwGen, wifiSignalLevel, gpsOn, bluetoothOn, airPlaneModeOn);
                        }


                        // dateSummary goes only to the lock screen and the notification center,
                        // not to the status bar.
                        String dateSummary = AppSettings.getInstance().getDateSummary();

                        if (OverlayService.overlayService != null) {
                            if (OverlayService.overlayService.lockScreen != null) {
                                // A visible lock screen is updated in place. A lock screen that
                                // exists but is hidden is handed to LockScreenHelper.show instead
                                // of being updated.
                                if (OverlayService.overlayService.lockScreen.getVisibility() == View.VISIBLE) {
                                    OverlayService.overlayService.lockScreen
                                            .updateStatus(dateStr, dateSummary, statusNW, wifiSignalLevel, nwGen,
                                                    bluetoothOn, airPlaneModeOn);
                                } else {
                                    LockScreenHelper.show(Application.this);
                                }
                            }
                            // The notification center is refreshed only while the screen is on.
                            // The control center is refreshed only when it is also visible.
                            if (OverlayService.isScreenOn(getApplicationContext())) {
                                if (OverlayService.overlayService.notificationCenter != null) {
                                    OverlayService.overlayService.notificationCenter
                                            .postStatusBarUpdate(dateStr, dateSummary, statusNW, wifiSignalLevel, nwGen,
                                                    bluetoothOn, airPlaneModeOn);
                                }
                                if (OverlayService.overlayService.controlCenter != null) {
                                    if (OverlayService.overlayService.controlCenter.getVisibility() == View.VISIBLE) {
                                        OverlayService.overlayService.controlCenter
                                                .postStatusBarUpdate(statusNW, nwGen, wifiSignalLevel, airPlaneModeOn);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger.error("tik tak overlay service", e);
                    }
                    break;
                case Intent.ACTION_HEADSET_PLUG:
                    try {
                        // The field is written before postUpdateHeadset is called, so anything
                        // that reads headsetState afterwards sees this plug event.
                        headsetState = intent.getIntExtra("state", -1);
                        if (Home.instance != null) {
                            Home.instance.holder.statusBar.postUpdateHeadset();
                        }
                    } catch (Exception e) {
                        Logger.error("ACTION_HEADSET_PLUG", e);
                    }
                    break;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            TaskRunner.execute(() -> handleAction(intent, context));
        }
    };
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        // The action check keeps any intent other than ACTION_BATTERY_CHANGED from reaching
        // onBatteryChanged.
        private void handleBattery(Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                onBatteryChanged(intent);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            // Like mainReceiver, it skips intents with no action and hands the work to
            // TaskRunner.execute.
            TaskRunner.execute(() -> handleBattery(intent));
        }
    };
    public Bitmap cachedBitmap;
    public boolean inCall = false;
    /**
     * Uses call state to remove and restore the lock screen, and signal strength to drive the
     * signal indicators. refreshConfigNow registers it.
     */
    private PhoneStateListener phoneListener = new PhoneStateListener() {
        private void handleSignal(SignalStrength signalStrength) {
            try {
                // On Android M and above, the platform level from 0 to 4 is tried first. The ASU
                // fallback below runs only when signalLevel is still 0 at that point: a zero
                // level, a getLevel that threw, or an older device whose last stored level was 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        signalLevel = signalStrength.getLevel();
                    } catch (Exception e) {
                    }
                }
                if (signalLevel == 0) {
                    // GSM ASU values from 4 to 31 map to bars in groups of seven: 4–10 is 1, 11–17
                    // is 2, 18–24 is 3 and 25–31 is 4. For example, 20 gives 3. Any other value,
                    // including 0 to 3 and negatives, gives 0.
                    int strength = signalStrength.getGsmSignalStrength();
                    if (strength >= 4 && strength <= 31) {
                        if (strength <= 10) {
                            signalLevel = 1;
                        } else if (strength <= 17) {
                            signalLevel = 2;
                        } else if (strength <= 24) {
                            signalLevel = 3;
                        } else {
                            signalLevel = 4;
                        }
                    } else if (strength == 99) { // 99: strength unknown
                        signalLevel = 0;
                    } else {
                        signalLevel = 0;
                    }
                }

                // The new level is pushed to each surface that exists. The status bar and lock
                // screen are updated directly; the two centers get it through their schedule
                // methods.
                if (Home.instance != null) {
                    if (Home.instance.holder != null) {
                        Home.instance.holder.statusBar.postUpdateSignal();
                    }
                }
                if (OverlayService.overlayService != null) {
                    if (OverlayService.overlayService.lockScreen != null) {
                        OverlayService.overlayService.lockScreen.updateSignal();
                    }
                    if (OverlayService.overlayService.controlCenter != null) {
                        OverlayService.overlayService.controlCenter.scheduleSignalUpdate();
                    }
                    if (OverlayService.overlayService.notificationCenter != null) {
                        OverlayService.overlayService.notificationCenter.scheduleSignalUpdate();
                    }
                }
            } catch (Exception e) {
                Logger.error("onSignalStrengthsChanged", e);
            }
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            Logger.info("onCallStateChanged ------ " + state + "   " + incomingNumber);
            // Ringing and off-hook are handled alike. inCall is set only when a lock screen
            // exists, and that lock screen is then removed, so a call that starts with no lock
            // screen leaves inCall false.
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (OverlayService.overlayService != null) {
                        if (OverlayService.overlayService.lockScreen != null) {
                            inCall = true;
                            OverlayService.overlayService.removeLS();
                        }
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    // On idle, the lock screen is added back only if this call removed it and the
                    // setting is still on. inCall is cleared either way, which lets the screen-off
                    // handler add the lock screen again.
                    if (inCall && AppSettings.getInstance().isLockScreenEnabled()) {
                        if (OverlayService.overlayService != null) {
                            OverlayService.overlayService.addLockScreen();
                        }
                    }
                    inCall = false;
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            // handleSignal runs through TaskRunner. The second-SIM lookup below runs directly in
            // this callback.
            TaskRunner.executeNamed("onSignalStrengthsChanged", () -> {
                handleSignal(signalStrength);
            });
            try {
                // On Lollipop MR1 and above, when more than one subscription is active, the
                // subscription in SIM slot index 1 gets its own TelephonyManager from
                // createForSubscriptionId for the control center's secondary signal. Any
                // Throwable, such as a null list or an empty slot, is swallowed, and the second
                // signal is then not updated.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // signal of the second SIM slot for the control center
                    SubscriptionManager subscriptionManager = (SubscriptionManager) getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    if (subscriptionManager.getActiveSubscriptionInfoList().size() > 1) {
                        int support = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId();
                        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        TelephonyManager te = telephonyManager.createForSubscriptionId(support);
                        if (OverlayService.overlayService != null) {
                            if (OverlayService.overlayService.controlCenter != null) {
                                OverlayService.overlayService.controlCenter.scheduleSecondarySignal(te);
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    };

    /**
     * Returns the instance that onCreate stored, or null before onCreate runs.
     */
    public static Application getInstance2() {
        return instance2;
    }

    /**
     * Calls each of the five BaseTypeface getters once and drops the results. onCreate runs this
     * through TaskRunner at startup.
     */
    private static void loadFonts() {
        BaseTypeface.getBold();
        BaseTypeface.getItalic();
        BaseTypeface.getMedium();
        BaseTypeface.getRegular();
        BaseTypeface.getThin();
    }

    /**
     * Must run on the UI thread; removeWidgetsOnUiThread posts it there. A WidgetContainer whose
     * Item tag has an intValue in the list is removed from its desktop page, and its item is
     * dropped through desktop.removeItem using that page's index. In the slide menu only the view
     * is removed. The two passes have separate catches, so a failure in the desktop pass still
     * lets the slide menu pass be tried.
     */
    private static void removeWidgetViews(ArrayList<Integer> widgetIdsNeedDelete) {
        try {
            for (CellPage page : Home.instance.holder.desktop.getPages()) {
                for (View view : page.getAllCells()) {
                    if (view instanceof WidgetContainer) {
                        if (view.getTag() != null) {
                            if (view.getTag() instanceof Item) {
                                Item item = (Item) view.getTag();
                                if (widgetIdsNeedDelete.contains(item.intValue)) {
                                    page.removeView(view);
                                    Home.instance.holder.desktop.removeItem(item, Home.instance.holder.desktop.getPages().indexOf(page));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored1) {
        }
        try {
            for (View view : Home.instance.holder.slideMenuNew.getSmChild().getAllCells()) {
                if (view instanceof WidgetContainer) {
                    if (view.getTag() != null) {
                        if (view.getTag() instanceof Item) {
                            Item item = (Item) view.getTag();
                            if (widgetIdsNeedDelete.contains(item.intValue)) {
                                Home.instance.holder.slideMenuNew.getSmChild().removeView(view);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored2) {
        }
    }

    /**
     * Redraws photo widgets in four stages. It maps each placed WidgetContainer's id to its Item,
     * collects the ids to update, finds the newest image in MediaStore, then sets a click intent
     * for each id and starts a Glide load sized to the widget. Each stage has its own catch, so a
     * failure in one still lets later stages run with whatever was gathered.
     */
    private void updatePhotoWidgets(int[] idsNeedUpdate, boolean deleteIfCan) {
        // Keyed by Item.intValue, the value later matched against app widget ids. A slide-menu
        // item with the same value replaces the desktop one.
        HashMap<Integer, Item> mapWidgetsOnHome = new HashMap<>();

        try {
            if (Home.instance != null) {
                for (CellPage page : Home.instance.holder.desktop.getPages()) {
                    for (View view : page.getAllCells()) {
                        if (view instanceof WidgetContainer) {
                            WidgetContainer container = (WidgetContainer) view;
                            if (container.getTag() != null) {
                                if (container.getTag() instanceof Item) {
                                    Item item = (Item) container.getTag();
                                    mapWidgetsOnHome.put(item.intValue, item);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("updateWidgetPhotos 0", e);
        }
        try {
            if (Home.instance != null) {
                if (Home.instance.holder.slideMenuNew.getSmChild() != null) {
                    for (View view : Home.instance.holder.slideMenuNew.getSmChild().getAllCells()) {
                        if (view instanceof WidgetContainer) {
                            WidgetContainer container = (WidgetContainer) view;
                            if (container.getTag() != null) {
                                if (container.getTag() instanceof Item) {
                                    Item item = (Item) container.getTag();
                                    mapWidgetsOnHome.put(item.intValue, item);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("updateWidgetPhotos 1", e);
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        ArrayList<Integer> widgetIdsNeedUpdate = new ArrayList<>();
        try {
            // A null array means all ids bound to the three photo providers. Otherwise only the
            // given ids are used, in their given order.
            if (idsNeedUpdate == null) {
                int[] widgetIds1 = appWidgetManager.getAppWidgetIds(new ComponentName(this, Photo11Provider.class));
                for (int id : widgetIds1) {
                    widgetIdsNeedUpdate.add(id);
                }
                int[] widgetIds2 = appWidgetManager.getAppWidgetIds(new ComponentName(this, Photo21Provider.class));
                for (int id : widgetIds2) {
                    widgetIdsNeedUpdate.add(id);
                }
                int[] widgetIds3 = appWidgetManager.getAppWidgetIds(new ComponentName(this, Photo22Provider.class));
                for (int id : widgetIds3) {
                    widgetIdsNeedUpdate.add(id);
                }
            } else {
                for (int id : idsNeedUpdate) {
                    widgetIdsNeedUpdate.add(id);
                }
            }
        } catch (Exception e) {
            Logger.error("updateWidgetPhotos widgetIdsNeedUpdate", e);
        }
        Uri latestImage = null;
        try {
            // Asks MediaStore for images newest first by DATE_ADDED and keeps only the first row's
            // id, as a content URI. With no images, no cursor or any error, latestImage stays
            // null.
            String[] projection = new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.SIZE, MediaStore.Images.ImageColumns.DATE_ADDED};
            Uri newUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String selection = "";
            Cursor cursor = getContentResolver().query(newUri, projection, selection, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
                    long imageId = cursor.getLong(idColumnIndex);
                    latestImage = ContentUris.withAppendedId(newUri, imageId);
                }
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
        }
        try {
            for (int wId : widgetIdsNeedUpdate) {
                String content = null;

                AppWidgetProviderInfo providerInfo = appWidgetManager
                        .getAppWidgetInfo(wId);
                // An id with no provider info, such as a widget that was already deleted, is
                // skipped.
                if (providerInfo == null) {
                    continue;
                }

                // Starting spans come from the provider class: Photo11Provider gives 2 by 2,
                // Photo21Provider 4 by 2, and any other 4 by 4. A placed Item's spans replace
                // these. Width is span times cell width minus side padding; for example, spanX 4,
                // cellWidth 150 and paddings of 10 and 10 give 580.
                int spanX = 2;
                int spanY = 2;
                int h = 0;
                int w = 0;

                try {
                    if (providerInfo.provider.getClassName().equals(Photo11Provider.class.getName())) {
                        spanX = 2;
                        spanY = 2;
                    } else if (providerInfo.provider.getClassName().equals(Photo21Provider.class.getName())) {
                        spanX = 4;
                        spanY = 2;
                    } else {
                        spanX = 4;
                        spanY = 4;
                    }
                    Item item = mapWidgetsOnHome.get(wId);
                    if (item != null) {
                        spanX = item.spanX;
                        spanY = item.spanY;
                    }

                    w = spanX * getInstance2().cellWidth - getInstance2().paddingLeft - getInstance2().paddingRight;
                    if (item != null && item.getItemPosition() == Definitions.ItemPosition.SlideMenu) {
                        // Slide-menu cells are sized differently: a quarter of the top and bottom
                        // padding comes off each row, then half of it once. For example, spanY
                        // 2, cellHeight 100, paddingTop 8 and paddingBottom 8 give 2 * (100 - 2 -
                        // 2) - 4 - 4 = 184.
                        h = spanY * (getInstance2().cellHeight - getInstance2().paddingTop / 4 - getInstance2().paddingBottom / 4) - getInstance2().paddingTop / 2 - getInstance2().paddingBottom / 2;
                    } else {
                        // Desktop height takes the full padding once. For example, spanY 4,
                        // cellHeight 100, paddingTop 8 and paddingBottom 8 give 400 - 8 - 8 = 384.
                        h = spanY * getInstance2().cellHeight - getInstance2().paddingTop - getInstance2().paddingBottom;
                    }
                } catch (Exception e) {
                    // If anything above throws, the size falls back to the provider's minimum
                    // width and height minus the same padding.
                    Logger.error("widget gen w h", e);
                    w = providerInfo.minWidth - getInstance2().paddingLeft - getInstance2().paddingRight;
                    h = providerInfo.minHeight - getInstance2().paddingTop - getInstance2().paddingBottom;
                }

                Item item = mapWidgetsOnHome.get(wId);

                Uri selectedUri = null;
                if (item != null) {
                    // A stored photo id of -1 means no photo was picked. Any other id becomes a
                    // MediaStore content URI, which takes priority over the newest image.
                    long dataPhotoId = AppSettings.getInstance().getDataWidgetPhotoNew(item.intValue);
                    if (dataPhotoId != -1) {
                        selectedUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, dataPhotoId);
                    }
                }

                // The views are pushed before the bitmap loads, so the tap target is in place at
                // once. A tap opens ACTION_VIEW on the picked image or else the newest one. Every
                // widget uses request code 0 with FLAG_UPDATE_CURRENT, so widgets pointing at the
                // same image URI share one PendingIntent, while different URIs give separate ones.
                RemoteViews updateViews = new RemoteViews(instance2.getPackageName(), R.layout.widget_view_photo);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(selectedUri == null ? latestImage : selectedUri, "image/*");
                PendingIntent pi = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pi = PendingIntent.getActivity(instance2, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pi = PendingIntent.getActivity(instance2, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (pi != null) {
                    updateViews.setOnClickPendingIntent(R.id.widget_view_photo_iv, pi);
                }
                appWidgetManager.updateAppWidget(wId, updateViews);

                Bitmap b = null;
                // With no picked photo id, the string setting for this item is read. A value
                // containing theme_data: has that marker removed, and the rest is looked up as a
                // bitmap through IconPackManager. Any other non-empty value is parsed as a URI.
                if (item != null && selectedUri == null) {
                    String myUrl = AppSettings.getInstance().getDataWidgetPhoto(item.intValue);
                    if (myUrl.contains("theme_data:")) {
                        content = myUrl.replace("theme_data:", "");
                        b = IconPackManager.get().getBitmap(content);
                    } else {
                        if (!TextUtils.isEmpty(myUrl)) {
                            selectedUri = Uri.parse(myUrl);
                        }
                    }
                }

                // A theme bitmap is only resized to w by h. Image URIs are center-cropped and
                // given 20 dp rounded corners. With neither a chosen nor a newest image, the
                // preview drawable gets the same crop and corners.
                RequestBuilder<Bitmap> requestBuilder;
                if (b != null) {
                    requestBuilder = Glide.with(instance2)
                            .asBitmap().load(b).override(w, h);
                } else {
                    if (selectedUri == null && latestImage == null) {
                        requestBuilder = Glide.with(instance2)
                                .asBitmap().load(R.drawable.widget_preview_photo11)
                                .override(w, h)
                                .transform(new MultiTransformation(
                                        new CenterCrop(),
                                        new RoundedCorners(DateFormatter.dpToPx(instance2, 20))
                                ));
                    } else {
                        requestBuilder = Glide.with(instance2)
                                .asBitmap().load(selectedUri == null ? latestImage : selectedUri)
                                .override(w, h)
                                .transform(new MultiTransformation(
                                        new CenterCrop(),
                                        new RoundedCorners(DateFormatter.dpToPx(instance2, 20))
                                ));
                    }
                }

                // Glide delivers the result to a PhotoLoadTarget built for this widget id and
                // AppWidgetManager. One catch covers the whole loop, so an exception for one
                // widget ends the updates for the ids after it.
                PhotoLoadTarget target = new PhotoLoadTarget(this, appWidgetManager, wId);
                requestBuilder.into(target);
            }
        } catch (Exception e) {
        }
        // Deletion runs after all loads are queued and covers every collected id.
        if (deleteIfCan) {
            removeWidgetsOnUiThread(widgetIdsNeedUpdate);
        }
    }

    /**
     * charging is true for both CHARGING and FULL, so a full battery on the charger still shows
     * the bolt. A null intent, as registerReceiver can return when no sticky battery broadcast
     * exists, is logged and the old values are kept, but the refreshes below still run. They reach
     * the lock screen, both centers, the status bar and all battery widgets.
     */
    private void onBatteryChanged(Intent intent) {
        try {
            batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            final int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        } catch (Exception e) {
            Logger.error("broadcastReceiver", e);
        }
        if (OverlayService.overlayService != null) {
            if (OverlayService.overlayService.lockScreen != null) {
                OverlayService.overlayService.lockScreen.updateBattery();
            }
            if (OverlayService.overlayService.notificationCenter != null) {
                OverlayService.overlayService.notificationCenter.scheduleHeaderUpdate();
            }
            if (OverlayService.overlayService.controlCenter != null) {
                OverlayService.overlayService.controlCenter.scheduleBatteryUpdate();
            }
        }
        if (Home.instance != null) {
            if (Home.instance.holder != null) {
                Home.instance.holder.statusBar.postUpdateBattery();
            }
        }
        updateBatteryWidgets(null, false);
    }

    /**
     * Does nothing for a null or empty list, or when Home has no instance. Otherwise the removal
     * is posted to Home's UI thread, because removeWidgetViews changes views.
     */
    private void removeWidgetsOnUiThread(ArrayList<Integer> widgetIdsNeedDelete) {
        if (widgetIdsNeedDelete != null) {
            if (widgetIdsNeedDelete.size() > 0) {
                if (Home.instance != null) {
                    Home.instance.runOnUiThread(() -> removeWidgetViews(widgetIdsNeedDelete));
                }
            }
        }
    }

    /**
     * Chooses the layout from the provider class, falling back to widget_view_battery22 for any
     * class other than Battery11Provider and Battery21Provider. The bolt shows only while
     * charging, and the text reads, for example, 57%. Dark mode swaps the background and tints the
     * text and icons. A tap opens the power usage summary only when some activity resolves it. Any
     * exception, such as null provider info for a deleted id, leaves the widget unchanged.
     */
    private void updateBatteryWidget(AppWidgetManager appWidgetManager, int wId) {
        try {
            AppWidgetProviderInfo providerInfo = appWidgetManager
                    .getAppWidgetInfo(wId);
            String className = providerInfo.provider.getClassName();
            int layoutID = R.layout.widget_view_battery22;
            if (className.equals(Battery11Provider.class.getName())) {
                layoutID = R.layout.widget_view_battery11;
            } else if (className.equals(Battery21Provider.class.getName())) {
                layoutID = R.layout.widget_view_battery21;
            }
            RemoteViews updateViews = new RemoteViews(instance2.getPackageName(), layoutID);
            updateViews.setViewVisibility(R.id.widget_view_battery_ivThunder, charging ? View.VISIBLE : View.GONE);
            updateViews.setTextViewText(R.id.widget_view_battery_tvPercent, batteryLevel + "%");
            updateViews.setImageViewResource(R.id.widget_view_battery_ivPercent, LauncherHelper.batteryWidgetIcon(batteryLevel, true));

            if (AppSettings.getInstance().isDarkMode()) {
                updateViews.setInt(R.id.widget_view_battery_all, "setBackgroundResource", R.drawable.widget_view_battery_bg_dark);
                updateViews.setTextColor(R.id.widget_view_battery_tvPercent, ContextCompat.getColor(this, R.color.Dark_TextColor));
                updateViews.setInt(R.id.widget_view_battery_ivDevice, "setColorFilter", ContextCompat.getColor(this, R.color.Dark_TextColor));
                updateViews.setInt(R.id.widget_view_battery_ivThunder, "setColorFilter", ContextCompat.getColor(this, R.color.Dark_TextColor));
            }

            Intent batteryIntent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
            batteryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (batteryIntent.resolveActivity(instance2.getPackageManager()) != null) {
                PendingIntent pi = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pi = PendingIntent.getActivity(instance2, 0, batteryIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pi = PendingIntent.getActivity(instance2, 0, batteryIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (pi != null) {
                    updateViews.setOnClickPendingIntent(R.id.widget_view_battery_all, pi);
                }
            }
            appWidgetManager.updateAppWidget(wId, updateViews);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the database on the first call and runs updateDatabase once. If that fails, the error
     * is logged, and the same instance is still cached and returned.
     */
    public LauncherDatabase getDatabase() {
        if (database == null) {
            database = new LauncherDatabase(getApplicationContext());
            try {
                database.updateDatabase();
            } catch (Exception e) {
                Logger.error("creat, open db", e);
            }
        }
        return database;
    }

    /**
     * In landscape the primary value is the real short side; otherwise it is the long side.
     * getSecondaryLayoutValue returns the other side. With sides of 1080 and 2340, portrait gives
     * primary 2340 and secondary 1080. With no Home instance, the portrait choice is used.
     */
    public int getPrimaryLayoutValue() {
        return Home.instance != null && Home.instance.layoutMode == Configuration.ORIENTATION_LANDSCAPE
                ? getRealShortSide()
                : getRealLongSide();
    }

    public int getSecondaryLayoutValue() {
        return Home.instance != null && Home.instance.layoutMode == Configuration.ORIENTATION_LANDSCAPE
                ? getRealLongSide()
                : getRealShortSide();
    }

    /**
     * True while the mobile network is connected or connecting. A missing ConnectivityManager or
     * NetworkInfo throws inside the try and reads as false.
     */
    public boolean isMobileConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same test as isMobileConnected for the Wi-Fi network type, with any failure read as false.
     */
    public boolean isWifiConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when IconPackManager reports a custom pack, or otherwise when the theme setting is 0.
     */
    public boolean hasCustomIcons() {
        if (IconPackManager.get().customIconPack()) {
            return true;
        }
        return AppSettings.getInstance().getTheme() == 0;
    }

    /**
     * Restarts the process. It clears the queued-restart flag, resets the typefaces and the
     * overlay service, and schedules the home intent with AlarmManager 100 ms ahead. Then it calls
     * System.exit(0). The alarm has to be set before the exit, because nothing in this process
     * runs afterwards. If getHomeIntent throws, an explicit Home intent is used, with NEW_TASK,
     * which starting an activity from a non-activity context needs.
     */
    public void restartApp() {
        AppSettings.getInstance().setQueueRestart(false);
        BaseTypeface.reset();
        OverlayService.resetService();

        Intent intent;
        try {
            intent = AppActions.getHomeIntent(this);
        } catch (Exception e) {
            intent = new Intent(this, Home.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        PendingIntent pendingIntent;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(
                    this, 123456, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(
                    this, 123456, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);

        System.exit(0);
    }

    /**
     * Collects ids the same way as updatePhotoWidgets: a null array means all ids of the three
     * battery providers. Each widget is redrawn on the calling thread from the charging and
     * batteryLevel fields. deleteIfCan then removes those ids' views from the home screen.
     */
    public void updateBatteryWidgets(int[] idsNeedUpdate, boolean deleteIfCan) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getInstance2().getApplicationContext());

        ArrayList<Integer> widgetIdsNeedUpdate = new ArrayList<>();
        try {
            if (idsNeedUpdate == null) {
                int[] widgetIds1 = appWidgetManager.getAppWidgetIds(new ComponentName(this, Battery11Provider.class));
                for (int id : widgetIds1) {
                    widgetIdsNeedUpdate.add(id);
                }
                int[] widgetIds2 = appWidgetManager.getAppWidgetIds(new ComponentName(this, Battery21Provider.class));
                for (int id : widgetIds2) {
                    widgetIdsNeedUpdate.add(id);
                }
                int[] widgetIds3 = appWidgetManager.getAppWidgetIds(new ComponentName(this, Battery22Provider.class));
                for (int id : widgetIds3) {
                    widgetIdsNeedUpdate.add(id);
                }
            } else {
                for (int id : idsNeedUpdate) {
                    widgetIdsNeedUpdate.add(id);
                }
            }
        } catch (Exception e) {
            Logger.error("updateWidgetBatteries widgetIdsNeedUpdate", e);
        }

        for (int wId : widgetIdsNeedUpdate) {
            updateBatteryWidget(appWidgetManager, wId);
        }
        if (deleteIfCan) {
            removeWidgetsOnUiThread(widgetIdsNeedUpdate);
        }
    }

    /**
     * Passes the photo update, with the same arguments, to TaskRunner.execute instead of running
     * the MediaStore query and Glide setup directly.
     */
    public void updatePhotoWidgetsAsync(int[] idsNeedUpdate, boolean deleteIfCan) {
        TaskRunner.execute(() -> updatePhotoWidgets(idsNeedUpdate, deleteIfCan));
    }

    /**
     * Passes each weather provider's bound ids to the matching renderer without deletion. Those
     * renderers iterate the array directly.
     */
    public void updateWeatherWidgets() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        int[] widgetIds1 = appWidgetManager.getAppWidgetIds(new ComponentName(this, Weather11Provider.class));
        updateWeather11Widgets(widgetIds1, false);
        int[] widgetIds2 = appWidgetManager.getAppWidgetIds(new ComponentName(this, Weather21Provider.class));
        updateWeather21Widgets(widgetIds2, false);
        int[] widgetIds3 = appWidgetManager.getAppWidgetIds(new ComponentName(this, Weather22Provider.class));
        updateWeather22Widgets(widgetIds3, false);
    }

    /**
     * Unlike the battery and photo updaters, idsNeedUpdate is iterated directly, so null does not
     * mean all widgets. Current data cached under "1" is read once for all ids. Without it, the
     * widget shows the no-data text in the temperature field and hides the content. Each widget
     * has its own catch, so one failure skips only that widget.
     */
    public void updateWeather11Widgets(int[] idsNeedUpdate, boolean deleteIfCan) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        WeatherData.CurrentData currentData = WeatherService.getCachedCurrentData(instance2, "1");
        ArrayList<Integer> widgetIdsNeedUpdate = new ArrayList<>();
        for (int wId : idsNeedUpdate) {
            widgetIdsNeedUpdate.add(wId);
            try {
                RemoteViews updateViews = new RemoteViews(instance2.getPackageName(), R.layout.widget_view_weather11);
                if (currentData == null) {
                    updateViews.setViewVisibility(R.id.widget_view_weather_tvNoData, View.VISIBLE);
                    updateViews.setTextViewText(R.id.widget_view_weather_tvTemp,
                            getLocalizedContext().getString(R.string.widget_weather_no_data));
                    updateViews.setViewVisibility(R.id.widget_view_weather_content, View.GONE);
                } else {
                    updateViews.setViewVisibility(R.id.widget_view_weather_tvNoData, View.GONE);
                    updateViews.setViewVisibility(R.id.widget_view_weather_content, View.VISIBLE);
                    updateViews.setTextViewText(R.id.widget_view_weather_tvLocation, currentData.getName());
                    updateViews.setTextViewText(R.id.widget_view_weather_tvTemp, currentData.getMain().getTemp() + "°");
                    updateViews.setImageViewResource(R.id.widget_view_weather_ivStatus, currentData.getWeather().get(0).getIcon());
                    updateViews.setInt(R.id.widget_view_weather_all, "setBackgroundResource", currentData.getWeather().get(0).getBG());
                    try {
                        // Capitalizes only the first character; for example, "light rain" becomes
                        // "Light rain". An empty or null description throws here and is logged,
                        // and the status text stays as the layout sets it.
                        updateViews.setTextViewText(R.id.widget_view_weather_tvStatus, (currentData.getWeather().get(0).getDescription()).substring(0, 1).toUpperCase() + (currentData.getWeather().get(0).getDescription()).substring(1));
                    } catch (Exception e) {
                        Logger.error("updateWidgetWeathers11 0", e);
                    }
                    // Reads, for example, H:31° L:24°, using whatever numeric form getTemp_max and
                    // getTemp_min return.
                    updateViews.setTextViewText(R.id.widget_view_weather_tvMaxMin, "H:" + currentData.getMain().getTemp_max() + "° L:" + currentData.getMain().getTemp_min() + "°");
                }

                // A tap opens WeatherActivity. Request code 0 and the same target class mean all
                // weather widgets share this PendingIntent.
                Intent weatherIntent = new Intent(instance2, WeatherActivity.class);
                weatherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent pi = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pi = PendingIntent.getActivity(instance2, 0, weatherIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pi = PendingIntent.getActivity(instance2, 0, weatherIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (pi != null) {
                    updateViews.setOnClickPendingIntent(R.id.widget_view_weather_all, pi);
                }
                appWidgetManager.updateAppWidget(wId, updateViews);
            } catch (Exception e) {
                Logger.error("updateWidgetWeathers11", e);
            }
        }
        if (deleteIfCan) {
            removeWidgetsOnUiThread(widgetIdsNeedUpdate);
        }
    }

    /**
     * Needs both the cached current data and the forecast; if either is missing, the no-data view
     * is shown. forecast.init() is called before getHourlies. The six hourly slots, 0 to 5, take
     * the first six entries, and any slot beyond the list is blanked with empty text and a
     * resource id of -1.
     */
    public void updateWeather21Widgets(int[] idsNeedUpdate, boolean deleteIfCan) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        WeatherData.CurrentData currentData = WeatherService.getCachedCurrentData(instance2, "1");
        WeatherData.Forecast forecast = WeatherService.getCachedForecast(instance2, "1");
        ArrayList<Integer> widgetIdsNeedUpdate = new ArrayList<>();
        for (int wId : idsNeedUpdate) {
            widgetIdsNeedUpdate.add(wId);
            try {
                RemoteViews updateViews = new RemoteViews(instance2.getPackageName(), R.layout.widget_view_weather21);
                if (currentData == null || forecast == null) {
                    updateViews.setViewVisibility(R.id.widget_view_weather_tvNoData, View.VISIBLE);
                    updateViews.setTextViewText(R.id.widget_view_weather_tvTemp,
                            getLocalizedContext().getString(R.string.widget_weather_no_data));
                    updateViews.setViewVisibility(R.id.widget_view_weather_content, View.GONE);
                } else {
                    updateViews.setViewVisibility(R.id.widget_view_weather_tvNoData, View.GONE);
                    updateViews.setViewVisibility(R.id.widget_view_weather_content, View.VISIBLE);
                    updateViews.setTextViewText(R.id.widget_view_weather_tvLocation, currentData.getName());
                    updateViews.setTextViewText(R.id.widget_view_weather_tvTemp, currentData.getMain().getTemp() + "°");
                    updateViews.setImageViewResource(R.id.widget_view_weather_ivStatus, currentData.getWeather().get(0).getIcon());
                    updateViews.setInt(R.id.widget_view_weather_all, "setBackgroundResource", currentData.getWeather().get(0).getBG());
                    try {
                        updateViews.setTextViewText(R.id.widget_view_weather_tvStatus, (currentData.getWeather().get(0).getDescription()).substring(0, 1).toUpperCase() + (currentData.getWeather().get(0).getDescription()).substring(1));
                    } catch (Exception e) {
                        Logger.error("updateWidgetWeathers21 0", e);
                    }
                    updateViews.setTextViewText(R.id.widget_view_weather_tvMaxMin, "H:" + currentData.getMain().getTemp_max() + "° L:" + currentData.getMain().getTemp_min() + "°");
                    forecast.init();
                    ArrayList<WeatherData.Hourly> hourlies = forecast.getHourlies();
                    if (hourlies.size() > 0) {
                        WeatherData.Hourly hourly = hourlies.get(0);
                        // The forecast offset and the hour times are in seconds. For example, an
                        // offset of 25200 becomes a 25,200,000 ms zone named GMT, which is UTC+7.
                        // dt is widened to long milliseconds before it is formatted.
                        updateViews.setTextViewText(R.id.widget_view_weather_hour0_tvTime, DateFormatter.format(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour0_ivStatus, hourly.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_hour0_tvTemp, hourly.getMain().getTemp() + "°");
                    } else {
                        updateViews.setTextViewText(R.id.widget_view_weather_hour0_tvTime, "");
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour0_ivStatus, -1);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour0_tvTemp, "");
                    }
                    if (hourlies.size() > 1) {
                        WeatherData.Hourly hourly = hourlies.get(1);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour1_tvTime, DateFormatter.format(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour1_ivStatus, hourly.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_hour1_tvTemp, hourly.getMain().getTemp() + "°");
                    } else {
                        updateViews.setTextViewText(R.id.widget_view_weather_hour1_tvTime, "");
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour1_ivStatus, -1);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour1_tvTemp, "");
                    }
                    if (hourlies.size() > 2) {
                        WeatherData.Hourly hourly = hourlies.get(2);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour2_tvTime, DateFormatter.format(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour2_ivStatus, hourly.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_hour2_tvTemp, hourly.getMain().getTemp() + "°");
                    } else {
                        updateViews.setTextViewText(R.id.widget_view_weather_hour2_tvTime, "");
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour2_ivStatus, -1);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour2_tvTemp, "");
                    }
                    if (hourlies.size() > 3) {
                        WeatherData.Hourly hourly = hourlies.get(3);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour3_tvTime, DateFormatter.format(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour3_ivStatus, hourly.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_hour3_tvTemp, hourly.getMain().getTemp() + "°");
                    } else {
                        updateViews.setTextViewText(R.id.widget_view_weather_hour3_tvTime, "");
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour3_ivStatus, -1);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour3_tvTemp, "");
                    }
                    if (hourlies.size() > 4) {
                        WeatherData.Hourly hourly = hourlies.get(4);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour4_tvTime, DateFormatter.format(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour4_ivStatus, hourly.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_hour4_tvTemp, hourly.getMain().getTemp() + "°");
                    } else {
                        updateViews.setTextViewText(R.id.widget_view_weather_hour4_tvTime, "");
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour4_ivStatus, -1);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour4_tvTemp, "");
                    }
                    if (hourlies.size() > 5) {
                        WeatherData.Hourly hourly = hourlies.get(5);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour5_tvTime, DateFormatter.format(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour5_ivStatus, hourly.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_hour5_tvTemp, hourly.getMain().getTemp() + "°");
                    } else {
                        updateViews.setTextViewText(R.id.widget_view_weather_hour5_tvTime, "");
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour5_ivStatus, -1);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour5_tvTemp, "");
                    }
                }

                Intent weatherIntent = new Intent(instance2, WeatherActivity.class);
                weatherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent pi = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pi = PendingIntent.getActivity(instance2, 0, weatherIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pi = PendingIntent.getActivity(instance2, 0, weatherIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (pi != null) {
                    updateViews.setOnClickPendingIntent(R.id.widget_view_weather_all, pi);
                }
                appWidgetManager.updateAppWidget(wId, updateViews);
            } catch (Exception e) {
                Logger.error("updateWidgetWeathers21", e);
            }
        }
        if (deleteIfCan) {
            removeWidgetsOnUiThread(widgetIdsNeedUpdate);
        }
    }

    /**
     * Draws the same header and six hourly slots as updateWeather21Widgets, then up to five daily
     * rows. Rows past the end of the list are hidden rather than blanked.
     */
    public void updateWeather22Widgets(int[] idsNeedUpdate, boolean deleteIfCan) {
        Logger.info("updateWidgetWeathers22");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        WeatherData.CurrentData currentData = WeatherService.getCachedCurrentData(instance2, "1");
        WeatherData.Forecast forecast = WeatherService.getCachedForecast(instance2, "1");
        ArrayList<Integer> widgetIdsNeedUpdate = new ArrayList<>();
        for (int wId : idsNeedUpdate) {
            widgetIdsNeedUpdate.add(wId);
            try {
                RemoteViews updateViews = new RemoteViews(instance2.getPackageName(), R.layout.widget_view_weather22);
                if (currentData == null || forecast == null) {
                    updateViews.setViewVisibility(R.id.widget_view_weather_tvNoData, View.VISIBLE);
                    updateViews.setTextViewText(R.id.widget_view_weather_tvTemp,
                            getLocalizedContext().getString(R.string.widget_weather_no_data));
                    updateViews.setViewVisibility(R.id.widget_view_weather_content, View.GONE);
                } else {
                    updateViews.setViewVisibility(R.id.widget_view_weather_tvNoData, View.GONE);
                    updateViews.setViewVisibility(R.id.widget_view_weather_content, View.VISIBLE);
                    updateViews.setTextViewText(R.id.widget_view_weather_tvLocation, currentData.getName());
                    updateViews.setTextViewText(R.id.widget_view_weather_tvTemp, currentData.getMain().getTemp() + "°");
                    updateViews.setImageViewResource(R.id.widget_view_weather_ivStatus, currentData.getWeather().get(0).getIcon());
                    updateViews.setInt(R.id.widget_view_weather_all, "setBackgroundResource", currentData.getWeather().get(0).getBG());
                    try {
                        updateViews.setTextViewText(R.id.widget_view_weather_tvStatus, (currentData.getWeather().get(0).getDescription()).substring(0, 1).toUpperCase() + (currentData.getWeather().get(0).getDescription()).substring(1));
                    } catch (Exception e) {
                        Logger.error("updateWidgetWeathers22 0", e);
                    }
                    updateViews.setTextViewText(R.id.widget_view_weather_tvMaxMin, "H:" + currentData.getMain().getTemp_max() + "° L:" + currentData.getMain().getTemp_min() + "°");
                    forecast.init();
                    ArrayList<WeatherData.Hourly> hourlies = forecast.getHourlies();
                    if (hourlies.size() > 0) {
                        WeatherData.Hourly hourly = hourlies.get(0);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour0_tvTime, DateFormatter.format(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour0_ivStatus, hourly.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_hour0_tvTemp, hourly.getMain().getTemp() + "°");
                    } else {
                        updateViews.setTextViewText(R.id.widget_view_weather_hour0_tvTime, "");
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour0_ivStatus, -1);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour0_tvTemp, "");
                    }
                    if (hourlies.size() > 1) {
                        WeatherData.Hourly hourly = hourlies.get(1);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour1_tvTime, DateFormatter.format(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour1_ivStatus, hourly.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_hour1_tvTemp, hourly.getMain().getTemp() + "°");
                    } else {
                        updateViews.setTextViewText(R.id.widget_view_weather_hour1_tvTime, "");
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour1_ivStatus, -1);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour1_tvTemp, "");
                    }
                    if (hourlies.size() > 2) {
                        WeatherData.Hourly hourly = hourlies.get(2);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour2_tvTime, DateFormatter.format(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour2_ivStatus, hourly.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_hour2_tvTemp, hourly.getMain().getTemp() + "°");
                    } else {
                        updateViews.setTextViewText(R.id.widget_view_weather_hour2_tvTime, "");
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour2_ivStatus, -1);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour2_tvTemp, "");
                    }
                    if (hourlies.size() > 3) {
                        WeatherData.Hourly hourly = hourlies.get(3);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour3_tvTime, DateFormatter.format(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour3_ivStatus, hourly.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_hour3_tvTemp, hourly.getMain().getTemp() + "°");
                    } else {
                        updateViews.setTextViewText(R.id.widget_view_weather_hour3_tvTime, "");
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour3_ivStatus, -1);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour3_tvTemp, "");
                    }
                    if (hourlies.size() > 4) {
                        WeatherData.Hourly hourly = hourlies.get(4);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour4_tvTime, DateFormatter.format(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour4_ivStatus, hourly.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_hour4_tvTemp, hourly.getMain().getTemp() + "°");
                    } else {
                        updateViews.setTextViewText(R.id.widget_view_weather_hour4_tvTime, "");
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour4_ivStatus, -1);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour4_tvTemp, "");
                    }
                    if (hourlies.size() > 5) {
                        WeatherData.Hourly hourly = hourlies.get(5);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour5_tvTime, DateFormatter.format(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk"));
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour5_ivStatus, hourly.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_hour5_tvTemp, hourly.getMain().getTemp() + "°");
                    } else {
                        updateViews.setTextViewText(R.id.widget_view_weather_hour5_tvTime, "");
                        updateViews.setImageViewResource(R.id.widget_view_weather_hour5_ivStatus, -1);
                        updateViews.setTextViewText(R.id.widget_view_weather_hour5_tvTemp, "");
                    }

                    // One Calendar in the forecast's offset zone is reused for each day, and
                    // setTimeInMillis moves it. getDisplayName gives the full weekday name in the
                    // default locale, for example Monday.
                    ArrayList<WeatherData.Daily> dailies = forecast.getDailies();
                    Calendar cal = Calendar.getInstance(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"));
                    if (dailies.size() > 0) {
                        WeatherData.Daily daily = dailies.get(0);
                        updateViews.setViewVisibility(R.id.widget_view_weather_daily0, View.VISIBLE);
                        cal.setTimeInMillis(daily.getDt() * 1000L);
                        updateViews.setTextViewText(R.id.widget_view_weather_daily0_tvDay, cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                        updateViews.setImageViewResource(R.id.widget_view_weather_daily0_ivStatus, daily.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_daily0_tvTmpMax, daily.getTemp().getMax() + "°");
                        updateViews.setTextViewText(R.id.widget_view_weather_daily0_tvTmpMin, daily.getTemp().getMin() + "°");
                    } else {
                        updateViews.setViewVisibility(R.id.widget_view_weather_daily0, View.GONE);
                    }
                    if (dailies.size() > 1) {
                        WeatherData.Daily daily = dailies.get(1);
                        updateViews.setViewVisibility(R.id.widget_view_weather_daily1, View.VISIBLE);
                        cal.setTimeInMillis(daily.getDt() * 1000L);
                        updateViews.setTextViewText(R.id.widget_view_weather_daily1_tvDay, cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                        updateViews.setImageViewResource(R.id.widget_view_weather_daily1_ivStatus, daily.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_daily1_tvTmpMax, daily.getTemp().getMax() + "°");
                        updateViews.setTextViewText(R.id.widget_view_weather_daily1_tvTmpMin, daily.getTemp().getMin() + "°");
                    } else {
                        updateViews.setViewVisibility(R.id.widget_view_weather_daily1, View.GONE);
                    }
                    if (dailies.size() > 2) {
                        WeatherData.Daily daily = dailies.get(2);
                        updateViews.setViewVisibility(R.id.widget_view_weather_daily2, View.VISIBLE);
                        cal.setTimeInMillis(daily.getDt() * 1000L);
                        updateViews.setTextViewText(R.id.widget_view_weather_daily2_tvDay, cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                        updateViews.setImageViewResource(R.id.widget_view_weather_daily2_ivStatus, daily.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_daily2_tvTmpMax, daily.getTemp().getMax() + "°");
                        updateViews.setTextViewText(R.id.widget_view_weather_daily2_tvTmpMin, daily.getTemp().getMin() + "°");
                    } else {
                        updateViews.setViewVisibility(R.id.widget_view_weather_daily2, View.GONE);
                    }
                    if (dailies.size() > 3) {
                        WeatherData.Daily daily = dailies.get(3);
                        updateViews.setViewVisibility(R.id.widget_view_weather_daily3, View.VISIBLE);
                        cal.setTimeInMillis(daily.getDt() * 1000L);
                        updateViews.setTextViewText(R.id.widget_view_weather_daily3_tvDay, cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                        updateViews.setImageViewResource(R.id.widget_view_weather_daily3_ivStatus, daily.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_daily3_tvTmpMax, daily.getTemp().getMax() + "°");
                        updateViews.setTextViewText(R.id.widget_view_weather_daily3_tvTmpMin, daily.getTemp().getMin() + "°");
                    } else {
                        updateViews.setViewVisibility(R.id.widget_view_weather_daily3, View.GONE);
                    }
                    if (dailies.size() > 4) {
                        WeatherData.Daily daily = dailies.get(4);
                        updateViews.setViewVisibility(R.id.widget_view_weather_daily4, View.VISIBLE);
                        cal.setTimeInMillis(daily.getDt() * 1000L);
                        updateViews.setTextViewText(R.id.widget_view_weather_daily4_tvDay, cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                        updateViews.setImageViewResource(R.id.widget_view_weather_daily4_ivStatus, daily.getWeather().get(0).getIcon());
                        updateViews.setTextViewText(R.id.widget_view_weather_daily4_tvTmpMax, daily.getTemp().getMax() + "°");
                        updateViews.setTextViewText(R.id.widget_view_weather_daily4_tvTmpMin, daily.getTemp().getMin() + "°");
                    } else {
                        updateViews.setViewVisibility(R.id.widget_view_weather_daily4, View.GONE);
                    }
                }


                Intent weatherIntent = new Intent(instance2, WeatherActivity.class);
                weatherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent pi = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pi = PendingIntent.getActivity(instance2, 0, weatherIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pi = PendingIntent.getActivity(instance2, 0, weatherIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (pi != null) {
                    updateViews.setOnClickPendingIntent(R.id.widget_view_weather_all, pi);
                }
                appWidgetManager.updateAppWidget(wId, updateViews);
            } catch (Exception e) {
                Logger.error("updateWidgetWeathers22", e);
            }
        }
        if (deleteIfCan) {
            removeWidgetsOnUiThread(widgetIdsNeedUpdate);
        }
    }

    /**
     * MultiDex.install relies on the base context that super.attachBaseContext has just attached,
     * so it stays after that call.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Posts an ActionEvent on the default EventBus: true sends action_show_ads and false sends
     * action_hide_ads.
     */
    @Override
    public void setTestMode(boolean isTest) {
        EventBus.getDefault().post(new ActionEvent(isTest ? "action_show_ads" : "action_hide_ads"));
    }

    /**
     * Runs at most once. registered is set before anything else, so later calls do not retry a
     * registration that failed below.
     */
    @Override
    public void refreshConfigNow() {
        if (registered) {
            return;
        }
        registered = true;

        super.refreshConfigNow();

        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_HEADSET_PLUG);
            filter.addAction(Intent.ACTION_TIME_TICK);
            registerReceiver(mainReceiver, filter);
        } catch (Exception e) {
            Logger.error("registerReceiver 0", e);
        }
        try {
            IntentFilter batteryFilter = new IntentFilter();
            batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            // registerReceiver returns the current sticky battery intent. That intent is passed to
            // onBatteryChanged at once, so the battery fields and widgets are filled before the
            // first change arrives.
            Intent iBattery = registerReceiver(batteryReceiver, batteryFilter);
            onBatteryChanged(iBattery);
        } catch (Exception e) {
            Logger.error("registerReceiver battery", e);
        }

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // On Android S and above, the listener is attached only if READ_PHONE_STATE is granted.
        // Without it, the listener never updates signalLevel or inCall.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        } else {
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }

    @Override
    public float getDensityFactor() {
        return 0.03f;
    }

    /**
     * lastFetchTime is stamped before super.onCreate. instance2 is set right after super.onCreate,
     * before the event bus, AppManager and the package receiver are set up here.
     */
    @Override
    public void onCreate() {
        lastFetchTime = System.currentTimeMillis();
        super.onCreate();
        instance2 = this;

        try {
            // installDefaultEventBus throws if a default bus already exists. The error is logged,
            // and startup continues.
            EventBus.builder().addIndex(new EventBusConfig()).installDefaultEventBus();
        } catch (Exception e) {
            Logger.error("installDefaultEventBus", e);
        }

        AppManager.get(this).setup(null);
        AppManager.get(this).start();

        try {
            IntentFilter filter = new IntentFilter();
            // Package broadcasts carry package: URIs, so the filter needs this data scheme to
            // match any of them.
            filter.addDataScheme("package");
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
            registerReceiver(new PackageChangeReceiver(), filter);
        } catch (Exception e) {
            Logger.error("registerReceiver 1", e);
        }
        // The fonts are loaded through TaskRunner rather than inline in onCreate.
        TaskRunner.execute(Application::loadFonts);
        onEventLogged("done Application");
    }

    static {
        // Runs once when the class is loaded, before any instance is created or onCreate is
        // called.
        Protect.initDcc();
    }
}
