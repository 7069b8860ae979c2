/*
 * Binds the activity_finish_recorder layout, whose top view is a FrameLayout. inflate builds the
 * layout and optionally adds it to a parent, then bind looks up six children in a fixed order and
 * passes them to the private constructor. A binding exists only when all six were found; otherwise
 * bind throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class FinishRecorderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ImageView searchIvClose;

  private FinishRecorderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivThumbnail,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDelete, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout rlContent, @NonNull ImageView searchIvClose) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.llBottom = llBottom;
    this.llDelete = llDelete;
    this.llShare = llShare;
    this.rlContent = rlContent;
    this.searchIvClose = searchIvClose;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinishRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_finish_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinishRecorderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivThumbnail;
      // findChildViewById is generic, so a view under this id that is not an ImageView throws
      // ClassCastException at this assignment rather than returning null.
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.searchIvClose;
      ImageView searchIvClose = ViewBindings.findChildViewById(rootView, id);
      if (searchIvClose == null) {
        break missingId;
      }

      // The root is cast last; if it is not a FrameLayout, the cast throws ClassCastException even
      // though all six children were found.
      return new FinishRecorderBinding((FrameLayout) rootView, ivThumbnail, llBottom, llDelete,
          llShare, rlContent, searchIvClose);
    }
    // With llDelete and llShare both absent, the break at llDelete leaves id at R.id.llDelete, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
