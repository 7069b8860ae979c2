/*
 * Binds the fragment_widget_preview layout: bind finds the ivPreview image and tvLabel text under
 * the RelativeLayout root and wraps them, or throws naming the first absent id. Only the
 * three-argument inflate exists, so callers always state the parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetPreviewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextViewExt tvLabel;

  private WidgetPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPreview,
      @NonNull TextViewExt tvLabel) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_widget_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPreviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextViewExt tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new WidgetPreviewBinding((RelativeLayout) rootView, ivPreview, tvLabel);
    }
    // With ivPreview present and tvLabel absent, id is R.id.tvLabel here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
