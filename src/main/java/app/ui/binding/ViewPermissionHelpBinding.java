/*
 * Inflates the view_permission_help layout, or wraps a view already inflated from it, and exposes
 * the RelativeLayout root with one ImageView and three TextViewExt step labels. Both inflate
 * overloads end in bind, which checks each child in order and throws naming the first id it cannot
 * find. Otherwise bind returns a binding whose fields are all non-null.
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

public final class ViewPermissionHelpBinding {
    private final RelativeLayout rootView;

    public final ImageView ivIcon;

    /**
     * tvStep1 and tvStep1Ext are bound from ids that differ only by the _ext suffix. tvStep2 has
     * no such partner.
     */
    public final TextViewExt tvStep1;

    public final TextViewExt tvStep1Ext;

    public final TextViewExt tvStep2;

    private ViewPermissionHelpBinding(RelativeLayout rootView, ImageView ivIcon, TextViewExt tvStep1,
            TextViewExt tvStep1Ext, TextViewExt tvStep2) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvStep1 = tvStep1;
        this.tvStep1Ext = tvStep1Ext;
        this.tvStep2 = tvStep2;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is used, so the root gets no parent layout params and is not attached.
     */
    public static ViewPermissionHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPermissionHelpBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_permission_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewPermissionHelpBinding bind(View rootView) {
        int id;
        missingId: {
            // Each id here carries the view_permission_help_ prefix, which the field names drop.
            // Search the layout by the prefixed id.
            id = R.id.view_permission_help_ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.view_permission_help_tvStep1;
            TextViewExt tvStep1 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvStep1 == null) {
                break missingId;
            }
            id = R.id.view_permission_help_tvStep1_ext;
            TextViewExt tvStep1Ext = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvStep1Ext == null) {
                break missingId;
            }
            id = R.id.view_permission_help_tvStep2;
            TextViewExt tvStep2 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvStep2 == null) {
                break missingId;
            }
            // The binding is built only after all four lookups succeed. The root cast throws
            // ClassCastException if the layout's top element is not a RelativeLayout.
            return new ViewPermissionHelpBinding((RelativeLayout) rootView, ivIcon, tvStep1, tvStep1Ext, tvStep2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
