/*
 * Wraps one inflated view_demo_ls_item layout and exposes its required child views as final
 * fields, so callers reach them without repeated lookups. Either inflate overload inflates the
 * layout and hands the root to bind. bind looks up each child by id in a fixed order, wraps the
 * header child in a nested LockItemBinding, and calls the private constructor only once every view
 * is found. A missing view ends bind with a NullPointerException naming that id, so a built
 * binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DemoLsItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LockItemBinding header;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextViewExt typeText;

  @NonNull
  public final RoundedImageView background;

  private DemoLsItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull LockItemBinding header, @NonNull ImageView addButton,
      @NonNull ImageView removeButton, @NonNull TextViewExt typeText,
      @NonNull RoundedImageView background) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.header = header;
    this.addButton = addButton;
    this.removeButton = removeButton;
    this.typeText = typeText;
    this.background = background;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoLsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoLsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets matching layout params, and always inflates detached;
    // attaching happens below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.view_demo_ls_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoLsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Created right after the header view is found, before the remaining ids are checked.
      LockItemBinding binding_header = LockItemBinding.bind(header);

      id = R.id.ivAdd;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextViewExt typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.viewBg;
      RoundedImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      return new DemoLsItemBinding((RelativeLayout) rootView, contentFrame, binding_header,
          addButton, removeButton, typeText, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
