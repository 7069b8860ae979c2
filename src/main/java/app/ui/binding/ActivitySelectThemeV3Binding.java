/*
 * Wraps the select-theme screen's view tree in one object whose fields hold the nine child views
 * it needs. Callers either pass an already inflated root to bind, or call inflate, which builds
 * the view tree and then hands its root to bind. bind looks each id up in a fixed order and stops
 * at the first one missing, throwing an exception that names it. A binding therefore only ever
 * exists when every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

/**
 * View binding for R.layout.activity_select_theme_v3.
 */
public final class ActivitySelectThemeV3Binding {

  /**
   * Root of the inflated layout; bind casts it to RelativeLayout, so a root of any other type
   * fails with ClassCastException before any binding is built.
   */
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, set once from a lookup by id under the root and never null,
   * because bind throws instead of passing a missing view on.
   */
  public final Banner banner;

  /**
   * Comes from id cbFullscreen; the field names differ from the ids, so bind is where the mapping
   * is visible.
   */
  public final AppCompatCheckBox fullscreenCheckBox;

  public final LinearLayout backLayout;

  public final ProgressBar progressBar;

  public final RelativeLayout actionbarLayout;

  public final TextViewExt messageText;

  public final TextViewExt startText;

  public final TextViewExt swipeTitleText;

  public final ViewPager viewPager;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ActivitySelectThemeV3Binding(
      RelativeLayout rootView,
      Banner banner,
      AppCompatCheckBox fullscreenCheckBox,
      LinearLayout backLayout,
      ProgressBar progressBar,
      RelativeLayout actionbarLayout,
      TextViewExt messageText,
      TextViewExt startText,
      TextViewExt swipeTitleText,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.fullscreenCheckBox = fullscreenCheckBox;
    this.backLayout = backLayout;
    this.progressBar = progressBar;
    this.actionbarLayout = actionbarLayout;
    this.messageText = messageText;
    this.startText = startText;
    this.swipeTitleText = swipeTitleText;
    this.viewPager = viewPager;
  }

  /**
   * Hands back the stored root itself, the same object that was passed to bind.
   */
  public RelativeLayout getRootView() {
    return rootView;
  }

  public static ActivitySelectThemeV3Binding bind(View rootView) {
    // Keeps the id currently being looked up so the message after a failed lookup names exactly
    // that id.
    int id;
    // Each null check breaks out of this labeled block, skipping the return and falling through to
    // the throw below.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
          break missingId;
      }

      id = R.id.cbFullscreen;
      AppCompatCheckBox fullscreenCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.cbFullscreen);
      if (fullscreenCheckBox == null) {
          break missingId;
      }

      id = R.id.llBack;
      LinearLayout backLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBack);
      if (backLayout == null) {
          break missingId;
      }

      id = R.id.pb;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb);
      if (progressBar == null) {
          break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlActionbar);
      if (actionbarLayout == null) {
          break missingId;
      }

      id = R.id.tvMsg;
      TextViewExt messageText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvMsg);
      if (messageText == null) {
          break missingId;
      }

      id = R.id.tvStart;
      TextViewExt startText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvStart);
      if (startText == null) {
          break missingId;
      }

      id = R.id.tvTitleSwipe;
      TextViewExt swipeTitleText = (TextViewExt) ViewBindings.findChildViewById(rootView, R.id.tvTitleSwipe);
      if (swipeTitleText == null) {
          break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.vp);
      if (viewPager == null) {
          break missingId;
      }

      return new ActivitySelectThemeV3Binding((RelativeLayout) rootView, banner,
          fullscreenCheckBox, backLayout, progressBar, actionbarLayout, messageText, startText,
          swipeTitleText, viewPager);
    }
    // Converts the numeric id to its resource name, in the form package:id/entry, e.g. ending in
    // id/tvMsg when tvMsg was the first missing view even if tvStart is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivitySelectThemeV3Binding inflate(LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static ActivitySelectThemeV3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; with true, inflate would
    // return the parent, and bind would get the wrong root.
    View root = inflater.inflate(R.layout.activity_select_theme_v3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after attaching, so a missing view still throws even though the root has already been
    // added to the parent.
    return bind(root);
  }
}
