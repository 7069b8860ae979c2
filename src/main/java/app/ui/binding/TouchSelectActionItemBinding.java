/*
 * Binds one item layout, R.layout.activity_settings_touch_select_action_item, holding a check
 * icon, a divider and a name label under a LinearLayout root. bind throws naming the first of the
 * three ids it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class TouchSelectActionItemBinding {
    private final LinearLayout rootView;

    /**
     * Bound from R.id.ivCheck.
     */
    public final ImageView check;

    /**
     * Bound from R.id.line and kept as a plain View, so bind does no cast on it.
     */
    public final View divider;

    public final TextViewExt tvName;

    private TouchSelectActionItemBinding(LinearLayout rootView, ImageView ivCheck, View line,
            TextViewExt tvName) {
        this.rootView = rootView;
        this.check = ivCheck;
        this.divider = line;
        this.tvName = tvName;
    }

    /**
     * Only this three-argument form exists. attachToParent true requires a non-null parent.
     */
    @NonNull
    public static TouchSelectActionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings_touch_select_action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TouchSelectActionItemBinding bind(View rootView) {
        // Holds the id being looked up, which is the missing one once a break leaves the block.
        int id;
        missingId: {
            id = R.id.ivCheck;
            ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextViewExt tvName = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new TouchSelectActionItemBinding((LinearLayout) rootView, ivCheck, line, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
