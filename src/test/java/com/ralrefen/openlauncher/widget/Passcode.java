package com.ralrefen.openlauncher.widget;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.PatternLockView;
import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.activity.HomeScreen;

/**
 * A passcode entered as a user enters it: digits pressed on a PIN pad, or a pattern drawn over
 * the dots of a pattern grid.
 */
public final class Passcode {
    private static final int[] KEYS = {R.id.ll0, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5,
            R.id.ll6, R.id.ll7, R.id.ll8, R.id.ll9};

    private Passcode() {
    }

    /**
     * Presses the digits on the pad by touch on its window; the pad's short pause before it
     * reports runs as the last press settles.
     */
    public static void type(KeyBoardPIN pad, String digits) {
        for (char digit : digits.toCharArray()) {
            HomeScreen.press(pad.findViewById(KEYS[digit - '0']), 0);
        }
    }

    /**
     * Draws a line through the dots (row * 3 + column, 0 top left to 8 bottom right) in order,
     * and lifts the finger.
     */
    public static void draw(PatternLockView grid, int... dots) {
        // A grid just made visible is laid out first.
        shadowOf(Looper.getMainLooper()).idle();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            grid.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50L, action, x(grid, dots[i]), y(grid, dots[i]), 0));
        }
        int last = dots[dots.length - 1];
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + dots.length * 50L, MotionEvent.ACTION_UP, x(grid, last), y(grid, last), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static float x(View grid, int dot) {
        float cell = (grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight()) / 3f;
        return grid.getPaddingLeft() + cell * (dot % 3 + 0.5f);
    }

    private static float y(View grid, int dot) {
        float cell = (grid.getHeight() - grid.getPaddingTop() - grid.getPaddingBottom()) / 3f;
        return grid.getPaddingTop() + cell * (dot / 3 + 0.5f);
    }
}
