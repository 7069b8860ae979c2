/*
 * Gives typed access to one theme preview item: a single preview image inside a RelativeLayout
 * root. inflate builds the item against a parent and passes it to bind. bind throws, naming the
 * ID, if the image is absent. getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.launcher.launcher2022.R;

public final class ThemePreviewItemBinding {
    public final ImageView previewImage;

    private final RelativeLayout rootView;

    private ThemePreviewItemBinding(RelativeLayout rootView, ImageView previewImage) {
        this.rootView = rootView;
        this.previewImage = previewImage;
    }

    @NonNull
    public static ThemePreviewItemBinding bind(@NonNull View view) {
        // With only one required child, there is no id variable to track. The same constant feeds
        // both the lookup and the error message.
        ImageView previewImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivPreview);
        if (previewImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivPreview)));
        }

        // The root must be a RelativeLayout, or this cast throws ClassCastException after the
        // image was already found.
        return new ThemePreviewItemBinding((RelativeLayout) view, previewImage);
    }

    @NonNull
    public static ThemePreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but false gives layout parameters from parent without attaching.
        // Attaching below happens only on request and needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_theme_detail_item, parent, false);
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
