/*
 * Gives typed access to the views of R.layout.activity_confirm_shortcut, whose root is a
 * FrameLayout: two images, a content layout and four text views, plus container for the root
 * itself. inflate creates the tree and passes it to bind. bind resolves seven child IDs in order
 * and returns a fully populated binding or throws with the name of the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class ConfirmShortcutBinding {
    private final FrameLayout rootView;

    /**
     * Same object as rootView. bind takes it from the root directly rather than by ID lookup.
     */
    public final FrameLayout container;

    public final ImageView ivIcon;

    public final ImageView ivPreviewWidget;

    public final LinearLayout llContent;

    public final TextViewExt tvAdd;

    public final TextViewExt tvCancel;

    public final TextViewExt tvLabel;

    public final TextViewExt tvTitle;

    private ConfirmShortcutBinding(FrameLayout rootView, FrameLayout container, ImageView ivIcon,
            ImageView ivPreviewWidget, LinearLayout llContent, TextViewExt tvAdd,
            TextViewExt tvCancel, TextViewExt tvLabel, TextViewExt tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivIcon = ivIcon;
        this.ivPreviewWidget = ivPreviewWidget;
        this.llContent = llContent;
        this.tvAdd = tvAdd;
        this.tvCancel = tvCancel;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ConfirmShortcutBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the inflater cannot resolve the root's layout
        // attributes against a parent and the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    public static ConfirmShortcutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done here, not by the inflater. A true attachToParent therefore requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_confirm_shortcut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConfirmShortcutBinding bind(View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException before any ID is checked. container needs no null check because
            // it is rootView itself.
            FrameLayout container = (FrameLayout) rootView;
            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.ivPreviewWidget;
                ImageView ivPreviewWidget = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivPreviewWidget != null) {
                    id = R.id.llContent;
                    LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llContent != null) {
                        id = R.id.tvAdd;
                        TextViewExt tvAdd = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                        if (tvAdd != null) {
                            id = R.id.tvCancel;
                            TextViewExt tvCancel = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                            if (tvCancel != null) {
                                id = R.id.tvLabel;
                                TextViewExt tvLabel = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                if (tvLabel != null) {
                                    id = R.id.tvTitle;
                                    TextViewExt tvTitle = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle != null) {
                                        // Reached only when all seven lookups succeeded. rootView
                                        // is cast again for the private root field, giving the
                                        // same object already held in container.
                                        return new ConfirmShortcutBinding((FrameLayout) rootView, container, ivIcon, ivPreviewWidget, llContent, tvAdd, tvCancel, tvLabel, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID whose lookup returned null, for example R.id.tvAdd when the icon,
        // preview and content layout exist but tvAdd does not. Its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
