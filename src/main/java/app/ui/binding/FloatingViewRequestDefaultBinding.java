/*
 * Turns the floating request layout into one holder with typed references to six child views found
 * by ID, plus the root exposed both through getRoot and through the container field. Both inflate
 * paths end in bind. bind resolves the children under the given root in a fixed order and throws
 * NullPointerException at the first one that is absent, so a returned binding always has every
 * field set. The fields are final and assigned once in the private constructor, so the holder
 * keeps no state beyond these references into a view tree owned by whoever holds the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class FloatingViewRequestDefaultBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView floatingViewRequestDefaultIvBanner;

  @NonNull
  public final TextViewExt floatingViewRequestDefaultTvMsg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as the one getRoot returns, stored under a second name rather than found by ID.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextViewExt tvOk;

  @NonNull
  public final TextViewExt tvTitle;

  private FloatingViewRequestDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvContent, @NonNull ImageView floatingViewRequestDefaultIvBanner,
      @NonNull TextViewExt floatingViewRequestDefaultTvMsg, @NonNull ImageView ivClose,
      @NonNull RelativeLayout container, @NonNull TextViewExt tvOk, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.floatingViewRequestDefaultIvBanner = floatingViewRequestDefaultIvBanner;
    this.floatingViewRequestDefaultTvMsg = floatingViewRequestDefaultTvMsg;
    this.ivClose = ivClose;
    this.container = container;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingViewRequestDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewRequestDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from the
    // parent without adding the view; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.floating_view_request_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewRequestDefaultBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.floating_view_request_default_ivBanner;
      ImageView floatingViewRequestDefaultIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (floatingViewRequestDefaultIvBanner == null) {
        break missingId;
      }

      id = R.id.floating_view_request_default_tvMsg;
      TextViewExt floatingViewRequestDefaultTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (floatingViewRequestDefaultTvMsg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root itself is reused here without any lookup, so this step cannot break out and
      // leaves id unchanged; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvOk;
      TextViewExt tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FloatingViewRequestDefaultBinding((RelativeLayout) rootView, cvContent,
          floatingViewRequestDefaultIvBanner, floatingViewRequestDefaultTvMsg, ivClose, container,
          tvOk, tvTitle);
    }
    // Example: if the layout lacks tvOk, the lookups for cvContent through ivClose succeed, id
    // holds R.id.tvOk when the break runs, and the message ends with the resource name for that
    // ID, in package:id/tvOk form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
