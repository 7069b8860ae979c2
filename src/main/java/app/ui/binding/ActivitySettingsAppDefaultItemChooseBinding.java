/*
 * Inflates the activity_settings_app_default_item_choose layout, or wraps a view already inflated
 * from it, and exposes the RelativeLayout root with the iv ImageView and tv TextViewExt. Both
 * entry points end in bind, which throws if either child is absent.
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

public final class ActivitySettingsAppDefaultItemChooseBinding {
    private final RelativeLayout rootView;

    public final ImageView iv;

    public final TextViewExt tv;

    private ActivitySettingsAppDefaultItemChooseBinding(RelativeLayout rootView, ImageView iv, TextViewExt tv) {
        this.rootView = rootView;
        this.iv = iv;
        this.tv = tv;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingsAppDefaultItemChooseBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach forced to false lets the inflater build layout params from
        // parent without adding the view. The explicit addView then needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_settings_app_default_item_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingsAppDefaultItemChooseBinding bind(View rootView) {
        int id;
        // id is set before each search, so after a break it holds the first id that was not found.
        missingId: {
            id = R.id.iv;
            ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }
            id = R.id.tv;
            TextViewExt tv = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }
            return new ActivitySettingsAppDefaultItemChooseBinding((RelativeLayout) rootView, iv, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
