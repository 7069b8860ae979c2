/*
 * Binds the see-all wallpaper item: a FrameLayout root with one required preview ImageView.
 * inflate creates the layout, adds it to the parent only when attachToParent is true, and calls
 * bind. bind returns the holder or throws a NullPointerException naming the preview ID when it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class WallpaperChildSeeAllItemBinding {
  private final FrameLayout rootView;

  public final ImageView ivPreview;

  private WallpaperChildSeeAllItemBinding(FrameLayout rootView, ImageView ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static WallpaperChildSeeAllItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_wallpaper_child_see_all_item, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WallpaperChildSeeAllItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivPreview;
      // Only descendants of the root are searched. A root whose own ID is ivPreview does not
      // satisfy this lookup.
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the preview was
      // found.
      return new WallpaperChildSeeAllItemBinding((FrameLayout) rootView, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
