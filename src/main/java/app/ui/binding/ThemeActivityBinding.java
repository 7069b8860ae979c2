/*
 * Binds the activity_theme layout: a RelativeLayout root holding an ad banner and loading area, a
 * wallpaper list with progress and error texts, three bottom tabs each made of a layout, an icon
 * and a text, a TabLayout, a ViewPager and a TutorialView. inflate builds the tree, and bind looks
 * up twenty-one required ids in alphabetical order of their names, then passes them positionally
 * to the private constructor. bind returns only a fully populated binding; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.widget.TutorialView;
import com.google.android.material.tabs.TabLayout;
import com.huyanh.base.adsnew.Banner;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and set once by the constructor; instances come only from bind,
 * called directly or through inflate.
 */
public final class ThemeActivityBinding {

    /* ──────── Thuộc rootView ──────── */
    private final RelativeLayout rootView;          // root view

    /* ──────── Ads / splash ──────── */
    public final RelativeLayout rootContainer;           // <R.id.ads_loading_splash_openapp
    public final Banner banner;                 // <R.id.banner
    public final TextViewExt tryAgainButton;   // <R.id.btTryAgain

    /* ──────── Layout chính ──────── */
    public final FrameLayout wallpaperContainer; // <R.id.flWallpaper
    public final ProgressBar progressBar;          // <R.id.pb
    /**
     * Not a separate child: bind passes the root view here, so adsLoadingLayout, rootView and
     * getRoot() are one object.
     */
    public final RelativeLayout adsLoadingLayout;  // chính là root view

    public final RecyclerView wallpaperRecyclerView; // <R.id.rcViewWallpaper
    public final TextViewExt errorText;      // <R.id.tvError
    public final TextViewExt getFreeWallpaperText; // <R.id.tvGetFreeWallpaper


    /* ──────── Bottom tabs ──────── */
    public final LinearLayout bottomLayout;        // <R.id.llBottom

    /**
     * Each bottom tab is three views looked up separately, a LinearLayout, an ImageView and a
     * TextViewExt; this group is the theme tab, and the wallpaper and widget groups below have the
     * same shape.
     */
    public final LinearLayout themeLayout;         // <R.id.llTheme
    public final ImageView themeTabIcon;      // <R.id.tabIvTheme
    public final TextViewExt themeTabText;     // <R.id.tabTvTheme

    public final LinearLayout wallpaperLayout;     // <R.id.llWallpaper
    public final ImageView wallpaperTabIcon;  // <R.id.tabIvWallpaper
    public final TextViewExt wallpaperTabText; // <R.id.tabTvWallpaper

    public final LinearLayout widgetLayout;        // <R.id.llWidget
    public final ImageView widgetTabIcon;     // <R.id.tabIvWidget
    public final TextViewExt widgetTabText;    // <R.id.tabTvWidget

    /* ──────── TabLayout & ViewPager ──────── */
    public final TabLayout tabLayout;              // <R.id.tabLayout
    /**
     * Declared before tutorialView but received as the constructor's last argument.
     */
    public final ViewPager viewPager;              // <R.id.viewPager

    /* ──────── TutorialView ──────── */
    public final TutorialView tutorialView;        // <R.id.tutorialView

