/*
 * Gives typed access to the views of the floating_view_dialog layout: a card and five text views
 * under a RelativeLayout root. inflate creates the tree, attaches it only on request, and then
 * defers to bind. bind resolves the six ids in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class FloatingViewDialogBinding {

  @NonNull public final CardView cvContent;

  @NonNull public final TextViewExt tvDisable;

  @NonNull public final TextViewExt tvMsg;

  @NonNull public final TextViewExt tvNo;

  @NonNull public final TextViewExt tvTitle;

  @NonNull public final TextViewExt tvYes;

  /**
   * Private, so instances only come from bind, where every argument has already been checked.
   */
  private FloatingViewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvContent, @NonNull TextViewExt tvDisable, @NonNull TextViewExt tvMsg,
      @NonNull TextViewExt tvNo, @NonNull TextViewExt tvTitle, @NonNull TextViewExt tvYes) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.tvDisable = tvDisable;
    this.tvMsg = tvMsg;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static FloatingViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation; attaching is a separate step, so the
    // returned root is the same view whether or not it ends up in the parent.
    View root = inflater.inflate(R.layout.floating_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run cvContent, tvDisable, tvMsg, tvNo, tvTitle, tvYes; if both tvNo and tvYes were
    // absent, the error would name tvNo, because the block is left at the first null.
    missingId: {
      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.tvDisable;
      TextViewExt tvDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextViewExt tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextViewExt tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextViewExt tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a root of another
      // class fails here rather than earlier.
      return new FloatingViewDialogBinding((RelativeLayout) rootView, cvContent, tvDisable, tvMsg,
          tvNo, tvTitle, tvYes);
    }
    // The message carries the qualified resource name of the failing id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
