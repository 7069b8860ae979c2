/*
 * Gives typed access to one row in the hide-apps settings list: an icon and a label inside a
 * RelativeLayout root. inflate creates the row against a parent and hands it to bind. bind
 * resolves the two children and throws, naming the missing ID, if either is absent.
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

public final class SettingsHideAppsItemBinding {
    public final ImageView iconView;

    public final TextViewExt labelText;

    private final RelativeLayout rootView;

    private SettingsHideAppsItemBinding(RelativeLayout rootView, ImageView iconView, TextViewExt labelText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    @NonNull
    public static SettingsHideAppsItemBinding bind(@NonNull View view) {
        // Looks up every required child view and names the first one missing.
        int id;
        // id is set before each lookup. If ivIcon is found but tvLabel is not, the throw below
        // names tvLabel.
        id = R.id.ivIcon;
        ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            id = R.id.tvLabel;
            TextViewExt labelText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (labelText != null) {
                // The root must be a RelativeLayout, or this cast throws ClassCastException.
                return new SettingsHideAppsItemBinding((RelativeLayout) view, iconView, labelText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SettingsHideAppsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so bind receives the row root. Attaching happens
        // below only when requested, and that requires a non-null parent.
        View view = inflater.inflate(R.layout.activity_settings_hide_apps_item, parent, false);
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
