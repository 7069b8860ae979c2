/*
 * Gives typed access to the permission screen's views: a banner frame, a help icon, a content
 * layout, a native ad template, a progress bar and four text views. Both inflate overloads end in
 * the three-argument form, which inflates the layout and passes the root to bind. bind checks nine
 * children in a fixed order and throws on the first one missing. The root is a RelativeLayout,
 * exposed through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class PermissionBinding {
    public final FrameLayout bannerFrame;

    public final ImageView helpIcon;

    public final LinearLayout contentLayout;

    public final TemplateView nativeAdView;

    public final ProgressBar progressBar;

    public final TextViewExt accessText;

    public final TextViewExt messageText;

    public final TextViewExt skipText;

    public final TextViewExt titleText;

    /**
     * Kept private and returned only through getRoot. Like every field here, it is final and set
     * once in the constructor, so a binding never points at other views after bind.
     */
    private final RelativeLayout rootView;

    private PermissionBinding(RelativeLayout rootView, FrameLayout bannerFrame, ImageView helpIcon,
            LinearLayout contentLayout, TemplateView nativeAdView, ProgressBar progressBar, TextViewExt accessText,
            TextViewExt messageText, TextViewExt skipText, TextViewExt titleText) {
        this.rootView = rootView;
        this.bannerFrame = bannerFrame;
        this.helpIcon = helpIcon;
        this.contentLayout = contentLayout;
        this.nativeAdView = nativeAdView;
        this.progressBar = progressBar;
        this.accessText = accessText;
        this.messageText = messageText;
        this.skipText = skipText;
        this.titleText = titleText;
    }

    @NonNull
    public static PermissionBinding bind(@NonNull View view) {
        // Looks up every required child view and names the first one missing.
        int id;
        // Nine nested lookups follow, each guarded by a null check. id always holds the ID of the
        // most recent lookup, so if llContent is present but nativeTemplateView_medium is not, the
        // message names nativeTemplateView_medium and pb, tvAccess, tvMsg, tvSkip and tvTitle are
        // skipped.
        id = R.id.flBanner;
        FrameLayout bannerFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (bannerFrame != null) {
            id = R.id.ivHelp;
            ImageView helpIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (helpIcon != null) {
                id = R.id.llContent;
                LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    id = R.id.nativeTemplateView_medium;
                    TemplateView nativeAdView = (TemplateView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (nativeAdView != null) {
                        id = R.id.pb;
                        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = R.id.tvAccess;
                            TextViewExt accessText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (accessText != null) {
                                id = R.id.tvMsg;
                                TextViewExt messageText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (messageText != null) {
                                    id = R.id.tvSkip;
                                    TextViewExt skipText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (skipText != null) {
                                        id = R.id.tvTitle;
                                        TextViewExt titleText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (titleText != null) {
                                            // Reached only after all nine children are found. The
                                            // casts above and the cast of view to RelativeLayout
                                            // throw ClassCastException if a view with a matching
                                            // ID has another type.
                                            return new PermissionBinding((RelativeLayout) view, bannerFrame, helpIcon, contentLayout, nativeAdView, progressBar, accessText, messageText, skipText, titleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null from any lookup drops out of every enclosing if to this single throw, which names
        // the missing view by resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and no attaching, so the returned root carries no parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, so the value passed to bind is the inflated
        // root and not parent.
        View view = inflater.inflate(R.layout.activity_permission_v3, parent, false);
        if (attachToParent) {
            // Attaching is done by hand only on request, and it needs a non-null parent, or
            // addView throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
