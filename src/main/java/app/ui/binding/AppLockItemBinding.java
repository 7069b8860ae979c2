/*
 * Holds the views of one app lock item, built on a RelativeLayout root. inflate creates the layout
 * detached and adds it to the parent only when asked, then hands the root to bind. bind resolves
 * five children by ID in a fixed order and builds the holder from them and the root. The first
 * absent child ends the lookups, and its ID becomes the name in the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class AppLockItemBinding {
  private final RelativeLayout rootView;

  public final ImageView ivIcon;

  public final ImageView ivLock;

  /**
   * This is the root view itself, not a separate child, because bind assigns it from the cast root
   * instead of looking it up.
   */
  public final RelativeLayout container;

  public final RelativeLayout child;

  public final TextViewExt label;

  public final TextViewExt message;

  private AppLockItemBinding(RelativeLayout rootView, ImageView ivIcon, ImageView ivLock,
      RelativeLayout container, RelativeLayout child, TextViewExt label, TextViewExt message) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLock = ivLock;
    this.container = container;
    this.child = child;
    this.label = label;
    this.message = message;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AppLockItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_lock_item, parent, false);
    // With attachToParent true, addView is called on parent directly, so a null parent throws
    // NullPointerException here.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppLockItemBinding bind(View rootView) {
    int id;
    // Each lookup first stores its ID in id. If ivIcon and ivLock exist but rlChild does not, the
    // block is left with id equal to R.id.rlChild, and that is the name reported below.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after ivIcon and
      // ivLock were already found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.rlChild;
      RelativeLayout child = ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextViewExt label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextViewExt message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new AppLockItemBinding((RelativeLayout) rootView, ivIcon, ivLock, container, child,
          label, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
