/*
 * Wraps one row of the activity_settings_control_center_item layout and exposes three image views,
 * a line view and a name label beneath a RelativeLayout root. inflate builds the row and may
 * attach it, then passes the root to bind. bind resolves the five children in a fixed order and
 * throws a NullPointerException that names the first id it cannot find. The finished binding holds
 * final references only, so a row that is reused keeps the same child views.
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

public final class ControlCenterItemBinding {
    private final RelativeLayout root;

    public final ImageView actionImage;

    public final ImageView iconImage;

    public final ImageView moveImage;

    public final View line;

    public final TextViewExt nameText;

    private ControlCenterItemBinding(
            RelativeLayout root,

            ImageView actionImage,

            ImageView iconImage,

            ImageView moveImage,

            View line,

            TextViewExt nameText) {
        this.root = root;
        this.actionImage = actionImage;
        this.iconImage = iconImage;
        this.moveImage = moveImage;
        this.line = line;
        this.nameText = nameText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflation always runs with attach set to false; the parent only supplies layout params, and
     * attachToParent decides whether addView is called. A null parent together with attachToParent
     * set to true fails inside addView. There is no overload without a parent.
     */
    public static ControlCenterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings_control_center_item, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The children are checked in the order ivAction, ivIcon, ivMove, line0, tvName. Each cast
     * must match the type declared in the layout or a subclass of it. Three ImageView ids sit side
     * by side, so if an id is swapped here, the code still compiles and simply binds the wrong
     * image.
     */
    public static ControlCenterItemBinding bind(View rootView) {
        int id;
        
        id = R.id.ivAction;
        ImageView actionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (actionImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.ivIcon;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.ivMove;
        ImageView moveImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (moveImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.line0;
        // line0 is kept as a plain View, so no cast can fail for it and only its presence is
        // checked.
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvName;
        TextViewExt nameText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The argument order must match the constructor exactly. actionImage, iconImage and
        // moveImage share one type, so if two of them are swapped, the code still compiles.
        return new ControlCenterItemBinding((RelativeLayout) rootView,actionImage,iconImage,moveImage,line,nameText
        );
    }
}
