/*
 * Binds a widget choice row's view tree, whose root is a LinearLayout, to three child layouts
 * found by id. bind checks them in order and throws naming the first missing id; inflate builds
 * the view tree from its layout resource, optionally attaches it, and calls bind. There is no
 * single-argument inflate, so callers must pass a parent, possibly null, and the attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.launcher.launcher2022.R;

/**
 * View binding for R.layout.item_widget_choose_default.
 */
public final class ItemWidgetChooseDefaultBinding {

  /**
   * bind casts the root to LinearLayout, so any other root type throws ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Comes from id llBattery; the next two come from llPhoto and llWeather, and all three are
   * required.
   */
  public final LinearLayout batteryLayout;

  public final LinearLayout photoLayout;

  public final LinearLayout weatherLayout;

  private ItemWidgetChooseDefaultBinding(
      LinearLayout rootView,
      LinearLayout batteryLayout,
      LinearLayout photoLayout,
      LinearLayout weatherLayout) {
    this.rootView = rootView;
    this.batteryLayout = batteryLayout;
    this.photoLayout = photoLayout;
    this.weatherLayout = weatherLayout;
  }

  /**
   * Returns the stored root unchanged.
   */
  public LinearLayout getRootView() {
    return rootView;
  }

  public static ItemWidgetChooseDefaultBinding bind(View rootView) {
    int id;
    // Failed checks break here; id then still holds the id that was not found, e.g. llPhoto if
    // only that one is absent.
    missingId: {
      id = R.id.llBattery;
      LinearLayout batteryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBattery);
      if (batteryLayout == null) {
          break missingId;
      }

      id = R.id.llPhoto;
      LinearLayout photoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llPhoto);
      if (photoLayout == null) {
          break missingId;
      }

      id = R.id.llWeather;
      LinearLayout weatherLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llWeather);
      if (weatherLayout == null) {
          break missingId;
      }

      return new ItemWidgetChooseDefaultBinding((LinearLayout) rootView, batteryLayout, photoLayout,
          weatherLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemWidgetChooseDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation keeps the returned view as the row root, which bind needs.
    View root = inflater.inflate(R.layout.item_widget_choose_default, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }
}
