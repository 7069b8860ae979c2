/*
 * Gives typed access to the wallpaper preview screen under a RelativeLayout root. This covers a
 * banner, the preview image, a progress bar, and a dialog container with its content and several
 * text options. The one-argument inflate delegates with no parent to the three-argument form,
 * which inflates detached, optionally attaches, and calls bind. bind resolves eleven children by
 * ID in a fixed sequence. Only when every one is found does it cast the root and construct the
 * holder; otherwise the first absent ID is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class WallpaperPreviewBinding {
  private final RelativeLayout rootView;

  public final Banner banner;

  public final TextViewExt dialogCancel;

  public final ImageView previewImage;

  public final LinearLayout dialogContainer;

  public final LinearLayout dialogContent;

  public final ProgressBar progressBar;

  public final TextViewExt applyText;

  public final TextViewExt bothText;

  public final TextViewExt cancelText;

  public final TextViewExt homeText;

  public final TextViewExt lockText;

  private WallpaperPreviewBinding(RelativeLayout rootView, Banner banner,
      TextViewExt dialogCancel, ImageView previewImage, LinearLayout dialogContainer,
      LinearLayout dialogContent, ProgressBar progressBar, TextViewExt applyText,
      TextViewExt bothText, TextViewExt cancelText, TextViewExt homeText, TextViewExt lockText) {
    this.rootView = rootView;
    this.banner = banner;
    this.dialogCancel = dialogCancel;
    this.previewImage = previewImage;
    this.dialogContainer = dialogContainer;
    this.dialogContent = dialogContent;
    this.progressBar = progressBar;
    this.applyText = applyText;
    this.bothText = bothText;
    this.cancelText = cancelText;
    this.homeText = homeText;
    this.lockText = lockText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing null and false means addView is never called, so this overload cannot hit a null
   * parent.
   */
  public static WallpaperPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WallpaperPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach here, so the view is added to the parent at most once, by the
    // addView below.
    View root = inflater.inflate(R.layout.wallpaper_activity_preview, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WallpaperPreviewBinding bind(View rootView) {
    int id;
    // id always holds the ID of the current lookup. If banner and dialogTvCancel are found but
    // ivPreview is not, the exception names ivPreview, and no later lookups run.
    missingId: {
      id = R.id.banner;
      // The generic result is cast to Banner. A view with this ID of another class throws
      // ClassCastException instead of taking the missing-ID path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.dialogTvCancel;
      TextViewExt dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      // The same ivPreview ID is used in other layouts. The search stays inside this root's
      // subtree, so those layouts do not affect it.
      id = R.id.ivPreview;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.llDialogContent;
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // The progress bar is required like every other child. Its absence fails the whole bind,
      // even though the dialog and preview views were found.
      id = R.id.pb;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextViewExt applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.tvBoth;
      TextViewExt bothText = ViewBindings.findChildViewById(rootView, id);
      if (bothText == null) {
        break missingId;
      }

      // tvCancel is a different ID from dialogTvCancel, so the two cancel text views resolve
      // independently. Either one missing is reported by its own name.
      id = R.id.tvCancel;
      TextViewExt cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvHS;
      TextViewExt homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.tvLS;
      TextViewExt lockText = ViewBindings.findChildViewById(rootView, id);
      if (lockText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all eleven lookups, so a missing child is reported
      // before a wrong root type would be.
      return new WallpaperPreviewBinding((RelativeLayout) rootView, banner, dialogCancel,
          previewImage, dialogContainer, dialogContent, progressBar, applyText, bothText,
          cancelText, homeText, lockText);
    }
    // getResourceName gives the package:type/entry form used in the message. An ID with no name
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
