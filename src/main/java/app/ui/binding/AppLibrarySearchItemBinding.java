/*
 * Holds direct references to the five required child views of
 * R.layout.view_app_library_item_search, a layout whose root is a LinearLayout, so callers reach
 * them without repeated lookups. inflate builds the view tree and passes it to bind, and bind can
 * also be called on a tree that already exists. Either way every field is set once and is
 * non-null, because bind throws rather than returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class AppLibrarySearchItemBinding {
    private final LinearLayout rootView;

    public final ImageView ivIcon;

    public final View line0;

    public final RelativeLayout rlApp;

    public final TextViewExt tvHeader;

    public final TextViewExt tvLabel;

    private AppLibrarySearchItemBinding(LinearLayout rootView, ImageView ivIcon, View line0,
            RelativeLayout rlApp, TextViewExt tvHeader, TextViewExt tvLabel) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.line0 = line0;
        this.rlApp = rlApp;
        this.tvHeader = tvHeader;
        this.tvLabel = tvLabel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppLibrarySearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. parent only lets the root's layout
        // attributes be resolved, and attaching is done separately below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_app_library_item_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppLibrarySearchItemBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so when any lookup returns null, control leaves the
        // nested checks with id still naming that view. For example, if ivIcon and line0 are found
        // but rlApp is not, the message names R.id.rlApp and tvHeader and tvLabel are never
        // searched.
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.line0;
                View line0 = ViewBindings.findChildViewById(rootView, id);
                if (line0 != null) {
                    id = R.id.rlApp;
                    RelativeLayout rlApp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (rlApp != null) {
                        id = R.id.tvHeader;
                        TextViewExt tvHeader = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                        if (tvHeader != null) {
                            id = R.id.tvLabel;
                            TextViewExt tvLabel = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                            if (tvLabel != null) {
                                return new AppLibrarySearchItemBinding((LinearLayout) rootView, ivIcon, line0, rlApp, tvHeader, tvLabel);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
