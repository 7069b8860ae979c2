/*
 * Wraps the inflated app library category item, whose root is a LinearLayout, together with its
 * CategoryFolder child and name text view. inflate creates the view tree and passes its root to
 * bind. bind looks up each required child by ID and either builds the holder or throws, naming the
 * first child it could not find. After construction the object only exposes these references and
 * keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralrefen.openlauncher.al.CategoryFolder;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class AppLibraryCategoryItemBinding {
  private final LinearLayout rootView;

  public final CategoryFolder categoryFolder;

  public final TextViewExt tvName;

  private AppLibraryCategoryItemBinding(LinearLayout rootView, CategoryFolder categoryFolder,
      TextViewExt tvName) {
    this.rootView = rootView;
    this.categoryFolder = categoryFolder;
    this.tvName = tvName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AppLibraryCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false gives the root its layout params from the parent but does not
    // attach it, so the addView below is the only place it gets attached.
    View root = inflater.inflate(R.layout.view_app_library_item_category, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppLibraryCategoryItemBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // still names that child. For example, if categoryFolder is found but tvName is not, the
    // message reports tvName.
    missingId: {
      id = R.id.categoryFolder;
      CategoryFolder categoryFolder = ViewBindings.findChildViewById(rootView, id);
      if (categoryFolder == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewExt tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AppLibraryCategoryItemBinding((LinearLayout) rootView, categoryFolder, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