    /* ──────── ctor & bind ──────── */
    private ThemeActivityBinding(
            RelativeLayout rootView,
            RelativeLayout rootContainer,
            Banner banner,
            TextViewExt tryAgainButton,

            FrameLayout wallpaperContainer,
            ProgressBar progressBar,
            RelativeLayout adsLoadingLayout,

            RecyclerView wallpaperRecyclerView,
            TextViewExt errorText,
            TextViewExt getFreeWallpaperText,

            LinearLayout bottomLayout,
            LinearLayout themeLayout,
            ImageView themeTabIcon,
            TextViewExt themeTabText,
            LinearLayout wallpaperLayout,
            ImageView wallpaperTabIcon,
            TextViewExt wallpaperTabText,
            LinearLayout widgetLayout,
            ImageView widgetTabIcon,
            TextViewExt widgetTabText,
            TabLayout tabLayout,

            TutorialView tutorialView,
            ViewPager viewpager
    ) {
        // Plain assignment of each argument. The parameter list groups views differently from the
        // lookup order in bind, so arguments must be matched by position, not by id order.
        this.rootView             = rootView;
        this.rootContainer        = rootContainer;
        this.banner               = banner;
        this.tryAgainButton       = tryAgainButton;

        this.wallpaperContainer   = wallpaperContainer;
        this.progressBar          = progressBar;
        // This is the same reference as rootView, so changing visibility through either field
        // affects the whole screen.
        this.adsLoadingLayout     = adsLoadingLayout;

        this.wallpaperRecyclerView = wallpaperRecyclerView;
        this.errorText            = errorText;
        this.getFreeWallpaperText = getFreeWallpaperText;

        this.bottomLayout         = bottomLayout;
        this.themeLayout          = themeLayout;
        this.themeTabIcon         = themeTabIcon;
        this.themeTabText         = themeTabText;

        this.wallpaperLayout      = wallpaperLayout;
        this.wallpaperTabIcon     = wallpaperTabIcon;
        this.wallpaperTabText     = wallpaperTabText;

        this.widgetLayout         = widgetLayout;
        this.widgetTabIcon        = widgetTabIcon;
        this.widgetTabText        = widgetTabText;
        this.viewPager            = viewpager;

        this.tabLayout            = tabLayout;
        this.tutorialView         = tutorialView;

    }

