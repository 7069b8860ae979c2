/*
 * Wraps a layout whose root is itself an ImageView, so the binding has no child lookups. bind
 * takes that root and exposes it both as the root and as image; inflate builds the view tree from
 * its layout resource, optionally attaches it, and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.launcher.launcher2022.R;

/**
 * View binding for R.layout.view_home_rotation.
 */
public final class ViewHomeRotationBinding {

  private final ImageView rootView;

  /**
   * The same object as rootView, not a child view.
   */
  public final ImageView image;

  private ViewHomeRotationBinding(ImageView rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  public ImageView getRootView() {
    return rootView;
  }

  public static ViewHomeRotationBinding bind(View rootView) {
    // With no ids to look up, the only check is for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView image = (ImageView) rootView;

    return new ViewHomeRotationBinding((ImageView) rootView, image);
  }

  public static ViewHomeRotationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewHomeRotationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the ImageView root.
    View root = inflater.inflate(R.layout.view_home_rotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
