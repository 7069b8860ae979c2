/*
 * Turns the wallpaper item layout into one holder with a typed reference to its single image view
 * and its RelativeLayout root. Only the three-argument inflate is offered, so callers must always
 * pass a parent, which may be null, and an attach flag; it ends in bind, which throws
 * NullPointerException if the image view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class WallpaperActivityItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWallpaperNew;

  private WallpaperActivityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWallpaperNew) {
    this.rootView = rootView;
    this.ivWallpaperNew = ivWallpaperNew;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from the
    // parent without adding the view; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.wallpaper_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperActivityItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.ivWallpaperNew;
      ImageView ivWallpaperNew = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaperNew == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new WallpaperActivityItemBinding((RelativeLayout) rootView, ivWallpaperNew);
    }
    // The only lookup is ivWallpaperNew, so the message, when thrown, always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
