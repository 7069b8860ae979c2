/*
 * Binds the home_optimizing layout, whose LinearLayout top view is also exposed as content. bind
 * looks up six children by id in its own order, then passes them to the constructor in field order
 * under new names: ivClose becomes close, ivIconApp becomes icon, nativeOptimizing becomes
 * nativeAd, pbLoading becomes progress, tvAppName becomes appName and tvOptimizing becomes status.
 * Any missing child makes bind throw with that child's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class HomeOptimizingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExt appName;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView icon;

  /**
   * Ad template view from the nativetemplates library, found under the nativeOptimizing id.
   */
  @NonNull
  public final TemplateView nativeAd;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextViewExt status;

  private HomeOptimizingBinding(@NonNull LinearLayout rootView, @NonNull TextViewExt appName,
      @NonNull ImageView close, @NonNull LinearLayout content, @NonNull ImageView icon,
      @NonNull TemplateView nativeAd, @NonNull ProgressBar progress, @NonNull TextViewExt status) {
    this.rootView = rootView;
    this.appName = appName;
    this.close = close;
    this.content = content;
    this.icon = icon;
    this.nativeAd = nativeAd;
    this.progress = progress;
    this.status = status;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOptimizingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOptimizingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_optimizing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOptimizingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIconApp;
      ImageView ivIconApp = ViewBindings.findChildViewById(rootView, id);
      if (ivIconApp == null) {
        break missingId;
      }

      // No lookup is done for content: the root is cast and reused, so a top view that is not a
      // LinearLayout throws ClassCastException here, before the remaining four lookups run.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.nativeOptimizing;
      TemplateView nativeOptimizing = ViewBindings.findChildViewById(rootView, id);
      if (nativeOptimizing == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextViewExt tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvOptimizing;
      TextViewExt tvOptimizing = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimizing == null) {
        break missingId;
      }

      // Argument order differs from lookup order. Each argument must stay in its field's
      // constructor slot, because several share a type and a swap would still compile; for
      // example, tvAppName and tvOptimizing are both TextViewExt.
      return new HomeOptimizingBinding((LinearLayout) rootView, tvAppName, ivClose, root, ivIconApp,
          nativeOptimizing, pbLoading, tvOptimizing);
    }
    // id holds the value from the failed step, so the message names exactly one missing view even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
