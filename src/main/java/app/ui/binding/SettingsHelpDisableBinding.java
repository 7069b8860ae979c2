/*
 * Binds the activity_settings_help_disable_ls layout, a RelativeLayout root with rlActionbar,
 * llBack, tvTitle, six step texts and a view under activity_settings_help_disable_tvGo. inflate
 * builds the layout and passes its root to bind, which looks up ten children one after another and
 * only then calls the private constructor, so every field of a returned binding is non-null. The
 * first absent id stops the lookups and is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsHelpDisableBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExt activitySettingsHelpDisableTvGo;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlActionbar;

  /**
   * tvStep1 to tvStep6 each have their own id and are not found by index, so a seventh step would
   * need a new field, constructor parameter and lookup.
   */
  @NonNull
  public final TextViewExt tvStep1;

  @NonNull
  public final TextViewExt tvStep2;

  @NonNull
  public final TextViewExt tvStep3;

  @NonNull
  public final TextViewExt tvStep4;

  @NonNull
  public final TextViewExt tvStep5;

  @NonNull
  public final TextViewExt tvStep6;

  @NonNull
  public final TextViewExt tvTitle;

  private SettingsHelpDisableBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExt activitySettingsHelpDisableTvGo, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout rlActionbar, @NonNull TextViewExt tvStep1,
      @NonNull TextViewExt tvStep2, @NonNull TextViewExt tvStep3, @NonNull TextViewExt tvStep4,
      @NonNull TextViewExt tvStep5, @NonNull TextViewExt tvStep6, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.activitySettingsHelpDisableTvGo = activitySettingsHelpDisableTvGo;
    this.llBack = llBack;
    this.rlActionbar = rlActionbar;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvStep5 = tvStep5;
    this.tvStep6 = tvStep6;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsHelpDisableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsHelpDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_help_disable_ls, parent, false);
    // Adding here instead of inflating with attach true keeps root pointing at the layout's own
    // top view, which bind needs; with attach true, inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsHelpDisableBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_settings_help_disable_tvGo;
      TextViewExt activitySettingsHelpDisableTvGo = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsHelpDisableTvGo == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      // The six step lookups run in number order, so with tvStep3 and tvStep5 both missing, the
      // message names tvStep3.
      id = R.id.tvStep1;
      TextViewExt tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextViewExt tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextViewExt tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvStep4;
      TextViewExt tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.tvStep5;
      TextViewExt tvStep5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep5 == null) {
        break missingId;
      }

      id = R.id.tvStep6;
      TextViewExt tvStep6 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep6 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all ten lookups; a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view exception.
      return new SettingsHelpDisableBinding((RelativeLayout) rootView,
          activitySettingsHelpDisableTvGo, llBack, rlActionbar, tvStep1, tvStep2, tvStep3, tvStep4,
          tvStep5, tvStep6, tvTitle);
    }
    // Reached only after a break, so id is always one of the ten ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
