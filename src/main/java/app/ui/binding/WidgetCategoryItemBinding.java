/*
 * Binds R.layout.fragment_widget_category_item, a LinearLayout-rooted layout, to its single
 * required ImageView. inflate builds the tree and hands it to bind, which either returns the
 * binding or throws naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetCategoryItemBinding {
    private final LinearLayout rootView;

    public final ImageView ivThumb;

    private WidgetCategoryItemBinding(LinearLayout rootView, ImageView ivThumb) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WidgetCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done here rather than by the inflater, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_widget_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetCategoryItemBinding bind(View rootView) {
        int id;
        // With a single lookup, the failure path can only ever report R.id.ivThumb.
        missingId: {
            id = R.id.ivThumb;
            ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivThumb != null) {
                return new WidgetCategoryItemBinding((LinearLayout) rootView, ivThumb);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
