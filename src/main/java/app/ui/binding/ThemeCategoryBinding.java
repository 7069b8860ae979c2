/*
 * Binds the theme category fragment layout, a RelativeLayout root with a single required
 * RecyclerView. inflate creates the layout without attaching it and adds it to the parent only on
 * request. bind either returns the holder or throws a NullPointerException that names the
 * RecyclerView ID when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class ThemeCategoryBinding {
  private final RelativeLayout rootView;

  public final RecyclerView rcView;

  private ThemeCategoryBinding(RelativeLayout rootView, RecyclerView rcView) {
    this.rootView = rootView;
    this.rcView = rcView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ThemeCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_theme_category, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThemeCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rcView;
      // findChildViewById searches the root's descendants but not the root itself, so a root that
      // carries this ID does not count as the RecyclerView.
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      return new ThemeCategoryBinding((RelativeLayout) rootView, rcView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
