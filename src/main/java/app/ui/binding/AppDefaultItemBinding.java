/*
 * Inflates the settings item layout and resolves its four required child views into final fields,
 * so callers can reach them without repeated lookups. inflate always inflates detached, attaches
 * the root itself only when asked, and then passes the root to bind. bind fails with an exception
 * unless every view is found and the root is a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class AppDefaultItemBinding {
    private final RelativeLayout rootView;

    public final ImageView ivArrow;

    public final View line0;

    public final TextViewExt tvApp;

    public final TextViewExt tvName;

    private AppDefaultItemBinding(RelativeLayout rootView, ImageView ivArrow, View line0,
            TextViewExt tvApp, TextViewExt tvName) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.line0 = line0;
        this.tvApp = tvApp;
        this.tvName = tvName;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Inflating with attach set to false still lets the inflater build layout params from
        // parent. When attachToParent is true, parent must be non-null or addView throws.
        root = inflater.inflate(R.layout.activity_settings_app_default_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static AppDefaultItemBinding bind(@NonNull View root) {
        int id;

        // Each step stores its id before searching, so when a lookup fails and breaks out, id
        // holds the first missing view's id for the message below. The lookup order decides which
        // view gets reported when several are missing.
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = (ImageView)ViewBindings.findChildViewById(root, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.line0;
            View line0 = ViewBindings.findChildViewById(root, id);
            if (line0 == null) {
                break missingId;
            }

            id = R.id.tvApp;
            TextViewExt tvApp = (TextViewExt)ViewBindings.findChildViewById(root, id);
            if (tvApp == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextViewExt tvName = (TextViewExt)ViewBindings.findChildViewById(root, id);
            if (tvName == null) {
                break missingId;
            }

            // Casting root throws ClassCastException if the layout's top element is not a
            // RelativeLayout.
            return new AppDefaultItemBinding((RelativeLayout) root, ivArrow, line0, tvApp, tvName);
        }
        // This line is reached only through a break, never after a successful return.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
