/*
 * Binds one theme category item: a LinearLayout root holding a thumbnail ImageView and a name text
 * view. inflate produces the root and passes it to bind. bind resolves the thumbnail first and the
 * name second. If either is missing, the lookup stops and that child's resource name goes into the
 * thrown exception. Otherwise the cast root and both children form the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class ThemeCategoryItemBinding {
  private final LinearLayout rootView;

  public final ImageView ivThumb;

  public final TextViewExt tvName;

  private ThemeCategoryItemBinding(LinearLayout rootView, ImageView ivThumb, TextViewExt tvName) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.tvName = tvName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ThemeCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_theme_category_item, parent, false);
    // addView is called on parent without a check, so attachToParent true with a null parent
    // throws NullPointerException.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThemeCategoryItemBinding bind(View rootView) {
    int id;
    missingId: {
      // If both children are missing, only ivThumb is reported, because it is checked first and
      // the block is left at once.
      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewExt tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after both children
      // were found.
      return new ThemeCategoryItemBinding((LinearLayout) rootView, ivThumb, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
