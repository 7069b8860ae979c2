/*
 * Binds the activity_settings_home_bar settings screen and exposes its views as final fields.
 * inflate inflates the layout, optionally attaches it to a parent, and passes the root to bind.
 * bind looks up 33 children by id, one after another, and reuses the root itself as rootLayout.
 * The private constructor only stores the references. The first id that finds no view leaves the
 * labeled block, and its resource name is thrown in a NullPointerException, so a built binding has
 * every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class SettingsHomeBarBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to RelativeLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Title and message text views for the shadow row; both are required, as are cbShadow and
   * rlShadow.
   */
  @NonNull
  public final TextViewExt shadowTitle;

  @NonNull
  public final TextViewExt shadowMessage;

  @NonNull
  public final LinearLayout showLayout;

  @NonNull
  public final TextViewExt showText;

  /**
   * Styles 0, 1 and 2 each supply five required views: an option layout, an Ext layout, a card, a
   * checkbox and a RelativeLayout row. bind checks them grouped by view kind, not style by style,
   * so which missing one is reported depends on that order.
   */
  @NonNull
  public final LinearLayout style0Option;

  @NonNull
  public final LinearLayout style0OptionExt;

  @NonNull
  public final LinearLayout style1Option;

  @NonNull
  public final LinearLayout style1OptionExt;

  @NonNull
  public final LinearLayout style2Option;

  @NonNull
  public final LinearLayout style2OptionExt;

  @NonNull
  public final TextViewExt vibrateTitle;

  @NonNull
  public final TextViewExt vibrateMessage;

  /**
   * Same object as rootView and getRoot; unlike the other fields it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Required like every other view here: if the layout has no banner id, bind throws rather than
   * leaving this null.
   */
  @NonNull
  public final Banner adBanner;

  @NonNull
  public final CardView style0Card;

  @NonNull
  public final CardView style1Card;

  @NonNull
  public final CardView style2Card;

  @NonNull
  public final AppCompatCheckBox shadowCheckBox;

  @NonNull
  public final AppCompatCheckBox style0CheckBox;

  @NonNull
  public final AppCompatCheckBox style1CheckBox;

  @NonNull
  public final AppCompatCheckBox style2CheckBox;

  @NonNull
  public final AppCompatCheckBox vibrateCheckBox;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final RelativeLayout actionBar;

  /**
   * Child found by rlContent, a different view from rootLayout and the root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout shadowLayout;

  @NonNull
  public final RelativeLayout style0Layout;

  @NonNull
  public final RelativeLayout style1Layout;

  @NonNull
  public final RelativeLayout style2Layout;

  @NonNull
  public final RelativeLayout vibrateLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as the framework Switch widget, so the layout's swEnable view must be that type or a
   * subclass.
   */
  @NonNull
  public final Switch enableSwitch;

  @NonNull
  public final TextViewExt timeText;

  @NonNull
  public final TextViewExt titleText;

  /**
   * Stores references only; every null check happens in bind, the only caller of this private
   * constructor.
   */
  private SettingsHomeBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExt shadowTitle, @NonNull TextViewExt shadowMessage,
      @NonNull LinearLayout showLayout, @NonNull TextViewExt showText,
      @NonNull LinearLayout style0Option, @NonNull LinearLayout style0OptionExt,
      @NonNull LinearLayout style1Option, @NonNull LinearLayout style1OptionExt,
      @NonNull LinearLayout style2Option, @NonNull LinearLayout style2OptionExt,
      @NonNull TextViewExt vibrateTitle, @NonNull TextViewExt vibrateMessage,
      @NonNull RelativeLayout rootLayout, @NonNull Banner adBanner, @NonNull CardView style0Card,
      @NonNull CardView style1Card, @NonNull CardView style2Card,
      @NonNull AppCompatCheckBox shadowCheckBox, @NonNull AppCompatCheckBox style0CheckBox,
      @NonNull AppCompatCheckBox style1CheckBox, @NonNull AppCompatCheckBox style2CheckBox,
      @NonNull AppCompatCheckBox vibrateCheckBox, @NonNull LinearLayout backButton,
      @NonNull RelativeLayout actionBar, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout shadowLayout, @NonNull RelativeLayout style0Layout,
      @NonNull RelativeLayout style1Layout, @NonNull RelativeLayout style2Layout,
      @NonNull RelativeLayout vibrateLayout, @NonNull ScrollView scrollView,
      @NonNull Switch enableSwitch, @NonNull TextViewExt timeText, @NonNull TextViewExt titleText) {
    this.rootView = rootView;
    this.shadowTitle = shadowTitle;
    this.shadowMessage = shadowMessage;
    this.showLayout = showLayout;
    this.showText = showText;
    this.style0Option = style0Option;
    this.style0OptionExt = style0OptionExt;
    this.style1Option = style1Option;
    this.style1OptionExt = style1OptionExt;
    this.style2Option = style2Option;
    this.style2OptionExt = style2OptionExt;
    this.vibrateTitle = vibrateTitle;
    this.vibrateMessage = vibrateMessage;
    this.rootLayout = rootLayout;
    this.adBanner = adBanner;
    this.style0Card = style0Card;
    this.style1Card = style1Card;
    this.style2Card = style2Card;
    this.shadowCheckBox = shadowCheckBox;
    this.style0CheckBox = style0CheckBox;
    this.style1CheckBox = style1CheckBox;
    this.style2CheckBox = style2CheckBox;
    this.vibrateCheckBox = vibrateCheckBox;
    this.backButton = backButton;
    this.actionBar = actionBar;
    this.contentLayout = contentLayout;
    this.shadowLayout = shadowLayout;
    this.style0Layout = style0Layout;
    this.style1Layout = style1Layout;
    this.style2Layout = style2Layout;
    this.vibrateLayout = vibrateLayout;
    this.scrollView = scrollView;
    this.enableSwitch = enableSwitch;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsHomeBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and never attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsHomeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for layout params; when attachToParent is
    // true the root is added afterwards and then bound like any other root.
    View root = inflater.inflate(R.layout.activity_settings_home_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsHomeBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names: first the long
      // activity_settings_home_bar ids, then the short ones from banner to tvTitle. Lookup stops
      // at the first miss.
      id = R.id.activity_settings_home_bar_shadow_tv;
      TextViewExt shadowTitle = ViewBindings.findChildViewById(rootView, id);
      if (shadowTitle == null) {
        break missingId;
      }

      id = R.id.activity_settings_home_bar_shadow_tv_msg;
      TextViewExt shadowMessage = ViewBindings.findChildViewById(rootView, id);
      if (shadowMessage == null) {
        break missingId;
      }

      id = R.id.activity_settings_home_bar_show;
      LinearLayout showLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.activity_settings_home_bar_show_tv;
      TextViewExt showText = ViewBindings.findChildViewById(rootView, id);
      if (showText == null) {
        break missingId;
      }

      id = R.id.activity_settings_home_bar_style_0_ll;
      LinearLayout style0Option = ViewBindings.findChildViewById(rootView, id);
      if (style0Option == null) {
        break missingId;
      }

      id = R.id.activity_settings_home_bar_style_0_llExt;
      LinearLayout style0OptionExt = ViewBindings.findChildViewById(rootView, id);
      if (style0OptionExt == null) {
        break missingId;
      }

      id = R.id.activity_settings_home_bar_style_1_ll;
      LinearLayout style1Option = ViewBindings.findChildViewById(rootView, id);
      if (style1Option == null) {
        break missingId;
      }

      id = R.id.activity_settings_home_bar_style_1_llExt;
      LinearLayout style1OptionExt = ViewBindings.findChildViewById(rootView, id);
      if (style1OptionExt == null) {
        break missingId;
      }

      id = R.id.activity_settings_home_bar_style_2_ll;
      LinearLayout style2Option = ViewBindings.findChildViewById(rootView, id);
      if (style2Option == null) {
        break missingId;
      }

      id = R.id.activity_settings_home_bar_style_2_llExt;
      LinearLayout style2OptionExt = ViewBindings.findChildViewById(rootView, id);
      if (style2OptionExt == null) {
        break missingId;
      }

      id = R.id.activity_settings_home_bar_vibrate_tv;
      TextViewExt vibrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (vibrateTitle == null) {
        break missingId;
      }

      id = R.id.activity_settings_home_bar_vibrate_tv_msg;
      TextViewExt vibrateMessage = ViewBindings.findChildViewById(rootView, id);
      if (vibrateMessage == null) {
        break missingId;
      }

      // No lookup is done here, so id keeps the vibrate message id; a root of the wrong type
      // throws ClassCastException instead of the missing-view exception.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.banner;
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.cardView0;
      CardView style0Card = ViewBindings.findChildViewById(rootView, id);
      if (style0Card == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView style1Card = ViewBindings.findChildViewById(rootView, id);
      if (style1Card == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView style2Card = ViewBindings.findChildViewById(rootView, id);
      if (style2Card == null) {
        break missingId;
      }

      id = R.id.cbShadow;
      AppCompatCheckBox shadowCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (shadowCheckBox == null) {
        break missingId;
      }

      id = R.id.cbStyle0;
      AppCompatCheckBox style0CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (style0CheckBox == null) {
        break missingId;
      }

      id = R.id.cbStyle1;
      AppCompatCheckBox style1CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (style1CheckBox == null) {
        break missingId;
      }

      id = R.id.cbStyle2;
      AppCompatCheckBox style2CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (style2CheckBox == null) {
        break missingId;
      }

      id = R.id.cbVibrate;
      AppCompatCheckBox vibrateCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (vibrateCheckBox == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rlShadow;
      RelativeLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.rlStyle0;
      RelativeLayout style0Layout = ViewBindings.findChildViewById(rootView, id);
      if (style0Layout == null) {
        break missingId;
      }

      id = R.id.rlStyle1;
      RelativeLayout style1Layout = ViewBindings.findChildViewById(rootView, id);
      if (style1Layout == null) {
        break missingId;
      }

      id = R.id.rlStyle2;
      RelativeLayout style2Layout = ViewBindings.findChildViewById(rootView, id);
      if (style2Layout == null) {
        break missingId;
      }

      id = R.id.rlVibrate;
      RelativeLayout vibrateLayout = ViewBindings.findChildViewById(rootView, id);
      if (vibrateLayout == null) {
        break missingId;
      }

      id = R.id.svAll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swEnable;
      Switch enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.tvTimeShow;
      TextViewExt timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Neighbouring parameters
      // often share a type, such as the runs of LinearLayout, AppCompatCheckBox and
      // RelativeLayout, so a swap would still compile but bind the wrong views.
      return new SettingsHomeBarBinding((RelativeLayout) rootView, shadowTitle, shadowMessage,
          showLayout, showText, style0Option, style0OptionExt, style1Option, style1OptionExt,
          style2Option, style2OptionExt, vibrateTitle, vibrateMessage, rootLayout, adBanner,
          style0Card, style1Card, style2Card, shadowCheckBox, style0CheckBox, style1CheckBox,
          style2CheckBox, vibrateCheckBox, backButton, actionBar, contentLayout, shadowLayout,
          style0Layout, style1Layout, style2Layout, vibrateLayout, scrollView, enableSwitch,
          timeText, titleText);
    }
    // Example: if cardView1 is the first absent id, every check up to cardView0 has passed, id
    // holds R.id.cardView1, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