    /* ──────── factory ──────── */
    public static ThemeActivityBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not resolved and nothing is
        // attached.
        return inflate(inflater, null, false);
    }
    /**
     * parent may be null only when attach is false, because attaching calls addView on it.
     */
    public static ThemeActivityBinding inflate(LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attach) {
        // attachToRoot false makes inflate return the RelativeLayout root rather than parent;
        // attaching, if wanted, follows on the next line.
        View root = inflater.inflate(R.layout.activity_theme, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }
    /**
     * Returns the same view stored in adsLoadingLayout.
     */
    @NonNull public RelativeLayout getRoot() { return rootView; }

    /* dừng ở view bắt buộc đầu tiên bị thiếu và báo lỗi theo id của nó */
    public static ThemeActivityBinding bind(@NonNull View v) {
        // missingId is set to each id just before its lookup, so breaking out leaves it at the
        // first absent id. For example, if the first nine ids are found but rcViewWallpaper is
        // not, the message names rcViewWallpaper and the remaining eleven ids are not checked.
        int missingId = R.id.ads_loading_splash_openapp;
        lookup: {
            RelativeLayout rootContainer = (RelativeLayout) ViewBindings.findChildViewById(v, missingId);
            if (rootContainer == null) break lookup;
            missingId = R.id.banner;
            Banner banner = (Banner) ViewBindings.findChildViewById(v, missingId);
            if (banner == null) break lookup;
            missingId = R.id.btTryAgain;
            TextViewExt tryAgainButton = (TextViewExt) ViewBindings.findChildViewById(v, missingId);
            if (tryAgainButton == null) break lookup;
            missingId = R.id.flWallpaper;
            FrameLayout wallpaperContainer = (FrameLayout) ViewBindings.findChildViewById(v, missingId);
            if (wallpaperContainer == null) break lookup;
            missingId = R.id.llBottom;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(v, missingId);
            if (bottomLayout == null) break lookup;
            missingId = R.id.llTheme;
            LinearLayout themeLayout = (LinearLayout) ViewBindings.findChildViewById(v, missingId);
            if (themeLayout == null) break lookup;
            missingId = R.id.llWallpaper;
            LinearLayout wallpaperLayout = (LinearLayout) ViewBindings.findChildViewById(v, missingId);
            if (wallpaperLayout == null) break lookup;
            missingId = R.id.llWidget;
            LinearLayout widgetLayout = (LinearLayout) ViewBindings.findChildViewById(v, missingId);
            if (widgetLayout == null) break lookup;
            // R.id values are shared by name across the app's layouts, so pb is the same constant
            // used elsewhere; the lookup is scoped to v, so only this tree is searched.
            missingId = R.id.pb;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(v, missingId);
            if (progressBar == null) break lookup;
            missingId = R.id.rcViewWallpaper;
            RecyclerView wallpaperRecyclerView = (RecyclerView) ViewBindings.findChildViewById(v, missingId);
            if (wallpaperRecyclerView == null) break lookup;
            // The root is cast here, after the first ten lookups, so a root that is not a
            // RelativeLayout raises ClassCastException only if those ten ids were all found.
            RelativeLayout rootView = (RelativeLayout) v;
            missingId = R.id.tabIvTheme;
            ImageView themeTabIcon = (ImageView) ViewBindings.findChildViewById(v, missingId);
            if (themeTabIcon == null) break lookup;
            missingId = R.id.tabIvWallpaper;
            ImageView wallpaperTabIcon = (ImageView) ViewBindings.findChildViewById(v, missingId);
            if (wallpaperTabIcon == null) break lookup;
            missingId = R.id.tabIvWidget;
            ImageView widgetTabIcon = (ImageView) ViewBindings.findChildViewById(v, missingId);
            if (widgetTabIcon == null) break lookup;
            missingId = R.id.tabLayout;
            // tabLayout is a Material TabLayout, distinct from the three bottom tabs built from
            // separate views and looked up around it.
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(v, missingId);
            if (tabLayout == null) break lookup;
            missingId = R.id.tabTvTheme;
            TextViewExt themeTabText = (TextViewExt) ViewBindings.findChildViewById(v, missingId);
            if (themeTabText == null) break lookup;
            missingId = R.id.tabTvWallpaper;
            TextViewExt wallpaperTabText = (TextViewExt) ViewBindings.findChildViewById(v, missingId);
            if (wallpaperTabText == null) break lookup;
            missingId = R.id.tabTvWidget;
            TextViewExt widgetTabText = (TextViewExt) ViewBindings.findChildViewById(v, missingId);
            if (widgetTabText == null) break lookup;
            missingId = R.id.tutorialView;
            TutorialView tutorialView = (TutorialView) ViewBindings.findChildViewById(v, missingId);
            if (tutorialView == null) break lookup;
            missingId = R.id.tvError;
            TextViewExt errorText = (TextViewExt) ViewBindings.findChildViewById(v, missingId);
            if (errorText == null) break lookup;
            missingId = R.id.tvGetFreeWallpaper;
            TextViewExt getFreeWallpaperText = (TextViewExt) ViewBindings.findChildViewById(v, missingId);
            if (getFreeWallpaperText == null) break lookup;
            // viewPager is the last id checked, so a binding is built only after all twenty-one
            // lookups succeed.
            missingId = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(v, missingId);
            if (viewPager == null) break lookup;

            // Arguments are positional, and several share a type (six TextViewExt, four
            // LinearLayout, three ImageView), so a swap would still compile; the inline labels tie
            // each value to its parameter. rootView fills both rootView and adsLoadingLayout.
            return new ThemeActivityBinding(
                    /* rootView */                rootView,
                    /* rootContainer */           rootContainer,
                    /* banner */                  banner,
                    /* tryAgainButton */          tryAgainButton,

                    /* wallpaperContainer */      wallpaperContainer,
                    /* progressBar */             progressBar,
                    /* adsLoadingLayout */        rootView,

                    /* wallpaperRecyclerView */   wallpaperRecyclerView,
                    /* errorText */               errorText,
                    /* getFreeWallpaperText */    getFreeWallpaperText,

                    /* bottomLayout */            bottomLayout,
                    /* themeLayout */             themeLayout,
                    /* themeTabIcon */            themeTabIcon,
                    /* themeTabText */            themeTabText,

                    /* wallpaperLayout */         wallpaperLayout,
                    /* wallpaperTabIcon */        wallpaperTabIcon,
                    /* wallpaperTabText */        wallpaperTabText,

                    /* widgetLayout */            widgetLayout,
                    /* widgetTabIcon */           widgetTabIcon,
                    /* widgetTabText */           widgetTabText,

                    /* tabLayout */               tabLayout,
                    /* tutorialView */            tutorialView,
                    /* viewPager */               viewPager
            );
        }
        // Reached only through a break; getResourceName converts the stored id into its resource
        // name for the message.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
