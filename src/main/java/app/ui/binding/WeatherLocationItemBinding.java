/*
 * Binds the activity_weather_location_item layout, rooted in a RelativeLayout, to five text views
 * and the root itself. Only the three-argument inflate exists, so callers always state a parent,
 * which may be null, and whether to attach; it inflates and hands the view to bind. bind throws
 * with the resource name of the first missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class WeatherLocationItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExt address;

  /**
   * The same object as rootView, so layout and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextViewExt maxMin;

  @NonNull
  public final TextViewExt name;

  @NonNull
  public final TextViewExt status;

  @NonNull
  public final TextViewExt temp;

  private WeatherLocationItemBinding(@NonNull RelativeLayout rootView, @NonNull TextViewExt address,
      @NonNull RelativeLayout layout, @NonNull TextViewExt maxMin, @NonNull TextViewExt name,
      @NonNull TextViewExt status, @NonNull TextViewExt temp) {
    this.rootView = rootView;
    this.address = address;
    this.layout = layout;
    this.maxMin = maxMin;
    this.name = name;
    this.status = status;
    this.temp = temp;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_weather_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherLocationItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child can be reported.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tvAddress;
      TextViewExt address = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tvMaxMin;
      TextViewExt maxMin = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (maxMin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewExt name = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextViewExt status = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextViewExt temp = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      return new WeatherLocationItemBinding((RelativeLayout) rootView, address, layout, maxMin,
          name, status, temp);
    }
    // For example, a missing tvStatus after tvAddress, tvMaxMin and tvName were found is reported
    // by the name of R.id.tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
