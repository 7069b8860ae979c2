/*
 * Binds the view tree of R.layout.activity_settings_touch_select_action: a banner, a back icon, a
 * list, an action bar, a content area and a title. bind looks each up in order and builds the
 * binding when all six exist; otherwise it throws, naming the first missing id.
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

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class TouchSelectActionBinding {
    private final RelativeLayout rootView;

    /**
     * Bound from R.id.banner.
     */
    public final Banner adBanner;

    public final ImageView ivBack;

    public final RecyclerView rcView;

    /**
     * Bound from R.id.rlActionbar; the field name differs from the id only in case.
     */
    public final RelativeLayout rlActionBar;

    public final RelativeLayout rlContent;

    public final TextViewExt tvTitle;

    private TouchSelectActionBinding(RelativeLayout rootView, Banner adBanner, ImageView ivBack,
            RecyclerView rcView, RelativeLayout rlActionBar, RelativeLayout rlContent,
            TextViewExt tvTitle) {
        this.rootView = rootView;
        this.adBanner = adBanner;
        this.ivBack = ivBack;
        this.rcView = rcView;
        this.rlActionBar = rlActionBar;
        this.rlContent = rlContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static TouchSelectActionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TouchSelectActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.activity_settings_touch_select_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TouchSelectActionBinding bind(View rootView) {
        // Survives the labeled block, so the id at the break is the one whose lookup returned
        // null.
        int id;
        // For example, if rlContent is absent, banner, ivBack, rcView and rlActionbar are found,
        // id becomes R.id.rlContent, and the break skips the return.
        missingId: {
            id = R.id.banner;
            Banner adBanner = (Banner) ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.rcView;
            RecyclerView rcView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcView == null) {
                break missingId;
            }
            id = R.id.rlActionbar;
            RelativeLayout rlActionBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlActionBar == null) {
                break missingId;
            }
            id = R.id.rlContent;
            RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextViewExt tvTitle = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a RelativeLayout.
            return new TouchSelectActionBinding((RelativeLayout) rootView, adBanner, ivBack, rcView, rlActionBar, rlContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
