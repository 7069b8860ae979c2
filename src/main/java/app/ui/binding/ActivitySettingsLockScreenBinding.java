/*
 * Binds the lock screen settings screen's view tree to twenty-two typed child views: icons, check
 * boxes, switches, layouts, a scroll view, a tutorial view and several texts. bind looks each id
 * up in a fixed sequence and stops at the first that is missing, throwing an exception that names
 * it. The inflate overloads build the view tree from its layout resource, attach it on request and
 * then pass its root to bind. A constructed binding has all fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.widget.TutorialView;
import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

/**
 * View binding for R.layout.activity_settings_lock_screen.
 */
public final class ActivitySettingsLockScreenBinding {

  /**
   * Cast to RelativeLayout by bind; a root of another type throws ClassCastException before any
   * lookup result is used.
   */
  private final RelativeLayout rootView;

  /**
   * Comes from id activity_settings_lock_screen_pattern_iv; the next field comes from the matching
   * pin id.
   */
  public final ImageView patternIcon;

  public final ImageView pinIcon;

  /**
   * From here on, each public field is assigned exactly once from a non-null lookup.
   */
  public final Banner banner;

  /**
   * Comes from id cardView0.
   */
  public final CardView cardView;

  /**
   * The check boxes are declared pin first and then pattern, while the icons above are pattern
   * first; bind follows this field order, not a pin/pattern grouping.
   */
  public final AppCompatCheckBox pinCheckBox;

  public final AppCompatCheckBox patternCheckBox;

  /**
   * Comes from id llBack, as on the other settings screens in this package.
   */
  public final LinearLayout backLayout;

  public final RelativeLayout actionbarLayout;

  public final RelativeLayout contentLayout;

  /**
   * The four layouts enableLayout, pinLayout, patternLayout and securityLayout come from ids
   * rlEnable, rlPIN, rlPattern and rlSecurity.
   */
  public final RelativeLayout enableLayout;

  public final RelativeLayout pinLayout;

  public final RelativeLayout patternLayout;

  public final RelativeLayout securityLayout;

  /**
   * Comes from id svAll.
   */
  public final ScrollView scrollView;

  /**
   * Both switches are android.widget.Switch, not an AppCompat variant, so their casts fail if the
   * layout uses another switch class.
   */
  public final Switch enableSwitch;

  public final Switch securitySwitch;

  /**
   * Comes from id tutorialView; its cast requires the layout to use this exact TutorialView class.
   */
  public final TutorialView tutorialView;

  /**
   * Comes from id tvChangeWallpaper; the remaining texts map to tvCustomLayout, tvEnable,
   * tvSecurity and tvTitle in that order.
   */
  public final TextViewExt changeWallpaperText;

  public final TextViewExt customLayoutText;

  public final TextViewExt enableText;

  public final TextViewExt securityText;

  public final TextViewExt titleText;

  /**
   * Private; callers get instances only through bind, with every argument already checked.
   */
  private ActivitySettingsLockScreenBinding(
      RelativeLayout rootView,
      ImageView patternIcon,
      ImageView pinIcon,
      Banner banner,
      CardView cardView,
      AppCompatCheckBox pinCheckBox,
      AppCompatCheckBox patternCheckBox,
      LinearLayout backLayout,
      RelativeLayout actionbarLayout,
      RelativeLayout contentLayout,
      RelativeLayout enableLayout,
      RelativeLayout pinLayout,
      RelativeLayout patternLayout,
      RelativeLayout securityLayout,
      ScrollView scrollView,
      Switch enableSwitch,
      Switch securitySwitch,
      TutorialView tutorialView,
      TextViewExt changeWallpaperText,
      TextViewExt customLayoutText,
      TextViewExt enableText,
      TextViewExt securityText,
      TextViewExt titleText) {
    this.rootView = rootView;
    this.patternIcon = patternIcon;
    this.pinIcon = pinIcon;
    this.banner = banner;
    this.cardView = cardView;
    this.pinCheckBox = pinCheckBox;
    this.patternCheckBox = patternCheckBox;
    this.backLayout = backLayout;
    this.actionbarLayout = actionbarLayout;
    this.contentLayout = contentLayout;
    this.enableLayout = enableLayout;
    this.pinLayout = pinLayout;
    this.patternLayout = patternLayout;
    this.securityLayout = securityLayout;
    this.scrollView = scrollView;
    this.enableSwitch = enableSwitch;
    this.securitySwitch = securitySwitch;
    this.tutorialView = tutorialView;
    this.changeWallpaperText = changeWallpaperText;
    this.customLayoutText = customLayoutText;
    this.enableText = enableText;
    this.securityText = securityText;
    this.titleText = titleText;
  }

