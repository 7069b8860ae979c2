/*
 * Gives typed access to the hide-apps selection screen: message text, a Banner, a loading frame, a
 * back button layout, a RecyclerView, action-bar and content layouts, and apply and title text.
 * The one-argument inflate forwards to the three-argument one, which inflates the layout and calls
 * bind. bind resolves nine children in a fixed order and throws on the first one missing. getRoot
 * returns the RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class SettingsHideAppsSelectBinding {
    public final TextViewExt messageText;

    public final Banner banner;

    public final FrameLayout loadingFrame;

    public final LinearLayout backLayout;

    public final RecyclerView recyclerView;

    public final RelativeLayout actionBarLayout;

    public final RelativeLayout contentLayout;

    public final TextViewExt applyText;

    public final TextViewExt titleText;

    /**
     * Returned only through getRoot. All fields are final and assigned once by the constructor, so
     * the binding stays tied to the views found in bind.
     */
    private final RelativeLayout rootView;

    private SettingsHideAppsSelectBinding(RelativeLayout rootView, TextViewExt messageText, Banner banner,
            FrameLayout loadingFrame, LinearLayout backLayout, RecyclerView recyclerView,
            RelativeLayout actionBarLayout, RelativeLayout contentLayout, TextViewExt applyText,
            TextViewExt titleText) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.banner = banner;
        this.loadingFrame = loadingFrame;
        this.backLayout = backLayout;
        this.recyclerView = recyclerView;
        this.actionBarLayout = actionBarLayout;
        this.contentLayout = contentLayout;
        this.applyText = applyText;
        this.titleText = titleText;
    }

    @NonNull
    public static SettingsHideAppsSelectBinding bind(@NonNull View view) {
        // Looks up every required child view and names the first one missing.
        int id;
        // The first lookup uses the screen-specific message ID. id is reassigned at every step, so
        // the throw names whichever lookup returned null first.
        id = R.id.activity_settings_hide_apps_select_tvMsg;
        TextViewExt messageText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (messageText != null) {
            id = R.id.banner;
            // The Banner view is cast to the Banner class, so a different view type under this ID
            // throws ClassCastException instead of the missing-view message.
            Banner banner = (Banner) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (banner != null) {
                id = R.id.flLoading;
                FrameLayout loadingFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (loadingFrame != null) {
                    id = R.id.llBack;
                    LinearLayout backLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (backLayout != null) {
                        id = R.id.rcView;
                        // Only the view is resolved here. Its adapter and layout manager are not
                        // set by this class.
                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = R.id.rlActionbar;
                            RelativeLayout actionBarLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (actionBarLayout != null) {
                                id = R.id.rlContent;
                                RelativeLayout contentLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (contentLayout != null) {
                                    id = R.id.tvApply;
                                    TextViewExt applyText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (applyText != null) {
                                        id = R.id.tvTitle;
                                        TextViewExt titleText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (titleText != null) {
                                            // Reached only when all nine lookups succeed. The root
                                            // must itself be a RelativeLayout for this cast to
                                            // hold.
                                            return new SettingsHideAppsSelectBinding((RelativeLayout) view, messageText, banner, loadingFrame, backLayout, recyclerView, actionBarLayout, contentLayout, applyText, titleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to this one throw. getResourceName converts the
        // stored numeric ID into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SettingsHideAppsSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and no attaching, so the returned root has no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsHideAppsSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false the inflater returns the inflated root rather than parent, which is what bind
        // has to search and cast.
        View view = inflater.inflate(R.layout.activity_settings_hide_apps_select, parent, false);
        if (attachToParent) {
            // Attaching is manual and optional. A null parent here would make addView throw
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
