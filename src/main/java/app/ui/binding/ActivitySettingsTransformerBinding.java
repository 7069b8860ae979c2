/*
 * Gives typed access to the views of the activity_settings_transformer layout. inflate builds the
 * view tree from that layout, adds it to a parent only when asked, and hands the root to bind.
 * bind looks up each required child by id and stops at the first one that is absent, throwing an
 * error that names it; otherwise it passes every reference to the private constructor. The object
 * then only holds final references to the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingsTransformerBinding {

  /**
   * Filled from the id activity_settings_transformer_cvDemo rather than from an id named after the
   * field.
   */
  @NonNull public final CardView cvDemo;

  @NonNull public final Banner banner;

  @NonNull public final LinearLayout llBack;

  @NonNull public final RecyclerView rcView;

  @NonNull public final RelativeLayout rlActionbar;

  /**
   * Not looked up: it is the root view itself, so it is the same object getRoot returns.
   */
  @NonNull public final RelativeLayout rootLayout;

  @NonNull public final RelativeLayout rlContent;

  @NonNull public final TextViewExt tvTitle;

  /**
   * Filled from the id vp, not from an id matching the field name.
   */
  @NonNull public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private ActivitySettingsTransformerBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvDemo, @NonNull Banner banner, @NonNull LinearLayout llBack,
      @NonNull RecyclerView rcView, @NonNull RelativeLayout rlActionbar,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlContent,
      @NonNull TextViewExt tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cvDemo = cvDemo;
    this.banner = banner;
    this.llBack = llBack;
    this.rcView = rcView;
    this.rlActionbar = rlActionbar;
    this.rootLayout = rootLayout;
    this.rlContent = rlContent;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static ActivitySettingsTransformerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsTransformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root the parent's
    // layout params without adding it; the add below happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_transformer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsTransformerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A null lookup leaves this labeled block with id still set to that view's id; reaching the
    // return means all eight lookups found a view.
    missingId: {
      id = R.id.activity_settings_transformer_cvDemo;
      // The assignment casts the found view to CardView, so a view of another class under this id
      // fails with ClassCastException rather than with the missing-view error.
      CardView cvDemo = ViewBindings.findChildViewById(rootView, id);
      if (cvDemo == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class throws ClassCastException here, before
      // rlContent, tvTitle and vp are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySettingsTransformerBinding((RelativeLayout) rootView, cvDemo, banner,
          llBack, rcView, rlActionbar, rootLayout, rlContent, tvTitle, viewPager);
    }
    // Turns the numeric id back into its resource name, of the form package:id/vp for a missing
    // pager, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
