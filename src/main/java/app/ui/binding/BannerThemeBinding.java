/*
 * Holds typed references to the views of the view_banner_theme layout, so callers skip repeated id
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind looks up
 * five children by id, reuses the root itself as rlContent, finds the pager under the vpBanner id,
 * and hands them all to the private constructor. A binding exists only when every required view
 * was found; otherwise bind throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.widget.ViewPagerSMBanner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class BannerThemeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPagerSMBanner banner;

  @NonNull
  public final ImageView bannerIvClose;

  @NonNull
  public final View bannerLine0;

  @NonNull
  public final View bannerLine1;

  @NonNull
  public final TextViewExt bannerTvTitle;

  @NonNull
  public final TextViewExt bannerTvTry;

  @NonNull
  public final RelativeLayout rlContent;

  private BannerThemeBinding(@NonNull RelativeLayout rootView, @NonNull ViewPagerSMBanner banner,
      @NonNull ImageView bannerIvClose, @NonNull View bannerLine0, @NonNull View bannerLine1,
      @NonNull TextViewExt bannerTvTitle, @NonNull TextViewExt bannerTvTry,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerIvClose = bannerIvClose;
    this.bannerLine0 = bannerLine0;
    this.bannerLine1 = bannerLine1;
    this.bannerTvTitle = bannerTvTitle;
    this.bannerTvTry = bannerTvTry;
    this.rlContent = rlContent;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent supply layout params while
    // the add below stays under this method's control; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_banner_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerThemeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerIvClose;
      ImageView bannerIvClose = ViewBindings.findChildViewById(rootView, id);
      if (bannerIvClose == null) {
        break missingId;
      }

      id = R.id.bannerLine0;
      View bannerLine0 = ViewBindings.findChildViewById(rootView, id);
      if (bannerLine0 == null) {
        break missingId;
      }

      id = R.id.bannerLine1;
      View bannerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bannerLine1 == null) {
        break missingId;
      }

      id = R.id.bannerTvTitle;
      TextViewExt bannerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTvTitle == null) {
        break missingId;
      }

      id = R.id.bannerTvTry;
      TextViewExt bannerTvTry = ViewBindings.findChildViewById(rootView, id);
      if (bannerTvTry == null) {
        break missingId;
      }

      // No lookup is done for rlContent: the root is reused, so both fields point at one object,
      // and a root that is not a RelativeLayout throws ClassCastException here, before the
      // vpBanner check.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.vpBanner;
      ViewPagerSMBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new BannerThemeBinding((RelativeLayout) rootView, banner, bannerIvClose, bannerLine0,
          bannerLine1, bannerTvTitle, bannerTvTry, rlContent);
    }
    // Reached only through a break, so id still holds the last id tried; with bannerLine0 and
    // bannerTvTry both absent, the message names bannerLine0, since lookups run in the order
    // written.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
