/*
 * Gives typed access to the views of the activity_settings_desktop layout, either by inflating
 * that layout or by wrapping a tree that is already inflated. Both inflate overloads end in bind,
 * and bind looks up each required id under the root in a fixed order. bind stops at the first id
 * that has no view and throws a NullPointerException naming that id's resource. If every lookup
 * succeeds, the private constructor stores all the views in final fields, so a finished binding
 * never holds a null view. The root view must be a RelativeLayout, because bind casts it before
 * building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are made only by bind, since the constructor is private, and every field is final once
 * the constructor returns. Callers hold one binding per inflated tree and read its views through
 * the public fields.
 */
public final class SettingsDesktopBinding {
  /**
   * Holds the view that was passed to bind, cast to RelativeLayout. getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExt activitySettingsDesktopBackgroundTv;

  @NonNull
  public final TextViewExt activitySettingsDesktopBackgroundTvExt;

  @NonNull
  public final TextViewExt activitySettingsDesktopColorTvTitle;

  @NonNull
  public final TextViewExt activitySettingsDesktopSearchContactsTv;

  @NonNull
  public final TextViewExt activitySettingsDesktopSearchContactsTvExt;

  @NonNull
  public final TextViewExt appearanceTvTitle;

  /**
   * Filled from the view with id banner. Its type comes from an external base library, and this
   * class only stores the reference.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardView0;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  /**
   * Filled from the view with id cbFullscreen, so this field name and the layout id differ.
   * Searching the layout for "fullscreenCheckBox" will not find the view.
   */
  @NonNull
  public final AppCompatCheckBox fullscreenCheckBox;

  /**
   * Filled from id cbIndicator; the field name and the id differ in the same way as for the
   * fullscreen box.
   */
  @NonNull
  public final AppCompatCheckBox indicatorCheckBox;

  /**
   * Filled from id cbLabels.
   */
  @NonNull
  public final AppCompatCheckBox labelsCheckBox;

  /**
   * Filled from id cbSearchContacts.
   */
  @NonNull
  public final AppCompatCheckBox searchContactsCheckBox;

  /**
   * Filled from id cbStatusBar.
   */
  @NonNull
  public final AppCompatCheckBox statusBarCheckBox;

  /**
   * Typed as plain View, so bind accepts any view class for this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View colorPanelView;

  /**
   * Also typed as plain View, with the same looser check in bind as colorPanelView.
   */
  @NonNull
  public final View colorPanelViewText;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llColumns;

  @NonNull
  public final LinearLayout llRows;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlFullscreen;

  @NonNull
  public final RelativeLayout rlIndicator;

  @NonNull
  public final RelativeLayout rlLabels;

  @NonNull
  public final RelativeLayout rlSearchContacts;

  @NonNull
  public final RelativeLayout rlStatusBar;

  @NonNull
  public final RelativeLayout rlTextColor;

  @NonNull
  public final TextViewExt rlTextColorTv;

  @NonNull
  public final TextViewExt rlTextColorTvTvMsg;

  @NonNull
  public final TextViewExt sizeTvTitle;

  /**
   * Filled from id svAll. bind checks only that this view is a ScrollView; it does not check what
   * the scroll view contains.
   */
  @NonNull
  public final ScrollView svAll;

  @NonNull
  public final TextViewExt tvColumns;

  @NonNull
  public final TextViewExt tvColumnsExt;

  @NonNull
  public final TextViewExt tvFullscreen;

  @NonNull
  public final TextViewExt tvFullscreenExt;

  @NonNull
  public final TextViewExt tvIndicator;

  @NonNull
  public final TextViewExt tvIndicatorExt;

  @NonNull
  public final TextViewExt tvLabels;

  @NonNull
  public final TextViewExt tvLabelsExt;

  @NonNull
  public final TextViewExt tvRows;

  @NonNull
  public final TextViewExt tvRowsExt;

  @NonNull
  public final TextViewExt tvStatusBar;

  @NonNull
  public final TextViewExt tvStatusBarExt;

  @NonNull
  public final TextViewExt tvTitle;

