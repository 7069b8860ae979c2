/*
 * Binds the notification_title layout: the root is kept as a plain View, and the ivDelete
 * ImageView and tvTitle TextViewExt are exposed as deleteIcon and titleText. inflate optionally
 * attaches, then defers to bind, which throws naming the first absent child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import androidx.viewbinding.ViewBindings;

public final class NotificationTitleBinding {
    /**
     * Kept as View rather than a layout class, so bind accepts a root of any type without a cast.
     */
    private final View rootView;

    public final ImageView deleteIcon;

    public final TextViewExt titleText;

    /**
     * Parameter names follow the layout ids, and this constructor is where they are renamed to
     * deleteIcon and titleText.
     */
    private NotificationTitleBinding(View rootView, ImageView ivDelete, TextViewExt tvTitle) {
        this.rootView = rootView;
        this.deleteIcon = ivDelete;
        this.titleText = tvTitle;
    }

    public View getRoot() {
        return rootView;
    }

    public static NotificationTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NotificationTitleBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivDelete;
            ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextViewExt tvTitle = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new NotificationTitleBinding(rootView, ivDelete, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
