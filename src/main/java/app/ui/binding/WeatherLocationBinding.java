/*
 * Gives typed, non-null access to two LinearLayouts and a RecyclerView in the
 * activity_weather_location layout, whose top view must be a RelativeLayout. Either inflate
 * overload inflates detached, optionally attaches, and hands the top view to bind. bind resolves
 * llHeader, llSearch and rcView in order and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.launcher.launcher2022.R;

public final class WeatherLocationBinding {
  private final RelativeLayout rootView;

  public final LinearLayout llHeader;

  public final LinearLayout llSearch;

  public final RecyclerView rcView;

  private WeatherLocationBinding(final RelativeLayout rootView, final LinearLayout llHeader,
      final LinearLayout llSearch, final RecyclerView rcView) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.llSearch = llSearch;
    this.rcView = rcView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WeatherLocationBinding inflate(final LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root gets no layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static WeatherLocationBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Kept detached during inflation so bind receives the layout's own root rather than parent.
    final View root = inflater.inflate(R.layout.activity_weather_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WeatherLocationBinding bind(final View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.llHeader;
      final LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llSearch;
      final LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rcView;
      final RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      // Cast to RelativeLayout only after all three lookups succeed; for example, if llSearch is
      // missing the block is left there, rcView is never checked and the cast is never reached.
      return new WeatherLocationBinding((RelativeLayout) rootView, llHeader, llSearch, rcView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
