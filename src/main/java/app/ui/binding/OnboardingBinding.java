/*
 * Gives typed access to the onboarding screen's views: a banner frame, a native ad template, a
 * pager with its indicator, and three text views. The one-argument inflate forwards to the
 * three-argument one with no parent, which inflates the layout and hands the root to bind. bind
 * resolves all seven children in a fixed order and throws on the first one absent. getRoot returns
 * the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.widget.PagerIndicatorNormal;
import com.google.android.ads.nativetemplates.TemplateView;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public final class OnboardingBinding {
    public final FrameLayout bannerFrame;

    public final TemplateView nativeAdView;

    public final PagerIndicatorNormal pagerIndicator;

    public final TextViewExt appNameText;

    public final TextViewExt continueText;

    public final TextViewExt messageText;

    public final ViewPager viewPager;

    private final LinearLayout rootView;

    private OnboardingBinding(LinearLayout rootView, FrameLayout bannerFrame, TemplateView nativeAdView,
            PagerIndicatorNormal pagerIndicator, TextViewExt appNameText, TextViewExt continueText,
            TextViewExt messageText, ViewPager viewPager) {
        this.rootView = rootView;
        this.bannerFrame = bannerFrame;
        this.nativeAdView = nativeAdView;
        this.pagerIndicator = pagerIndicator;
        this.appNameText = appNameText;
        this.continueText = continueText;
        this.messageText = messageText;
        this.viewPager = viewPager;
    }

    @NonNull
    public static OnboardingBinding bind(@NonNull View view) {
        // Looks up every required child view and names the first one missing.
        int id;
        // Lookups run top to bottom, and id is reassigned at each step. For example, with flBanner
        // and nativeTemplateView_medium present but pagerIndicator absent, the throw names
        // pagerIndicator and tvAppName, tvContinue, tvMsg and vp are never looked up.
        id = R.id.flBanner;
        FrameLayout bannerFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (bannerFrame != null) {
            id = R.id.nativeTemplateView_medium;
            TemplateView nativeAdView = (TemplateView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (nativeAdView != null) {
                id = R.id.pagerIndicator;
                PagerIndicatorNormal pagerIndicator = (PagerIndicatorNormal) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (pagerIndicator != null) {
                    id = R.id.tvAppName;
                    TextViewExt appNameText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (appNameText != null) {
                        id = R.id.tvContinue;
                        TextViewExt continueText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (continueText != null) {
                            id = R.id.tvMsg;
                            TextViewExt messageText = (TextViewExt) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (messageText != null) {
                                id = R.id.vp;
                                ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (viewPager != null) {
                                    // Reached only when all seven lookups return views. The root
                                    // must be a LinearLayout, or this cast throws
                                    // ClassCastException.
                                    return new OnboardingBinding((LinearLayout) view, bannerFrame, nativeAdView, pagerIndicator, appNameText, continueText, messageText, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message. It throws
        // Resources.NotFoundException if the ID has no name in the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false yields a detached root with no layout parameters taken from a
        // parent. The caller decides where to attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here. With true, inflate would return parent instead of the
        // layout root, and bind would then search and cast the wrong view.
        View view = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
