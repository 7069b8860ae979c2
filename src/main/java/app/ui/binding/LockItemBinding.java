/*
 * Binds a view whose root is a LinearLayout to one image view and two text views. There is no
 * inflate method or getRoot: callers inflate the view themselves and pass it to bind, which throws
 * with the resource name of the first missing child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class LockItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExt tvDate;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as the private root view; it is the public way to reach the root here.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextViewExt tvTime;

  /**
   * The lock parameter, found by bind under id ivLock, is stored as icon.
   */
  private LockItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView lock,
      @NonNull LinearLayout layout, @NonNull TextViewExt date, @NonNull TextViewExt time) {
    this.rootView = rootView;
    this.icon = lock;
    this.layout = layout;
    this.tvDate = date;
    this.tvTime = time;
  }

  @NonNull
  public static LockItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.ivLock;
      ImageView lock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // The root cast happens after the ivLock lookup, so a root of another type throws
      // ClassCastException here once ivLock exists.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvDate;
      TextViewExt date = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewExt time = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new LockItemBinding((LinearLayout) rootView, lock, layout, date, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