  /**
   * Arguments are positional and many of them share a type, so passing two TextViewExt arguments
   * in the wrong order still compiles. Each field would then silently point at the other view. The
   * argument order at the call in bind must match this parameter list exactly.
   */
  private SettingsDesktopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExt activitySettingsDesktopBackgroundTv,
      @NonNull TextViewExt activitySettingsDesktopBackgroundTvExt,
      @NonNull TextViewExt activitySettingsDesktopColorTvTitle,
      @NonNull TextViewExt activitySettingsDesktopSearchContactsTv,
      @NonNull TextViewExt activitySettingsDesktopSearchContactsTvExt,
      @NonNull TextViewExt appearanceTvTitle, @NonNull Banner banner,
      @NonNull CardView cardView0, @NonNull CardView cardView1, @NonNull CardView cardView2,
      @NonNull AppCompatCheckBox cbFullscreen, @NonNull AppCompatCheckBox cbIndicator,
      @NonNull AppCompatCheckBox cbLabels, @NonNull AppCompatCheckBox cbSearchContacts,
      @NonNull AppCompatCheckBox cbStatusBar, @NonNull View colorPanelView,
      @NonNull View colorPanelViewText, @NonNull LinearLayout llBack, @NonNull LinearLayout llColumns,
      @NonNull LinearLayout llRows, @NonNull RelativeLayout rlActionbar,
      @NonNull RelativeLayout rlBackground, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlFullscreen, @NonNull RelativeLayout rlIndicator,
      @NonNull RelativeLayout rlLabels, @NonNull RelativeLayout rlSearchContacts,
      @NonNull RelativeLayout rlStatusBar, @NonNull RelativeLayout rlTextColor,
      @NonNull TextViewExt rlTextColorTv, @NonNull TextViewExt rlTextColorTvTvMsg,
      @NonNull TextViewExt sizeTvTitle, @NonNull ScrollView svAll, @NonNull TextViewExt tvColumns,
      @NonNull TextViewExt tvColumnsExt, @NonNull TextViewExt tvFullscreen,
      @NonNull TextViewExt tvFullscreenExt, @NonNull TextViewExt tvIndicator,
      @NonNull TextViewExt tvIndicatorExt, @NonNull TextViewExt tvLabels,
      @NonNull TextViewExt tvLabelsExt, @NonNull TextViewExt tvRows, @NonNull TextViewExt tvRowsExt,
      @NonNull TextViewExt tvStatusBar, @NonNull TextViewExt tvStatusBarExt,
      @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.activitySettingsDesktopBackgroundTv = activitySettingsDesktopBackgroundTv;
    this.activitySettingsDesktopBackgroundTvExt = activitySettingsDesktopBackgroundTvExt;
    this.activitySettingsDesktopColorTvTitle = activitySettingsDesktopColorTvTitle;
    this.activitySettingsDesktopSearchContactsTv = activitySettingsDesktopSearchContactsTv;
    this.activitySettingsDesktopSearchContactsTvExt = activitySettingsDesktopSearchContactsTvExt;
    this.appearanceTvTitle = appearanceTvTitle;
    this.banner = banner;
    this.cardView0 = cardView0;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    // The parameter keeps the layout id's name (cbFullscreen), while the field uses the longer
    // name. The next four lines follow the same mapping for the other check boxes.
    this.fullscreenCheckBox = cbFullscreen;
    this.indicatorCheckBox = cbIndicator;
    this.labelsCheckBox = cbLabels;
    this.searchContactsCheckBox = cbSearchContacts;
    this.statusBarCheckBox = cbStatusBar;
    this.colorPanelView = colorPanelView;
    this.colorPanelViewText = colorPanelViewText;
    this.llBack = llBack;
    this.llColumns = llColumns;
    this.llRows = llRows;
    this.rlActionbar = rlActionbar;
    this.rlBackground = rlBackground;
    this.rlContent = rlContent;
    this.rlFullscreen = rlFullscreen;
    this.rlIndicator = rlIndicator;
    this.rlLabels = rlLabels;
    this.rlSearchContacts = rlSearchContacts;
    this.rlStatusBar = rlStatusBar;
    this.rlTextColor = rlTextColor;
    this.rlTextColorTv = rlTextColorTv;
    this.rlTextColorTvTvMsg = rlTextColorTvTvMsg;
    this.sizeTvTitle = sizeTvTitle;
    this.svAll = svAll;
    this.tvColumns = tvColumns;
    this.tvColumnsExt = tvColumnsExt;
    this.tvFullscreen = tvFullscreen;
    this.tvFullscreenExt = tvFullscreenExt;
    this.tvIndicator = tvIndicator;
    this.tvIndicatorExt = tvIndicatorExt;
    this.tvLabels = tvLabels;
    this.tvLabelsExt = tvLabelsExt;
    this.tvRows = tvRows;
    this.tvRowsExt = tvRowsExt;
    this.tvStatusBar = tvStatusBar;
    this.tvStatusBarExt = tvStatusBarExt;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same RelativeLayout that bind received, so callers can use it for setContentView
   * or add it to a parent they own.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Because of this, LayoutInflater cannot build layout params for the
   * root, and the root's layout_ attributes in the XML have no parent to apply to.
   */
  @NonNull
  public static SettingsDesktopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   * When attachToParent is false, parent may be null and only helps the inflater build layout
   * params for the root.
   */
  @NonNull
  public static SettingsDesktopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false, whatever attachToParent says. This way
    // inflate returns the layout's own root rather than the parent, and the attach step is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_settings_desktop, parent, false);
    if (attachToParent) {
      // Adds the root at the end of parent's children, using layout params from the inflation
      // above, before bind looks anything up.
      parent.addView(root);
    }
    // bind runs on the freshly inflated root in both branches, so attaching to the parent does not
    // change which views are found.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, but that cast happens only after all 46 lookups succeed. A
   * wrong root type therefore shows up as a ClassCastException at the constructor call, not as the
   * missing-view error. The lookups search under rootView by id.
   */
  @NonNull
  public static SettingsDesktopBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A labeled block is used instead of nested ifs. Any break jumps straight to the error path
    // after the block, and at that point id still holds the id that failed. Only the first missing
    // view, in this order, is reported, and the ids after it are not checked.
    missingId: {
      id = R.id.activity_settings_desktop_background_tv;
      // findChildViewById is generic, so the assignment adds a cast to TextViewExt. If a view with
      // this id exists but has another class, the result is a ClassCastException here, not a break
      // to the missing-view message. The same applies to every typed lookup below.
      TextViewExt activitySettingsDesktopBackgroundTv = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDesktopBackgroundTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_desktop_background_tv_ext;
      TextViewExt activitySettingsDesktopBackgroundTvExt = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDesktopBackgroundTvExt == null) {
        break missingId;
      }

