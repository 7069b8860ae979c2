/*
 * Wraps the floating_view_notification layout: a LinearLayout root with an inner item layout, an
 * icon, a message and a title. inflate builds the tree and may attach it, then hands it to bind.
 * bind resolves the four children in a fixed order and throws a NullPointerException that names
 * the first missing id, then casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationBinding {
    private final LinearLayout root;

    /**
     * This is a separate LinearLayout found through the id floating_view_notification_item.
     * findChildViewById searches beneath rootView, so this view is never the root itself even
     * though both share a type.
     */
    public final LinearLayout itemLayout;

    public final ImageView iconImage;

    public final TextViewExt messageText;

    public final TextViewExt titleText;

    private NotificationBinding(
            LinearLayout root,

            LinearLayout itemLayout,

            ImageView iconImage,

            TextViewExt messageText,

            TextViewExt titleText) {
        this.root = root;
        this.itemLayout = itemLayout;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With a null parent and no attach, the root keeps no parent-derived layout params. The caller
     * has to supply them wherever the view is finally shown.
     */
    public static NotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the layout params during inflation. Attaching happens through addView
     * when attachToParent is true, which throws if parent is null.
     */
    public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.floating_view_notification, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in the order floating_view_notification_item, iv, tvMsg, tvTitle.
     * messageText and titleText share the TextViewExt type, so the order of arguments in the
     * constructor call is what keeps them apart.
     */
    public static NotificationBinding bind(View rootView) {
        int id;
        
        id = R.id.floating_view_notification_item;
        LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (itemLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.iv;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvMsg;
        TextViewExt messageText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvTitle;
        TextViewExt titleText = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root cast to LinearLayout comes after all four lookups, so a layout with a different
        // root type fails with a ClassCastException only at this point.
        return new NotificationBinding((LinearLayout) rootView,itemLayout,iconImage,messageText,titleText
        );
    }
}
