/*
 * Runs a full-screen overlay window that holds a themed menu panel. The panel grows out of the
 * floating touch button when opened and shrinks back into it when closed. The constructor adds the
 * window to the WindowManager and then sets it GONE; showPanel and hidePanel toggle its visibility
 * and animate the main panel (themeBgAll). The main panel offers notifications, control center,
 * home and recents, plus two submenus: a favorite submenu (themeBgApps) with eight app shortcut
 * slots, and a device submenu (themeBgDevices) with quick settings, power, screenshot, lock and
 * volume. All of these animations share the `animating` flag, and show or hide calls made while it
 * is set return without doing anything. Each slot is stored in AppSettings as a "package-class"
 * string that is read by refreshSlotIcons, onClick and onLongClick, and the edge button is shown
 * or hidden through ActionEvents posted on EventBus.
 */
package app.controlcenter;

import android.accessibilityservice.AccessibilityService;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.ScreenRecorderActivity;
import com.ralrefen.openlauncher.activity.settings.TouchChooseAppActivity;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.service.AccessibilityServiceExt;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.launcher.launcher2022.R;

import app.launcher.util.ActionEvent;
import app.launcher.util.AppActions;
import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;
import app.screencap.RecorderListener;
import app.screencap.ScreenCapture;
import app.ui.binding.TouchPanelBinding;

import animation.HomeAnimator;

import org.greenrobot.eventbus.EventBus;

/**
 * The view is both the window content and the click and long-click listener for the eight slot
 * icons. setupViews registers it on each icon, and onClick or onLongClick maps the icon's id back
 * to a slot index.
 */
public class TouchPanelView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {
	/**
	 * Set once in setupViews and cleared by removeFromWindow. Once null, a later removeFromWindow
	 * call skips the removal.
	 */
	private WindowManager windowManager;
	/**
	 * Window parameters for a full-screen overlay that never takes focus. Built in setupViews and
	 * used only when the window is added.
	 */
	private WindowManager.LayoutParams layoutParams;
	private TouchPanelBinding binding;

	/**
	 * Holds the most recent circular reveal, for either submenu. It is replaced each time a
	 * submenu is shown or hidden.
	 */
	private Animator revealAnimator;
	/**
	 * Set by a long press on a filled slot. While true, refreshSlotVisibility shows delete badges
	 * and onClick clears filled slots instead of launching them; only hideMenuJ sets it back to
	 * false.
	 */
	private boolean editMode = false;
	/**
	 * Reveal center, written when a submenu opens and reused when one closes. A submenu therefore
	 * collapses toward the center of whichever opener button ran last.
	 */
	private int revealCenterX = 0;
	private int revealCenterY = 0;
	/**
	 * Reveal radii in pixels. A show sets start 0 and end the main panel's diagonal; a hide sets
	 * start the submenu's larger side and end 0.
	 */
	private int revealStartRadius = 0;
	private int revealEndRadius = 0;
	/**
	 * Duration for submenu reveals only; the main panel grow and shrink use 300 ms, or 0 when the
	 * animation setting is off.
	 */
	private final int revealDurationMs = 400;
	/**
	 * Raised in every animation's onAnimationStart and lowered at the end. While true, showPanel,
	 * hidePanel's animated branch and the submenu show and hide methods return early.
	 */
	private boolean animating = false;
	/**
	 * Auto-hide delay of 30,000 ms, i.e. 30 seconds, counted from the moment the panel finishes
	 * opening.
	 */
	private final int hideDelayMs = 30_000;
	/**
	 * Scheduled by showPanel when the open animation ends and removed by cancelHide. When it
	 * fires, the panel shrinks back with menu action 0, so no extra action runs.
	 */
	private Runnable hideRunnable = new Runnable() {
		@Override
		public void run() {
			// forceHide true takes the animated shrink path in hidePanel.
			hidePanel(true, 0);
		}
	};

	/**
	 * All setup, including adding this view to the window manager, happens during construction, so
	 * a new instance is attached to the screen straight away.
	 */
	public TouchPanelView(Context context) {
		super(context);
		setupViews();
	}

	/**
	 * Fits the device submenu to the theme background's aspect ratio. For a 300x400 background the
	 * ratio becomes "300:400" and clDevices is made square from its current width. This reads a
	 * laid-out width, which is why showMenuK runs it through post() after making the submenu
	 * visible. When the background's width or height is 0, only setBg runs.
	 */
	private void applyMenuKBackground() {
		if (IconPackManager.get().themeConfig.ass.getBackground().width > 0 && IconPackManager.get().themeConfig.ass.getBackground().height > 0) {
			ConstraintLayout.LayoutParams iv_param = ((ConstraintLayout.LayoutParams) binding.themeBgDevices.getLayoutParams());
			iv_param.dimensionRatio = IconPackManager.get().themeConfig.ass.getBackground().width + ":" + IconPackManager.get().themeConfig.ass.getBackground().height;
			binding.themeBgDevices.setLayoutParams(iv_param);

			FrameLayout.LayoutParams cl_param = ((FrameLayout.LayoutParams) binding.clDevices.getLayoutParams());
			// Width is used for both sides to make the container square; before the first layout
			// this width is 0.
			cl_param.width = binding.clDevices.getWidth();
			cl_param.height = binding.clDevices.getWidth();
			binding.clDevices.setLayoutParams(cl_param);
		}
		binding.themeBgDevices.setBg(IconPackManager.get().themeConfig.ass.getBackground());
	}

	/**
	 * Same sizing and background steps as applyMenuKBackground; showMenuK calls this one when the
	 * touch animation setting is off.
	 */
	private void applyMenuKBackgroundSecondary() {
		if (IconPackManager.get().themeConfig.ass.getBackground().width > 0 && IconPackManager.get().themeConfig.ass.getBackground().height > 0) {
			ConstraintLayout.LayoutParams iv_param = ((ConstraintLayout.LayoutParams) binding.themeBgDevices.getLayoutParams());
			iv_param.dimensionRatio = IconPackManager.get().themeConfig.ass.getBackground().width + ":" + IconPackManager.get().themeConfig.ass.getBackground().height;
			binding.themeBgDevices.setLayoutParams(iv_param);

			FrameLayout.LayoutParams cl_param = ((FrameLayout.LayoutParams) binding.clDevices.getLayoutParams());
			cl_param.width = binding.clDevices.getWidth();
			cl_param.height = binding.clDevices.getWidth();
			binding.clDevices.setLayoutParams(cl_param);
		}
		binding.themeBgDevices.setBg(IconPackManager.get().themeConfig.ass.getBackground());
	}

