/*
 * Binds a list item whose RelativeLayout root holds a CardView, four ImageViews and a text view.
 * bind looks up each child by id, stops at the first absent one and throws with its name.
 * Otherwise it returns an instance whose fields point straight at those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsLsWallpaperItemBinding {
	private final RelativeLayout rootLayout;

	public final CardView cardView;
	public final ImageView addIcon;
	public final ImageView backgroundIcon;
	public final ImageView checkIcon;
	public final ImageView deleteIcon;
	public final TextViewExt typeText;

	private SettingsLsWallpaperItemBinding(
			RelativeLayout rootLayout,
			CardView cardView,
			ImageView addIcon,
			ImageView backgroundIcon,
			ImageView checkIcon,
			ImageView deleteIcon,
			TextViewExt typeText) {
		this.rootLayout = rootLayout;
		this.cardView = cardView;
		this.addIcon = addIcon;
		this.backgroundIcon = backgroundIcon;
		this.checkIcon = checkIcon;
		this.deleteIcon = deleteIcon;
		this.typeText = typeText;
	}

	public RelativeLayout getRoot() {
		return rootLayout;
	}

	/**
	 * The parent is passed to inflate only for layout parameters. Attachment, when requested, is a
	 * separate addView call and needs a non-null parent.
	 */
	public static SettingsLsWallpaperItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		final View view = inflater.inflate(R.layout.activity_settings_ls_wallpaper_item, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	/**
	 * id always holds the id of the lookup being tried, so falling out of the nested ifs leaves it
	 * at the first missing view. With cvAll and ivAdd present but ivBg absent, the message reports
	 * ivBg and the three later ids are never searched.
	 */
	public static SettingsLsWallpaperItemBinding bind(View view) {
		int id;
		missingId: {
			id = R.id.cvAll;
			CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cvAll);
			if (cardView != null) {
				id = R.id.ivAdd;
				ImageView addIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAdd);
				if (addIcon != null) {
					id = R.id.ivBg;
					ImageView backgroundIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBg);
					if (backgroundIcon != null) {
						id = R.id.ivCheck;
						ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCheck);
						if (checkIcon != null) {
							id = R.id.ivDelete;
							ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDelete);
							if (deleteIcon != null) {
								id = R.id.tvType;
								TextViewExt typeText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvType);
								if (typeText != null) {
									// The root is cast to RelativeLayout last, after all six
									// lookups, so a wrong root type shows up as ClassCastException
									// rather than as the missing-id message.
									return new SettingsLsWallpaperItemBinding((RelativeLayout) view, cardView, addIcon, backgroundIcon, checkIcon, deleteIcon, typeText);
								}
							}
						}
					}
				}
			}
			break missingId;
		}
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
