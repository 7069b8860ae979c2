/*
 * Inflates R.layout.floating_view_center_ext_acc and binds six child views to public fields: a
 * guideline, a hand image, a text view and three plain views. The root is cast to ConstraintLayout
 * before any lookup. bind returns the binding only when every lookup succeeds; otherwise it
 * throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of the floating center layout. The root view is also exposed
 * as container.
 */
public final class FloatingViewCenterExtAccBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final Guideline guideline;

    public final ImageView hand;

    public final TextViewExt message;

    /**
     * The three background views are kept as plain View, so bind does no cast on them.
     */
    public final View background;

    public final View iconBackgroundFirst;

    public final View iconBackgroundSecond;

    private FloatingViewCenterExtAccBinding(ConstraintLayout rootView,
            ConstraintLayout containerMain, Guideline guidLine, ImageView ivHand,
            TextViewExt tvMsg0, View viewBg, View viewBgIcon0, View viewBgIcon1) {
        this.rootView = rootView;
        this.container = containerMain;
        this.guideline = guidLine;
        this.hand = ivHand;
        this.message = tvMsg0;
        this.background = viewBg;
        this.iconBackgroundFirst = viewBgIcon0;
        this.iconBackgroundSecond = viewBgIcon1;
    }

    @NonNull
    public static FloatingViewCenterExtAccBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingViewCenterExtAccBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs the root's layout params. Attachment, if requested, follows, and in
        // that case parent must not be null.
        View root = inflater.inflate(R.layout.floating_view_center_ext_acc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingViewCenterExtAccBinding bind(View rootView) {
        // Done before the labeled block, so a root of the wrong type throws ClassCastException
        // before any child is looked up.
        ConstraintLayout containerMain = (ConstraintLayout) rootView;
        // Keeps the id of the lookup in progress, so the exception after a break can name it.
        int id;
        missingId: {
            id = R.id.guideLine;
            Guideline guidLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidLine == null) {
                break missingId;
            }
            id = R.id.ivHand;
            ImageView ivHand = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHand == null) {
                break missingId;
            }
            id = R.id.tvMsg;
            // The field is named message, but it is bound from R.id.tvMsg.
            TextViewExt tvMsg0 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvMsg0 == null) {
                break missingId;
            }
            id = R.id.viewBg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }
            id = R.id.viewBgIcon0;
            View viewBgIcon0 = ViewBindings.findChildViewById(rootView, id);
            if (viewBgIcon0 == null) {
                break missingId;
            }
            id = R.id.viewBgIcon1;
            View viewBgIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (viewBgIcon1 == null) {
                break missingId;
            }
            // rootView is cast again here; it is the same object already held in containerMain.
            return new FloatingViewCenterExtAccBinding((ConstraintLayout) rootView, containerMain, guidLine, ivHand, tvMsg0, viewBg, viewBgIcon0, viewBgIcon1);
        }
        // For example, if viewBgIcon1 alone is missing, the five earlier lookups pass and the
        // message names R.id.viewBgIcon1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
