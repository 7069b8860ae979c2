/*
 * Binds the item_widget_choose layout, rooted at a RelativeLayout, to a header line, an icon and a
 * label. inflate builds the tree and passes it to bind. bind finds the three children in order and
 * either returns the holder or throws, naming the first missing ID.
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

public final class WidgetChooseBinding {
    /**
     * A plain uncast View, so a child of any type with the ID headerLine is accepted.
     */
    public final View headerLine;
    public final ImageView icon;
    public final TextViewExt label;
    private final RelativeLayout rootView;

    private WidgetChooseBinding(RelativeLayout rootView, View headerLine, ImageView icon, TextViewExt label) {
        this.rootView = rootView;
        this.headerLine = headerLine;
        this.icon = icon;
        this.label = label;
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * This is the only inflate overload here. parent supplies layout params, and addView runs only
     * when attachToParent is true.
     */
    public static WidgetChooseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_widget_choose, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The order is headerLine, ivIcon, tvLabel, with id updated before each lookup. For example, a
     * missing ivIcon is reported by name and tvLabel is never searched.
     */
    public static WidgetChooseBinding bind(View rootView) {
        int id = R.id.headerLine;
        View headerLine = ViewBindings.findChildViewById(rootView, id);
        if (headerLine != null) {
            id = R.id.ivIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.tvLabel;
                TextViewExt label = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    // The root is cast to RelativeLayout only after all three children are found.
                    return new WidgetChooseBinding((RelativeLayout) rootView, headerLine, icon, label);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
