/*
 * Holds typed, non-null references to the views of the notification_group layout so callers can
 * reach them without repeated lookups. inflate builds the layout detached, optionally adds it to a
 * parent, then hands the top view to bind. bind resolves twelve child ids in a fixed order and
 * wraps the notificationMenu view in its own ThemeOptionsBinding. It then either returns one
 * immutable instance or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NotificationGroupBinding {
  /**
   * Typed only as View, so bind accepts any kind of top view here without a cast; getRoot hands
   * back this same object.
   */
  private final View rootView;

  public final ImageView ivIcon;

  public final RoundedImageView ivIconSmall;

  public final LinearLayout llRight;

  public final LinearLayout llText;

  public final LinearLayout notificationGroupContent;

  /**
   * Not a raw view but the nested binding built from the view with id notificationMenu, giving
   * access to that inner layout's own children.
   */
  public final ThemeOptionsBinding notificationMenu;

  public final RelativeLayout rlAll;

  public final ThemeBackground themeBgGroup;

  public final View themePaddingTopGroup;

  public final TextViewExt tvMsg;

  public final TextViewExt tvTime;

  public final TextViewExt tvTitle;

  /**
   * Only bind calls this, and only after every argument has been checked, so no field is ever
   * null.
   */
  private NotificationGroupBinding(final View rootView, final ImageView ivIcon,
      final RoundedImageView ivIconSmall, final LinearLayout llRight, final LinearLayout llText,
      final LinearLayout notificationGroupContent, final ThemeOptionsBinding notificationMenu,
      final RelativeLayout rlAll, final ThemeBackground themeBgGroup,
      final View themePaddingTopGroup, final TextViewExt tvMsg, final TextViewExt tvTime,
      final TextViewExt tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconSmall = ivIconSmall;
    this.llRight = llRight;
    this.llText = llText;
    this.notificationGroupContent = notificationGroupContent;
    this.notificationMenu = notificationMenu;
    this.rlAll = rlAll;
    this.themeBgGroup = themeBgGroup;
    this.themePaddingTopGroup = themePaddingTopGroup;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public View getRoot() {
    return rootView;
  }

  public static NotificationGroupBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the return value is the layout's own top view; passing true would
    // return parent instead, and bind would then search the wrong tree. The parent still supplies
    // layout params during inflation.
    final View root = inflater.inflate(R.layout.notification_group, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NotificationGroupBinding bind(final View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw below; reaching the return means all twelve lookups succeeded.
    missingId: {
      id = R.id.ivIcon;
      final ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.ivIconSmall;
      final RoundedImageView ivIconSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSmall == null) {
        break missingId;
      }
      id = R.id.llRight;
      final LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }
      id = R.id.llText;
      final LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }
      id = R.id.notification_group_content;
      final LinearLayout notificationGroupContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationGroupContent == null) {
        break missingId;
      }
      id = R.id.notificationMenu;
      final View notificationMenu = ViewBindings.findChildViewById(rootView, id);
      if (notificationMenu == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before rlAll is checked, so it
      // is created even when a later id turns out to be missing and the whole bind fails.
      final ThemeOptionsBinding binding_notificationMenu = ThemeOptionsBinding.bind(notificationMenu);
      id = R.id.rlAll;
      final RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }
      id = R.id.themeBgGroup;
      final ThemeBackground themeBgGroup = ViewBindings.findChildViewById(rootView, id);
      if (themeBgGroup == null) {
        break missingId;
      }
      id = R.id.themePaddingTopGroup;
      final View themePaddingTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (themePaddingTopGroup == null) {
        break missingId;
      }
      id = R.id.tvMsg;
      final TextViewExt tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }
      id = R.id.tvTime;
      final TextViewExt tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      final TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new NotificationGroupBinding(rootView, ivIcon, ivIconSmall, llRight, llText,
          notificationGroupContent, binding_notificationMenu, rlAll, themeBgGroup,
          themePaddingTopGroup, tvMsg, tvTime, tvTitle);
    }
    // Example: if tvTime is absent, every earlier lookup passed and id still equals R.id.tvTime,
    // so the message ends with that id's full resource name in package:id/entry form; tvTitle is
    // never checked.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
