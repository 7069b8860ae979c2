/*
 * Holds direct references to the twelve required child views of the notification_item layout, so
 * callers use fields instead of repeated id lookups. inflate creates the view tree and hands its
 * root to bind. bind finds each child by id in a fixed order, wraps one of them in a nested
 * ThemeOptionsBinding, and builds the instance only when every child is found. If a child is
 * absent, bind throws a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class NotificationItemBinding {
	/**
	 * Kept as a plain View, so bind needs no cast of the root and accepts any root type.
	 */
	private final View rootView;

	public final ImageView icon;
	public final RoundedImageView smallIcon;
	public final LinearLayout rightLayout;
	public final LinearLayout textLayout;
	public final LinearLayout contentLayout;
	/**
	 * Built from the notificationMenu child instead of being looked up directly, so the menu's own
	 * views are reached through this nested binding.
	 */
	public final ThemeOptionsBinding menuBinding;
	public final RelativeLayout allLayout;
	public final ThemeBackground themeBackground;
	public final View themePaddingTop;
	public final TextViewExt msgText;
	public final TextViewExt timeText;
	public final TextViewExt titleText;

	private NotificationItemBinding(
			View rootView,
			ImageView icon,
			RoundedImageView smallIcon,
			LinearLayout rightLayout,
			LinearLayout textLayout,
			LinearLayout contentLayout,
			ThemeOptionsBinding menuBinding,
			RelativeLayout allLayout,
			ThemeBackground themeBackground,
			View themePaddingTop,
			TextViewExt msgText,
			TextViewExt timeText,
			TextViewExt titleText) {
		this.rootView = rootView;
		this.icon = icon;
		this.smallIcon = smallIcon;
		this.rightLayout = rightLayout;
		this.textLayout = textLayout;
		this.contentLayout = contentLayout;
		this.menuBinding = menuBinding;
		this.allLayout = allLayout;
		this.themeBackground = themeBackground;
		this.themePaddingTop = themePaddingTop;
		this.msgText = msgText;
		this.timeText = timeText;
		this.titleText = titleText;
	}

	public View getRoot() {
		return rootView;
	}

	/**
	 * Always inflates with attachToRoot false, so parent only supplies layout parameters. When
	 * attachToParent is true, the root is attached afterwards by addView, which needs a non-null
	 * parent.
	 */
	public static NotificationItemBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		final View view = inflater.inflate(R.layout.notification_item, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	/**
	 * Each lookup first stores its id in id, so when a lookup returns null and the nested ifs fall
	 * through, id still holds the id that failed. For example, if ivIcon and ivIconSmall are found
	 * but llRight is not, id ends as R.id.llRight and the exception names it; the later ids are
	 * never searched.
	 */
	public static NotificationItemBinding bind(View view) {
		int id;
		missingId: {
			id = R.id.ivIcon;
			ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
			if (icon != null) {
				id = R.id.ivIconSmall;
				RoundedImageView smallIcon = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivIconSmall);
				if (smallIcon != null) {
					id = R.id.llRight;
					LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llRight);
					if (rightLayout != null) {
						id = R.id.llText;
						LinearLayout textLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llText);
						if (textLayout != null) {
							id = R.id.notification_item_content;
							LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.notification_item_content);
							if (contentLayout != null) {
								id = R.id.notificationMenu;
								View notificationMenu = ViewBindings.findChildViewById(view, R.id.notificationMenu);
								if (notificationMenu != null) {
									// The nested binding is built before rlAll is looked up, so
									// anything it throws leaves this method before the remaining
									// ids are checked.
									final ThemeOptionsBinding menuBinding = ThemeOptionsBinding.bind(notificationMenu);
									id = R.id.rlAll;
									RelativeLayout allLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlAll);
									if (allLayout != null) {
										id = R.id.themeBgItem;
										ThemeBackground themeBackground = (ThemeBackground) ViewBindings.findChildViewById(view, R.id.themeBgItem);
										if (themeBackground != null) {
											id = R.id.themePaddingTopItem;
											View padding = ViewBindings.findChildViewById(view, R.id.themePaddingTopItem);
											if (padding != null) {
												id = R.id.tvMsg;
												TextViewExt msgText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvMsg);
												if (msgText != null) {
													id = R.id.tvTime;
													TextViewExt timeText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvTime);
													if (timeText != null) {
														id = R.id.tvTitle;
														TextViewExt titleText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvTitle);
														if (titleText != null) {
															return new NotificationItemBinding(view, icon, smallIcon, rightLayout, textLayout, contentLayout, menuBinding, allLayout, themeBackground, padding, msgText, timeText, titleText);
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Reached only when some lookup returned null, because a full match has already
			// returned inside the block.
			break missingId;
		}
		// getResourceName turns the numeric id into its package:type/entry name, which gives a
		// readable message.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
