/*
 * Binds R.layout.activity_settings_fonts_item, a layout rooted at a RelativeLayout, to its five
 * required children: two images, an inner RelativeLayout and two text views. Only the
 * three-argument inflate exists, so every caller states a parent and whether to attach. bind
 * either returns a binding with all five fields set or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsFontsItemBinding {
    private final RelativeLayout rootView;

    public final ImageView ivCheck;

    public final ImageView ivFavorite;

    public final RelativeLayout rlAll;

    public final TextView tvDemo;

    public final TextView tvTitle;

    private SettingsFontsItemBinding(RelativeLayout rootView, ImageView ivCheck, ImageView ivFavorite,
            RelativeLayout rlAll, TextView tvDemo, TextView tvTitle) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivFavorite = ivFavorite;
        this.rlAll = rlAll;
        this.tvDemo = tvDemo;
        this.tvTitle = tvTitle;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SettingsFontsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater. Attaching happens on the next lines
        // instead, so parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_settings_fonts_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsFontsItemBinding bind(View rootView) {
        int id;
        // Lookups run in the order ivCheck, ivFavorite, rlAll, tvDemo, tvTitle. If ivFavorite is
        // absent, id still equals R.id.ivFavorite when control leaves the block, and the later
        // three are never searched.
        missingId: {
            id = R.id.ivCheck;
            ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCheck != null) {
                id = R.id.ivFavorite;
                ImageView ivFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivFavorite != null) {
                    id = R.id.rlAll;
                    RelativeLayout rlAll = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (rlAll != null) {
                        id = R.id.tvDemo;
                        TextView tvDemo = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvDemo != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // Reached only with all five children found. The root must be a
                                // RelativeLayout or the cast throws ClassCastException.
                                return new SettingsFontsItemBinding((RelativeLayout) rootView, ivCheck, ivFavorite, rlAll, tvDemo, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Converts the ID of the failed lookup to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