  /**
   * Returns the stored root directly.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingsLockScreenBinding bind(View rootView) {
    // Set before each of the twenty-two lookups so the throw names whichever one failed.
    int id;
    // A null result breaks to the end of this block; only if all lookups pass does the return
    // inside run.
    missingId: {
      // The icons are checked first, so if the layout lacks both an icon and a later view, the
      // icon's id is the one reported.
      id = R.id.activity_settings_lock_screen_pattern_iv;
      ImageView patternIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.activity_settings_lock_screen_pattern_iv);
      if (patternIcon == null) {
          break missingId;
      }

      id = R.id.activity_settings_lock_screen_pin_iv;
      ImageView pinIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.activity_settings_lock_screen_pin_iv);
      if (pinIcon == null) {
          break missingId;
      }

      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
          break missingId;
      }

      // Casts run before the null check, so a view of the wrong type under this id throws
      // ClassCastException rather than reaching the missing-view path.
      id = R.id.cardView0;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView0);
      if (cardView == null) {
          break missingId;
      }

      id = R.id.cbPIN;
      AppCompatCheckBox pinCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.cbPIN);
      if (pinCheckBox == null) {
          break missingId;
      }

      id = R.id.cbPattern;
      AppCompatCheckBox patternCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.cbPattern);
      if (patternCheckBox == null) {
          break missingId;
      }

      id = R.id.llBack;
      LinearLayout backLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBack);
      if (backLayout == null) {
          break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlActionbar);
      if (actionbarLayout == null) {
          break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlContent);
      if (contentLayout == null) {
          break missingId;
      }

      id = R.id.rlEnable;
      RelativeLayout enableLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlEnable);
      if (enableLayout == null) {
          break missingId;
      }

      id = R.id.rlPIN;
      RelativeLayout pinLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlPIN);
      if (pinLayout == null) {
          break missingId;
      }

      id = R.id.rlPattern;
      RelativeLayout patternLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlPattern);
      if (patternLayout == null) {
          break missingId;
      }

      id = R.id.rlSecurity;
      RelativeLayout securityLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlSecurity);
      if (securityLayout == null) {
          break missingId;
      }

      id = R.id.svAll;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.svAll);
      if (scrollView == null) {
          break missingId;
      }

      // Checking stops at the first missing id; e.g. with swEnable and tvTitle both absent, only
      // swEnable is named and tvTitle is never looked up.
      id = R.id.swEnable;
      Switch enableSwitch = (Switch) ViewBindings.findChildViewById(rootView, R.id.swEnable);
      if (enableSwitch == null) {
          break missingId;
      }

      id = R.id.swSecurity;
      Switch securitySwitch = (Switch) ViewBindings.findChildViewById(rootView, R.id.swSecurity);
      if (securitySwitch == null) {
          break missingId;
      }

      id = R.id.tutorialView;
      TutorialView tutorialView = (TutorialView) ViewBindings.findChildViewById(rootView, R.id.tutorialView);
      if (tutorialView == null) {
          break missingId;
      }

      id = R.id.tvChangeWallpaper;
      TextViewExt changeWallpaperText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvChangeWallpaper);
      if (changeWallpaperText == null) {
          break missingId;
      }

      id = R.id.tvCustomLayout;
      TextViewExt customLayoutText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvCustomLayout);
      if (customLayoutText == null) {
          break missingId;
      }

      id = R.id.tvEnable;
      TextViewExt enableText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvEnable);
      if (enableText == null) {
          break missingId;
      }

      id = R.id.tvSecurity;
      TextViewExt securityText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvSecurity);
      if (securityText == null) {
          break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt titleText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (titleText == null) {
          break missingId;
      }

      return new ActivitySettingsLockScreenBinding((RelativeLayout) rootView, patternIcon, pinIcon,
          banner, cardView, pinCheckBox, patternCheckBox, backLayout, actionbarLayout, contentLayout,
          enableLayout, pinLayout, patternLayout, securityLayout, scrollView, enableSwitch,
          securitySwitch, tutorialView, changeWallpaperText, customLayoutText, enableText,
          securityText, titleText);
    }
    // Converts the remembered id to package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivitySettingsLockScreenBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsLockScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so this returns the layout root; with true it would return the parent,
    // which bind would then search from instead.
    View root = inflater.inflate(R.layout.activity_settings_lock_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a failure leaves the root already added to the
    // parent.
    return bind(root);
  }
}
