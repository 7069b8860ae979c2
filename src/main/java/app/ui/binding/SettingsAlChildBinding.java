/*
 * Gives typed, non-null access to the views of the activity_settings_al_child layout, whose top
 * view must be a RelativeLayout. Either inflate overload inflates the layout detached, optionally
 * attaches it, and passes the top view to bind. bind resolves seven child ids in order and reuses
 * the root as the container. It throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class SettingsAlChildBinding {
  private final RelativeLayout rootView;

  public final Banner banner;

  public final LinearLayout llBack;

  /**
   * Resolved from the id pb, not from a name matching the field.
   */
  public final ProgressBar progressBar;

  /**
   * Resolved from the id rcView.
   */
  public final RecyclerView recyclerView;

  public final RelativeLayout rlActionbar;

  /**
   * Always the same object as rootView; bind stores the root under both fields.
   */
  public final RelativeLayout rlContainer;

  public final RelativeLayout rlContent;

  public final TextViewExt tvTitle;

  private SettingsAlChildBinding(final RelativeLayout rootView, final Banner banner,
      final LinearLayout llBack, final ProgressBar progressBar, final RecyclerView recyclerView,
      final RelativeLayout rlActionbar, final RelativeLayout rlContainer,
      final RelativeLayout rlContent, final TextViewExt tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.llBack = llBack;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlActionbar = rlActionbar;
    this.rlContainer = rlContainer;
    this.rlContent = rlContent;
    this.tvTitle = tvTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SettingsAlChildBinding inflate(final LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the caller must
    // give the root params when adding it somewhere; passing false keeps the null parent from
    // reaching addView.
    return inflate(inflater, null, false);
  }

  public static SettingsAlChildBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's top view rather than parent;
    // the optional addView afterwards gives the same attachment.
    final View root = inflater.inflate(R.layout.activity_settings_al_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsAlChildBinding bind(final View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      final Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.llBack;
      final LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.pb;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      final RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, before rlContent is checked, and bypasses the missing-id message
      // entirely.
      final RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rlContent;
      final RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast is on the same object already cast for rlContainer, so it cannot fail at this
      // point.
      return new SettingsAlChildBinding((RelativeLayout) rootView, banner, llBack, progressBar,
          recyclerView, rlActionbar, rlContainer, rlContent, tvTitle);
    }
    // Example: with rlContent absent, banner through rlActionbar succeed, the cast passes, and the
    // message names rlContent; tvTitle is never checked.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
