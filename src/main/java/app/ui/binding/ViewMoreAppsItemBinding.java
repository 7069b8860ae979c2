/*
 * Binds a row whose RelativeLayout root holds a rounded icon, an arrow image, a divider and a text
 * view. bind finds those children by id and either returns an instance or throws with the name of
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class ViewMoreAppsItemBinding {
	private final RelativeLayout rootLayout;

	public final RoundedImageView icon;
	public final ImageView arrowIcon;
	public final View divider;
	/**
	 * Holds the same object as rootLayout, because bind passes the cast root for both arguments.
	 */
	public final RelativeLayout container;
	public final TextViewExt text;

	private ViewMoreAppsItemBinding(
			RelativeLayout rootLayout,
			RoundedImageView icon,
			ImageView arrowIcon,
			View divider,
			RelativeLayout container,
			TextViewExt text) {
		this.rootLayout = rootLayout;
		this.icon = icon;
		this.arrowIcon = arrowIcon;
		this.divider = divider;
		this.container = container;
		this.text = text;
	}

	public RelativeLayout getRoot() {
		return rootLayout;
	}

	/**
	 * Convenience form with no parent and no attachment. The inflated root gets no layout
	 * parameters from a parent, and the addView branch is never reached.
	 */
	public static ViewMoreAppsItemBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ViewMoreAppsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
			boolean attachToParent) {
		final View view = inflater.inflate(R.layout.view_more_apps_item, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	public static ViewMoreAppsItemBinding bind(View view) {
		int id;
		missingId: {
			id = R.id.iv;
			RoundedImageView icon = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.iv);
			if (icon != null) {
				id = R.id.ivArrow;
				ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivArrow);
				if (arrowIcon != null) {
					id = R.id.line0;
					View divider = ViewBindings.findChildViewById(view, R.id.line0);
					if (divider != null) {
						// The root is cast here, before the tv lookup, so a root that is not a
						// RelativeLayout throws ClassCastException even when tv would have been
						// reported missing.
						final RelativeLayout container = (RelativeLayout) view;
						id = R.id.tv;
						TextViewExt text = (TextViewExt) ViewBindings.findChildViewById(view, R.id.tv);
						if (text != null) {
							return new ViewMoreAppsItemBinding(container, icon, arrowIcon, divider, container, text);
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
