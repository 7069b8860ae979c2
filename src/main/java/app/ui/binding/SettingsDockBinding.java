/*
 * Turns the dock settings layout into one holder with 16 typed child references plus its
 * RelativeLayout root. Both inflate methods delegate to bind. bind resolves every ID under the
 * given root in the same order the fields are declared, and the first absent view aborts with a
 * NullPointerException naming that ID. The fields are final and set once in the private
 * constructor, so the holder carries no state beyond references into a view tree that stays owned
 * by whoever holds the root.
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

public final class SettingsDockBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap the root out of the
   * binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView activitySettingsDockAll;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardView0;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final AppCompatCheckBox cbViewPager;

  @NonNull
  public final LinearLayout llAlShortcut;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlViewPager;

  @NonNull
  public final TextViewExt sizeTvTitle;

  @NonNull
  public final TextViewExt tvSizeExt;

  @NonNull
  public final TextViewExt tvTitle;

  @NonNull
  public final TextViewExt tvTitleViewPager;

  private SettingsDockBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView activitySettingsDockAll, @NonNull Banner banner,
      @NonNull CardView cardView0, @NonNull CardView cardView1, @NonNull CardView cardView2,
      @NonNull AppCompatCheckBox cbViewPager, @NonNull LinearLayout llAlShortcut,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llSize,
      @NonNull RelativeLayout rlActionbar, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlViewPager, @NonNull TextViewExt sizeTvTitle,
      @NonNull TextViewExt tvSizeExt, @NonNull TextViewExt tvTitle,
      @NonNull TextViewExt tvTitleViewPager) {
    this.rootView = rootView;
    this.activitySettingsDockAll = activitySettingsDockAll;
    this.banner = banner;
    this.cardView0 = cardView0;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cbViewPager = cbViewPager;
    this.llAlShortcut = llAlShortcut;
    this.llBack = llBack;
    this.llSize = llSize;
    this.rlActionbar = rlActionbar;
    this.rlContent = rlContent;
    this.rlViewPager = rlViewPager;
    this.sizeTvTitle = sizeTvTitle;
    this.tvSizeExt = tvSizeExt;
    this.tvTitle = tvTitle;
    this.tvTitleViewPager = tvTitleViewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must attach it itself.
   */
  @NonNull
  public static SettingsDockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from the
    // parent without adding the view; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_settings_dock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDockBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.activity_settings_dock_all;
      ScrollView activitySettingsDockAll = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDockAll == null) {
        break missingId;
      }

      // The banner and tvTitle IDs are also used by other bindings' layouts; each lookup searches
      // only below rootView, so a view with the same ID elsewhere in the window is never picked
      // up.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Each lookup sets id before searching, so a layout missing only cardView1 reports cardView1
      // even though cardView0 was found a step earlier.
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

      id = R.id.cbViewPager;
      // findChildViewById returns whatever view carries the ID, cast to the declared type; if the
      // cbViewPager view is not an AppCompatCheckBox, this assignment throws ClassCastException
      // instead of taking the missing-view path.
      AppCompatCheckBox cbViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cbViewPager == null) {
        break missingId;
      }

      id = R.id.llAlShortcut;
      LinearLayout llAlShortcut = ViewBindings.findChildViewById(rootView, id);
      if (llAlShortcut == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlViewPager;
      RelativeLayout rlViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rlViewPager == null) {
        break missingId;
      }

      id = R.id.sizeTvTitle;
      TextViewExt sizeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeTvTitle == null) {
        break missingId;
      }

      id = R.id.tvSizeExt;
      TextViewExt tvSizeExt = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeExt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleViewPager;
      TextViewExt tvTitleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleViewPager == null) {
        break missingId;
      }

      // All 16 lookups have succeeded here; the cast throws ClassCastException before the
      // constructor runs if the layout's root is not a RelativeLayout.
      return new SettingsDockBinding((RelativeLayout) rootView, activitySettingsDockAll, banner,
          cardView0, cardView1, cardView2, cbViewPager, llAlShortcut, llBack, llSize, rlActionbar,
          rlContent, rlViewPager, sizeTvTitle, tvSizeExt, tvTitle, tvTitleViewPager);
    }
    // Reached only through a break, so id holds the first ID that was not found; for example, with
    // rlContent absent, the ten lookups before it pass and the message names rlContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
