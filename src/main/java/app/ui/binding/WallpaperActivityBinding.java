/*
 * Holds typed references to the views of the wallpaper screen layout R.layout.wallpaper_activity.
 * inflate builds that layout, optionally attaches it to a parent, and passes the root to bind.
 * bind looks up six child views by id and uses the root itself for contentView. It either returns
 * a fully populated binding or throws NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class WallpaperActivityBinding {
  private final RelativeLayout rootView;

  public final Banner banner;

  public final LinearLayout llBack;

  public final RecyclerView recyclerView;

  /**
   * Bound to R.id.rlActionbar. recyclerView is bound to R.id.rcView, and the two texts to
   * R.id.tvGetFree and R.id.tvTitle.
   */
  public final RelativeLayout actionBarLayout;

  /**
   * The same object as rootView, not a separate child view.
   */
  public final RelativeLayout contentView;

  public final TextViewExt getFreeText;

  public final TextViewExt titleText;

  private WallpaperActivityBinding(RelativeLayout rootView, Banner banner,
      LinearLayout llBack, RecyclerView recyclerView,
      RelativeLayout actionBarLayout, RelativeLayout contentView,
      TextViewExt getFreeText, TextViewExt titleText) {
    this.rootView = rootView;
    this.banner = banner;
    this.llBack = llBack;
    this.recyclerView = recyclerView;
    this.actionBarLayout = actionBarLayout;
    this.contentView = contentView;
    this.getFreeText = getFreeText;
    this.titleText = titleText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WallpaperActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WallpaperActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not the parent, is returned. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.wallpaper_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WallpaperActivityBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failed id in it. When several views are
    // missing, the first in this order is reported.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it can never be missing. A root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout contentView = (RelativeLayout) rootView;

      id = R.id.tvGetFree;
      TextViewExt getFreeText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (getFreeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt titleText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WallpaperActivityBinding((RelativeLayout) rootView, banner, llBack, recyclerView,
          actionBarLayout, contentView, getFreeText, titleText);
    }
    // Converts the failed int id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
