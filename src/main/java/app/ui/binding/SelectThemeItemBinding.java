/*
 * Binds the activity_select_theme_item layout, whose root is a RelativeLayout, to typed fields for
 * a bottom bar, a check icon, a preview image and a style text. inflate builds the tree and passes
 * it to bind. bind finds the four children in a fixed order and either returns the holder or
 * throws with the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class SelectThemeItemBinding {
    public final LinearLayout bottomBar;
    public final ImageView checkIcon;
    public final ImageView previewImage;
    private final RelativeLayout rootView;
    public final TextView styleText;

    private SelectThemeItemBinding(RelativeLayout rootView, LinearLayout bottomBar, ImageView checkIcon, ImageView previewImage, TextView styleText) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.checkIcon = checkIcon;
        this.previewImage = previewImage;
        this.styleText = styleText;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * This is the only inflate overload here. parent only provides layout params during inflation,
     * and attachToParent decides whether addView runs afterwards.
     */
    public static SelectThemeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_select_theme_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in the order bottom bar, check icon, preview, style text. id is updated before
     * each one, so the fall-through reports whichever lookup returned null. The root is cast to
     * RelativeLayout only after all four are found.
     */
    public static SelectThemeItemBinding bind(View rootView) {
        int id = R.id.activity_select_theme_item_bottom;
        LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomBar != null) {
            id = R.id.ivCb;
            ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkIcon != null) {
                id = R.id.ivPreview;
                ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (previewImage != null) {
                    id = R.id.tvStyle;
                    TextView styleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (styleText != null) {
                        return new SelectThemeItemBinding((RelativeLayout) rootView, bottomBar, checkIcon, previewImage, styleText);
                    }
                }
            }
        }
        // The thrown message carries the qualified resource name of the ID still held in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
