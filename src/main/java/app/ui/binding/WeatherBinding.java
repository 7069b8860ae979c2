/*
 * Binds the activity_weather layout, rooted at a FrameLayout, to typed fields. The fields are a
 * loading overlay, a background image, location and settings icons, a pager indicator, a bottom
 * bar and a ViewPager. Both inflate overloads create the tree and hand it to bind. bind finds the
 * seven children in a fixed order and either returns the holder or throws, naming the first
 * missing ID. bind does not connect the ViewPager to the indicator.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.widget.PagerIndicatorWeather;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

public final class WeatherBinding {
    /**
     * Bound from the ID ads_loading_splash_openapp, which is the first lookup in bind, so its
     * absence is reported before any other child.
     */
    public final RelativeLayout adsLoadingLayout;
    public final RelativeLayout bottomBar;
    public final ImageView bgImage;
    /**
     * Must be a PagerIndicatorWeather or a subclass; a child with this ID of another type makes
     * the cast in bind throw ClassCastException.
     */
    public final PagerIndicatorWeather pagerIndicator;
    public final ImageView locationIcon;
    private final FrameLayout rootView;
    public final ImageView settingsIcon;
    /**
     * Found last. Only when this androidx ViewPager exists does bind create the holder.
     */
    public final ViewPager viewPager;

    private WeatherBinding(FrameLayout rootView, RelativeLayout adsLoadingLayout, ImageView bgImage, ImageView locationIcon, ImageView settingsIcon, PagerIndicatorWeather pagerIndicator, RelativeLayout bottomBar, ViewPager viewPager) {
        this.rootView = rootView;
        this.adsLoadingLayout = adsLoadingLayout;
        this.bgImage = bgImage;
        this.locationIcon = locationIcon;
        this.settingsIcon = settingsIcon;
        this.pagerIndicator = pagerIndicator;
        this.bottomBar = bottomBar;
        this.viewPager = viewPager;
    }

    /**
     * Returns the FrameLayout root that bind received.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent, so the root is detached and its XML layout params are not resolved against
     * any parent.
     */
    public static WeatherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is given false, and addView is called afterwards only when attachToParent is
     * true.
     */
    public static WeatherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_weather, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The order is ads_loading_splash_openapp, ivBg, ivLocation, ivSettings, pagerIndicator,
     * rlBottomBar, viewPager. For example, if the first four are found but pagerIndicator is
     * absent, id holds pagerIndicator when control falls out, and the two later IDs are never
     * checked.
     */
    public static WeatherBinding bind(View rootView) {
        int id = R.id.ads_loading_splash_openapp;
        RelativeLayout adsLoadingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (adsLoadingLayout != null) {
            id = R.id.ivBg;
            ImageView bgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgImage != null) {
                id = R.id.ivLocation;
                ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (locationIcon != null) {
                    id = R.id.ivSettings;
                    ImageView settingsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (settingsIcon != null) {
                        id = R.id.pagerIndicator;
                        PagerIndicatorWeather pagerIndicator = (PagerIndicatorWeather) ViewBindings.findChildViewById(rootView, id);
                        if (pagerIndicator != null) {
                            id = R.id.rlBottomBar;
                            RelativeLayout bottomBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (bottomBar != null) {
                                id = R.id.viewPager;
                                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                                if (viewPager != null) {
                                    // The root is cast to FrameLayout only here, after all seven
                                    // children exist.
                                    return new WeatherBinding((FrameLayout) rootView, adsLoadingLayout, bgImage, locationIcon, settingsIcon, pagerIndicator, bottomBar, viewPager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries that ID's qualified
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
