/*
 * Gives typed, non-null access to the icon and three text views of the
 * activity_weather_hourly_item layout, whose top view must be a LinearLayout. inflate builds the
 * layout detached, optionally adds it to a parent, and calls bind. bind checks ivIcon, tvPop,
 * tvTemp and tvTime in that order and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class WeatherHourlyItemBinding {
  private final LinearLayout rootView;

  public final ImageView ivIcon;

  public final TextViewExt tvPop;

  public final TextViewExt tvTemp;

  public final TextViewExt tvTime;

  private WeatherHourlyItemBinding(final LinearLayout rootView, final ImageView ivIcon,
      final TextViewExt tvPop, final TextViewExt tvTemp, final TextViewExt tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvPop = tvPop;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists; when attachToParent is true, parent must be non-null,
   * and the return value is still the item's own LinearLayout, not parent.
   */
  public static WeatherHourlyItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_weather_hourly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WeatherHourlyItemBinding bind(final View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivIcon;
      final ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tvPop;
      final TextViewExt tvPop = ViewBindings.findChildViewById(rootView, id);
      if (tvPop == null) {
        break missingId;
      }
      id = R.id.tvTemp;
      final TextViewExt tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }
      id = R.id.tvTime;
      final TextViewExt tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      // The LinearLayout cast comes after all four lookups, so a missing id is reported before a
      // wrong root type would raise ClassCastException.
      return new WeatherHourlyItemBinding((LinearLayout) rootView, ivIcon, tvPop, tvTemp, tvTime);
    }
    // Example: if tvTemp is absent, ivIcon and tvPop pass, id holds R.id.tvTemp, and tvTime is
    // never checked.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
