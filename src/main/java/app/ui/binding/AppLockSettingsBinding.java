/*
 * Builds a typed holder for the views of the app lock settings screen from
 * R.layout.activity_settings_app_lock. inflate creates the tree and passes its root to bind, which
 * looks up eighteen child views in order, takes the root itself as rlRoot, and either returns a
 * fully populated binding or throws for the first missing id. Several fields carry names that
 * differ from their ids: searchInput comes from etSearch, loading from flLoading, resetPass from
 * ivResetPass, list from rcView, searchLayout from rlSearch, lockLabel from tvLock, message from
 * tvMsg1 and adBanner from banner.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.EditTextExt;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class AppLockSettingsBinding {
    /**
     * Same object as rlRoot; both are the view passed to bind.
     */
    private final RelativeLayout rootView;

    public final LinearLayout actionbarLayout;

    public final ImageView ivIcon;

    public final TextViewExt tv0;

    /**
     * Bound from R.id.activity_settings_app_lock_tvTitle, which is a different view from tvTitle1.
     */
    public final TextViewExt tvTitle;

    public final Banner adBanner;

    public final EditTextExt searchInput;

    public final FrameLayout loading;

    public final ImageView ivCloseSearch;

    public final ImageView resetPass;

    public final ImageView ivSearch;

    public final LinearLayout llBack;

    public final RecyclerView list;

    public final RelativeLayout rlActionbar;

    /**
     * Not looked up: bind passes the root itself here, so this is the same object getRoot returns.
     */
    public final RelativeLayout rlRoot;

    public final RelativeLayout rlContent;

    public final RelativeLayout searchLayout;

    public final TextViewExt lockLabel;

    public final TextViewExt message;

    /**
     * Bound from R.id.tvTitle, not from the id used for tvTitle.
     */
    public final TextViewExt tvTitle1;

    /**
     * Parameter names follow the layout ids, while the fields they fill use other names. The
     * argument order in bind must match this list exactly, because many adjacent parameters share
     * a type and a swap would still compile.
     */
    private AppLockSettingsBinding(RelativeLayout rootView, LinearLayout actionbarLayout,
            ImageView ivIcon, TextViewExt tv0, TextViewExt tvTitle, Banner adBanner,
            EditTextExt etSearch, FrameLayout flLoading, ImageView ivCloseSearch,
            ImageView ivResetPass, ImageView ivSearch, LinearLayout llBack, RecyclerView list,
            RelativeLayout rlActionbar, RelativeLayout rlRoot, RelativeLayout rlContent,
            RelativeLayout rlSearch, TextViewExt tvLock, TextViewExt tvMsg1, TextViewExt tvTitle1) {
        this.rootView = rootView;
        this.actionbarLayout = actionbarLayout;
        this.ivIcon = ivIcon;
        this.tv0 = tv0;
        this.tvTitle = tvTitle;
        this.adBanner = adBanner;
        this.searchInput = etSearch;
        this.loading = flLoading;
        this.ivCloseSearch = ivCloseSearch;
        this.resetPass = ivResetPass;
        this.ivSearch = ivSearch;
        this.llBack = llBack;
        this.list = list;
        this.rlActionbar = rlActionbar;
        this.rlRoot = rlRoot;
        this.rlContent = rlContent;
        this.searchLayout = rlSearch;
        this.lockLabel = tvLock;
        this.message = tvMsg1;
        this.tvTitle1 = tvTitle1;
    }

    @NonNull
    public static AppLockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params come from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppLockSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; adding the root to it happens in the next
        // step.
        View root = inflater.inflate(R.layout.activity_settings_app_lock, parent, false);
        // Passing attachToParent as true with a null parent fails on the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppLockSettingsBinding bind(View rootView) {
        // Holds the last id tried, which is the missing one when control leaves the block by a
        // break.
        int id;
        // Lookups run in this fixed order and stop at the first null, so when several views are
        // missing only the earliest one in this sequence is reported.
        missingId: {
            id = R.id.activity_settings_app_lock_actionbar;
            LinearLayout actionbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionbarLayout == null) {
                break missingId;
            }
            id = R.id.activity_settings_app_lock_ivIcon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.activity_settings_app_lock_tv0;
            TextViewExt tv0 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tv0 == null) {
                break missingId;
            }
            id = R.id.activity_settings_app_lock_tvTitle;
            TextViewExt tvTitle = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.banner;
            Banner adBanner = (Banner) ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }
            id = R.id.etSearch;
            EditTextExt etSearch = (EditTextExt) ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.flLoading;
            FrameLayout flLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }
            id = R.id.ivCloseSearch;
            ImageView ivCloseSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSearch == null) {
                break missingId;
            }
            id = R.id.ivResetPass;
            ImageView ivResetPass = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivResetPass == null) {
                break missingId;
            }
            id = R.id.ivSearch;
            ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }
            id = R.id.llBack;
            LinearLayout llBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }
            id = R.id.rcView;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.rlActionbar;
            RelativeLayout rlActionbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlActionbar == null) {
                break missingId;
            }
            // This cast sits between lookups and needs no id; a root that is not a RelativeLayout
            // throws ClassCastException here rather than the missing-view exception.
            RelativeLayout rlRoot = (RelativeLayout) rootView;
            id = R.id.rlContent;
            RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }
            id = R.id.rlSearch;
            RelativeLayout rlSearch = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }
            id = R.id.tvLock;
            TextViewExt tvLock = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvLock == null) {
                break missingId;
            }
            id = R.id.tvMsg1;
            TextViewExt tvMsg1 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvMsg1 == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextViewExt tvTitle1 = (TextViewExt) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }
            // rlRoot appears twice in this call, once as the root and once as the rlRoot field.
            return new AppLockSettingsBinding(rlRoot, actionbarLayout, ivIcon, tv0, tvTitle, adBanner, etSearch, flLoading, ivCloseSearch, ivResetPass, ivSearch, llBack, list, rlActionbar, rlRoot, rlContent, rlSearch, tvLock, tvMsg1, tvTitle1);
        }
        // Turns the stored id into its resource name. For example, when every earlier lookup
        // succeeded and only tvMsg1 is absent, the message carries the name of R.id.tvMsg1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
