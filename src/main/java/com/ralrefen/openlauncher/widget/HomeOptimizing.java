/*
 * Overlay that shows an app's icon and name, then a timed progress step, then a close button. set
 * or showResult fills the icon and text, hides close and fades the overlay in, which also loads a
 * native ad into binding.nativeAd. hideOrContinue advances the flow: while close is hidden it
 * starts showProgress, whose delayed showDone reveals close; once close is visible it fades out
 * instead. The visibility of the overlay and of the close button is the only state kept.
 */
package com.ralrefen.openlauncher.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.model.App;
import com.launcher.launcher2022.R;

import app.ads.NativeAdHelper;

import app.ui.binding.HomeOptimizingBinding;

public class HomeOptimizing extends FrameLayout {

    private HomeOptimizingBinding binding;

    public HomeOptimizing (Context context, AttributeSet attrs) {
        super (context, attrs);
        initView ();
    }

    private void fadeOut () {
        if (HomeOptimizing.this.getVisibility () == View.GONE)
            return;
        // The view stays at alpha 0 after this, which is why fadeIn resets alpha before each show.
        HomeOptimizing.this.animate ().alpha (0).setListener (new AnimatorListenerAdapter () {
            @Override
            public void onAnimationEnd (Animator animation) {
                super.onAnimationEnd (animation);
                HomeOptimizing.this.setVisibility (View.GONE);
            }
        }).start ();
    }

    private void initView () {
        binding = HomeOptimizingBinding.inflate ((LayoutInflater) getContext ().getSystemService (Context.LAYOUT_INFLATER_SERVICE));
        LayoutParams layoutParams = new LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView (binding.getRoot (), layoutParams);
        // Giving content a listener makes it clickable, so taps on it are consumed instead of
        // falling through to the views behind.
        binding.content.setOnClickListener (HomeOptimizing::onPlaceholderClick);
        binding.close.setOnClickListener (this::onCloseClick);
    }

    private static void onPlaceholderClick (View view) {
        //empty implement
    }

    private void onCloseClick (View view) {
        fadeOut ();
    }

    private void showDone () {
        binding.status.setText (R.string.home_optimizing_done);
        binding.progress.setVisibility (View.INVISIBLE);
        binding.close.setVisibility (View.VISIBLE);
    }

    private void fadeIn () {
        // Returning early keeps the fade and the ad load to one run per show.
        if (HomeOptimizing.this.getVisibility () == View.VISIBLE)
            return;
        HomeOptimizing.this.setAlpha (0);
        HomeOptimizing.this.setVisibility (View.VISIBLE);
        // setListener(null) drops the fade-out listener left on this view's shared animator, which
        // would otherwise set GONE when the fade-in ends.
        HomeOptimizing.this.animate ().alpha (1).setListener (null).start ();
        NativeAdHelper.loadNativeAd (getContext (), binding.nativeAd, "-1", false);
    }

    public void hideOrContinue () {
        if (getVisibility () == View.VISIBLE) {
            if (binding.close.getVisibility () == View.VISIBLE) {
                fadeOut ();
            } else {
                showProgress ();
            }
        }
    }

    public void showResult (Drawable drawable, String msg) {
        binding.icon.setImageDrawable (drawable);
        binding.appName.setText (msg);
        binding.close.setVisibility (View.INVISIBLE);
        fadeIn ();
    }

    public void showProgress () {
        if (HomeOptimizing.this.getVisibility () == View.VISIBLE) {
            binding.progress.setVisibility (View.VISIBLE);
            binding.status.setText (R.string.home_optimizing);
            // After 7000 ms showDone swaps the status text, hides the spinner and shows close, so
            // the next hideOrContinue fades out.
            binding.status.postDelayed (this::showDone, 7000);
        }
    }

    public void set (App app) {
        binding.icon.setImageDrawable (app.getIconApp ());
        binding.appName.setText (app.getLabel ());
        binding.close.setVisibility (View.INVISIBLE);
        fadeIn ();
    }
}
