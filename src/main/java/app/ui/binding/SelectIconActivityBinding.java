/*
 * Inflates R.layout.select_icon_activity and binds eight child views to public final fields: an
 * action bar, two icons, a list, a file-choice row and three labels. bind looks them up one by one
 * and returns the binding only when all are found; otherwise it throws with the resource name of
 * the first missing id. The constructor is private, so a binding can only come from bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class SelectIconActivityBinding {
    private final RelativeLayout rootView;

    /**
     * Bound from R.id.ivBack.
     */
    public final ImageView back;

    public final ImageView ivDefault;

    public final RecyclerView rcView;

    public final RelativeLayout rlActionbar;

    public final RelativeLayout rlChoseFile;

    public final TextViewExt tvAvailable;

    public final TextViewExt tvChoseFile;

    public final TextViewExt tvDefault;

    /**
     * Called only after every lookup is non-null. ivDefault and back are both ImageView, and
     * rlActionbar and rlChoseFile are both RelativeLayout, so the argument order in bind has to be
     * kept by hand.
     */
    private SelectIconActivityBinding(RelativeLayout rootView, ImageView back,
            ImageView ivDefault, RecyclerView rcView,
            RelativeLayout rlActionbar, RelativeLayout rlChoseFile, TextViewExt tvAvailable,
            TextViewExt tvChoseFile, TextViewExt tvDefault) {
        this.rootView = rootView;
        this.back = back;
        this.ivDefault = ivDefault;
        this.rcView = rcView;
        this.rlActionbar = rlActionbar;
        this.rlChoseFile = rlChoseFile;
        this.tvAvailable = tvAvailable;
        this.tvChoseFile = tvChoseFile;
        this.tvDefault = tvDefault;
    }

    @NonNull
    public static SelectIconActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectIconActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, supplies only the root's layout params. When attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.select_icon_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectIconActivityBinding bind(View rootView) {
        // Outlives the labeled block, so the failing id is known after a break.
        int id;
        // Every lookup sets id before searching, and a null result exits the block, skipping the
        // constructor. If tvChoseFile is the only view absent, the first six lookups pass and id
        // is R.id.tvChoseFile.
        missingId: {
            id = R.id.ivBack;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.ivDefault;
            ImageView ivDefault = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDefault == null) {
                break missingId;
            }
            id = R.id.rcView;
            RecyclerView rcView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcView == null) {
                break missingId;
            }
            id = R.id.rlActionbar;
            RelativeLayout rlActionbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlActionbar == null) {
                break missingId;
            }
            id = R.id.rlChoseFile;
            RelativeLayout rlChoseFile = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlChoseFile == null) {
                break missingId;
            }
            id = R.id.tvAvailable;
            TextViewExt tvAvailable = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvAvailable == null) {
                break missingId;
            }
            id = R.id.tvChoseFile;
            TextViewExt tvChoseFile = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvChoseFile == null) {
                break missingId;
            }
            id = R.id.tvDefault;
            TextViewExt tvDefault = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }
            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // lookups have passed.
            return new SelectIconActivityBinding((RelativeLayout) rootView, back, ivDefault, rcView, rlActionbar, rlChoseFile, tvAvailable, tvChoseFile, tvDefault);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
