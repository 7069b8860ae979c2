/*
 * Holds typed references to the views of the activity_settings_al_child_select layout, whose root
 * is a RelativeLayout. Both inflate overloads inflate that layout and pass the result to bind,
 * which finds nine required children by id and hands them to the private constructor; code that
 * already has the inflated view calls bind directly. The fields are final and set once, so a
 * binding belongs to the one view tree it was built from, and a missing child makes bind throw
 * instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class ChildSelectBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextViewExt done;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextViewExt msg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextViewExt title;

  private ChildSelectBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout back, @NonNull ProgressBar progress, @NonNull RecyclerView list,
      @NonNull RelativeLayout actionbar, @NonNull RelativeLayout content,
      @NonNull TextViewExt done, @NonNull TextViewExt msg,
      @NonNull TextViewExt title) {
    this.rootView = rootView;
    this.banner = banner;
    this.back = back;
    this.progress = progress;
    this.list = list;
    this.actionbar = actionbar;
    this.content = content;
    this.done = done;
    this.msg = msg;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToParent false so it only supplies layout
    // parameters; attaching is done below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_settings_al_child_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildSelectBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // Lookups follow the alphabetical order of the id names, not the field order, so with several
    // views missing the one reported is the first of banner, llBack, pb and so on.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout back = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout actionbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextViewExt done = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextViewExt msg = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt title = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other type throws ClassCastException here.
      return new ChildSelectBinding((RelativeLayout) rootView, banner, back, progress, list,
          actionbar, content, done, msg, title);
    }
    // getResourceName turns the stored numeric id into its resource name, so a missing tvDone is
    // reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
