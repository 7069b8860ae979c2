/*
 * Shows a full-size hint overlay with a rotating image when a newly reported orientation differs
 * from the saved tablet orientation, and switches to that orientation when tapped.
 * onOrientationChanged stores the new value and then either hides the view, switches at once
 * through tryChangeRotation, or starts the hint loop. In the loop, startRotationAnimation and
 * fadeOutStep call each other through their end listeners until three cycles are counted, and then
 * the whole view fades and is removed from layout. tryChangeRotation posts changeRotation, which
 * stops both animations, hides the view, writes the new orientation to AppSettings and applies it
 * to Home.
 */
package com.ralrefen.openlauncher.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.launcher.util.AppSettings;
import app.screencap.ScreenConstants;
import app.ui.binding.ViewHomeRotationBinding;

import com.ralrefen.openlauncher.activity.Home;
import com.launcher.launcher2022.R;

import common.Logger;

public class HomeRotation extends FrameLayout {
    private ViewHomeRotationBinding binding;
    /**
     * Starts as the saved orientation, so tryChangeRotation returns false until
     * onOrientationChanged reports a different value; -1 also makes it return false.
     */
    private int orientation = -1;
    /**
     * Number of completed rotate-and-fade cycles; the loop stops at 3.
     */
    private int showCount = 0;

    public HomeRotation(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Resets alpha and rotation because the previous cycle ended at alpha 0 and 135 degrees. The
     * image then turns 90 degrees over three animation durations and hands over to fadeOutStep.
     */
    private void startRotationAnimation(int delay) {
        binding.image.setAlpha(1f);
        binding.image.setRotation(45);
        binding.image.animate()
                .rotation(135)
                .setStartDelay(delay)
                .setDuration(ScreenConstants.animationDuration * 3L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fadeOutStep();
                    }
                })
                .start();
    }

    private void fadeOutStep() {
        binding.image.animate()
                .alpha(0f)
                .setStartDelay(1000)
                .setDuration(ScreenConstants.animationDuration * 3L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Counting number of show
                        if (AppSettings.getInstance().consumeTutorial("tutorial_id_home_rotation"))
                            showCount = -1;
                        // When consumeTutorial returns true, the count is set to -1 and then to 0
                        // here, so three more cycles follow. Otherwise, a count of 2 becomes 3 and
                        // the hint is dismissed.
                        showCount++;
                        if (showCount >= 3) {
                            HomeRotation.this
                                    .animate().alpha(0f)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            HomeRotation.this.setVisibility(GONE);
                                        }
                                    }).start();
                        } else {
                            // Waits 1000 ms before the next rotation.
                            startRotationAnimation(1000);
                        }
                    }
                })
                .start();
    }

    private void initView() {
        orientation = AppSettings.getInstance().getTabletOrientation();
        setBackgroundResource(R.drawable.tablet_bt_rotation_bg);
        binding = ViewHomeRotationBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRootView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(this::onViewClick);
    }

    /**
     * Cancels both animators before hiding, so neither the image loop nor the view fade keeps
     * running on a view that is now GONE.
     */
    private void changeRotation() {
       try {
           binding.image.animate().cancel();
           this.animate().cancel();
           this.setVisibility(GONE);
           AppSettings.getInstance().setVitLoKhiInit(true);
           AppSettings.getInstance().setRotate(true);
           Home.instance.setRequestedOrientation(orientation);
           // Saving the applied value makes later tryChangeRotation calls with the same
           // orientation return false.
           AppSettings.getInstance().setTabletOrientation(orientation);
       } catch (Exception e) {
           Logger.logError("changeRotation --- " + e.getMessage());
       }
    }

    private static void refreshHome() {
        if (Home.instance != null)
            Home.instance.onRotationHintShown();
    }

    private void onViewClick(View v) {
        tryChangeRotation();
    }

    public boolean tryChangeRotation() {
        // Returns true only when a switch was scheduled; posting defers the switch until after the
        // current message.
        if (orientation == -1) return false;
        if (orientation == AppSettings.getInstance().getTabletOrientation())
            return false;
        this.post(this::changeRotation);
        return true;
    }

    public boolean onOrientationChanged(int orientation) {
        this.orientation = orientation;
        // Detaches the chained listener before cancelling the image animation.
        binding.image.animate().setListener(null).cancel();
        if (orientation == AppSettings.getInstance().getTabletOrientation()) {
            binding.image.animate().cancel();
            this.animate().cancel();
            setVisibility(GONE);
            return false;
        }
        // Landscape values with isTabletPortrait false, or portrait values with it true, switch
        // immediately instead of showing the hint.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (!AppSettings.getInstance().isTabletPortrait()) {
                tryChangeRotation();
                return true;
            }
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            if (AppSettings.getInstance().isTabletPortrait()) {
                tryChangeRotation();
                return true;
            }
        }
        // Any other differing orientation shows the hint: the count is reset, the loop starts with
        // no delay, and Home is notified after layout.
        setVisibility(VISIBLE);
        setAlpha(1f);
        showCount = 0;
        binding.image.animate().cancel();
        startRotationAnimation(0);
        post(HomeRotation::refreshHome);
        return false;
    }
}
