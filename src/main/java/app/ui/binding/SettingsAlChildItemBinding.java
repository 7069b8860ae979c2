/*
 * Wraps an activity_settings_al_child_item view in an object that holds its RelativeLayout root
 * plus ivDelete, ivIcon and tvLabel. inflate builds the tree and hands it to bind, which looks up
 * the three ids in order and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class SettingsAlChildItemBinding {
  private final RelativeLayout rootView;

  public final ImageView ivDelete;

  public final ImageView ivIcon;

  public final TextViewExt tvLabel;

  private SettingsAlChildItemBinding(RelativeLayout rootView, ImageView ivDelete, ImageView ivIcon,
      TextViewExt tvLabel) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SettingsAlChildItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextViewExt tvLabel = ViewBindings.<TextViewExt>findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new SettingsAlChildItemBinding((RelativeLayout) rootView, ivDelete, ivIcon, tvLabel);
    }
    // For example, if tvLabel is absent, id still holds R.id.tvLabel when the break fires, so the
    // message names tvLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SettingsAlChildItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used to generate layout params; it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_al_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
