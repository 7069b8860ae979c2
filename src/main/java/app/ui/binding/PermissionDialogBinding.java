/*
 * Binds the home_request_permission layout, whose root is a FrameLayout. inflate builds the tree
 * and bind looks up the icon, the content layout and four TextViewExt children in a fixed order,
 * failing on the first one missing. The root is stored twice, as rootView behind getRoot() and as
 * the public container field, so both refer to one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

/**
 * ════════════════════════════════════════════════════════════════════
 *  PermissionDialogBinding
 * ════════════════════════════════════════════════════════════════════
 * Binding cho layout home_request_permission (dialog xin quyền).
 */
public final class PermissionDialogBinding {

    /* ====== view chính ====== */
    public final FrameLayout   container;      // chính là root view

    /* ====== con trong container ====== */
    public final ImageView     appIcon;        // @+id/ivIconApp
    public final LinearLayout  contentLayout; // @+id/llContent
    public final TextViewExt agreeText;    // @+id/tvAgree
    public final TextViewExt cancelText;   // @+id/tvCancel
    public final TextViewExt msgText;      // @+id/tvMsg
    public final TextViewExt titleText;    // @+id/tvTitle

    /**
     * Same object as container; kept private and exposed through getRoot().
     */
    private final FrameLayout rootView;

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private PermissionDialogBinding(
            FrameLayout root,
            FrameLayout container,
            ImageView appIcon,
            LinearLayout content,
            TextViewExt agree,
            TextViewExt cancel,
            TextViewExt msg,
            TextViewExt title
    ) {
        this.rootView      = root;
        this.container     = container;   // <-- “container” chính là root
        this.appIcon       = appIcon;
        this.contentLayout = content;
        this.agreeText     = agree;
        this.cancelText    = cancel;
        this.msgText       = msg;
        this.titleText     = title;
    }

    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PermissionDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // attachToRoot false makes inflate return the FrameLayout root itself rather than parent;
        // attaching is done separately below.
        View root = inflater.inflate(
                R.layout.home_request_permission, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PermissionDialogBinding bind(@NonNull View root) {
        // The cast happens before the lookups, so a root that is not a FrameLayout fails with
        // ClassCastException before any missing-id message can be produced.
        FrameLayout layout = (FrameLayout) root;
        /* dừng ở view bắt buộc đầu tiên bị thiếu và báo lỗi theo id của nó */
        int missingId = R.id.ivIconApp;
        // Ids are checked in the order ivIconApp, llContent, tvAgree, tvCancel, tvMsg, tvTitle; if
        // tvCancel is absent, missingId is R.id.tvCancel when the block breaks, and tvMsg and
        // tvTitle are not looked up.
        lookup: {
            ImageView icon = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (icon == null) break lookup;
            missingId = R.id.llContent;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
            if (content == null) break lookup;
            missingId = R.id.tvAgree;
            TextViewExt agree = (TextViewExt) ViewBindings.findChildViewById(root, missingId);
            if (agree == null) break lookup;
            missingId = R.id.tvCancel;
            TextViewExt cancel = (TextViewExt) ViewBindings.findChildViewById(root, missingId);
            if (cancel == null) break lookup;
            missingId = R.id.tvMsg;
            TextViewExt msg = (TextViewExt) ViewBindings.findChildViewById(root, missingId);
            if (msg == null) break lookup;
            missingId = R.id.tvTitle;
            TextViewExt title = (TextViewExt) ViewBindings.findChildViewById(root, missingId);
            if (title == null) break lookup;

            // The same layout object is passed twice, filling both rootView and container.
            return new PermissionDialogBinding(
                    layout,   // root
                    layout,   // container – cùng 1 view
                    icon,
                    content,
                    agree,
                    cancel,
                    msg,
                    title
            );
        }
        // Reached only by a break; the message carries the resource name of the first id not
        // found.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
