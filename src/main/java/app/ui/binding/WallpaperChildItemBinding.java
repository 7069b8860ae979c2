/*
 * Binds one wallpaper child item whose root is a CardView. The item holds a preview image and a
 * layout with date and time text views. inflate creates the tree detached and optionally adds it
 * to the parent, then passes the root to bind. bind resolves the four children in a fixed order
 * and builds the holder. The first missing child stops the lookups and is named in the thrown
 * exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class WallpaperChildItemBinding {
  private final CardView rootView;

  public final ImageView ivPreview;

  public final LinearLayout llTime;

  public final TextViewExt tvDate;

  public final TextViewExt tvTime;

  private WallpaperChildItemBinding(CardView rootView, ImageView ivPreview, LinearLayout llTime,
      TextViewExt tvDate, TextViewExt tvTime) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.llTime = llTime;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static WallpaperChildItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false here means the parent only supplies layout params. Attaching, when requested, is done
    // once by addView.
    View root = inflater.inflate(R.layout.activity_settings_wallpaper_child_item, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WallpaperChildItemBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if ivPreview and llTime are found but tvDate
    // is not, the block exits with id set to R.id.tvDate, and that name appears in the message.
    missingId: {
      id = R.id.ivPreview;
      // findChildViewById checks descendants of the root, not the root itself.
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewExt tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewExt tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The CardView cast runs last, so a root of another type throws ClassCastException only
      // after all four children were found.
      return new WallpaperChildItemBinding((CardView) rootView, ivPreview, llTime, tvDate, tvTime);
    }
    // The numeric ID is turned into its package:type/entry name for the message. An unnamed ID
    // makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
