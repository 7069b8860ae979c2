/*
 * Provides a full-screen overlay panel, added straight to the WindowManager, that shows the active
 * notifications together with a status bar, flashlight and camera shortcuts, and a blurred copy of
 * the wallpaper. The constructor's initLayout inflates the binding, wires the adapters and touch
 * handlers, and prepares the window parameters. showPanel adds the view to the window and parks it
 * hidden above the screen. setPanelVisible(true) slides it down and loads notifications on a
 * background task, which posts the result back to the UI thread; setPanelVisible(false) slides it
 * away again. dispatchTouchEvent handles pull gestures on the list and a long press that opens a
 * wallpaper customization pager. A static blurred bitmap, rebuilt off the UI thread, is pushed
 * into every blur view on each pre-draw pass.
 */
package app.controlcenter;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.settings.SettingsLSLayout;
import com.ralrefen.openlauncher.activity.settings.SettingsLSWallpaper;
import com.ralrefen.openlauncher.model.SbnExtNew;
import com.ralrefen.openlauncher.model.WallpaperDBItem;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.util.WrapContentLinearLayoutManager;
import com.ralrefen.openlauncher.widget.BlurViewNotification;
import com.launcher.launcher2022.R;

import app.core.BaseApplication;
import app.screencap.WindowParams;
import app.ui.binding.NotificationCenterBinding;
import app.ui.overlay.ActionCallback;
import app.ui.overlay.NotificationListener;

import animation.HomeAnimator;

import adapter.NotificationActionListener;
import adapter.NotificationAdapter;
import adapter.WallpaperDbPagerAdapter;

import app.launcher.util.AppActions;
import app.launcher.util.AppSettings;
import app.launcher.util.FlashlightListener;
import app.launcher.util.SpacingItemDecoration2;
import app.launcher.util.LauncherHelper;
import helpers.NotificationAccess;
import helpers.NotificationSwipeCallback;
import app.launcher.util.TorchHelper;

import itemanimator.FadeItemAnimator;
import itemanimator.SlideItemAnimator;

import common.DateFormatter;
import common.Logger;
import common.TaskRunner;

import java.util.ArrayList;

@SuppressLint({"ViewConstructor"})
public class LockScreenNotificationView extends FrameLayout {
    // Inflated once in initLayout. Every method reaches its views through it, so none of them can
    // run before the constructor has returned.
    NotificationCenterBinding binding;
    // Supplies the wallpaper pager. It is reloaded and set on the pager again each time the long
    // press opens customization mode, and again after a deletion.
    WallpaperDbPagerAdapter wallpaperAdapter;

    // Cached window service. removeFromWindow sets it to null, so both removeFromWindow and
    // showPanel fetch it again when it is null.
    private WindowManager windowManager;
    // Raw screen coordinates of the last ACTION_DOWN seen by dispatchTouchEvent. They are reset to
    // zero on UP or CANCEL, and a zero start Y is treated as not yet recorded.
    private float touchStartX = 0;
    private float touchStartY = 0;
    private WrapContentLinearLayoutManager layoutManager;
    // A latch that lets one gesture fire a clear or openAll at most once. It is reset when the
    // finger lifts.
    private boolean clearTriggered = false;
    public NotificationAdapter notificationAdapter = null;
    // Animator of the shortcut button that was pressed most recently. One field is shared by the
    // flashlight and the camera, so the UP or CANCEL handling always acts on the last button that
    // received ACTION_DOWN.
    private ViewPropertyAnimator refFlasShowAnimate;
    // Raw Y of the ACTION_DOWN that starts a panel drag in handlePanelTouch. Later move deltas are
    // measured from it.
    private float refTranstlateY;

    public LockScreenNotificationView(Context context) {
        super(context);
        initLayout();
    }

    // Posted by dispatchTouchEvent after the long-press timeout. It switches the panel into
    // customization mode: the content shrinks and fades, and a wallpaper pager with an options
    // dialog fades in.
    class LongPressRunnable implements Runnable {

        /**
         * Wires the dialog buttons again on every call, then makes the dialog VISIBLE at alpha 0.
         * This lets it be laid out before the posted showHintOverlay reads its height, and the
         * user never sees a jump.
         */
        private void showLongPressHints(View view) {
            binding.llCustomDialog.setOnClickListener(this::closeWidgetPanel);
            binding.tvCustomDialogCancel.setOnClickListener(this::dismissPanel);
            binding.tvCustomDialogLayout.setOnClickListener(this::openLayoutSettings);
            binding.tvCustomDialogWallpaper.setOnClickListener(this::openWallpaperSettings);
            binding.llCustomDialog.setAlpha(0);
            binding.llCustomDialog.setVisibility(View.VISIBLE);
            binding.llCustomDialog.post(this::showHintOverlay);
        }

        /**
         * Only slides the dialog away. The false argument leaves the content shrunk and
         * customization mode open.
         */
        private void closeWidgetPanel(View view) {
            hideWidgetPanel(false);
        }

