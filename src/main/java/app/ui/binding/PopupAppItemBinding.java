/*
 * Inflates the popup_window_app_item_row layout, or wraps an existing one, and exposes its
 * RelativeLayout root plus an icon, a label and two line views. The three-argument inflate is the
 * only factory here that inflates. It and direct callers both go through bind, which fails with a
 * NullPointerException naming the first id it cannot find.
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

public final class PopupAppItemBinding {
    private final RelativeLayout rootLayout;

    public final ImageView icon;

    public final View line;

    public final View line1;

    public final TextViewExt label;

    private PopupAppItemBinding(RelativeLayout rootLayout, ImageView icon, View line,
            View line1, TextViewExt label) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.line = line;
        this.line1 = line1;
        this.label = label;
    }

    /**
     * Returns the RelativeLayout root cast in bind; here the getter is named getRootLayout rather
     * than getRoot.
     */
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public static PopupAppItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent may be null only when attachToParent is false, since a true flag reaches
        // parent.addView. The inflater itself never attaches, so parent only contributes layout
        // parameters.
        View root = inflater.inflate(R.layout.popup_window_app_item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupAppItemBinding bind(View rootView) {
        int id;
        id = R.id.ivIcon;
        // The icon field comes from R.id.ivIcon and the label from R.id.tvLabel, so these field
        // names differ from the layout ids. The casts throw ClassCastException if the layout
        // declares other view types at those ids.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line != null) {
                // The lookup succeeds only if the row layout declares a view with this id.
                id = R.id.line1;
                View line1 = ViewBindings.findChildViewById(rootView, id);
                if (line1 != null) {
                    id = R.id.tvLabel;
                    TextViewExt label = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                    if (label != null) {
                        return new PopupAppItemBinding((RelativeLayout) rootView, icon, line, line1, label);
                    }
                }
            }
        }
        // Reached when any lookup returns null; id then holds the failing id, whose resource name
        // is appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
