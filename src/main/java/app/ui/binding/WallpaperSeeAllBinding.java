/*
 * Binds the activity_settings_wallpaper_see_all layout: bind finds a Banner, llBack, a
 * RecyclerView, rlActionbar and tvTitle under the RelativeLayout root and builds the binding only
 * when all five exist; otherwise it throws, naming the first missing id. The RecyclerView found
 * under rcView is exposed as list.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class WallpaperSeeAllBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Holds the view found under R.id.rcView; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final TextViewExt tvTitle;

  private WallpaperSeeAllBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout llBack, @NonNull RecyclerView rcView,
      @NonNull RelativeLayout rlActionbar, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.llBack = llBack;
    this.list = rcView;
    this.rlActionbar = rlActionbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps root as the layout's own top view,
    // which bind casts; passing true would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.activity_settings_wallpaper_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperSeeAllBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // The id and the field name differ: the layout id is rcView, while code reads the field
      // list.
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

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WallpaperSeeAllBinding((RelativeLayout) rootView, banner, llBack, rcView,
          rlActionbar, tvTitle);
    }
    // If banner is absent, the first break fires with id equal to R.id.banner, and none of the
    // later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
