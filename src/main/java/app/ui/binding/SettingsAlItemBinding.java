/*
 * Binds a list row whose RelativeLayout root holds five required child views. inflate builds the
 * row, and bind fills the fields or throws with the name of the first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsAlItemBinding {
	private final RelativeLayout rootLayout;

	public final ImageView editIcon;
	public final ImageView icon;
	public final ImageView moveIcon;
	public final View divider;
	public final TextViewExt nameText;

	private SettingsAlItemBinding(
			RelativeLayout rootLayout,
			ImageView editIcon,
			ImageView icon,
			ImageView moveIcon,
			View divider,
			TextViewExt nameText) {
		this.rootLayout = rootLayout;
		this.editIcon = editIcon;
		this.icon = icon;
		this.moveIcon = moveIcon;
		this.divider = divider;
		this.nameText = nameText;
	}

	public RelativeLayout getRoot() {
		return rootLayout;
	}

	/**
	 * Inflation never attaches the row. With attachToParent true, the row is added to parent
	 * afterwards, so parent must be non-null in that case.
	 */
	public static SettingsAlItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		final View view = inflater.inflate(R.layout.activity_settings_al_item, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	/**
	 * Lookups run in the order ivEdit, ivIcon, ivMove, line0, tvName, and id is updated before
	 * each one. So if ivMove is absent, the message names ivMove even when tvName is missing too.
	 */
	public static SettingsAlItemBinding bind(View view) {
		int id;
		missingId: {
			id = R.id.ivEdit;
			ImageView editIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivEdit);
			if (editIcon != null) {
				id = R.id.ivIcon;
				ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
				if (icon != null) {
					id = R.id.ivMove;
					ImageView moveIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivMove);
					if (moveIcon != null) {
						id = R.id.line0;
						View divider = ViewBindings.findChildViewById(view, R.id.line0);
						if (divider != null) {
							id = R.id.tvName;
							TextViewExt nameText = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tvName);
							if (nameText != null) {
								// The root is cast to RelativeLayout only after all five lookups
								// succeed, so a root of another type fails here with
								// ClassCastException instead of the missing-id message.
								return new SettingsAlItemBinding((RelativeLayout) view, editIcon, icon, moveIcon, divider, nameText);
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
