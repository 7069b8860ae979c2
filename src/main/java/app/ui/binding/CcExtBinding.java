/*
 * Binds the view_ccext layout: inflate builds the layout, and bind finds three children by id and
 * wraps them with the RelativeLayout root, or throws naming the first id not found.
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

public final class CcExtBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  private CcExtBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMove,
      @NonNull View line0, @NonNull View line1) {
    this.rootView = rootView;
    this.ivMove = ivMove;
    this.line0 = line0;
    this.line1 = line1;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcExtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcExtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_ccext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcExtBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivMove;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      // The layout must use this id.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The root is cast, not looked up; a top view that is not a RelativeLayout throws
      // ClassCastException here, even after all three lookups succeed.
      return new CcExtBinding((RelativeLayout) rootView, ivMove, line0, line1);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing layout id, such as one ending in id/line1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
