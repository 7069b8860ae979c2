/*
 * Holds typed references to the views of the dark-mode settings screen. inflate builds the layout
 * R.layout.activity_settings_darkmode and passes its root to bind. bind can also be called on a
 * root that was inflated elsewhere. bind looks up fourteen child views by id and either fills
 * every public field or throws before any instance exists, so code holding a binding can use each
 * field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsDarkModeBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot. bind casts the root it is given
   * to RelativeLayout, so a root of any other type fails there with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final Banner banner;

  /**
   * Bound to R.id.cbDark. Several fields here differ in name from their ids: lightCheckBox is
   * cbLight, divider is line, backLayout, contentLayout, darkLayout and lightLayout are llBack,
   * llContent, llDark and llLight, actionBarLayout and contentContainer are rlActionbar and
   * rlContent, autoSwitch is swAuto, and the three texts are tvAuto, tvAutoMsg and tvTitle.
   */
  public final AppCompatCheckBox darkCheckBox;

  public final AppCompatCheckBox lightCheckBox;

  public final View divider;

  public final LinearLayout backLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout darkLayout;

  public final LinearLayout lightLayout;

  public final RelativeLayout actionBarLayout;

  public final RelativeLayout contentContainer;

  public final Switch autoSwitch;

  public final TextViewExt autoText;

  public final TextViewExt autoMessageText;

  public final TextViewExt titleText;

  /**
   * Private, so an instance comes only from bind, after every argument has been checked to be
   * non-null.
   */
  private SettingsDarkModeBinding(RelativeLayout rootView, Banner banner,
      AppCompatCheckBox darkCheckBox, AppCompatCheckBox lightCheckBox,
      View divider, LinearLayout backLayout, LinearLayout contentLayout,
      LinearLayout darkLayout, LinearLayout lightLayout,
      RelativeLayout actionBarLayout, RelativeLayout contentContainer,
      Switch autoSwitch, TextViewExt autoText,
      TextViewExt autoMessageText, TextViewExt titleText) {
    this.rootView = rootView;
    this.banner = banner;
    this.darkCheckBox = darkCheckBox;
    this.lightCheckBox = lightCheckBox;
    this.divider = divider;
    this.backLayout = backLayout;
    this.contentLayout = contentLayout;
    this.darkLayout = darkLayout;
    this.lightLayout = lightLayout;
    this.actionBarLayout = actionBarLayout;
    this.contentContainer = contentContainer;
    this.autoSwitch = autoSwitch;
    this.autoText = autoText;
    this.autoMessageText = autoMessageText;
    this.titleText = titleText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must place getRoot() itself.
   */
  public static SettingsDarkModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsDarkModeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true the inflater would
    // return the parent rather than the layout root. The parent is then used only to supply the
    // root's layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_settings_darkmode, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing bind throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  public static SettingsDarkModeBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block straight to the error path. id is set
    // before each lookup, so after a break it holds the id that failed. When several views are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.banner;
      // A null result means no descendant has this id. If a view with the id exists but has
      // another type, the cast throws ClassCastException instead.
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cbDark;
      AppCompatCheckBox darkCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (darkCheckBox == null) {
        break missingId;
      }

      id = R.id.cbLight;
      AppCompatCheckBox lightCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (lightCheckBox == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout backLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.llDark;
      LinearLayout darkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (darkLayout == null) {
        break missingId;
      }

      id = R.id.llLight;
      LinearLayout lightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lightLayout == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout contentContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.swAuto;
      Switch autoSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (autoSwitch == null) {
        break missingId;
      }

      id = R.id.tvAuto;
      TextViewExt autoText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (autoText == null) {
        break missingId;
      }

      id = R.id.tvAutoMsg;
      TextViewExt autoMessageText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (autoMessageText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt titleText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new SettingsDarkModeBinding((RelativeLayout) rootView, banner, darkCheckBox,
          lightCheckBox, divider, backLayout, contentLayout, darkLayout, lightLayout,
          actionBarLayout, contentContainer, autoSwitch, autoText, autoMessageText, titleText);
    }
    // Turns the failed int id into its full resource name, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
