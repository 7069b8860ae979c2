/*
 * Binds the floating_view_help layout, whose root is a ConstraintLayout, to one image view and
 * three text views. inflate handles inflation and attachment, and bind handles the lookups and
 * checks. The object built at the end only holds the resolved references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class FloatingViewHelpBinding {

  /**
   * Filled from the id floating_view_help_ivIcon, not from an id named after the field.
   */
  @NonNull public final ImageView ivIcon;

  @NonNull public final TextViewExt tvStep1;

  @NonNull public final TextViewExt tvStep1Ext;

  @NonNull public final TextViewExt tvStep2;

  private FloatingViewHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextViewExt tvStep1, @NonNull TextViewExt tvStep1Ext,
      @NonNull TextViewExt tvStep2) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvStep1 = tvStep1;
    this.tvStep1Ext = tvStep1Ext;
    this.tvStep2 = tvStep2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static FloatingViewHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's type of layout
    // params; addView follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.floating_view_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewHelpBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Checks the four ids in order and leaves the block at the first null, so when the throw below
    // runs, id names the view that was not found.
    missingId: {
      id = R.id.floating_view_help_ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextViewExt tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep1Ext;
      TextViewExt tvStep1Ext = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Ext == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextViewExt tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise this throws
      // ClassCastException instead of returning.
      return new FloatingViewHelpBinding((ConstraintLayout) rootView, ivIcon, tvStep1, tvStep1Ext,
          tvStep2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
