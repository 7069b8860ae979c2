package animation;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.pager.indicator.AnimatorProvider;

/**
 * One page indicator animation. Subclasses give the animator its values; every frame they copy
 * the animated values into their value object and hand it to the listener. The animation either
 * plays on its own (start) or is set to a point of a swipe (progress).
 */
public abstract class BaseAnimation {
    /**
     * In milliseconds, the unit ValueAnimator.setDuration takes.
     */
    public static final long DEFAULT_ANIMATION_TIME = 350;

    protected final AnimatorProvider.IndicatorListener listener;
    protected final ValueAnimator animator;
    /**
     * Kept beside the animator because progress maps a fraction onto it. Change both through
     * duration() so they stay in step.
     */
    protected long animationDuration = DEFAULT_ANIMATION_TIME;

    protected BaseAnimation(AnimatorProvider.IndicatorListener listener) {
        this.listener = listener;
        animator = new ValueAnimator();
        animator.setDuration(animationDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Registered once here, so every subclass reports through onAnimationUpdate, whether it
        // was started or seeked.
        animator.addUpdateListener(this::onAnimationUpdate);
    }

    /**
     * Reads the current frame from animation and reports it to the listener.
     */
    protected abstract void onAnimationUpdate(ValueAnimator animation);

    public BaseAnimation duration(long duration) {
        animationDuration = duration;
        animator.setDuration(duration);
        return this;
    }

    /**
     * Shows the frame at progress, 0 being the start and 1 the end, without running the clock.
     * Nothing happens before the values are set.
     */
    public BaseAnimation progress(float progress) {
        if (animator.getValues() != null) {
            // Progress 0.2 of 350 ms seeks to 70 ms. The interpolator still applies, so the values
            // are picked by the eased fraction, not by 0.2.
            animator.setCurrentPlayTime((long) (progress * animationDuration));
        }
        return this;
    }

    /**
     * Plays the animation unless it is already running or has no values yet.
     */
    public void start() {
        // Without values a start would play nothing, and a running animation is not restarted from
        // its first frame.
        if (animator.getValues() != null && !animator.isRunning()) {
            animator.start();
        }
    }

    /**
     * Jumps a running animation to its last frame.
     */
    public void end() {
        if (animator.isStarted()) {
            animator.end();
        }
    }
}
