/*
 * Shows a recording indicator in the status bar, with a countdown first if asked. startRecording
 * fades the given time text out and, once that ends, fades this view in and calls runCountdown.
 * runCountdown blinks each countdown digit in that text, or skips straight to the end when the
 * count is zero. At the end it calls the start listener, sets recording so onDraw paints a dot
 * inside a ring, and schedules timeUpdater to put the clock back four seconds later. stopRecording
 * can interrupt any stage: it cancels the pending callback and every animation, then restores the
 * clock text at once.
 */
package com.ralrefen.openlauncher.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

import app.launcher.util.AppSettings;
import app.launcher.util.StartListener;

import common.DateFormatter;
import common.Logger;

public class StatusBarRecorder extends View {
    /**
     * Each half of a blink (fade in, then fade out) lasts this long, so one countdown digit stays
     * up for about 800 ms.
     */
    private final int blinkDuration = 400;
    private Paint paint;
    private TextViewExt timeText;
    /**
     * Only onDraw reads recording; counting is true only while countdown digits are showing.
     */
    public boolean recording = false;
    public boolean counting = false;
    private int countdown;
    /**
     * Runs 4000 ms after the countdown ends: it hides the indicator and writes the current time
     * back, "kk:mm" when 24-hour format is set and "hh:mm" otherwise, fading in over one second.
     */
    private Runnable timeUpdater = new Runnable() {
        @Override
        public void run() {
            recording = false;
            invalidate();
            if (timeText != null) {
                timeText.setText(DateFormatter.formatTime(System.currentTimeMillis(), AppSettings.getInstance().isUse24hTimeFormat() ? "kk:mm" : "hh:mm"));
                timeText.animate().alpha(1).setDuration(1000).setListener(null).start();
            }
        }
    };
    private StartListener startListener;

    public StatusBarRecorder(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(DateFormatter.dpToPx(getContext(), 1));
    }

    /**
     * timeText must be non-null, since it is animated at once; waitClose chooses a 3-2-1 countdown
     * over starting immediately.
     */
    public void startRecording(TextViewExt timeText, StartListener startListener, boolean waitClose) {
        this.timeText = timeText;
        this.startListener = startListener;
        invalidate();
        timeText.animate()
                .setDuration(600)
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animate().setDuration(400).alpha(1).setListener(null).start();
                        if (waitClose) {
                            countdown = 3;
                        } else {
                            countdown = 0;
                        }
                        runCountdown();
                    }
                }).start();
    }

    /**
     * Recursive step driven by animation ends: the digit fades in, the same listener then fades it
     * out, and the fade-out's end decrements and recurses. With countdown 3 this shows 3, 2 and 1,
     * then reaches the zero branch. The first fade-in starts from alpha 0, left there by
     * startRecording.
     */
    private void runCountdown() {
        if (countdown <= 0) {
            counting = false;
            if (startListener != null) {
                startListener.onStart();
            }
            recording = true;
            invalidate();
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.status_bar_bg_recorder));
            postDelayed(timeUpdater, 4000);
            return;
        } else {
            counting = true;
            timeText.setText("    " + countdown + "    ");
            timeText.animate().setDuration(blinkDuration).alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Alpha tells the two halves apart: it is 1 after a fade-in and 0 after a
                    // fade-out.
                    if (timeText.getAlpha() == 1) {
                        timeText.animate().setDuration(blinkDuration).alpha(0).setListener(this).start();
                    } else {
                        countdown--;
                        runCountdown();
                    }
                }
            }).start();
        }

    }

    /**
     * Clearing each listener before cancel keeps the cancel from reaching the countdown listener
     * and starting the next step.
     */
    public void stopRecording(TextViewExt timeText) {
        this.timeText = timeText;
        counting = false;
        removeCallbacks(timeUpdater);
        recording = false;
        try {
            if (getAnimation() != null) {
                getAnimation().cancel();
                getAnimation().reset();
            }
            clearAnimation();
        } catch (Exception e) {
            Logger.error("stopRecording", e);
        }
        animate().setListener(null).cancel();
        // The indicator is hidden through alpha; the next startRecording fades this view back to
        // 1.
        setAlpha(0);
        timeText.setText(DateFormatter.formatTime(System.currentTimeMillis(), AppSettings.getInstance().isUse24hTimeFormat() ? "kk:mm" : "hh:mm"));
        timeText.animate().setListener(null).cancel();
        timeText.setAlpha(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!recording) return;
        paint.setStyle(Paint.Style.FILL);
        // The dot's radius is half the ring's; for a height of 28 px the dot radius is 5 px and
        // the ring radius 10 px, drawn with a 1 dp stroke.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getHeight() / 5.6f, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getHeight() / 2.8f, paint);
    }
}
