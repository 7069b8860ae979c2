/*
 * Wraps an activity_settings_ls_layout_color_item view whose root is itself a CircleColor, so bind
 * does no child lookups and only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrefen.openlauncher.widget.CircleColor;
import com.launcher.launcher2022.R;

public final class SettingsLsColorItemBinding {
  private final CircleColor rootView;

  public final CircleColor circleColor;

  private SettingsLsColorItemBinding(CircleColor rootView, CircleColor circleColor) {
    this.rootView = rootView;
    this.circleColor = circleColor;
  }

  public CircleColor getRoot() {
    return rootView;
  }

  public static SettingsLsColorItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so circleColor and getRoot return the same object; a root of any
    // other type throws ClassCastException here.
    CircleColor circleColor = (CircleColor) rootView;

    return new SettingsLsColorItemBinding((CircleColor) rootView, circleColor);
  }

  public static SettingsLsColorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_ls_layout_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
