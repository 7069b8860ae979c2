/*
 * Inflates the dialog_more_app layout, or wraps a view already inflated from it, and exposes its
 * thumbnail, icon, close, text and container views as public final fields. The inflate overloads
 * end in bind, which resolves each child by id in a fixed order and throws naming the first one
 * absent. The exception is rlAll, which is the root itself and is taken by a cast rather than a
 * search. As a result, rlAll, the rootView field and getRoot all refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;
import androidx.viewbinding.ViewBindings;

public final class DialogMoreAppBinding {
    private final RelativeLayout rootView;

    /**
     * Typed as SimpleDraweeView, while ivThumbnail is a plain ImageView. Each cast in bind
     * requires the layout element to have exactly the class of its field.
     */
    public final SimpleDraweeView draweeThumbnail;

    public final FrameLayout flThumbnail;

    public final ImageView ivIcon;

    public final ImageView ivThumbnail;

    /**
     * This is the same instance as rootView, not a separate child view.
     */
    public final RelativeLayout rlAll;

    public final RelativeLayout rlContent;

    public final ImageView searchIvClose;

    public final TextViewExt tvDes;

    public final TextViewExt tvDownload;

    public final TextViewExt tvInstall;

    public final TextViewExt tvLabel;

    private DialogMoreAppBinding(RelativeLayout rootView, SimpleDraweeView draweeThumbnail, FrameLayout flThumbnail,
            ImageView ivIcon, ImageView ivThumbnail, RelativeLayout rlAll, RelativeLayout rlContent,
            ImageView searchIvClose, TextViewExt tvDes, TextViewExt tvDownload, TextViewExt tvInstall,
            TextViewExt tvLabel) {
        this.rootView = rootView;
        this.draweeThumbnail = draweeThumbnail;
        this.flThumbnail = flThumbnail;
        this.ivIcon = ivIcon;
        this.ivThumbnail = ivThumbnail;
        this.rlAll = rlAll;
        this.rlContent = rlContent;
        this.searchIvClose = searchIvClose;
        this.tvDes = tvDes;
        this.tvDownload = tvDownload;
        this.tvInstall = tvInstall;
        this.tvLabel = tvLabel;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the view gets no parent layout params and is not attached. The caller must
     * add getRoot where it is needed.
     */
    public static DialogMoreAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMoreAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here so that addView below decides it. A true attachToParent
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_more_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMoreAppBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress, so a break leaves it holding the failing id for the
        // message after the block.
        missingId: {
            id = R.id.draweeThumbnail;
            // findChildViewById searches only below rootView and returns null on no match, which
            // is why the root cannot be found this way.
            SimpleDraweeView draweeThumbnail = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (draweeThumbnail == null) {
                break missingId;
            }
            id = R.id.flThumbnail;
            FrameLayout flThumbnail = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flThumbnail == null) {
                break missingId;
            }
            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.ivThumbnail;
            ImageView ivThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }
            // The root itself is rlAll, and a descendant search would never match it, so it is
            // cast directly with no id. It therefore can never trigger the missing-view exception,
            // though a non-RelativeLayout root fails here with ClassCastException.
            RelativeLayout rlAll = (RelativeLayout) rootView;
            id = R.id.rlContent;
            RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }
            id = R.id.searchIvClose;
            ImageView searchIvClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchIvClose == null) {
                break missingId;
            }
            id = R.id.tvDes;
            TextViewExt tvDes = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }
            id = R.id.tvDownload;
            TextViewExt tvDownload = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }
            id = R.id.tvInstall;
            TextViewExt tvInstall = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvInstall == null) {
                break missingId;
            }
            id = R.id.tvLabel;
            TextViewExt tvLabel = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }
            // rootView is cast again for the rootView field, so rlAll and getRoot return the same
            // instance.
            return new DialogMoreAppBinding((RelativeLayout) rootView, draweeThumbnail, flThumbnail, ivIcon, ivThumbnail, rlAll, rlContent, searchIvClose, tvDes, tvDownload, tvInstall, tvLabel);
        }
        // getResourceName yields a package:type/entry name for the failing id, and this line runs
        // only when a lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
