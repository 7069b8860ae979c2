/*
 * Wraps an inflated view_lock_screen layout in an object that holds typed references to its
 * RelativeLayout root and 46 child views, so callers read them as fields instead of looking them
 * up by id. The inflate overloads build the view tree from the layout resource, optionally add it
 * to a parent, then pass it to bind. bind looks up each required child by id in a fixed order, and
 * either builds the instance through the private constructor or throws, naming the first id it
 * could not find. A finished binding never changes, and because only bind reaches the constructor,
 * none of its fields is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.andrognito.patternlockview.PatternLockView;
import com.ralrefen.openlauncher.widget.KeyBoardPIN;
import com.ralrefen.openlauncher.widget.LockScreenExt;
import com.ralrefen.openlauncher.widget.PagerIndicatorNormal;
import com.ralrefen.openlauncher.widget.TutorialView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class LockScreenBinding {
  /**
   * Kept private and exposed through getRoot; typed as RelativeLayout because bind casts the root
   * to that type before storing it.
   */
  private final RelativeLayout rootView;

  /**
   * The public fields from here on are set once by the constructor and never reassigned, and bind
   * passes only non-null lookups, so callers can use them without null checks.
   */
  public final ConstraintLayout clCode;

  public final TextViewExt customDialogTvCancel;

  public final TextViewExt customDialogTvLayout;

  public final TextViewExt customDialogTvWallpaper;

  public final FrameLayout flCustomPhoto;

  public final ImageView ivAirPlane;

  public final ImageView ivBattery;

  public final ImageView ivBluetooth;

  public final ImageView ivCamera;

  public final ImageView ivCustomPhoto;

  public final ImageView ivFlashlight;

  public final ImageView ivHelp;

  public final ImageView ivLock;

  public final ImageView ivSignal;

  public final ImageView ivTaiTho;

  public final ImageView ivWifi;

  public final KeyBoardPIN keyboard;

  public final View lineBottom;

  public final LinearLayout llCustomDialog;

  public final LinearLayout llHelp;

  public final LinearLayout llPermission;

  public final LinearLayout llStatusBar;

  public final LockScreenExt lsExt;

  public final PagerIndicatorNormal pagerIndicator;

  public final PatternLockView patternLockView;

  public final ImageView permissionIvClose;

  public final SwipeMenuRecyclerView rcView;

  public final RelativeLayout rlContent;

  public final RelativeLayout rlCustom;

  public final RelativeLayout rlMain;

  public final RelativeLayout rlStatusBar;

  public final TutorialView tutorialView;

  public final TextViewExt tvBottom;

  public final TextViewExt tvCancel;

  public final TextViewExt tvCustom;

  public final TextViewExt tvHelp;

  public final TextViewExt tvMobileData;

  public final TextViewExt tvMsg;

  public final TextViewExt tvNetwork;

  public final ImageView viewBg;

  public final View viewBgBlur;

  public final View viewBlack;

  public final View viewBottom;

  public final View viewLockScreenViewTmp;

  public final ImageView viewNotificationCenterPermissionTitleIcon;

  public final ViewPager vpCustom;

  /**
   * Parameters are positional and match the argument order in bind, so adding, removing or
   * reordering a view means changing the field, this signature and that call together.
   */
  private LockScreenBinding(RelativeLayout rootView, ConstraintLayout clCode,
      TextViewExt customDialogTvCancel, TextViewExt customDialogTvLayout,
      TextViewExt customDialogTvWallpaper, FrameLayout flCustomPhoto, ImageView ivAirPlane,
      ImageView ivBattery, ImageView ivBluetooth, ImageView ivCamera, ImageView ivCustomPhoto,
      ImageView ivFlashlight, ImageView ivHelp, ImageView ivLock, ImageView ivSignal,
      ImageView ivTaiTho, ImageView ivWifi, KeyBoardPIN keyboard, View lineBottom,
      LinearLayout llCustomDialog, LinearLayout llHelp, LinearLayout llPermission,
      LinearLayout llStatusBar, LockScreenExt lsExt, PagerIndicatorNormal pagerIndicator,
      PatternLockView patternLockView, ImageView permissionIvClose, SwipeMenuRecyclerView rcView,
      RelativeLayout rlContent, RelativeLayout rlCustom, RelativeLayout rlMain,
      RelativeLayout rlStatusBar, TutorialView tutorialView, TextViewExt tvBottom,
      TextViewExt tvCancel, TextViewExt tvCustom, TextViewExt tvHelp, TextViewExt tvMobileData,
      TextViewExt tvMsg, TextViewExt tvNetwork, ImageView viewBg, View viewBgBlur, View viewBlack,
      View viewBottom, View viewLockScreenViewTmp,
      ImageView viewNotificationCenterPermissionTitleIcon, ViewPager vpCustom) {
    this.rootView = rootView;
    this.clCode = clCode;
    this.customDialogTvCancel = customDialogTvCancel;
    this.customDialogTvLayout = customDialogTvLayout;
    this.customDialogTvWallpaper = customDialogTvWallpaper;
    this.flCustomPhoto = flCustomPhoto;
    this.ivAirPlane = ivAirPlane;
    this.ivBattery = ivBattery;
    this.ivBluetooth = ivBluetooth;
    this.ivCamera = ivCamera;
    this.ivCustomPhoto = ivCustomPhoto;
    this.ivFlashlight = ivFlashlight;
    this.ivHelp = ivHelp;
    this.ivLock = ivLock;
    this.ivSignal = ivSignal;
    this.ivTaiTho = ivTaiTho;
    this.ivWifi = ivWifi;
    this.keyboard = keyboard;
    this.lineBottom = lineBottom;
    this.llCustomDialog = llCustomDialog;
    this.llHelp = llHelp;
    this.llPermission = llPermission;
    this.llStatusBar = llStatusBar;
    this.lsExt = lsExt;
    this.pagerIndicator = pagerIndicator;
    this.patternLockView = patternLockView;
    this.permissionIvClose = permissionIvClose;
    this.rcView = rcView;
    this.rlContent = rlContent;
    this.rlCustom = rlCustom;
    this.rlMain = rlMain;
    this.rlStatusBar = rlStatusBar;
    this.tutorialView = tutorialView;
    this.tvBottom = tvBottom;
    this.tvCancel = tvCancel;
    this.tvCustom = tvCustom;
    this.tvHelp = tvHelp;
    this.tvMobileData = tvMobileData;
    this.tvMsg = tvMsg;
    this.tvNetwork = tvNetwork;
    this.viewBg = viewBg;
    this.viewBgBlur = viewBgBlur;
    this.viewBlack = viewBlack;
    this.viewBottom = viewBottom;
    this.viewLockScreenViewTmp = viewLockScreenViewTmp;
    this.viewNotificationCenterPermissionTitleIcon = viewNotificationCenterPermissionTitleIcon;
    this.vpCustom = vpCustom;
  }

  /**
   * Returns the same RelativeLayout that bind received, the top of the wrapped tree.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a RelativeLayout that contains every id looked up below; otherwise it
   * throws instead of returning a partial binding.
   */
  public static LockScreenBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup that returns null breaks out of this labeled block and skips the return at its
    // end, so control reaches the throw below only when some view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first one that fails, so only that id is
      // reported and later ids are never checked.
      id = R.id.clCode;
      ConstraintLayout clCode = ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      // Id names and field names differ here: customDialog_tvCancel feeds customDialogTvCancel,
      // and the next two ids and the two view_ ids near the end follow the same pattern.
      id = R.id.customDialog_tvCancel;
      TextViewExt customDialogTvCancel = ViewBindings.<TextViewExt>findChildViewById(rootView, id);
      if (customDialogTvCancel == null) {
        break missingId;
      }

      id = R.id.customDialog_tvLayout;
      TextViewExt customDialogTvLayout = ViewBindings.<TextViewExt>findChildViewById(rootView, id);
      if (customDialogTvLayout == null) {
        break missingId;
      }

      id = R.id.customDialog_tvWallpaper;
      TextViewExt customDialogTvWallpaper = ViewBindings.<TextViewExt>findChildViewById(rootView, id);
      if (customDialogTvWallpaper == null) {
        break missingId;
      }

      id = R.id.flCustomPhoto;
      FrameLayout flCustomPhoto = ViewBindings.<FrameLayout>findChildViewById(rootView, id);
      if (flCustomPhoto == null) {
        break missingId;
      }

      id = R.id.ivAirPlane;
      ImageView ivAirPlane = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivAirPlane == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivBluetooth;
      ImageView ivBluetooth = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivCustomPhoto;
      ImageView ivCustomPhoto = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivCustomPhoto == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      ImageView ivFlashlight = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivSignal;
      ImageView ivSignal = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.ivTaiTho;
      ImageView ivTaiTho = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivTaiTho == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.keyboard;
      KeyBoardPIN keyboard = ViewBindings.<KeyBoardPIN>findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      // Declared as plain View, so whatever widget type carries this id is accepted; the same
      // holds for viewBgBlur, viewBlack, viewBottom and viewLockScreenViewTmp.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.llCustomDialog;
      LinearLayout llCustomDialog = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (llCustomDialog == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayout llHelp = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.llPermission;
      LinearLayout llPermission = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.llStatusBar;
      LinearLayout llStatusBar = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (llStatusBar == null) {
        break missingId;
      }

      id = R.id.lsExt;
      LockScreenExt lsExt = ViewBindings.<LockScreenExt>findChildViewById(rootView, id);
      if (lsExt == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      PagerIndicatorNormal pagerIndicator = ViewBindings.<PagerIndicatorNormal>findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.patternLockView;
      PatternLockView patternLockView = ViewBindings.<PatternLockView>findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.permissionIvClose;
      ImageView permissionIvClose = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (permissionIvClose == null) {
        break missingId;
      }

      id = R.id.rcView;
      SwipeMenuRecyclerView rcView = ViewBindings.<SwipeMenuRecyclerView>findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.<RelativeLayout>findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlCustom;
      RelativeLayout rlCustom = ViewBindings.<RelativeLayout>findChildViewById(rootView, id);
      if (rlCustom == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.<RelativeLayout>findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlStatusBar;
      RelativeLayout rlStatusBar = ViewBindings.<RelativeLayout>findChildViewById(rootView, id);
      if (rlStatusBar == null) {
        break missingId;
      }

      id = R.id.tutorialView;
      TutorialView tutorialView = ViewBindings.<TutorialView>findChildViewById(rootView, id);
      if (tutorialView == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextViewExt tvBottom = ViewBindings.<TextViewExt>findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextViewExt tvCancel = ViewBindings.<TextViewExt>findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextViewExt tvCustom = ViewBindings.<TextViewExt>findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextViewExt tvHelp = ViewBindings.<TextViewExt>findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvMobileData;
      TextViewExt tvMobileData = ViewBindings.<TextViewExt>findChildViewById(rootView, id);
      if (tvMobileData == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextViewExt tvMsg = ViewBindings.<TextViewExt>findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNetwork;
      TextViewExt tvNetwork = ViewBindings.<TextViewExt>findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.viewBg;
      ImageView viewBg = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewBgBlur;
      View viewBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (viewBgBlur == null) {
        break missingId;
      }

      id = R.id.viewBlack;
      View viewBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewBlack == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_lock_screen_viewTmp;
      View viewLockScreenViewTmp = ViewBindings.findChildViewById(rootView, id);
      if (viewLockScreenViewTmp == null) {
        break missingId;
      }

      id = R.id.view_notification_center_permission_title_icon;
      ImageView viewNotificationCenterPermissionTitleIcon = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (viewNotificationCenterPermissionTitleIcon == null) {
        break missingId;
      }

      id = R.id.vpCustom;
      ViewPager vpCustom = ViewBindings.<ViewPager>findChildViewById(rootView, id);
      if (vpCustom == null) {
        break missingId;
      }

      // Reached only when all 46 lookups succeeded; the cast then throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new LockScreenBinding((RelativeLayout) rootView, clCode, customDialogTvCancel,
          customDialogTvLayout, customDialogTvWallpaper, flCustomPhoto, ivAirPlane, ivBattery,
          ivBluetooth, ivCamera, ivCustomPhoto, ivFlashlight, ivHelp, ivLock, ivSignal, ivTaiTho,
          ivWifi, keyboard, lineBottom, llCustomDialog, llHelp, llPermission, llStatusBar, lsExt,
          pagerIndicator, patternLockView, permissionIvClose, rcView, rlContent, rlCustom, rlMain,
          rlStatusBar, tutorialView, tvBottom, tvCancel, tvCustom, tvHelp, tvMobileData, tvMsg,
          tvNetwork, viewBg, viewBgBlur, viewBlack, viewBottom, viewLockScreenViewTmp,
          viewNotificationCenterPermissionTitleIcon, vpCustom);
    }
    // Worked case: if ivBattery is absent, the lookups for clCode through ivAirPlane succeed, id
    // then holds R.id.ivBattery, the break skips the return, and the message ends with that id's
    // resource name, of the form package:id/ivBattery.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view by its resource name rather than its raw int value, so the
    // failing id can be read from the text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Builds a detached binding: with no parent, the root is neither attached nor given layout
   * params from one.
   */
  public static LockScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly;
   * it may be null otherwise.
   */
  public static LockScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root rather than the
    // parent, and that root is what bind needs; parent is still passed so that it can generate
    // layout params for the root.
    View root = inflater.inflate(R.layout.view_lock_screen, parent, false);
    if (attachToParent) {
      // Adding the view after inflating keeps root pointing at the layout's own top view either
      // way.
      parent.addView(root);
    }
    // bind then checks the inflated tree and throws if the layout lacks any required id.
    return bind(root);
  }
}