	/**
	 * Opens the favorite submenu, with a circular reveal when the animation setting is on and
	 * instantly otherwise. It does nothing while an animation runs or when the submenu is already
	 * visible, so repeated taps on the favorite button cannot start a second reveal.
	 */
	private void showMenuJ() {
		if (animating) return;
		if (binding.themeBgApps.getVisibility() == VISIBLE) return;
		if (AppSettings.getInstance().isTouchAnimation()) {
			// Any exception while building or starting the reveal is caught and ignored. If it
			// happens before the visibility change the submenu stays hidden; if it happens after,
			// the submenu is shown without animation.
			try {
				// Center of the favorite button in its parent's coordinates; for example x 100 and
				// width 60 give 130. hideMenuJ later reuses this point.
				revealCenterX = (int) binding.childFavorite.getX() + (binding.childFavorite.getWidth() / 2);
				revealCenterY = (int) binding.childFavorite.getY() + (binding.childFavorite.getHeight() / 2);
				revealStartRadius = 0;
				// The main panel's diagonal, e.g. 300x400 gives 500, so the circle grows large
				// enough to cover the submenu from any center inside it.
				revealEndRadius = (int) Math.hypot(binding.themeBgAll.getWidth(), binding.themeBgAll.getHeight());
				revealAnimator = null;

				// Create the animator for this view (the start radius is zero)
				revealAnimator = ViewAnimationUtils.createCircularReveal(binding.themeBgApps, revealCenterX, revealCenterY, revealStartRadius, revealEndRadius);

				// The submenu must be visible for the reveal clip to show anything. The background
				// is applied on the next frame, once layout has produced real sizes.
				binding.themeBgApps.setVisibility(VISIBLE);
				post(() -> {
					applyMenuJBackground();
				});
				revealAnimator.setDuration(revealDurationMs);

				// The flag is raised when the reveal starts and lowered when it ends, which blocks
				// other show and hide calls in between.
				revealAnimator.addListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
						animating = true;
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						animating = false;
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				});

				revealAnimator.start();
			} catch (Exception ignored) {
			}
		} else {
			// Without the animation setting, the submenu simply appears and is styled after layout
			// by the Secondary variant.
			binding.themeBgApps.setVisibility(VISIBLE);
			post(() -> {
				applyMenuJBackgroundSecondary();
			});
		}
	}

	/**
	 * Opens the device submenu, anchored at the center of childDevice. It follows the same guards
	 * and reveal steps as showMenuJ, using themeBgDevices.
	 */
	private void showMenuK() {
		if (animating) return;
		if (binding.themeBgDevices.getVisibility() == VISIBLE) return;

		if (AppSettings.getInstance().isTouchAnimation()) {
			revealCenterX = (int) binding.childDevice.getX() + (binding.childDevice.getWidth() / 2);
			revealCenterY = (int) binding.childDevice.getY() + (binding.childDevice.getHeight() / 2);
			revealStartRadius = 0;
			// Same diagonal end radius as the favorite reveal, measured on the main panel.
			revealEndRadius = (int) Math.hypot(binding.themeBgAll.getWidth(), binding.themeBgAll.getHeight());
			revealAnimator = null;

			// Create the animator for this view (the start radius is zero)
			revealAnimator = ViewAnimationUtils.createCircularReveal(binding.themeBgDevices, revealCenterX, revealCenterY, revealStartRadius, revealEndRadius);

			// Visible before the reveal starts; background sizing is posted so that it reads
			// post-layout widths.
			binding.themeBgDevices.setVisibility(VISIBLE);
			post(() -> {
				applyMenuKBackground();
			});
			revealAnimator.setDuration(revealDurationMs);

			revealAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					animating = true;
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					animating = false;
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});

			revealAnimator.start();
		} else {
			// Instant path used when the animation setting is off.
			binding.themeBgDevices.setVisibility(VISIBLE);
			post(() -> {
				applyMenuKBackgroundSecondary();
			});
		}
	}

	/**
	 * Shows a slot's delete badge only in edit mode and only when the slot holds a string
	 * containing "-". For example "com.a-com.a.Main" makes the badge visible, while "" or a value
	 * without "-" hides it. Outside edit mode all eight badges are GONE.
	 */
	private void refreshSlotVisibility() {
		if (editMode) {
			// shortcut
			String shortcut0 = AppSettings.getInstance().getTouchPackageName(0);
			// A dash marks a filled "package-class" slot; the same test is used in
			// refreshSlotIcons, onClick and onLongClick.
			if (!TextUtils.isEmpty(shortcut0) && shortcut0.contains("-")) {
				binding.delete0.setVisibility(View.VISIBLE);
			} else {
				binding.delete0.setVisibility(View.GONE);
			}

			// shortcut
			String shortcut1 = AppSettings.getInstance().getTouchPackageName(1);
			if (!TextUtils.isEmpty(shortcut1) && shortcut1.contains("-")) {
				binding.delete1.setVisibility(View.VISIBLE);
			} else {
				binding.delete1.setVisibility(View.GONE);
			}

			// shortcut
			String shortcut2 = AppSettings.getInstance().getTouchPackageName(2);
			if (!TextUtils.isEmpty(shortcut2) && shortcut2.contains("-")) {
				binding.delete2.setVisibility(View.VISIBLE);
			} else {
				binding.delete2.setVisibility(View.GONE);
			}

			// shortcut
			String shortcut3 = AppSettings.getInstance().getTouchPackageName(3);
			if (!TextUtils.isEmpty(shortcut3) && shortcut3.contains("-")) {
				binding.delete3.setVisibility(View.VISIBLE);
			} else {
				binding.delete3.setVisibility(View.GONE);
			}

			// shortcut
			String shortcut4 = AppSettings.getInstance().getTouchPackageName(4);
			if (!TextUtils.isEmpty(shortcut4) && shortcut4.contains("-")) {
				binding.delete4.setVisibility(View.VISIBLE);
			} else {
				binding.delete4.setVisibility(View.GONE);
			}

			// shortcut
			String shortcut5 = AppSettings.getInstance().getTouchPackageName(5);
			if (!TextUtils.isEmpty(shortcut5) && shortcut5.contains("-")) {
				binding.delete5.setVisibility(View.VISIBLE);
			} else {
				binding.delete5.setVisibility(View.GONE);
			}

			// shortcut
			String shortcut6 = AppSettings.getInstance().getTouchPackageName(6);
			if (!TextUtils.isEmpty(shortcut6) && shortcut6.contains("-")) {
				binding.delete6.setVisibility(View.VISIBLE);
			} else {
				binding.delete6.setVisibility(View.GONE);
			}

			// shortcut
			String shortcut7 = AppSettings.getInstance().getTouchPackageName(7);
			if (!TextUtils.isEmpty(shortcut7) && shortcut7.contains("-")) {
				binding.delete7.setVisibility(View.VISIBLE);
			} else {
				binding.delete7.setVisibility(View.GONE);
			}
		} else {
			binding.delete0.setVisibility(View.GONE);
			binding.delete1.setVisibility(View.GONE);
			binding.delete2.setVisibility(View.GONE);
			binding.delete3.setVisibility(View.GONE);
			binding.delete4.setVisibility(View.GONE);
			binding.delete5.setVisibility(View.GONE);
			binding.delete6.setVisibility(View.GONE);
			binding.delete7.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs after every hidePanel. Action 1 opens the system Settings screen, action 2 goes home,
	 * and any other value (the callers pass 0) adds nothing. In every case it then asks
	 * OverlayService's static instance to removeTouchPanel.
	 */
	private void performMenuAction(int action) {
		// thực hiện một hành động
		if (action == 1) {
			// open setting
			Intent intent = new Intent(Settings.ACTION_SETTINGS);
			// Starting the intent only when some activity resolves it avoids
			// ActivityNotFoundException. NEW_TASK is required when an activity is started from a
			// non-activity context.
			if (intent.resolveActivity(getContext().getPackageManager()) != null) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getContext().startActivity(intent);
			}
		} else if (action == 2) {
			AppActions.goHome(getContext());
		}
		// Any exception is swallowed, including a NullPointerException when the static service
		// instance is null.
		try {
			OverlayService.overlayService.removeTouchPanel();
		} catch (Exception ignored) {
		}
	}

	/**
	 * Collapses the favorite submenu toward the last reveal center, or hides it instantly when
	 * anim is false or the setting is off. Both paths end edit mode and refresh the badges. It
	 * returns early while any animation runs, so in that case the submenu stays as it is.
	 */
	private void hideMenuJ(boolean anim) {
		if (animating) return;
		if (binding.themeBgApps.getVisibility() == View.GONE)
			return; // nếu nó chưa hiện thì không cần gọi ẩn

		if (anim && AppSettings.getInstance().isTouchAnimation()) {
			revealAnimator = null;
			// Starting radius is the submenu's larger side; a 300x400 submenu starts at 400.
			revealStartRadius = Math.max(binding.themeBgApps.getWidth(), binding.themeBgApps.getHeight());
			revealEndRadius = 0;
			revealAnimator = ViewAnimationUtils.createCircularReveal(binding.themeBgApps, revealCenterX, revealCenterY, revealStartRadius, revealEndRadius);
			revealAnimator.setDuration(revealDurationMs);
			revealAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					animating = true;
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// The submenu stays visible until the collapse ends, because the reveal clips
					// a visible view; it is set GONE only here.
					binding.themeBgApps.setVisibility(View.GONE);
					animating = false;
					// Closing the favorite submenu is what ends edit mode, whether or not the
					// close is animated.
					editMode = false;
					refreshSlotVisibility();
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});

			// The flag is raised in onAnimationStart, so hidePanel calls arriving during the
			// collapse skip their submenu hides.
			revealAnimator.start();
		} else {
			// Instant path: the same end state as the animated path, without waiting for an
			// animation.
			binding.themeBgApps.setVisibility(View.GONE);
			editMode = false;
			refreshSlotVisibility();
		}
	}

	/**
	 * Collapses the device submenu with the same guards and radii as hideMenuJ. It leaves editMode
	 * and the slot badges untouched.
	 */
	private void hideMenuK(boolean anim) {
		if (animating) return;
		if (binding.themeBgDevices.getVisibility() == GONE)
			return; // nếu nó chưa hiện thì không cần gọi ẩn

		if (anim && AppSettings.getInstance().isTouchAnimation()) {
			revealAnimator = null;
			revealStartRadius = Math.max(binding.themeBgDevices.getWidth(), binding.themeBgDevices.getHeight());
			revealEndRadius = 0;
			// Reuses revealCenterX and revealCenterY from the most recent showMenuJ or showMenuK
			// call.
			revealAnimator = ViewAnimationUtils.createCircularReveal(binding.themeBgDevices, revealCenterX, revealCenterY, revealStartRadius, revealEndRadius);
			revealAnimator.setDuration(revealDurationMs);
			revealAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					animating = true;
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					binding.themeBgDevices.setVisibility(GONE);
					animating = false;
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});

			revealAnimator.start();
		} else {
			binding.themeBgDevices.setVisibility(GONE);
		}
	}

	/**
	 * Builds the view tree, creates the window parameters, adds the window, hides it and wires
	 * every button. The window is added before setVisibility(GONE), so it stays attached while
	 * hidden and showPanel only needs to flip visibility.
	 */
	private void setupViews() {
		// bind view
		binding = TouchPanelBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		// The inflated layout fills this FrameLayout, which in turn fills the window.
		addView(binding.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

		setBackgroundColor(Color.TRANSPARENT);
		// TYPE_APPLICATION_OVERLAY is the overlay type from Android O on; older versions use
		// TYPE_PHONE. NOT_FOCUSABLE keeps key and input-method focus with the app underneath,
		// NOT_TOUCH_MODAL passes touches outside the window through, and LAYOUT_NO_LIMITS lets the
		// window extend past the screen decorations.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			layoutParams = new WindowManager.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
							| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
					PixelFormat.TRANSLUCENT
			);
		} else {
			layoutParams = new WindowManager.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.TYPE_PHONE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
							| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
					PixelFormat.TRANSLUCENT
			);
		}
		// The window sits at the origin; the panel's own position inside it is moved by showPanel
		// and hidePanel.
		layoutParams.x = 0;
		layoutParams.y = 0;

		// set onclick event
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hidePanel(true, 0);
			}
		});

		// Empty listeners consume taps on the content and both submenus, so these taps never reach
		// the root listener and do not close the panel.
		binding.clContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// để khi ấn vào không bị huỷ panel
			}
		});

		binding.themeBgApps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// to ignore click not close panel
			}
		});
		// Method reference to an empty static method; it consumes clicks the same way the empty
		// anonymous listeners do.
		binding.themeBgDevices.setOnClickListener(TouchPanelView::ignoreClick);

		// The setting is a percentage; for example 80 becomes 0.8f. The float divisor keeps the
		// division from being truncated to an integer.
		setAlpha(AppSettings.getInstance().getTouchPanelAlpha() / 100f);
		windowManager.addView(this, layoutParams);

		// set hide
		binding.themeBgAll.setVisibility(View.INVISIBLE);
		post(() -> {
			applyMenuIBackground();
		});

		// With icon_style 0 the theme tints the stock icons; otherwise the back buttons take the
		// theme's own back drawable.
		if (IconPackManager.get().themeConfig.ass.icon_style == 0) {
			binding.ivBackApps.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
			binding.ivBackDevices.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());

			binding.childIcon0.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
			binding.childIcon1.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
			binding.childIcon2.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
			binding.childIcon3.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
			binding.childIcon4.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());

			binding.childIcon5.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
			binding.childIcon6.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
			binding.childIcon7.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
		} else {
			binding.ivBackApps.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_back));
			binding.ivBackDevices.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_back));
		}

		// không hiện
		setVisibility(GONE);

		// Notifications use the app's own notification center when OverlayService and that panel
		// exist. Otherwise they fall back to the accessibility global action, and if accessibility
		// is unavailable, OverlayService is started to draw a dialog requesting it. The panel then
		// hides instantly and the remove-runnable event is posted.
		binding.childNotification.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (OverlayService.overlayService != null && OverlayService.overlayService.notificationCenter != null) {
					OverlayService.overlayService.notificationCenter.setVisibility(View.VISIBLE);
					OverlayService.overlayService.notificationCenter.setPanelVisible(true);

					if (Home.instance != null)
						HomeAnimator.setState(2);
				} else {
					AccessibilityService accessibilityService = AccessibilityServiceExt.instance;
					if (accessibilityService != null) {
						accessibilityService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS);
					} else {
						OverlayService.startServiceExt(getContext(), "ACION_DRAW_DIALOG", 2, new String[][]{
								{"title", getContext().getString(R.string.request_accessibility_title)},
								{"msg", getContext().getString(R.string.request_accessibility_asstouch)}
						});
					}
				}
				hidePanel(false, 0);
				EventBus.getDefault().post(new ActionEvent("action_touch_panel_remove_runnable_gone"));
			}
		});

		// Opens the device submenu in place; the panel stays open.
		binding.childDevice.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenuK();
				EventBus.getDefault().post(new ActionEvent("action_touch_panel_remove_runnable_gone"));
			}
		});
		// Mirrors the notification button with the app's control center. Without that panel it
		// uses quick settings via accessibility, and nothing happens if accessibility is
		// unavailable.
		binding.childControlCenter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (OverlayService.overlayService != null && OverlayService.overlayService.controlCenter != null) {
					OverlayService.overlayService.controlCenter.setVisibility(View.VISIBLE);
					OverlayService.overlayService.controlCenter.setPanelVisible(true);

					if (Home.instance != null)
						HomeAnimator.setState(2);
				} else {
					AccessibilityService accessibilityService = AccessibilityServiceExt.instance;
					if (accessibilityService != null) {
						accessibilityService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS);
					}
				}
				hidePanel(false, 0);
				EventBus.getDefault().post(new ActionEvent("action_touch_panel_remove_runnable_gone"));
			}
		});
		// Action 2 is passed to hidePanel, so going home runs only after the shrink animation
		// finishes.
		binding.childHome.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hidePanel(true, 2);
				EventBus.getDefault().post(new ActionEvent("action_touch_panel_remove_runnable_gone"));
			}
		});
		// Recents exist only as an accessibility global action; without the service, the request
		// dialog is drawn instead.
		binding.childRecent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AccessibilityService accessibilityService = AccessibilityServiceExt.instance;
				if (accessibilityService != null) {
					accessibilityService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
				} else {
					OverlayService.startServiceExt(getContext(), "ACION_DRAW_DIALOG", 2, new String[][]{
							{"title", getContext().getString(R.string.request_accessibility_title)},
							{"msg", getContext().getString(R.string.request_accessibility_asstouch)}
					});
				}
				hidePanel(false, 0);
				EventBus.getDefault().post(new ActionEvent("action_touch_panel_remove_runnable_gone"));
			}
		});
		// Opens the favorite submenu in place; the panel stays open.
		binding.childFavorite.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showMenuJ();
				EventBus.getDefault().post(new ActionEvent("action_touch_panel_remove_runnable_gone"));
			}
		});

		// các nút quay lại
		binding.ivBackApps.setOnClickListener(new OnClickListener() {
			// Back buttons collapse only their own submenu, with animation when the setting allows
			// it.
			@Override
			public void onClick(View v) {
				hideMenuJ(true);
			}
		});
		binding.ivBackDevices.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hideMenuK(true);
			}
		});

		// Each device action below falls back to the accessibility request dialog when the service
		// is missing, then hides the panel instantly.
		binding.devicesQuickSettings.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AccessibilityService accessibilityService = AccessibilityServiceExt.instance;
				if (accessibilityService != null) {
					accessibilityService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS);
				} else {
					OverlayService.startServiceExt(getContext(), "ACION_DRAW_DIALOG", 2, new String[][]{
							{"title", getContext().getString(R.string.request_accessibility_title)},
							{"msg", getContext().getString(R.string.request_accessibility_asstouch)}
					});
				}
				hidePanel(false, 0);
			}
		});
		binding.devicesPower.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AccessibilityService accessibilityService = AccessibilityServiceExt.instance;
				if (accessibilityService != null) {
					accessibilityService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG);
				} else {
					OverlayService.startServiceExt(getContext(), "ACION_DRAW_DIALOG", 2, new String[][]{
							{"title", getContext().getString(R.string.request_accessibility_title)},
							{"msg", getContext().getString(R.string.request_accessibility_asstouch)}
					});
				}
				hidePanel(false, 0);
			}
		});
		// A non-null mediaProjection means a capture is already active, so only a failure toast is
		// shown. Otherwise permission is checked for type 0; on success the touch button is hidden
		// for 4,000 ms before capturing, and on failure ScreenRecorderActivity is opened with type
		// 0. The panel hides as soon as the request call returns.
		binding.devicesScreenShot.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ScreenCapture.mediaProjection != null) {
					Toast.makeText(getContext(), R.string.screen_shot_cap_fail, Toast.LENGTH_SHORT).show();
				} else {
					ScreenCapture.checkPermissionAndStart(getContext(), 0, new RecorderListener() {
						@Override
						public void onResult(boolean result) {
							if (result) {
								EventBus.getDefault().post(new ActionEvent("action_hide_touch_button_delay", 4_000));
								// capture screen
								ScreenCapture.captureScreenshot(getContext());
							} else {
								Intent intent = new Intent(getContext(), ScreenRecorderActivity.class);
								intent.putExtra("type", 0);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								getContext().startActivity(intent);
							}
						}
					});
				}
				hidePanel(false, 0);
			}
		});
		binding.devicesLock.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// GLOBAL_ACTION_LOCK_SCREEN exists from Android P. On older versions a toast is
				// shown and the panel stays open.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					AccessibilityService accessibilityService = AccessibilityServiceExt.instance;
					if (accessibilityService != null) {
						accessibilityService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
					} else {
						OverlayService.startServiceExt(getContext(), "ACION_DRAW_DIALOG", 2, new String[][]{
								{"title", getContext().getString(R.string.request_accessibility_title)},
								{"msg", getContext().getString(R.string.request_accessibility_asstouch)}
						});
					}
					hidePanel(false, 0);
				} else {
					Toast.makeText(getContext(), getContext().getString(R.string.touch_not_support_action), Toast.LENGTH_SHORT).show();
				}
			}
		});
		binding.devicesVolumeUp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The volume buttons adjust the current stream with the system volume UI and a
				// sound. They leave the panel open so repeated taps work, and the pending
				// auto-hide keeps counting.
				AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
				if (audio != null) {
					audio.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
				}
			}
		});
		binding.devicesVolumeDown.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
				if (audio != null) {
					audio.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
				}
			}
		});

		// các thành phần đăng ký sự kiện
		binding.childIcon0.setOnClickListener(this);
		// Every slot icon shares the same two handlers; onClick and onLongClick tell the slots
		// apart by view id.
		binding.childIcon0.setOnLongClickListener(this);
		binding.childIcon1.setOnClickListener(this);
		binding.childIcon1.setOnLongClickListener(this);
		binding.childIcon2.setOnClickListener(this);
		binding.childIcon2.setOnLongClickListener(this);
		binding.childIcon3.setOnClickListener(this);
		binding.childIcon3.setOnLongClickListener(this);
		binding.childIcon4.setOnClickListener(this);
		binding.childIcon4.setOnLongClickListener(this);
		binding.childIcon5.setOnClickListener(this);
		binding.childIcon5.setOnLongClickListener(this);
		binding.childIcon6.setOnClickListener(this);
		binding.childIcon6.setOnLongClickListener(this);
		binding.childIcon7.setOnClickListener(this);
		binding.childIcon7.setOnLongClickListener(this);

		// Loads the slot icons once during construction.
		refreshSlotIcons();
	}

	/**
	 * Target of the device submenu's click listener; having any listener consumes the click.
	 */
	private static void ignoreClick(View view) {
	}

	/**
	 * Sizes the main panel to the theme background's aspect ratio and makes clContent square from
	 * its width. It is posted from setupViews so that the width is measured first; a zero-sized
	 * background skips the sizing and only sets the background.
	 */
	private void applyMenuIBackground() {
		if (IconPackManager.get().themeConfig.ass.getBackground().width > 0 && IconPackManager.get().themeConfig.ass.getBackground().height > 0) {
			ConstraintLayout.LayoutParams iv_param = ((ConstraintLayout.LayoutParams) binding.themeBgAll.getLayoutParams());
			iv_param.dimensionRatio = IconPackManager.get().themeConfig.ass.getBackground().width + ":" + IconPackManager.get().themeConfig.ass.getBackground().height;
			binding.themeBgAll.setLayoutParams(iv_param);

			FrameLayout.LayoutParams cl_param = ((FrameLayout.LayoutParams) binding.clContent.getLayoutParams());
			cl_param.width = binding.clContent.getWidth();
			cl_param.height = binding.clContent.getWidth();
			binding.clContent.setLayoutParams(cl_param);
		}
		binding.themeBgAll.setBg(IconPackManager.get().themeConfig.ass.getBackground());
	}

	/**
	 * Favorite submenu version of the same sizing, posted by showMenuJ after the submenu becomes
	 * visible.
	 */
	private void applyMenuJBackground() {
		if (IconPackManager.get().themeConfig.ass.getBackground().width > 0 && IconPackManager.get().themeConfig.ass.getBackground().height > 0) {
			ConstraintLayout.LayoutParams iv_param = ((ConstraintLayout.LayoutParams) binding.themeBgApps.getLayoutParams());
			iv_param.dimensionRatio = IconPackManager.get().themeConfig.ass.getBackground().width + ":" + IconPackManager.get().themeConfig.ass.getBackground().height;
			binding.themeBgApps.setLayoutParams(iv_param);

			FrameLayout.LayoutParams cl_param = ((FrameLayout.LayoutParams) binding.clApps.getLayoutParams());
			cl_param.width = binding.clApps.getWidth();
			cl_param.height = binding.clApps.getWidth();
			binding.clApps.setLayoutParams(cl_param);
		}
		binding.themeBgApps.setBg(IconPackManager.get().themeConfig.ass.getBackground());
	}

	/**
	 * Same steps as applyMenuJBackground; showMenuJ uses this one when the animation setting is
	 * off.
	 */
	private void applyMenuJBackgroundSecondary() {
		if (IconPackManager.get().themeConfig.ass.getBackground().width > 0 && IconPackManager.get().themeConfig.ass.getBackground().height > 0) {
			ConstraintLayout.LayoutParams iv_param = ((ConstraintLayout.LayoutParams) binding.themeBgApps.getLayoutParams());
			iv_param.dimensionRatio = IconPackManager.get().themeConfig.ass.getBackground().width + ":" + IconPackManager.get().themeConfig.ass.getBackground().height;
			binding.themeBgApps.setLayoutParams(iv_param);

			FrameLayout.LayoutParams cl_param = ((FrameLayout.LayoutParams) binding.clApps.getLayoutParams());
			cl_param.width = binding.clApps.getWidth();
			cl_param.height = binding.clApps.getWidth();
			binding.clApps.setLayoutParams(cl_param);
		}
		binding.themeBgApps.setBg(IconPackManager.get().themeConfig.ass.getBackground());
	}

	/**
	 * Removes a pending auto-hide and does not schedule a new one, so the panel stays open until
	 * some other path hides it.
	 */
	public void cancelHide() {
		// nếu đang có một request ẩn panel thì huỷ bỏ
		removeCallbacks(hideRunnable);
	}

	/**
	 * Grows the main panel out of the touch button's position and, when favorite is true, opens
	 * the favorite submenu once growth finishes. It returns while animating or when the window is
	 * already visible.
	 */
	public void showPanel(boolean favorite) {
		if (animating) return;
		if (getVisibility() == VISIBLE) return;

		// The target is taken from the panel's resting position, ordered by orientation. A resting
		// position of (40, 600) yields target (40, 600) in portrait and (600, 40) in landscape.
		float x;
		float y;
		if (OverlayService.overlayService.getCurrentOrientation() == Configuration.ORIENTATION_PORTRAIT) {
			x = Math.min(binding.themeBgAll.getX(), binding.themeBgAll.getY());
			y = Math.max(binding.themeBgAll.getX(), binding.themeBgAll.getY());
		} else {
			x = Math.max(binding.themeBgAll.getX(), binding.themeBgAll.getY());
			y = Math.min(binding.themeBgAll.getX(), binding.themeBgAll.getY());
		}

		// hiện xuất phát từ vị trí của nút
		binding.themeBgAll.setX(AppSettings.getInstance().getTouchPositionX() + AppSettings.getInstance().getTouchPanelSize() / 2f);
		binding.themeBgAll.setY(AppSettings.getInstance().getTouchPositionY() + AppSettings.getInstance().getTouchPanelSize() / 2f);
		binding.themeBgAll.setPivotX(0);
		binding.themeBgAll.setPivotY(0);
		binding.themeBgAll.setScaleX(0);
		binding.themeBgAll.setScaleY(0);
		binding.themeBgAll.setVisibility(View.VISIBLE);
		// The window is made visible before the animation, otherwise the growth would not be seen.
		setVisibility(View.VISIBLE);

		binding.themeBgAll.animate()
				.x(x)
				.y(y)
				.scaleX(1)
				.scaleY(1)
				.alpha(1)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						// With a 0 ms duration these listeners still fire, so the flag, the
						// favorite submenu and the timer behave the same whether or not the
						// animation setting is on.
						animating = false;

						if (favorite) {
							showMenuJ();
						}

						// bắt đầu đếm ngược để ẩn bản menu
						removeCallbacks(hideRunnable);
						postDelayed(hideRunnable, hideDelayMs);
					}

					@Override
					public void onAnimationStart(Animator animation) {
						animating = true;

						// ẩn nút trên cạnh
						EventBus.getDefault().post(new ActionEvent("action_hide_touch_button"));
					}
				})
				.setDuration(AppSettings.getInstance().isTouchAnimation() ? 300 : 0)
				.start();
	}

	/**
	 * For each of the eight slots this reads the stored "package-class" string, splits it on "-",
	 * and looks the app up. A found app loads its icon and drops the tint; a missing app or an
	 * empty slot gets the theme's add icon. For example "com.a-com.a.Main" looks up package
	 * "com.a" and class "com.a.Main".
	 */
	public void refreshSlotIcons() {
		// The tint is applied to every slot first and then cleared only where an app icon loads,
		// so the add icons keep the theme color.
		if (IconPackManager.get().themeConfig.ass.icon_style == 0) {
			binding.childIcon0.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
			binding.childIcon1.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
			binding.childIcon2.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
			binding.childIcon3.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
			binding.childIcon4.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());

			binding.childIcon5.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
			binding.childIcon6.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
			binding.childIcon7.setColorFilter(IconPackManager.get().themeConfig.ass.getIcon_color());
		}

		// shortcut
		String shortcut0 = AppSettings.getInstance().getTouchPackageName(0);
		if (!TextUtils.isEmpty(shortcut0) && shortcut0.contains("-")) {
			// Only the first two pieces are used; any text after a second "-" is ignored.
			String packageName = shortcut0.split("-")[0];
			String className = shortcut0.split("-")[1];

			// load app info
			App app = AppManager.getInstance(getContext()).findApp(packageName, className);
			if (app != null) {
				app.loadIconApp(binding.childIcon0);
				binding.childIcon0.clearColorFilter();
			} else {
				binding.childIcon0.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_add));
			}
		} else {
			binding.childIcon0.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_add));
		}

		// shortcut
		String shortcut1 = AppSettings.getInstance().getTouchPackageName(1);
		if (!TextUtils.isEmpty(shortcut1) && shortcut1.contains("-")) {
			String packageName = shortcut1.split("-")[0];
			String className = shortcut1.split("-")[1];

			// load app info
			App app = AppManager.getInstance(getContext()).findApp(packageName, className);
			if (app != null) {
				app.loadIconApp(binding.childIcon1);
				binding.childIcon1.clearColorFilter();
			} else {
				binding.childIcon1.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_add));
			}
		} else {
			binding.childIcon1.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_add));
		}

		// shortcut
		String shortcut2 = AppSettings.getInstance().getTouchPackageName(2);
		if (!TextUtils.isEmpty(shortcut2) && shortcut2.contains("-")) {
			String packageName = shortcut2.split("-")[0];
			String className = shortcut2.split("-")[1];

			// load app info
			App app = AppManager.getInstance(getContext()).findApp(packageName, className);
			if (app != null) {
				app.loadIconApp(binding.childIcon2);
				binding.childIcon2.clearColorFilter();
			} else {
				binding.childIcon2.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_add));
			}
		} else {
			binding.childIcon2.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_add));
		}

		// shortcut
		String shortcut3 = AppSettings.getInstance().getTouchPackageName(3);
		if (!TextUtils.isEmpty(shortcut3) && shortcut3.contains("-")) {
			String packageName = shortcut3.split("-")[0];
			String className = shortcut3.split("-")[1];

			// load app info
			App app = AppManager.getInstance(getContext()).findApp(packageName, className);
			if (app != null) {
				app.loadIconApp(binding.childIcon3);
				binding.childIcon3.clearColorFilter();
			} else {
				binding.childIcon3.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_add));
			}
		} else {
			binding.childIcon3.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_add));
		}

		// shortcut
		String shortcut4 = AppSettings.getInstance().getTouchPackageName(4);
		if (!TextUtils.isEmpty(shortcut4) && shortcut4.contains("-")) {
			String packageName = shortcut4.split("-")[0];
			String className = shortcut4.split("-")[1];

			// load app info
			App app = AppManager.getInstance(getContext()).findApp(packageName, className);
			if (app != null) {
				app.loadIconApp(binding.childIcon4);
				binding.childIcon4.clearColorFilter();
			} else {
				binding.childIcon4.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_add));
			}
		} else {
			binding.childIcon4.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_add));
		}

		// shortcut
		String shortcut5 = AppSettings.getInstance().getTouchPackageName(5);
		if (!TextUtils.isEmpty(shortcut5) && shortcut5.contains("-")) {
			String packageName = shortcut5.split("-")[0];
			String className = shortcut5.split("-")[1];

			// load app info
			App app = AppManager.getInstance(getContext()).findApp(packageName, className);
			if (app != null) {
				app.loadIconApp(binding.childIcon5);
				binding.childIcon5.clearColorFilter();
			} else {
				binding.childIcon5.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_add));
			}
		} else {
			binding.childIcon5.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_add));
		}

		// shortcut
		String shortcut6 = AppSettings.getInstance().getTouchPackageName(6);
		if (!TextUtils.isEmpty(shortcut6) && shortcut6.contains("-")) {
			String packageName = shortcut6.split("-")[0];
			String className = shortcut6.split("-")[1];

			// load app info
			App app = AppManager.getInstance(getContext()).findApp(packageName, className);
			if (app != null) {
				app.loadIconApp(binding.childIcon6);
				binding.childIcon6.clearColorFilter();
			} else {
				binding.childIcon6.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_add));
			}
		} else {
			binding.childIcon6.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_add));
		}

		// shortcut
		String shortcut7 = AppSettings.getInstance().getTouchPackageName(7);
		if (!TextUtils.isEmpty(shortcut7) && shortcut7.contains("-")) {
			String packageName = shortcut7.split("-")[0];
			String className = shortcut7.split("-")[1];

			// load app info
			App app = AppManager.getInstance(getContext()).findApp(packageName, className);
			if (app != null) {
				app.loadIconApp(binding.childIcon7);
				binding.childIcon7.clearColorFilter();
			} else {
				binding.childIcon7.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_add));
			}
		} else {
			binding.childIcon7.setImageDrawable(IconPackManager.get().themeConfig.ass.getIc(R.drawable.ass_ic_add));
		}
	}

	/**
	 * Slot ids child1 to child7 map to positions 1 to 7, and any other id, i.e. the first icon,
	 * maps to 0. In edit mode an empty slot opens the chooser and a filled slot is cleared and
	 * redrawn. Outside edit mode a filled slot launches its app (or is cleared if the app is gone)
	 * and an empty slot opens the chooser.
	 */
	@Override
	public void onClick(View v) {
		int position = 0;
		switch (v.getId()) {
			case R.id.child1:
				position = 1;
				break;
			case R.id.child2:
				position = 2;
				break;
			case R.id.child3:
				position = 3;
				break;
			case R.id.child4:
				position = 4;
				break;
			case R.id.child5:
				position = 5;
				break;
			case R.id.child6:
				position = 6;
				break;
			case R.id.child7:
				position = 7;
				break;
			default:
				position = 0;
				break;
		}

		if (editMode) {
			// The panel is hidden before the chooser starts, so it does not cover the new
			// activity.
			String shortcut = AppSettings.getInstance().getTouchPackageName(position);
			if (TextUtils.isEmpty(shortcut) || !shortcut.contains("-")) {
				// chọn shortcut
				hidePanel(false, 0);
				Intent intent = new Intent(getContext(), TouchChooseAppActivity.class);
				intent.putExtra("position", position);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getContext().startActivity(intent);
			} else {
				// reset shortcut
				AppSettings.getInstance().setTouchPackageName(position, "");
				refreshSlotIcons();
				refreshSlotVisibility();
			}
		} else {
			// The slot is read before hidePanel, which calls refreshSlotVisibility through
			// hideMenuJ.
			String shortcut = AppSettings.getInstance().getTouchPackageName(position);
			hidePanel(false, 0);

			// open shortcut
			if (!TextUtils.isEmpty(shortcut) && shortcut.contains("-")) {
				// lấy về app info
				App app = AppManager.getInstance(getContext()).findApp(shortcut.split("-")[0], shortcut.split("-")[1]);
				// If the stored app can no longer be found, the slot is emptied so that the next
				// draw shows the add icon instead of failing again.
				if (app == null) {
					AppSettings.getInstance().setTouchPackageName(position, "");
					refreshSlotIcons();
				} else {
					AppActions.launchApp(getContext(), app);
				}
			} else {
				// chọn shortcut
				Intent intent = new Intent(getContext(), TouchChooseAppActivity.class);
				intent.putExtra("position", position);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getContext().startActivity(intent);
			}
		}
	}

	/**
	 * Detaching from the window goes through removeFromWindow, whose null check makes a second
	 * removal a no-op.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeFromWindow();
	}

	/**
	 * Same id-to-position mapping as onClick. A filled slot enters edit mode and shows the delete
	 * badges; an empty slot opens the chooser. Returning true consumes the long press, so no click
	 * follows it.
	 */
	@Override
	public boolean onLongClick(View v) {
		int position = 0;
		switch (v.getId()) {
			case R.id.child1:
				position = 1;
				break;
			case R.id.child2:
				position = 2;
				break;
			case R.id.child3:
				position = 3;
				break;
			case R.id.child4:
				position = 4;
				break;
			case R.id.child5:
				position = 5;
				break;
			case R.id.child6:
				position = 6;
				break;
			case R.id.child7:
				position = 7;
				break;
			default:
				position = 0;
				break;
		}

		String shortcut = AppSettings.getInstance().getTouchPackageName(position);
		if (!TextUtils.isEmpty(shortcut) && shortcut.contains("-")) {
			// xoá shortcut
			editMode = true;
			refreshSlotVisibility();
		} else {
			// chọn shortcut
			hidePanel(false, 0);
			Intent intent = new Intent(getContext(), TouchChooseAppActivity.class);
			intent.putExtra("position", position);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(intent);
		}
		return true;
	}

	/**
	 * Removes the window once; clearing windowManager afterwards makes any later call do nothing.
	 */
	public void removeFromWindow() {
		if (windowManager != null) {
			windowManager.removeView(this);
			windowManager = null;
		}
	}

	/**
	 * Hides both submenus instantly, then either shrinks the panel back into the touch button
	 * (forceHide) or hides it at once. Both branches leave the window GONE but attached, show the
	 * edge button and run menuAction. The animated branch returns early while animating or when
	 * the window is already GONE, and in that case the action is not run.
	 */
	public void hidePanel(boolean forceHide, int menuAction) {
		// ẩn panel nút bấm
		hideMenuJ(false);
		hideMenuK(false);

		if (forceHide) {
			if (animating) return;
			if (getVisibility() == GONE) return;

			// Stores the resting position, swapped in landscape, to restore after the shrink. This
			// gives showPanel's min/max logic the same inputs next time; for example (40, 600) in
			// portrait is restored as (40, 600).
			float x;
			float y;
			if (OverlayService.overlayService.getCurrentOrientation() == Configuration.ORIENTATION_PORTRAIT) {
				x = binding.themeBgAll.getX();
				y = binding.themeBgAll.getY();
			} else {
				x = binding.themeBgAll.getY();
				y = binding.themeBgAll.getX();
			}

			// The panel is reset to full size and opacity so that the shrink always starts from
			// the open state.
			binding.themeBgAll.setVisibility(View.VISIBLE);
			binding.themeBgAll.setPivotX(0);
			binding.themeBgAll.setPivotY(0);
			binding.themeBgAll.setScaleX(1);
			binding.themeBgAll.setScaleY(1);
			binding.themeBgAll.setAlpha(1);
			binding.themeBgAll.animate()
					.x(AppSettings.getInstance().getTouchPositionX() + AppSettings.getInstance().getTouchPanelSize() / 2)
					.y(AppSettings.getInstance().getTouchPositionY() + AppSettings.getInstance().getTouchPanelSize() / 2)
					.scaleX(0)
					.scaleY(0)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							// The animation has moved the panel onto the button, so the saved
							// resting position and scale are restored while it is invisible.
							binding.themeBgAll.setX(x);
							binding.themeBgAll.setY(y);
							binding.themeBgAll.setVisibility(View.INVISIBLE);
							binding.themeBgAll.setScaleX(1);
							binding.themeBgAll.setScaleY(1);
							binding.themeBgAll.setAlpha(1);

							// không huỷ panel nhưng đặt visibility gone để lát còn hiện lại
							setVisibility(GONE);
							animating = false;

							// Repeated after the flag is cleared, because the submenu hides at the
							// top of hidePanel return early whenever animating was set.
							hideMenuJ(false);
							hideMenuK(false);

							performMenuAction(menuAction);
						}

						@Override
						public void onAnimationStart(Animator animation) {
							animating = true;

							// hiện nút trên cạnh
							EventBus.getDefault().post(new ActionEvent("action_show_touch_button"));
						}
					})
					.setDuration(AppSettings.getInstance().isTouchAnimation() ? 300 : 0)
					.start();
		} else {
			// hide view
			binding.themeBgAll.setVisibility(View.INVISIBLE);
			binding.themeBgAll.setScaleX(1);
			binding.themeBgAll.setScaleY(1);
			binding.themeBgAll.setAlpha(1);

			// gone view
			setVisibility(GONE);

			// hiện nút trên cạnh
			EventBus.getDefault().post(new ActionEvent("action_show_touch_button"));

			// Submenus are hidden again before the action runs, giving the same final state as the
			// animated path.
			hideMenuJ(false);
			hideMenuK(false);

			// The action runs last, after the panel is gone, followed by a HomeAnimator state
			// refresh when the home screen instance exists; in the animated branch that refresh
			// runs right away, before the shrink ends.
			performMenuAction(menuAction);
		}

		// nếu lúc này mà ở màn hình chính thì cập nhật trạng thái để thoát khỏi menu
		if (Home.instance != null)
			HomeAnimator.refreshState();
	}
}
