/*
 * Wraps a notification_group_title view in an object that holds its root and five typed children.
 * The inflate method inflates the layout without attaching it, adds it to the parent only if
 * asked, and passes the root to bind. bind looks up each child in turn and throws, naming the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class NotificationGroupTitleBinding {
  /**
   * Typed as plain View, because bind stores the root without a cast, so any view type can be the
   * root.
   */
  private final View rootView;

  public final ImageView ivCollapse;

  public final ImageView ivDelete;

  public final LinearLayout llShowLess;

  public final TextViewExt tvAppName;

  public final TextViewExt tvCollapse;

  private NotificationGroupTitleBinding(View rootView, ImageView ivCollapse, ImageView ivDelete,
      LinearLayout llShowLess, TextViewExt tvAppName, TextViewExt tvCollapse) {
    this.rootView = rootView;
    this.ivCollapse = ivCollapse;
    this.ivDelete = ivDelete;
    this.llShowLess = llShowLess;
    this.tvAppName = tvAppName;
    this.tvCollapse = tvCollapse;
  }

  public View getRoot() {
    return rootView;
  }

  public static NotificationGroupTitleBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Worked case: if llShowLess is missing, the lookups for ivCollapse and ivDelete succeed, id
    // then holds R.id.llShowLess, and the break skips to the throw that names it.
    missingId: {
      id = R.id.ivCollapse;
      ImageView ivCollapse = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llShowLess;
      LinearLayout llShowLess = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (llShowLess == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextViewExt tvAppName = ViewBindings.<TextViewExt>findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvCollapse;
      TextViewExt tvCollapse = ViewBindings.<TextViewExt>findChildViewById(rootView, id);
      if (tvCollapse == null) {
        break missingId;
      }

      return new NotificationGroupTitleBinding(rootView, ivCollapse, ivDelete, llShowLess, tvAppName,
          tvCollapse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; it is
   * passed to inflate so that it can supply layout params for the root.
   */
  public static NotificationGroupTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