      id = R.id.activity_settings_desktop_color_tvTitle;
      TextViewExt activitySettingsDesktopColorTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDesktopColorTvTitle == null) {
        break missingId;
      }

      id = R.id.activity_settings_desktop_search_contacts_tv;
      TextViewExt activitySettingsDesktopSearchContactsTv = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDesktopSearchContactsTv == null) {
        break missingId;
      }

      id = R.id.activity_settings_desktop_search_contacts_tv_ext;
      TextViewExt activitySettingsDesktopSearchContactsTvExt = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDesktopSearchContactsTvExt == null) {
        break missingId;
      }

      id = R.id.appearanceTvTitle;
      TextViewExt appearanceTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (appearanceTvTitle == null) {
        break missingId;
      }

      // Needs a Banner at this id. If the layout drops the ad view, bind fails here for every
      // caller, even callers that never touch the banner field.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cardView0;
      CardView cardView0 = ViewBindings.findChildViewById(rootView, id);
      if (cardView0 == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      // The five check-box lookups start here. Each one is looked up by its cb-prefixed id and
      // later stored in a field named after the setting plus CheckBox.
      id = R.id.cbFullscreen;
      AppCompatCheckBox cbFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (cbFullscreen == null) {
        break missingId;
      }

      id = R.id.cbIndicator;
      AppCompatCheckBox cbIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cbIndicator == null) {
        break missingId;
      }

      id = R.id.cbLabels;
      AppCompatCheckBox cbLabels = ViewBindings.findChildViewById(rootView, id);
      if (cbLabels == null) {
        break missingId;
      }

      id = R.id.cbSearchContacts;
      AppCompatCheckBox cbSearchContacts = ViewBindings.findChildViewById(rootView, id);
      if (cbSearchContacts == null) {
        break missingId;
      }

      id = R.id.cbStatusBar;
      AppCompatCheckBox cbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (cbStatusBar == null) {
        break missingId;
      }

      // Because the local is typed as View, any view class passes at this id. Only a missing view
      // can make this lookup fail.
      id = R.id.colorPanelView;
      View colorPanelView = ViewBindings.findChildViewById(rootView, id);
      if (colorPanelView == null) {
        break missingId;
      }

      id = R.id.colorPanelViewText;
      View colorPanelViewText = ViewBindings.findChildViewById(rootView, id);
      if (colorPanelViewText == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llColumns;
      LinearLayout llColumns = ViewBindings.findChildViewById(rootView, id);
      if (llColumns == null) {
        break missingId;
      }

      id = R.id.llRows;
      LinearLayout llRows = ViewBindings.findChildViewById(rootView, id);
      if (llRows == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.rlBackground;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlFullscreen;
      RelativeLayout rlFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (rlFullscreen == null) {
        break missingId;
      }

      id = R.id.rlIndicator;
      RelativeLayout rlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlIndicator == null) {
        break missingId;
      }

      id = R.id.rlLabels;
      RelativeLayout rlLabels = ViewBindings.findChildViewById(rootView, id);
      if (rlLabels == null) {
        break missingId;
      }

      id = R.id.rlSearchContacts;
      RelativeLayout rlSearchContacts = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchContacts == null) {
        break missingId;
      }

      id = R.id.rlStatusBar;
      RelativeLayout rlStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusBar == null) {
        break missingId;
      }

      id = R.id.rlTextColor;
      RelativeLayout rlTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rlTextColor == null) {
        break missingId;
      }

      id = R.id.rlTextColorTv;
      TextViewExt rlTextColorTv = ViewBindings.findChildViewById(rootView, id);
      if (rlTextColorTv == null) {
        break missingId;
      }

      id = R.id.rlTextColorTvTvMsg;
      TextViewExt rlTextColorTvTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlTextColorTvTvMsg == null) {
        break missingId;
      }

      id = R.id.sizeTvTitle;
      TextViewExt sizeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeTvTitle == null) {
        break missingId;
      }

      // The scroll view is looked up like any other descendant, by id under the root. Views nested
      // inside it are also found by their own lookups, as long as they are under rootView.
      id = R.id.svAll;
      ScrollView svAll = ViewBindings.findChildViewById(rootView, id);
      if (svAll == null) {
        break missingId;
      }

      id = R.id.tvColumns;
      TextViewExt tvColumns = ViewBindings.findChildViewById(rootView, id);
      if (tvColumns == null) {
        break missingId;
      }

      id = R.id.tvColumnsExt;
      TextViewExt tvColumnsExt = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnsExt == null) {
        break missingId;
      }

      id = R.id.tvFullscreen;
      TextViewExt tvFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullscreen == null) {
        break missingId;
      }

      id = R.id.tvFullscreenExt;
      TextViewExt tvFullscreenExt = ViewBindings.findChildViewById(rootView, id);
      if (tvFullscreenExt == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextViewExt tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvIndicatorExt;
      TextViewExt tvIndicatorExt = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorExt == null) {
        break missingId;
      }

      id = R.id.tvLabels;
      TextViewExt tvLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvLabels == null) {
        break missingId;
      }

      id = R.id.tvLabelsExt;
      TextViewExt tvLabelsExt = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelsExt == null) {
        break missingId;
      }

      id = R.id.tvRows;
      TextViewExt tvRows = ViewBindings.findChildViewById(rootView, id);
      if (tvRows == null) {
        break missingId;
      }

      id = R.id.tvRowsExt;
      TextViewExt tvRowsExt = ViewBindings.findChildViewById(rootView, id);
      if (tvRowsExt == null) {
        break missingId;
      }

      id = R.id.tvStatusBar;
      TextViewExt tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tvStatusBarExt;
      TextViewExt tvStatusBarExt = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBarExt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 46 locals are non-null. The cast of rootView is the last check, and
      // the argument list must keep the constructor's order.
      return new SettingsDesktopBinding((RelativeLayout) rootView, activitySettingsDesktopBackgroundTv,
          activitySettingsDesktopBackgroundTvExt, activitySettingsDesktopColorTvTitle,
          activitySettingsDesktopSearchContactsTv, activitySettingsDesktopSearchContactsTvExt,
          appearanceTvTitle, banner, cardView0, cardView1, cardView2, cbFullscreen, cbIndicator,
          cbLabels, cbSearchContacts, cbStatusBar, colorPanelView, colorPanelViewText, llBack,
          llColumns, llRows, rlActionbar, rlBackground, rlContent, rlFullscreen, rlIndicator,
          rlLabels, rlSearchContacts, rlStatusBar, rlTextColor, rlTextColorTv, rlTextColorTvTvMsg,
          sizeTvTitle, svAll, tvColumns, tvColumnsExt, tvFullscreen, tvFullscreenExt, tvIndicator,
          tvIndicatorExt, tvLabels, tvLabelsExt, tvRows, tvRowsExt, tvStatusBar, tvStatusBarExt,
          tvTitle);
    }
    // getResourceName turns the failing id into its full name in package:type/entry form. For
    // example, a missing tvTitle gives something like com.launcher.launcher2022:id/tvTitle, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null or a half-filled binding. A caller therefore either
    // gets every view or gets an exception that names the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
