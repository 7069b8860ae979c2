/*
 * Turns the wallpaper settings layout into one holder with 29 typed child references plus its
 * RelativeLayout root. The child IDs fall into an addNew_ prefixed group, a set_ prefixed group
 * and unprefixed views, but the binding treats them all alike. Both inflate paths end in bind,
 * which resolves each ID under the root in field order and throws NullPointerException naming the
 * first one absent. The holder is immutable once built and stores nothing but references into a
 * view tree owned by whoever holds the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.widget.DemoWallpaperNew;
import com.ralrefen.openlauncher.widget.PagerIndicatorNormal;
import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsWallpaperBinding {
  /**
   * Kept private and exposed only through getRoot; every other field is public and final.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addNewIvClose;

  @NonNull
  public final LinearLayout addNewLlColor;

  @NonNull
  public final LinearLayout addNewLlEmoji;

  @NonNull
  public final LinearLayout addNewLlPhotos;

  /**
   * Only a reference to the list view is kept; nothing in this binding sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView addNewRcView;

  @NonNull
  public final RelativeLayout addNewRlActionbar;

  @NonNull
  public final TextViewExt addNewTvTitle;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btTryAgain;

  @NonNull
  public final FrameLayout flAddNew;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flSet;

  @NonNull
  public final LinearLayout llAddNew;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final LinearLayout llTryAgain;

  /**
   * The indicator and viewPager below are stored independently; nothing in this binding links one
   * to the other.
   */
  @NonNull
  public final PagerIndicatorNormal pagerIndicator;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final CheckBox setCbBlur;

  @NonNull
  public final DemoWallpaperNew setDemoWallpaperNew;

  @NonNull
  public final TextViewExt setTvCancel;

  @NonNull
  public final TextViewExt setTvSetAs;

  @NonNull
  public final TextViewExt tvAddNew;

  @NonNull
  public final TextViewExt tvCurrent;

  @NonNull
  public final TextViewExt tvNoData;

  @NonNull
  public final TextViewExt tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private SettingsWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addNewIvClose, @NonNull LinearLayout addNewLlColor,
      @NonNull LinearLayout addNewLlEmoji, @NonNull LinearLayout addNewLlPhotos,
      @NonNull RecyclerView addNewRcView, @NonNull RelativeLayout addNewRlActionbar,
      @NonNull TextViewExt addNewTvTitle, @NonNull Banner banner, @NonNull Button btTryAgain,
      @NonNull FrameLayout flAddNew, @NonNull FrameLayout flLoading, @NonNull FrameLayout flSet,
      @NonNull LinearLayout llAddNew, @NonNull LinearLayout llBack, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llSet, @NonNull LinearLayout llTryAgain,
      @NonNull PagerIndicatorNormal pagerIndicator, @NonNull ProgressBar pb,
      @NonNull RelativeLayout rlActionbar, @NonNull CheckBox setCbBlur,
      @NonNull DemoWallpaperNew setDemoWallpaperNew, @NonNull TextViewExt setTvCancel,
      @NonNull TextViewExt setTvSetAs, @NonNull TextViewExt tvAddNew, @NonNull TextViewExt tvCurrent,
      @NonNull TextViewExt tvNoData, @NonNull TextViewExt tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addNewIvClose = addNewIvClose;
    this.addNewLlColor = addNewLlColor;
    this.addNewLlEmoji = addNewLlEmoji;
    this.addNewLlPhotos = addNewLlPhotos;
    this.addNewRcView = addNewRcView;
    this.addNewRlActionbar = addNewRlActionbar;
    this.addNewTvTitle = addNewTvTitle;
    this.banner = banner;
    this.btTryAgain = btTryAgain;
    this.flAddNew = flAddNew;
    this.flLoading = flLoading;
    this.flSet = flSet;
    this.llAddNew = llAddNew;
    this.llBack = llBack;
    this.llContent = llContent;
    this.llSet = llSet;
    this.llTryAgain = llTryAgain;
    this.pagerIndicator = pagerIndicator;
    this.pb = pb;
    this.rlActionbar = rlActionbar;
    this.setCbBlur = setCbBlur;
    this.setDemoWallpaperNew = setDemoWallpaperNew;
    this.setTvCancel = setTvCancel;
    this.setTvSetAs = setTvSetAs;
    this.tvAddNew = tvAddNew;
    this.tvCurrent = tvCurrent;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from the
    // parent without adding the view; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_settings_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsWallpaperBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its ID set for the error below.
    int id;
    missingId: {
      // The lookups run in field order, which decides which ID is reported when several are
      // missing: with both flLoading and viewPager absent, flLoading, the 11th lookup, is named
      // and viewPager, the 29th, is never checked.
      id = R.id.addNew_ivClose;
      ImageView addNewIvClose = ViewBindings.findChildViewById(rootView, id);
      if (addNewIvClose == null) {
        break missingId;
      }

      id = R.id.addNew_llColor;
      LinearLayout addNewLlColor = ViewBindings.findChildViewById(rootView, id);
      if (addNewLlColor == null) {
        break missingId;
      }

      id = R.id.addNew_llEmoji;
      LinearLayout addNewLlEmoji = ViewBindings.findChildViewById(rootView, id);
      if (addNewLlEmoji == null) {
        break missingId;
      }

      id = R.id.addNew_llPhotos;
      LinearLayout addNewLlPhotos = ViewBindings.findChildViewById(rootView, id);
      if (addNewLlPhotos == null) {
        break missingId;
      }

      id = R.id.addNew_rcView;
      RecyclerView addNewRcView = ViewBindings.findChildViewById(rootView, id);
      if (addNewRcView == null) {
        break missingId;
      }

      // addNew_rlActionbar and rlActionbar are distinct IDs, so both views must exist; the same
      // holds for addNew_tvTitle and tvTitle.
      id = R.id.addNew_rlActionbar;
      RelativeLayout addNewRlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (addNewRlActionbar == null) {
        break missingId;
      }

      id = R.id.addNew_tvTitle;
      TextViewExt addNewTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNewTvTitle == null) {
        break missingId;
      }

      // The banner ID also appears in the dock settings layout; the search is confined to this
      // root, so the two never clash.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btTryAgain;
      Button btTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btTryAgain == null) {
        break missingId;
      }

      id = R.id.flAddNew;
      FrameLayout flAddNew = ViewBindings.findChildViewById(rootView, id);
      if (flAddNew == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.flSet;
      FrameLayout flSet = ViewBindings.findChildViewById(rootView, id);
      if (flSet == null) {
        break missingId;
      }

      id = R.id.llAddNew;
      LinearLayout llAddNew = ViewBindings.findChildViewById(rootView, id);
      if (llAddNew == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llSet;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.llTryAgain;
      LinearLayout llTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (llTryAgain == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      PagerIndicatorNormal pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // A layout that has only addNew_rlActionbar still fails here, because this lookup needs the
      // separate unprefixed rlActionbar ID.
      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      id = R.id.set_cbBlur;
      CheckBox setCbBlur = ViewBindings.findChildViewById(rootView, id);
      if (setCbBlur == null) {
        break missingId;
      }

      id = R.id.set_demoWallpaperNew;
      // findChildViewById casts the found view to the declared type, so if the view with this ID
      // is not a DemoWallpaperNew, this assignment throws ClassCastException rather than taking
      // the missing-view path.
      DemoWallpaperNew setDemoWallpaperNew = ViewBindings.findChildViewById(rootView, id);
      if (setDemoWallpaperNew == null) {
        break missingId;
      }

      id = R.id.set_tvCancel;
      TextViewExt setTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (setTvCancel == null) {
        break missingId;
      }

      id = R.id.set_tvSetAs;
      TextViewExt setTvSetAs = ViewBindings.findChildViewById(rootView, id);
      if (setTvSetAs == null) {
        break missingId;
      }

      id = R.id.tvAddNew;
      TextViewExt tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextViewExt tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextViewExt tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // tvTitle is looked up again in this layout under the same ID as in the other bindings; each
      // root supplies its own match.
      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All 29 lookups have passed here; the cast throws ClassCastException before construction if
      // the root is not a RelativeLayout.
      return new SettingsWallpaperBinding((RelativeLayout) rootView, addNewIvClose, addNewLlColor,
          addNewLlEmoji, addNewLlPhotos, addNewRcView, addNewRlActionbar, addNewTvTitle, banner,
          btTryAgain, flAddNew, flLoading, flSet, llAddNew, llBack, llContent, llSet, llTryAgain,
          pagerIndicator, pb, rlActionbar, setCbBlur, setDemoWallpaperNew, setTvCancel, setTvSetAs,
          tvAddNew, tvCurrent, tvNoData, tvTitle, viewPager);
    }
    // Example: with only pb missing, the 18 lookups before it succeed, id holds R.id.pb, and the
    // message ends with the resource name for pb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
