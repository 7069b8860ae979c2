/*
 * Binds one item_search_location row. inflate inflates it against the given parent and passes the
 * root to bind, which requires the description and name text views and throws a
 * NullPointerException naming the first one that is missing. Only the three-argument inflate
 * exists here, so callers always state a parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class SearchLocationItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExt descriptionText;

  @NonNull
  public final TextViewExt nameText;

  private SearchLocationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExt descriptionText, @NonNull TextViewExt nameText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplying only layout params; when attachToParent is true the
    // root is added to parent before binding.
    View root = inflater.inflate(R.layout.item_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Description is checked before name, so if both are absent the exception names tvDes.
      id = R.id.tvDes;
      TextViewExt descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewExt nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a RelativeLayout.
      return new SearchLocationItemBinding((RelativeLayout) rootView, descriptionText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
