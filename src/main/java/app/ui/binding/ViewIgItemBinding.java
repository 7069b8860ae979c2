/*
 * Gives typed access to the two child views of the view_ig_item layout plus its RelativeLayout
 * root. inflate builds the layout detached, optionally attaches it, and calls bind. bind finds iv
 * and tv and stores the root twice: once as the root and once as rootContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewIgItemBinding {
  private final RelativeLayout rootView;

  public final RoundedImageView iv;

  /**
   * Always the same object as the root returned by getRoot.
   */
  public final RelativeLayout rootContainer;

  public final TextViewExt tv;

  private ViewIgItemBinding(final RelativeLayout rootView, final RoundedImageView iv,
                            final RelativeLayout rootContainer, final TextViewExt tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.rootContainer = rootContainer;
    this.tv = tv;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewIgItemBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewIgItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated without attaching so the result is the item's own root, not parent, which bind
    // needs.
    final View root = inflater.inflate(R.layout.view_ig_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewIgItemBinding bind(final View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv;
      final RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, after iv was found but before tv is checked.
      final RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv;
      final TextViewExt tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ViewIgItemBinding((RelativeLayout) rootView, iv, rootContainer, tv);
    }
    // Example: with iv present but tv absent, the cast has already passed and the message names
    // tv.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
