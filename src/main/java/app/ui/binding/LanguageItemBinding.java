/*
 * Holds direct references to the views of one language-list row, so callers do not repeat ID
 * lookups. inflate builds the row from its layout resource and passes it to bind, which resolves
 * the check icon, the divider and the title by ID and wraps them together with the root. getRoot
 * hands back that root for use as the row's view.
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

public final class LanguageItemBinding {
    public final ImageView checkIcon;

    public final View divider;

    public final TextViewExt titleText;

    private final RelativeLayout rootView;

    private LanguageItemBinding(RelativeLayout rootView, ImageView checkIcon, View divider, TextViewExt titleText) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.divider = divider;
        this.titleText = titleText;
    }

    @NonNull
    public static LanguageItemBinding bind(@NonNull View view) {
        // Looks up every required child view and names the first one missing.
        int id;
        // id is overwritten before each lookup, so when a lookup returns null and control drops
        // out of the nested ifs, the throw below still holds that lookup's ID; for example, a
        // present ivCheck with a missing line gives a message naming line.
        id = R.id.ivCheck;
        ImageView checkIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (checkIcon != null) {
            id = R.id.line;
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = R.id.tvTitle;
                TextViewExt titleText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    // The root itself must be a RelativeLayout, or this cast throws
                    // ClassCastException instead of the missing-view exception.
                    return new LanguageItemBinding((RelativeLayout) view, checkIcon, divider, titleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater take layout parameters from parent without
        // attaching the row. Attaching happens below only on request, and a null parent with
        // attachToParent true fails at addView.
        View view = inflater.inflate(R.layout.item_activity_settings_language, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
