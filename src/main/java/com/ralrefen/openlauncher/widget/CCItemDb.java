package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.launcher.util.StartListener;

/**
 * A square tile of the control center. Most tiles show an icon; the screen-recording tile
 * (type 1) draws a record button instead, counts down from 3 when a recording starts and shows a
 * red dot while it runs.
 */
public class CCItemDb extends ImageView {
    public static final int TYPE_ICON = 0;
    public static final int TYPE_RECORDER = 1;
    private static final int COUNTDOWN_FROM = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int type = TYPE_ICON;
    private int countdown = 0;
    private boolean recording = false;
    private StartListener startListener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Runs once a second: 3, 2, 1, then recording starts, about three seconds after start.
            countdown--;
            if (countdown <= 0) {
                countdown = 0;
                recording = true;
                if (startListener != null) startListener.onStart();
            } else {
                // Reposts itself until the count reaches zero.
                postDelayed(this, 1000);
            }
            invalidate();
        }
    };

    public CCItemDb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /**
     * Counts down from 3 on the recorder tile, then tells the listener to begin recording.
     */
    public void start(StartListener startListener) {
        // reset removes a pending tick, so a second start never runs two countdowns at once.
        reset();
        this.startListener = startListener;
        countdown = COUNTDOWN_FROM;
        invalidate();
        postDelayed(tick, 1000);
    }

    /**
     * Back to the idle record button, dropping a countdown under way.
     */
    public void reset() {
        removeCallbacks(tick);
        countdown = 0;
        recording = false;
        // Cleared so a dropped countdown can never call the old listener.
        startListener = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Other tile types show only their image.
        if (type != TYPE_RECORDER) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring is a fifth of the smaller side and its stroke a fifth of that: a 100px tile
        // gives radius 20 and stroke 4.
        float radius = Math.min(getWidth(), getHeight()) / 5f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 5f);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        if (countdown > 0) {
            paint.setTextSize(radius);
            paint.setTextAlign(Paint.Align.CENTER);
            // Offset by half of ascent plus descent so the digit is centred on cy vertically.
            canvas.drawText(String.valueOf(countdown), cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
        } else {
            // A red dot while recording, a white one when idle.
            paint.setColor(recording ? 0xFFFF3B30 : 0xFFFFFFFF);
            canvas.drawCircle(cx, cy, radius * 0.7f, paint);
        }
    }
}