        private void dismissPanel(View view) {
            hideWidgetPanel(false);
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the view's context is not an
         * Activity. The resolveActivity check skips the start when nothing handles the intent, but
         * the panel still closes.
         */
        private void openLayoutSettings(View view) {
            Intent intent = new Intent(getContext(), SettingsLSLayout.class);
            intent.putExtra("style", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(intent);
            }
            // With true, the dialog slides out, then showContent(true) restores the content and
            // closes the whole panel.
            hideWidgetPanel(true);
        }

        private void openWallpaperSettings(View view) {
            Intent intent = new Intent(getContext(), SettingsLSWallpaper.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(intent);
            }
            hideWidgetPanel(true);
        }

        /**
         * Starts the dialog one full height below its resting place, makes it opaque, and slides
         * it up to 0. setListener(null) drops the GONE listener that hideWidgetPanel may have left
         * on this view's animator. Otherwise the slide-in would end by hiding the dialog.
         */
        private void showHintOverlay() {
            binding.llCustomDialog.setTranslationY(binding.llCustomDialog.getHeight());
            binding.llCustomDialog.setAlpha(1);
            binding.llCustomDialog.animate().translationY(0).setListener(null).start();
        }

        @Override
        public void run() {
            // Returns at once if customization mode is already showing, so a second long press
            // does not rebuild the pager.
            if (binding.rlCustom.getVisibility() == View.VISIBLE) return;

            Logger.logInfo("runnableLongClick --------");
            try {
                DateFormatter.vibrate(getContext(), 48);

                // The photo icon goes straight to the wallpaper picker, and the text opens the
                // options dialog.
                binding.ivCustomPhoto.setOnClickListener(this::openWallpaperPicker);
                binding.tvCustom.setOnClickListener(this::showLongPressHints);
                // The items are reloaded and the adapter is set again so the pager rebuilds its
                // pages. The current page is then set to the position of the active wallpaper in
                // the reloaded list.
                wallpaperAdapter.reloadItems();
                wallpaperAdapter.notifyDataSetChanged();
                binding.vpCustom.setAdapter(wallpaperAdapter);
                binding.vpCustom.setCurrentItem(wallpaperAdapter.getItems().indexOf(Application.getInstance2().getDatabase().getActiveWallpaper()));
                // Made visible at alpha 0 so the posted animation can fade it in from transparent.
                binding.rlCustom.setAlpha(0f);
                binding.rlCustom.setVisibility(View.VISIBLE);

                // The indicator is bound again because the pager's adapter was just replaced.
                binding.pagerIndicator.setViewPager(binding.vpCustom);

                // Posted so the pager is laid out first. The content then shrinks to 60% and fades
                // out while customization fades in. When the fade ends, the tutorial is shown only
                // if consumeTutorial returns true for its id.
                binding.vpCustom.post(() -> {
                    binding.rlContent.animate().scaleX(0.6f).scaleY(0.6f).alpha(0).setListener(null).start();
                    binding.rlCustom.animate().alpha(1).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            boolean doTutorial = AppSettings.getInstance().consumeTutorial("tutorial_id_ls_custom_ls1");
                            if (doTutorial) {
                                int iconSize = DateFormatter.dpToPx(getContext(), 28);
                                int[] viewSize = new int[]{iconSize, iconSize};
                                // The highlight is a 28dp square placed 10dp right of the photo
                                // icon's x and 10dp below its frame's y. For example, with 1dp =
                                // 3px, an icon at x 600 gives 630.
                                int[] iconPosition = new int[]{((int) binding.ivCustomPhoto.getX()) + DateFormatter.dpToPx(getContext(), 10),
                                        ((int) binding.flCustomPhoto.getY()) + DateFormatter.dpToPx(getContext(), 10)};
                                Logger.logDebug(binding.ivCustomPhoto.getX() + "  -  " + binding.ivCustomPhoto.getY());
                                Drawable icon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_ls_custom_photo_black, null);

                                binding.tutorialView.showTutorial(
                                        icon, getResources().getString(R.string.ls_custom_tutorial_cc), "tutorial_id_ls_custom_ls1",
                                        viewSize,
                                        iconPosition, new ActionCallback() {
                                            @Override
                                            public void onAction() {
                                            }
                                        });
                            }
                        }
                    }).start();
                });
            } catch (Exception e) {
                // A failure part-way through is only logged. Customization mode may then stay
                // partly set up until the panel is hidden.
                Logger.logError("runnableLongClick", e);
            }
        }

        /**
         * Same target as the wallpaper settings button, but the openPick extra is true. Afterwards
         * the content is restored and the panel closes.
         */
        private void openWallpaperPicker(View view) {
            Intent intent = new Intent(getContext(), SettingsLSWallpaper.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("openPick", true);

            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(intent);
            }

            hideWidgetPanel(true);
        }

    }

    // Slides the dialog down by its own height and sets it GONE when the slide ends. Only when
    // showContent is true does it then restore the content, with closing, through
    // showContent(true).
    final void hideWidgetPanel(boolean showContent) {
        binding.llCustomDialog.animate().translationY(binding.llCustomDialog.getHeight()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.llCustomDialog.setVisibility(GONE);
                if (showContent) {
                    showContent(showContent);
                }
            }
        }).start();
    }

    // Brings the content back to scale 1, translation 0 and alpha 1, and fades customization out,
    // setting it GONE when the fade ends. The parameter does not control any animation: true
    // closes the panel once the content is back, and false leaves the panel open, as after
    // choosing a wallpaper.
    private void showContent(boolean animation) {
        binding.rlContent.animate().scaleX(1f).scaleY(1f).translationY(0).alpha(1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (animation) {
                    setPanelVisible(false);
                }
            }
        }).start();
        binding.rlCustom.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                binding.rlCustom.setVisibility(GONE);
            }
        }).start();
    }

    private void setupPlaceholder() {
    }

    // Runs once from the constructor. The binding has to be inflated and added before any view is
    // touched. The window layout params are built here and later passed by showPanel to addView.
    private void initLayout() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        // Inflated without a parent, then attached to this FrameLayout so that it fills it.
        binding = NotificationCenterBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // With a custom icon pack active, the pack's flashlight and camera icons replace the
        // layout defaults.
        if (IconPackManager.get().customIconPack()) {
            binding.ivFlashlight.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.notification_ic_flash_off));
            binding.ivCamera.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.notification_ic_camera));
        }
        // Compares the screen's long side with its short side. For example, 2400 / 960 = 2.5
        // switches to the smaller icon size and margins, while 1920 / 1080 ≈ 1.78 keeps the
        // defaults.
        boolean isSmallScreen = (float) BaseApplication.getInstance().getRealLongSide() / (float) BaseApplication.getInstance().getRealShortSide() >= 2.5f;
        if (isSmallScreen) {
            int icFCMarginLeftAndRight = getResources().getDimensionPixelSize(R.dimen.notification_ic_flashlight_camera_margin_left_right_small);
            int icFCSize = getResources().getDimensionPixelSize(R.dimen.notification_ic_flashlight_camera_small);

            // The casts need both shortcut icons to sit directly inside a RelativeLayout.
            RelativeLayout.LayoutParams lpFlash = (RelativeLayout.LayoutParams) binding.ivFlashlight.getLayoutParams();
            lpFlash.leftMargin = icFCMarginLeftAndRight;
            lpFlash.width = icFCSize;
            lpFlash.height = icFCSize;
            binding.ivFlashlight.setLayoutParams(lpFlash);

            RelativeLayout.LayoutParams lpCam = (RelativeLayout.LayoutParams) binding.ivCamera.getLayoutParams();
            lpCam.rightMargin = icFCMarginLeftAndRight;
            lpCam.width = icFCSize;
            lpCam.height = icFCSize;
            binding.ivCamera.setLayoutParams(lpCam);
        }

        // Adapter callbacks. Options opens the app's notification settings: from Android O onward
        // the package goes in EXTRA_APP_PACKAGE, and older releases read the app_package and
        // app_uid extras. The panel closes whether or not the settings screen resolved.
        notificationAdapter = new NotificationAdapter(getContext(), new NotificationActionListener() {
            @Override
            public void onNotificationOptions(StatusBarNotification item) {
                Intent intent = new Intent();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, item.getPackageName());
                } else {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", item.getPackageName());
                    intent.putExtra("app_uid", item.getUserId());
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
                setPanelVisible(false);
            }

            @Override
            public void onNotificationClick(StatusBarNotification item) {
                try {
                    if (item.getNotification().contentIntent != null) {
                        item.getNotification().contentIntent.send();
                    }
                    setPanelVisible(false);
                    NotificationServiceCustom.myService.cancelNotification(item.getKey());
                } catch (Exception e) {
                    Logger.logError("send pending intent", e);
                }
            }

            @Override
            public void onGroupExpanded() {
                applyItemAnimator(false);
            }
        }, true);
        // Reports the adapter's current index to the preview strip so both show the same item.
        notificationAdapter.setListener(index -> binding.lsExt.setCurrentIndex(index));

        // Kept in a field because dispatchTouchEvent asks it whether the list is scrolled to the
        // top.
        layoutManager = new WrapContentLinearLayoutManager(getContext());

        binding.rcView.setLayoutManager(layoutManager);
        binding.rcView.setAdapter(notificationAdapter);
        // At first the fade animator runs adds for twice animDuration and everything else for
        // animDuration. applyItemAnimator later gives fade adds only a single animDuration.
        binding.rcView.setItemAnimator(new FadeItemAnimator());
        binding.rcView.getItemAnimator().setAddDuration(NotificationAdapter.animDuration * 2);
        binding.rcView.getItemAnimator().setRemoveDuration(NotificationAdapter.animDuration);
        binding.rcView.getItemAnimator().setMoveDuration(NotificationAdapter.animDuration);
        binding.rcView.getItemAnimator().setChangeDuration(NotificationAdapter.animDuration);

        // Attaches swipe-to-dismiss handling for the rows, driven by the adapter.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new NotificationSwipeCallback(notificationAdapter));
        itemTouchHelper.attachToRecyclerView(binding.rcView);

        // Row spacing comes from the icon pack's top and bottom margins when a pack is active, and
        // otherwise from the context-based defaults.
        if (IconPackManager.get().customIconPack()) {
            binding.rcView.addItemDecoration(new SpacingItemDecoration2(IconPackManager.get().themeConfig.notification.getItem_margin_top(),
                    IconPackManager.get().themeConfig.notification.getItem_margin_bottom()));
        } else {
            binding.rcView.addItemDecoration(new SpacingItemDecoration2(getContext()));
        }

        setupPlaceholder();

        // Routes drags on the bottom strip to the same handler as the panel itself.
        bindSwipeTouch();

        // Press-and-hold control. Every event cancels the pending long press, so holding a
        // shortcut never opens customization. ACTION_DOWN grows the icon to 1.1 over 240 ms. If
        // the grow finishes, the press counts as a hold: an optional toast, a vibration, a 120 ms
        // shrink back, and a torch query that toggles the torch. Returning true keeps the whole
        // gesture for this view.
        binding.ivFlashlight.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                removeCallbacks(runnableLongClick);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        refFlasShowAnimate = binding.ivFlashlight.animate();
                        refFlasShowAnimate.scaleX(1.1f).scaleY(1.1f).setDuration(240).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (AppSettings.getInstance().shouldShowFlashlightCameraOk())
                                    Toast.makeText(getContext(), getContext().getString(R.string.lock_screen_long_touch_enable_flashlight), Toast.LENGTH_SHORT).show();
                                DateFormatter.vibrate(getContext(), 60);
                                refFlasShowAnimate.setListener(null).scaleX(1).scaleY(1).setDuration(120).start();
                                // The result is posted so that the icon change and the toggle run
                                // on this view's UI thread.
                                TorchHelper.queryTorchState(getContext(), new FlashlightListener() {
                                    @SuppressLint("ResourceType")
                                    private void updateFlashIcon(boolean enabled) {
                                        // toggles the torch against its current state
                                        if (enabled) {
                                            TorchHelper.turnOffTorch(getContext());
                                            binding.ivFlashlight.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.notification_ic_flash_off));
                                        } else {
                                            TorchHelper.turnOnTorch(getContext());
                                            binding.ivFlashlight.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.notification_ic_flash_on));
                                        }
                                    }

                                    @Override
                                    public void onTorchState(boolean enabled) {
                                        post(() -> updateFlashIcon(enabled));
                                    }
                                });

                            }

                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                        }).start();
                        break;

                    // Lifting before the 240 ms grow has finished cancels it. The listener
                    // installed first makes that cancellation show the optional hint toast. The
                    // listener is cleared again before the 120 ms shrink starts, so that shrink
                    // does not repeat the toast.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        refFlasShowAnimate.setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                if (AppSettings.getInstance().shouldShowFlashlightCameraCancel())
                                    Toast.makeText(getContext(), getContext().getString(R.string.lock_screen_long_touch_enable_flashlight), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        refFlasShowAnimate.cancel();
                        refFlasShowAnimate.setListener(null).scaleX(1).scaleY(1).setDuration(120).start();

                        break;

                }
                return true;
            }
        });

        // Same press-and-hold pattern as the flashlight. A completed hold opens the still-image
        // camera when the permission is granted or the platform is older than Android M. Otherwise
        // it asks for the CAMERA permission through the Home activity with request code 1255 and
        // closes the panel.
        binding.ivCamera.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                removeCallbacks(runnableLongClick);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        refFlasShowAnimate = binding.ivCamera.animate();
                        refFlasShowAnimate.scaleX(1.1f).scaleY(1.1f).setDuration(240).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                try {
                                    if (AppSettings.getInstance().shouldShowFlashlightCameraOk())
                                        Toast.makeText(getContext(), getContext().getString(R.string.lock_screen_long_touch_enable_camera), Toast.LENGTH_SHORT).show();
                                    DateFormatter.vibrate(getContext(), 60);
                                    refFlasShowAnimate.setListener(null).scaleX(1).scaleY(1).setDuration(120).start();
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                        Intent intentCapture = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
                                        // The panel closes only when a camera activity resolves.
                                        // If none does, a toast says the camera is not supported
                                        // and the panel stays open.
                                        if (intentCapture.resolveActivity(getContext().getPackageManager()) != null) {
                                            setPanelVisible(false);
                                            intentCapture.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            getContext().startActivity(intentCapture);
                                        } else {
                                            Toast.makeText(getContext(), getContext().getString(R.string.lock_screen_do_not_support_camera), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        // Without a Home activity the permission cannot be
                                        // requested, so the hold ends with the panel still open.
                                        if (Home.instance == null) return;
                                        ActivityCompat.requestPermissions(Home.instance, new String[]{Manifest.permission.CAMERA}, 1255);
                                        setPanelVisible(false);
                                    }
                                } catch (Exception e) {
                                    Logger.logError("onAnimationEnd", e);
                                }
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                        }).start();
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        refFlasShowAnimate.setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                if (AppSettings.getInstance().shouldShowFlashlightCameraCancel())
                                    Toast.makeText(getContext(), getContext().getString(R.string.lock_screen_long_touch_enable_camera), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        refFlasShowAnimate.cancel();
                        refFlasShowAnimate.setListener(null).scaleX(1).scaleY(1).setDuration(120).start();
                        break;

                }
                return true;
            }
        });

        // Closing the permission banner hides the panel and tells Home to dismiss its own prompt
        // when Home exists.
        binding.permissionIvClose.setOnClickListener(v -> {
            setPanelVisible(false);
            if (Home.instance != null) {
                Home.instance.dismissPermissionPrompt();
            }
        });

        // Tapping the banner hides the panel and opens the notification-access settings.
        binding.llPermission.setOnClickListener(v -> {
            setPanelVisible(false);
            NotificationAccess.openSettings(getContext());
        });

        // From Android O onward the overlay window must use TYPE_APPLICATION_OVERLAY, and earlier
        // releases use TYPE_SYSTEM_ALERT. Either type needs the draw-over-other-apps permission.
        // The window fills the screen, is laid out in screen coordinates, and is translucent.
        int layoutParamFlag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParamFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParamFlag = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                layoutParamFlag,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        // From Android P onward, the short-edges cutout mode lets the panel extend into a display
        // cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowParams.setCutoutMode(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        // Stored on the view itself. showPanel reads the params back through getLayoutParams when
        // it adds the view to the window.
        setLayoutParams(layoutParams);

        // Any change in system UI visibility, such as bars reappearing, schedules them to be
        // hidden again.
        setOnSystemUiVisibilityChangeListener(visibility -> scheduleSystemUiHide());

        // A null selection opens the wallpaper picker, then restores the content and closes the
        // panel. A real selection sets status 0 on every stored wallpaper that has status 1 and
        // sets status 1 on the chosen one. It then rebuilds the blur and restores the content with
        // the panel still open.
        wallpaperAdapter = new WallpaperDbPagerAdapter(getContext(), new WallpaperDbPagerAdapter.WallpaperListener() {
            @Override
            public void onWallpaperSelected(WallpaperDBItem item) {
                if (item == null) {
                    Intent intent = new Intent(getContext(), SettingsLSWallpaper.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("openPick", true);
                    if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(intent);
                    }
                    showContent(true);
                } else {
                    for (WallpaperDBItem wallpaper : Application.getInstance2().getDatabase().getWallpapers()) {
                        if (wallpaper.getStatus() == 1) {
                            wallpaper.setStatus(0);
                            Application.getInstance2().getDatabase().updateWallpaperStatus(wallpaper, 0);
                        }
                    }

                    item.setStatus(1);
                    Application.getInstance2().getDatabase().updateWallpaperStatus(item, 1);
                    scheduleBlurBackground();
                    showContent(false);
                }
            }

            @Override
            public void onWallpaperDeleted(WallpaperDBItem item) {
                // The position is read before the delete so the pager can return to the page
                // before it. For example, deleting the item at 3 selects page 2.
                int index = wallpaperAdapter.getItems().indexOf(item);
                Application.getInstance2().getDatabase().deleteWallpaper(item);
                // When the deleted wallpaper was the active one, the first wallpaper left in
                // storage becomes active.
                if (item.getStatus() == 1) {
                    Application.getInstance2().getDatabase().updateWallpaperStatus(Application.getInstance2().getDatabase().getWallpapers().get(0), 1);
                }
                wallpaperAdapter.reloadItems();
                wallpaperAdapter.notifyDataSetChanged();
                binding.vpCustom.setAdapter(wallpaperAdapter);
                binding.vpCustom.setCurrentItem(index - 1);
                binding.pagerIndicator.setViewPager(binding.vpCustom);
            }
        });
        binding.vpCustom.setAdapter(wallpaperAdapter);
        // With clipToPadding off, the 68dp side padding lets neighbouring pages show at the edges,
        // and the page margin keeps 32dp between pages.
        binding.vpCustom.setClipToPadding(false);

        binding.vpCustom.setPadding(DateFormatter.dpToPx(getContext(), 68), 0, DateFormatter.dpToPx(getContext(), 68), 0);
        binding.vpCustom.setPageMargin(DateFormatter.dpToPx(getContext(), 32));

        binding.pagerIndicator.setViewPager(binding.vpCustom);

        // Preview-strip callbacks. A removal here sends the notification's contentIntent, closes
        // the panel and cancels the notification, the same as a click in the list, except that
        // failures are logged as warnings. Clearing switches to the slide animator and reloads the
        // list from the service.
        binding.lsExt.setLockScreenExtListener(new NotificationListener() {
            @Override
            public void onNotificationRemoved(StatusBarNotification sbn) {
                try {
                    if (sbn.getNotification().contentIntent != null) {
                        sbn.getNotification().contentIntent.send();
                    }
                    setPanelVisible(false);
                    NotificationServiceCustom.myService.cancelNotification(sbn.getKey());
                } catch (Exception e) {
                    Logger.logWarning("send pending intent " + e.getMessage());
                }
            }

            @Override
            public void onNotificationsCleared() {
                applyItemAnimator(true);
                initNotifications();
            }

            @Override
            public void onOpenSettings(StatusBarNotification sbn) {
                Intent intent = new Intent();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, sbn.getPackageName());
                } else {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", sbn.getPackageName());
                    intent.putExtra("app_uid", sbn.getUserId());
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
                setPanelVisible(false);
            }
        });

        // Moves the network label right by the left safe inset plus 5dp. For example, an 80px
        // inset with 1dp = 3px gives a 95px left margin.
        if (AppSettings.getInstance().getSafeInsetLeft() > 0) {
            RelativeLayout.LayoutParams marginLayoutParams = (RelativeLayout.LayoutParams) binding.tvNetwork.getLayoutParams();
            marginLayoutParams.leftMargin = AppSettings.getInstance().getSafeInsetLeft() + DateFormatter.dpToPx(getContext(), 5);
            binding.tvNetwork.setLayoutParams(marginLayoutParams);
        }
        // The status bar row is pushed in by the right safe inset plus 5dp in the same way. This
        // cast needs its parent to be a RelativeLayout.
        if (AppSettings.getInstance().getSafeInsetRight() > 0) {
            LinearLayout statusBar = binding.getRoot().findViewById(R.id.view_notification_center_status_bar);
            RelativeLayout.LayoutParams marginLayoutParams = (RelativeLayout.LayoutParams) statusBar.getLayoutParams();
            marginLayoutParams.rightMargin = AppSettings.getInstance().getSafeInsetRight() + DateFormatter.dpToPx(getContext(), 5);
            statusBar.setLayoutParams(marginLayoutParams);
        }

        persistPanelState();
    }

    // Parks the panel one full long side above the screen, so that setPanelVisible(true), which
    // animates to 0, slides it in from the top. For example, with a long side of 2400 the
    // translation is -2400. Blur, header and signal are refreshed while it is hidden, and the
    // callback runs last.
    private void finishHide(Runnable runnable) {
        final int height = BaseApplication.getInstance().getRealLongSide();
        setTranslationY(-height);
        scheduleBlurBackground();
        scheduleHeaderUpdate();
        scheduleSignalUpdate();
        setVisibility(View.GONE);
        if (runnable != null)
            runnable.run();
    }

    // Immersive sticky mode with fullscreen and hidden-navigation flags. The layout flags keep the
    // content laid out as if the bars were absent, so it does not jump when they appear briefly.
    private void hideSystemUi() {
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    // Together with postSystemUiHide, the bars are hidden two message-queue turns later, after the
    // current event has finished.
    private void scheduleSystemUiHide() {
        post(this::postSystemUiHide);
    }

    private void postSystemUiHide() {
        try {
            post(this::hideSystemUi);
        } catch (Exception ignored) {
        }
    }

    // Rebuilds the preview strip from the first items, up to three. A notification is added as it
    // is, a group adds its first child, and any other type is skipped. For example, [group(a, b),
    // c, d, e] gives [a, c, d]. The strip is refreshed and made opaque but left GONE.
    private void updateTopNotifications(ArrayList<SbnExtNew> data) {
        binding.lsExt.previewItems.clear();
        for (SbnExtNew sbnExt : data) {
            if (binding.lsExt.previewItems.size() >= 3) break;
            if (sbnExt.getType() == SbnExtNew.ITEM_TYPE.NOTIFICATION) {
                binding.lsExt.previewItems.add(sbnExt);
            } else if (sbnExt.getType() == SbnExtNew.ITEM_TYPE.GROUP) {
                binding.lsExt.previewItems.add(sbnExt.getListSbnExtNew().get(0));
            }
        }
        binding.lsExt.refresh();
        binding.lsExt.setAlpha(1f);
        binding.lsExt.setVisibility(GONE);
    }

    // The adapter takes the new list itself. When it was empty before, only notifyItemRangeChanged
    // is called over the new count, and otherwise the whole list is refreshed. The preview strip
    // is rebuilt one queue turn later.
    private void updateNotificationList(ArrayList<SbnExtNew> data) {
        try {
            boolean force = notificationAdapter.items.size() == 0;

            notificationAdapter.items = data;
            if (force) {
                notificationAdapter.notifyItemRangeChanged(0, notificationAdapter.getItemCount());
            } else {
                notificationAdapter.notifyDataSetChanged();
            }

            post(() -> updateTopNotifications(data));
        } catch (Exception e) {
            Logger.logError("notify nc", e);
        }
    }

    // Returns early if the animator is already the wanted type, so a running animator is not
    // replaced mid-animation. Slide gives adds twice animDuration; fade gives every kind one
    // animDuration.
    private void applyItemAnimator(boolean slide) {
        if (slide) {
            if (binding.rcView.getItemAnimator() instanceof SlideItemAnimator) {
                return;
            }
            binding.rcView.setItemAnimator(new SlideItemAnimator());
            binding.rcView.getItemAnimator().setAddDuration(NotificationAdapter.animDuration * 2);
            binding.rcView.getItemAnimator().setRemoveDuration(NotificationAdapter.animDuration);
            binding.rcView.getItemAnimator().setMoveDuration(NotificationAdapter.animDuration);
            binding.rcView.getItemAnimator().setChangeDuration(NotificationAdapter.animDuration);
        } else {
            if (binding.rcView.getItemAnimator() instanceof FadeItemAnimator) {
                return;
            }
            binding.rcView.setItemAnimator(new FadeItemAnimator());
            binding.rcView.getItemAnimator().setAddDuration(NotificationAdapter.animDuration);
            binding.rcView.getItemAnimator().setRemoveDuration(NotificationAdapter.animDuration);
            binding.rcView.getItemAnimator().setMoveDuration(NotificationAdapter.animDuration);
            binding.rcView.getItemAnimator().setChangeDuration(NotificationAdapter.animDuration);
        }
    }

    // Draws the battery icon from the level and charging state that Application holds. Failures
    // are ignored, so the old icon stays.
    @SuppressLint("MissingPermission")
    private void updateHeaderInfo() {
        try {
            LauncherHelper.setBatteryIcon(Application.getInstance2().batteryLevel, Application.getInstance2().charging, binding.ivBattery);
        } catch (Exception ignored) {
        }
    }

    // Shows the plain wallpaper in the background view and hands the shared blurred bitmap to
    // every blur view found at the moment. A failure while doing this only skips the blur views.
    private void setDefaultBackground(Bitmap bitmap) {
        binding.viewBg.setImageBitmap(bitmap);
        try {
            for (BlurViewNotification blurViewNotification : getListBlur()) {
                blurViewNotification.applyBlurBitmap(true, blurBitmap);
            }

        } catch (Exception ignored) {

        }
    }

    // Fallback drawable used when the wallpaper cannot be loaded or blurred.
    private void setDefaultBackground() {
        binding.viewBg.setImageResource(R.drawable.blur_bg);
    }

    // Static, so it is shared by all instances. It is written on the background task in
    // generateBlurBackground and read on the UI thread by the pre-draw listener and
    // setDefaultBackground.
    private static Bitmap blurBitmap;

    // Runs on a background task started by scheduleBlurBackground. The wallpaper is first scaled
    // down to a quarter of the screen's short and long sides, for example 1080x2400 to 270x600,
    // which makes the blur cheaper and stronger. It is then blurred with radius 25, the largest
    // radius ScriptIntrinsicBlur accepts.
    private void generateBlurBackground() {
        try {
            Bitmap bmp = AppActions.loadWallpaperBitmap(getContext());
            if (bmp != null) {
                Bitmap bg = Bitmap.createScaledBitmap(bmp, Application.getInstance2().getRealShortSide() / 4, Application.getInstance2().getRealLongSide() / 4, true);
                // A copy of the scaled bitmap gives an output of the right size and config, which
                // copyTo then overwrites with the blurred pixels.
                blurBitmap = Bitmap.createBitmap(bg);
                RenderScript rs = RenderScript.create(getContext());
                Allocation input = Allocation.createFromBitmap(rs, bg);
                Allocation output = Allocation.createTyped(rs, input.getType());
                ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                script.setRadius(25);
                script.setInput(input);
                script.forEach(output);
                output.copyTo(blurBitmap);

                // Clean up resources
                input.destroy();
                output.destroy();
                script.destroy();
                rs.destroy();

                // The unblurred original is posted back to the UI thread. A null wallpaper or any
                // exception posts the default drawable instead.
                post(() -> setDefaultBackground(bmp));
            } else {
                post(this::setDefaultBackground);
            }
        } catch (Exception e) {
            Logger.logWarning("update bg NC " + e.getMessage());
            post(this::setDefaultBackground);
        }
    }

    // White icons on a dark wallpaper, black ones otherwise, for levels 0 to 4. Any other level
    // falls to default and shows level 0. For example, 7 shows the empty-signal icon.
    private void updateSignalIcon() {
        try {
            if (AppSettings.getInstance().isDarkWallpaper()) {
                switch (Application.getInstance2().signalLevel) {
                    default:
                    case 0:
                        binding.ivSignal.setImageResource(R.drawable.ic_signal_cellular_0_white);
                        break;
                    case 1:
                        binding.ivSignal.setImageResource(R.drawable.ic_signal_cellular_1_white);
                        break;
                    case 2:
                        binding.ivSignal.setImageResource(R.drawable.ic_signal_cellular_2_white);
                        break;
                    case 3:
                        binding.ivSignal.setImageResource(R.drawable.ic_signal_cellular_3_white);
                        break;
                    case 4:
                        binding.ivSignal.setImageResource(R.drawable.ic_signal_cellular_4_white);
                        break;
                }
            } else {
                switch (Application.getInstance2().signalLevel) {
                    default:
                    case 0:
                        binding.ivSignal.setImageResource(R.drawable.ic_signal_cellular_0_black);
                        break;
                    case 1:
                        binding.ivSignal.setImageResource(R.drawable.ic_signal_cellular_1_black);
                        break;
                    case 2:
                        binding.ivSignal.setImageResource(R.drawable.ic_signal_cellular_2_black);
                        break;
                    case 3:
                        binding.ivSignal.setImageResource(R.drawable.ic_signal_cellular_3_black);
                        break;
                    case 4:
                        binding.ivSignal.setImageResource(R.drawable.ic_signal_cellular_4_black);
                        break;
                }
            }
        } catch (Exception e) {
            Logger.logError("updateSignal", e);
        }
    }

    // Sets the header date and time, then picks the network indicator. netState 0 shows Wi-Fi
    // levels 0 to 3, and any other level leaves the previous image. netState 1 shows the mobile
    // data text only when it is non-empty. Any other state hides both.
    private void updateStatusBar(String date, String time, int netState, int wifiSignal, String dataInfo, boolean bluetoothEnable, boolean airplaneIsOn) {
        try {
            notificationAdapter.setHeaderText(date, time);
            if (netState == 0) {//wifi
                binding.ivWifi.setVisibility(VISIBLE);
                binding.tvMobileData.setVisibility(GONE);
                if (AppSettings.getInstance().isDarkWallpaper()) {
                    switch (wifiSignal) {
                        case 1:
                            binding.ivWifi.setImageResource(R.drawable.ic_signal_wifi_1_white);
                            break;
                        case 2:
                            binding.ivWifi.setImageResource(R.drawable.ic_signal_wifi_2_white);
                            break;
                        case 3:
                            binding.ivWifi.setImageResource(R.drawable.ic_signal_wifi_3_white);
                            break;
                        case 0:
                            binding.ivWifi.setImageResource(R.drawable.ic_signal_wifi_0_white);
                            break;
                    }
                } else {
                    switch (wifiSignal) {
                        case 1:
                            binding.ivWifi.setImageResource(R.drawable.ic_signal_wifi_1_black);
                            break;
                        case 2:
                            binding.ivWifi.setImageResource(R.drawable.ic_signal_wifi_2_black);
                            break;
                        case 3:
                            binding.ivWifi.setImageResource(R.drawable.ic_signal_wifi_3_black);
                            break;
                        case 0:
                            binding.ivWifi.setImageResource(R.drawable.ic_signal_wifi_0_black);
                            break;
                    }
                }
            } else if (netState == 1) {
                binding.ivWifi.setVisibility(GONE);
                //3g
                if (!dataInfo.equals("")) {
                    binding.tvMobileData.setVisibility(VISIBLE);
                    binding.tvMobileData.setText(dataInfo);
                } else {
                    binding.tvMobileData.setVisibility(GONE);
                }
            } else {
                binding.ivWifi.setVisibility(GONE);
                binding.tvMobileData.setVisibility(GONE);
            }
            // Bluetooth and airplane icons follow the same dark or light wallpaper choice.
            // Airplane mode also hides the signal icon, and turning it off shows the signal icon
            // again.
            if (bluetoothEnable) {
                //bluetooth on
                if (AppSettings.getInstance().isDarkWallpaper()) {
                    binding.ivBluetooth.setImageResource(R.drawable.ic_bluetooth);
                } else {
                    binding.ivBluetooth.setImageResource(R.drawable.ic_bluetooth_dark);
                }
                binding.ivBluetooth.setVisibility(VISIBLE);
            } else {
                binding.ivBluetooth.setVisibility(GONE);
            }
            if (airplaneIsOn) {
                //airplane on
                if (AppSettings.getInstance().isDarkWallpaper()) {
                    binding.ivAirPlane.setImageResource(R.drawable.status_bar_ic_airplane);
                } else {
                    binding.ivAirPlane.setImageResource(R.drawable.status_bar_ic_airplane_dark);
                }
                binding.ivAirPlane.setVisibility(VISIBLE);
                binding.ivSignal.setVisibility(GONE);
            } else {
                binding.ivAirPlane.setVisibility(GONE);
                binding.ivSignal.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            Logger.logError("tik tak NC", e);
        }
    }

    // Set to false while the panel is dragged, so the pre-draw listener stops updating blur views.
    // It becomes true again when the panel closes.
    private boolean allowBlur = true;

    // Shared by this view's onTouchEvent and the bottom strip. A move follows the finger upward
    // from the down point. Any UP or CANCEL while customization is hidden closes the panel,
    // however short the drag. With customization showing, the panel springs back to 0 instead.
    private boolean handlePanelTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                refTranstlateY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getRawY() - refTranstlateY;
                // the panel can only be dragged upwards
                float distance = deltaY > 0 ? 0 : deltaY;
                setTranslationY(distance);
                allowBlur = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (binding.rlCustom.getVisibility() == View.GONE) {
                    setPanelVisible(false);
                } else {
                    animate().translationY(0).setListener(null).start();
                }

                break;
        }
        return true;
    }

    // Uses the same handler as onTouchEvent, so a drag on the bottom strip moves and closes the
    // panel even when child views would otherwise take the touch.
    private void bindSwipeTouch() {
        binding.viewBottom.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return handlePanelTouch(event);
            }
        });
    }

    // Syncs the torch icon with the torch's real state without toggling it. Shows the permission
    // banner only when the setting asks for it and notification access is off. When access is on
    // but the service has not started, it starts the service. The network label shows the SIM
    // operator name, or n/a when that is empty.
    void refreshStatusIcons() {
        TorchHelper.queryTorchState(getContext(), new FlashlightListener() {
            @SuppressLint("ResourceType")
            private void updateFlashIcon(boolean enabled) {
                if (enabled) {
                    binding.ivFlashlight.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.notification_ic_flash_on));
                } else {
                    binding.ivFlashlight.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.notification_ic_flash_off));
                }
            }

            @Override
            public void onTorchState(boolean enabled) {
                post(() -> updateFlashIcon(enabled));
            }
        });

        if (AppSettings.getInstance().isNotificationShowPermissionRequest()) {
            if (!NotificationAccess.isEnabled(getContext())) {
                binding.llPermission.setVisibility(VISIBLE);
            } else {
                if (NotificationServiceCustom.myService == null) {
                    Intent serviceIntent = new Intent(getContext(), NotificationServiceCustom.class);
                    getContext().startService(serviceIntent);
                }
                binding.llPermission.setVisibility(GONE);
            }
        } else {
            binding.llPermission.setVisibility(GONE);
        }

        final TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            String networkOperator = tm.getSimOperatorName();
            if (TextUtils.isEmpty(networkOperator)) {
                binding.tvNetwork.setVisibility(VISIBLE);
                binding.tvNetwork.setText(R.string.n_a);
            } else {
                binding.tvNetwork.setVisibility(VISIBLE);
                binding.tvNetwork.setText(networkOperator);
            }
        }
    }

    // The WindowManager is looked up again if it was cleared. It is cleared after removal, so
    // showPanel looks it up again as well.
    public void removeFromWindow() {
        // removeView throws when the view is not attached, and that exception is swallowed. This
        // method also runs from onDetachedFromWindow.
        try {
            if (windowManager == null) {
                windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            }
            windowManager.removeView(this);
            windowManager = null;
        } catch (Exception ignored) {
        }
    }

    public void persistPanelState() {
        AppSettings.getInstance().isDarkMode();
    }

    // The work runs on a named background task. synchronized covers only the scheduling call, not
    // the load itself.
    public synchronized void initNotifications() {
        TaskRunner.runNamed("initNotification", this::loadActiveNotifications);
    }

    // Nothing is loaded while the notification service is not running. A null or empty active list
    // still posts an empty list, which clears the adapter, as does the notification manager turned
    // off in the notification-center settings.
    private void loadActiveNotifications() {
        if (NotificationServiceCustom.myService != null) {
            try {
                ArrayList<SbnExtNew> groups = new ArrayList<>();
                StatusBarNotification[] sbnArr = NotificationServiceCustom.myService.getActiveNotifications();
                // Grouping is skipped when the notification manager setting is off or the service
                // returns nothing. In those cases groups stays empty.
                if (AppSettings.getInstance().isEnableNotificationManager() && sbnArr != null && sbnArr.length > 0) {
                    groups.addAll(NotificationAdapter.groupRecentAndOld(sbnArr));
                }
                // Posted because the adapter may only be changed on the UI thread.
                post(() -> updateNotificationList(groups));
            } catch (Throwable e) {
                Logger.logWarning("init notification nc " + e.getMessage());
            }

        } else {
            Logger.logInfo("NotificationServiceCustom null");
        }
    }

    public synchronized void onNotificationPosted(StatusBarNotification sbn) {
    }

    // Removes any earlier attachment first, because adding a view that is already attached throws.
    // The view is kept INVISIBLE while it is added. finishHide is posted so it runs after the add
    // and leaves the panel parked above the screen and GONE.
    public void showPanel(Runnable callback) {
        if (windowManager == null) {
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        }
        try {
            windowManager.removeView(this);
        } catch (Exception ignored) {
        }
        setVisibility(View.INVISIBLE);
        try {
            windowManager.addView(this, getLayoutParams());
        } catch (Exception ignored) {
        }
        post(() -> finishHide(callback));
    }

    public void onNotificationRemoved(StatusBarNotification mSbn) {
    }

    // Tells the preview strip whether the dismissal came through a gesture. A gesture uses the
    // slide animator and a ranged removal, and otherwise the whole list is refreshed.
    public void clearNotifications(boolean gothroughcallback) {
        if (binding == null) return;
        binding.lsExt.setDismissed(gothroughcallback);

        // The removal range starts at position 1 and covers the items. For example, 4 items
        // notify 4 removals from position 1. If that notification throws, a full rebind is used
        // instead.
        int itemSize = notificationAdapter.items.size();
        notificationAdapter.items.clear();

        try {
            if (gothroughcallback) {
                applyItemAnimator(true);
                notificationAdapter.notifyItemRangeRemoved(1, itemSize);
            } else {
                notificationAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            notificationAdapter.notifyDataSetChanged();
        }
    }

    public void scheduleHeaderUpdate() {
        post(this::updateHeaderInfo);
    }

    // The bitmap work runs off the UI thread, and generateBlurBackground posts its own UI updates.
    public void scheduleBlurBackground() {
        TaskRunner.runAsync(this::generateBlurBackground);
    }

    public void scheduleSignalUpdate() {
        post(this::updateSignalIcon);
    }

    // Lets callers on any thread update the status bar. The values are captured and applied on the
    // UI thread.
    public void postStatusBarUpdate(String date, String time, int netState, int wifiSignal, String dataInfo, boolean bluetoothEnable, boolean airplaneIsOn) {
        post(() -> updateStatusBar(date, time, netState, wifiSignal, dataInfo, bluetoothEnable, airplaneIsOn));
    }

    // In customization mode events go straight to the children. If that throws, the gesture code
    // below runs instead. Otherwise the method tracks the long press and pull gestures, then still
    // passes every event on to the children.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (binding.rlCustom.getVisibility() == VISIBLE) {
            try {
                return super.dispatchTouchEvent(event);
            } catch (Exception ignored) {

            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getRawX();
                touchStartY = event.getRawY();
                removeCallbacks(runnableLongClick);
                // The long press is armed only while the preview strip is visible. Any earlier
                // pending post is removed first, so only one is pending.
                if (binding.lsExt.getVisibility() == VISIBLE)
                    postDelayed(runnableLongClick, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getRawX() - touchStartX;
                float deltaY = event.getRawY() - touchStartY;
                // A move of 36px or more on either axis cancels the pending long press.
                if (Math.abs(deltaX) >= 36 || Math.abs(deltaY) >= 36) {
                    removeCallbacks(runnableLongClick);
                }

                // Pull gestures apply only when the first row is fully visible, that is, when the
                // list is at the top, and only once per gesture.
                if (!clearTriggered && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    // A start of zero counts as not recorded and is replaced by the current Y.
                    // deltaY for this event was already measured from zero.
                    if (touchStartY == 0f) {
                        touchStartY = event.getRawY();
                    }

                    if (binding.lsExt.getVisibility() == GONE) {
                        // pulling the list down clears the notifications
                        if (deltaY >= 0) {
                            // The list follows the finger at 40%. For example, a 100px pull moves
                            // it 40px, and reaching the 160px threshold leaves it at 64px when the
                            // clear fires.
                            binding.rcView.setTranslationY(deltaY * 0.4f);
                            if (deltaY >= 160) {
                                clearTriggered = true;
                                clearNotifications(true);
                            }
                        } else {
                            binding.rcView.setTranslationY(0);
                        }
                    } else {
                        // pulling the list up opens all notifications
                        if (binding.lsExt.panelState == 0) {
                            if (deltaY <= 0) {
                                binding.rcView.setTranslationY(deltaY * 0.4f);
                                if (deltaY <= -160) {
                                    clearTriggered = true;
                                    if (binding != null)
                                        binding.lsExt.openAll();
                                }
                            } else {
                                binding.rcView.setTranslationY(0);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                removeCallbacks(runnableLongClick);
                touchStartX = 0;
                touchStartY = 0f;
                // A list left offset by a pull is animated back to 0, and the latch is released
                // for the next gesture.
                if (binding.rcView.getTranslationY() != 0) {
                    binding.rcView.animate().translationY(0).start();
                }
                clearTriggered = false;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    // Showing returns early when the notification center is disabled. It refreshes the icons and
    // slides the panel to 0. When the slide ends it loads notifications, hides the overlay home
    // bar, and may show the tutorial. Hiding slides the panel up by its height and then resets
    // everything that customization mode changed.
    public void setPanelVisible(boolean enabled) {
        Logger.logDebug("visibleOrGone NC " + enabled);
        if (enabled) {
            if (!AppSettings.getInstance().isEnableNotificationCenter())
                return;

            refreshStatusIcons();

            animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    initNotifications();
                    try {
                        OverlayService.overlayService.homeBar.setVisibility(GONE);

                    } catch (Exception ignored) {

                    }
                    if (AppSettings.getInstance().consumeTutorial("tutorial_id_ls_custom_ls")) {
                        Drawable icon = getResources().getDrawable(R.drawable.ic_baseline_touch_app_24_black);
                        int[] viewSize = new int[]{DateFormatter.dpToPx(getContext(), 28), DateFormatter.dpToPx(getContext(), 28)};
                        // The 28dp highlight is centred on the panel by taking half of its size,
                        // 14dp, off the centre point.
                        int[] iconPosition = new int[]{getWidth() / 2 - DateFormatter.dpToPx(getContext(), 14), getHeight() / 2 - DateFormatter.dpToPx(getContext(), 14)};
                        binding.tutorialView.showTutorial(icon, getResources().getString(R.string.ls_custom_tutorial_ls), "tutorial_id_ls_custom_ls",
                                viewSize,
                                iconPosition, new ActionCallback() {
                                    @Override
                                    public void onAction() {
                                    }
                                });
                    }
                }
            }).start();
        } else {
            // Blur updates are allowed again as soon as the close starts, because a drag may have
            // turned them off.
            allowBlur = true;
            animate().translationY(-getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setVisibility(GONE);
                    if (Home.instance != null) {
                        HomeAnimator.animateHome();
                    }
                    try {
                        OverlayService.overlayService.homeBar.setVisibility(VISIBLE);
                    } catch (Exception ignored) {

                    }
                    if (Home.instance != null) {
                        Home.instance.onPanelHidden();
                    }

                    // Leaves the panel ready for the next show: customization GONE and the content
                    // back at scale 1, translation 0 and alpha 1. Both are changed only if they
                    // differ.
                    if (binding.rlCustom.getVisibility() != GONE) {
                        binding.rlCustom.setVisibility(GONE);
                    }
                    if (binding.rlContent.getScaleX() != 1f) {
                        binding.rlContent.setScaleX(1f);
                        binding.rlContent.setScaleY(1f);
                        binding.rlContent.setTranslationY(0f);
                        binding.rlContent.setAlpha(1f);
                    }
                }
            }).start();
        }
    }

    // Walks every current child of the list and the preview strip for blur views, adding each view
    // once. An exception in the list walk skips the remaining rows, but the strip is still
    // searched. The tree is walked on every call, and the pre-draw listener calls it each frame.
    public ArrayList<BlurViewNotification> getListBlur() {
        ArrayList<BlurViewNotification> listView = new ArrayList<>();
        try {
            for (int i = 0; i < binding.rcView.getChildCount(); i++) {
                View child = binding.rcView.getChildAt(i);
                if (child instanceof ViewGroup) {
                    ArrayList<BlurViewNotification> blurViewList = new ArrayList<>(AppActions.findBlurViews((ViewGroup) child));
                    for (BlurViewNotification blurView : blurViewList) {
                        if (!listView.contains(blurView)) listView.add(blurView);
                    }
                }
            }
        } catch (Exception ignored) {

        }

        try {
            ArrayList<BlurViewNotification> blurViewList = new ArrayList<>(AppActions.findBlurViews(binding.lsExt));
            for (BlurViewNotification blurView : blurViewList) {
                if (!listView.contains(blurView)) listView.add(blurView);
            }
        } catch (Exception e) {
            Logger.logWarning("getListBlur 1 " + e.getMessage());
        }
        return listView;
    }

    private final ViewTreeObserver.OnPreDrawListener blurPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {

            // Blur views are refreshed before each draw, but only while the panel is shown, not
            // being dragged, and the blurred bitmap exists. Returning true lets the draw go ahead.
            if (allowBlur && isShown() && blurBitmap != null) {
                for (BlurViewNotification blurView : getListBlur()) {
                    blurView.updateBlur(true, blurBitmap);
                }
            }

            return true;
        }
    };

    // The listener is registered only while the view is attached. postInvalidate causes a first
    // draw pass so the blur is applied straight away.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(blurPreDrawListener);
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is removed before super runs. removeFromWindow then also clears the cached
        // WindowManager.
        getViewTreeObserver().removeOnPreDrawListener(blurPreDrawListener);
        super.onDetachedFromWindow();
        removeFromWindow();
    }

    // Touches that no child consumes drag the panel through the shared handler.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handlePanelTouch(event);
    }

    // Hides the bars again whenever window focus changes, for example after a dialog or the shade
    // took focus.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        scheduleSystemUiHide();
    }

    // One shared instance, so every removeCallbacks call can cancel exactly the pending long-press
    // post.
    private Runnable runnableLongClick = new LongPressRunnable();
}
