/*
 * Wraps the touch_choose_app_item layout and exposes its RelativeLayout root, its icon, its line0
 * view and its label as final fields. inflate builds the view tree from the layout and may attach
 * it to a parent, then hands it to bind. bind looks up each child by id and stops with a
 * NullPointerException that names the first id it cannot find.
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

public final class ChooseAppItemBinding {
    private final RelativeLayout root;

    public final ImageView iconImage;

    public final View line;

    public final TextViewExt labelText;

    private ChooseAppItemBinding(
            RelativeLayout root,

            ImageView iconImage,

            View line,

            TextViewExt labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.line = line;
        this.labelText = labelText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The parent goes to the inflater only so that the new root gets layout params made by that
     * parent; attach is hard-coded to false, and addView does the attaching instead. If
     * attachToParent is true and parent is null, addView throws a NullPointerException. This class
     * has no one-argument overload, so callers must always supply a parent argument.
     */
    public static ChooseAppItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.touch_choose_app_item, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in the order ivIcon, line0, tvLabel. The reused id variable holds the id
     * being checked, so the message names the id that is missing. The root is cast to
     * RelativeLayout only at the end, so a wrong root type shows up as a ClassCastException after
     * all three children have been found.
     */
    public static ChooseAppItemBinding bind(View rootView) {
        int id;
        
        id = R.id.ivIcon;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.line0;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvLabel;
        TextViewExt labelText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new ChooseAppItemBinding((RelativeLayout) rootView,iconImage,line,labelText
        );
    }
}
