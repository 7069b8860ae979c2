/*
 * Wraps one view_theme_gift_item row: a RoundedImageView icon, a line0 view and two text labels
 * under a RelativeLayout root. inflate builds the row and may attach it, then calls bind. bind
 * finds each child by id, throws a NullPointerException that names the first missing one, and
 * casts the root twice, once for container and once for root, so the two fields end up holding the
 * same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class ThemeGiftItemBinding {
    private final RelativeLayout root;

    /**
     * This is declared as RoundedImageView, so the ivIcon view in this layout must be that class
     * or a subclass of it. Another layout that uses a plain ImageView under the same id would fail
     * the cast.
     */
    public final RoundedImageView iconImage;

    public final View line;

    /**
     * container is not looked up by id; bind fills it with the cast root view, so it is the same
     * object that getRoot returns.
     */
    public final RelativeLayout container;

    public final TextViewExt descText;

    public final TextViewExt labelText;

    private ThemeGiftItemBinding(
            RelativeLayout root,

            RoundedImageView iconImage,

            View line,

            RelativeLayout container,

            TextViewExt descText,

            TextViewExt labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.line = line;
        this.container = container;
        this.descText = descText;
        this.labelText = labelText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The parent is null and attach is false, so no parent provides layout params for the root.
     */
    public static ThemeGiftItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is never passed to the inflater; attachToParent triggers addView, which needs a
     * parent that is not null.
     */
    public static ThemeGiftItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_theme_gift_item, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in the order ivIcon, line0, tvDes, tvLabel. line0 is kept as a plain View,
     * so only its presence is checked.
     */
    public static ThemeGiftItemBinding bind(View rootView) {
        int id;
        
        id = R.id.ivIcon;
        RoundedImageView iconImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.line0;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // This cast comes between the lookups, so a root of the wrong type fails before tvDes and
        // tvLabel are checked.
        RelativeLayout root = (RelativeLayout) rootView;

        id = R.id.tvDes;
        TextViewExt descText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
        if (descText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvLabel;
        TextViewExt labelText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // rootView is cast again for the first argument, and root goes in as container. Both
        // fields therefore refer to one RelativeLayout. descText and labelText share a type, so
        // their order here must match the constructor.
        return new ThemeGiftItemBinding((RelativeLayout) rootView, iconImage, line, root, descText, labelText);
    }
}
