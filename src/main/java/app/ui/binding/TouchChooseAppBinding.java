/*
 * Binds the touch_choose_app layout under a RelativeLayout root to a Banner, an EditTextExt, an
 * ImageView, a LinearLayout, a RecyclerView, two RelativeLayouts and a TextViewExt. inflate
 * produces the tree and adds it to a parent only on request. bind resolves the eight child ids in
 * order and either returns a binding holding them or throws, naming the first id that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class TouchChooseAppBinding {

  @NonNull public final Banner banner;

  /**
   * Found under the id etSearch; the slide menu binding in this package binds that same id name to
   * its own search input.
   */
  @NonNull public final EditTextExt etSearch;

  @NonNull public final ImageView ivSearch;

  @NonNull public final LinearLayout llBack;

  @NonNull public final RecyclerView rcView;

  @NonNull public final RelativeLayout rlActionbar;

  @NonNull public final RelativeLayout rlContent;

  @NonNull public final TextViewExt tvTitle;

  /**
   * Reached only from bind once all eight views have been found, so none of the stored references
   * is null.
   */
  private TouchChooseAppBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull EditTextExt etSearch, @NonNull ImageView ivSearch, @NonNull LinearLayout llBack,
      @NonNull RecyclerView rcView, @NonNull RelativeLayout rlActionbar,
      @NonNull RelativeLayout rlContent, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llBack = llBack;
    this.rcView = rcView;
    this.rlActionbar = rlActionbar;
    this.rlContent = rlContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static TouchChooseAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouchChooseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView keeps the returned root the same in
    // both cases, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.touch_choose_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouchChooseAppBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The ids are checked in alphabetical order of their names, banner first and tvTitle last, so
    // when several are absent the message names the first in that order.
    missingId: {
      id = R.id.banner;
      // The assignment casts to Banner, so a view of another class under id banner fails with
      // ClassCastException instead of the missing-view message.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditTextExt etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      // The root is cast to RelativeLayout only here, after every child lookup has succeeded.
      return new TouchChooseAppBinding((RelativeLayout) rootView, banner, etSearch, ivSearch,
          llBack, rcView, rlActionbar, rlContent, tvTitle);
    }
    // Names whichever id the block broke on; for example, a missing search field gives a message
    // ending in the qualified name of etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
