/*
 * Draws one color swatch as a custom view: a filled, bordered circle of radius 0.36 × width, or a
 * pick icon when the item's color is 0, plus a selection ring of radius 0.46 × width whenever
 * selected is true. setSettingsColorItem copies the item's colors into the paints and has to run
 * before the first draw, since onDraw reads the item.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.model.SettingsColorItem;
import com.launcher.launcher2022.R;

import common.DateFormatter;

public class CircleColor extends View {

    /**
     * Read only in onDraw; assigning it does not redraw by itself, so a change shows only after
     * invalidate.
     */
    public boolean selected = false;
    private Paint fillPaint; // Paint for filling the color circle
    private Paint borderPaint; // Paint for drawing the border around the color circle
    private Paint selectionPaint; // Painter for drawing selection circle
    private SettingsColorItem settingsColorItem;

    /**
     * Static, so one icon is shared by every CircleColor; it is assigned on each
     * setSettingsColorItem call whose color is 0 and kept afterwards.
     */
    private static Drawable pickDrawable;

    public CircleColor(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke straddles the circle's edge, so half of the border lies outside the 0.36
        // radius.
        borderPaint.setStrokeWidth(DateFormatter.dpToPx(getContext(), 2));

        selectionPaint = new Paint();
        selectionPaint.setAntiAlias(true);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(DateFormatter.dpToPx(getContext(), 3));
        selectionPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //draw color
        if (settingsColorItem.getColor() == 0) {
            if (pickDrawable != null) {
                // save/restore keeps the translation from shifting the selection ring drawn below.
                // Example: a 100 × 100 view gives a 72 px icon offset by 14 px on each axis.
                canvas.save();
                int size = (int) (0.72f * getWidth());
                canvas.translate((getWidth() - size) / 2f, (getHeight() - size) / 2f);
                pickDrawable.setBounds(0, 0, size, size);
                pickDrawable.draw(canvas);
                canvas.restore();
            }
        } else {
            //fill
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 0.36f * getWidth(), fillPaint);

            //draw border
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 0.36f * getWidth(), borderPaint);
        }

        //draw selected
        if (selected)
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, .46f * getWidth(), selectionPaint);
    }

    public void setSettingsColorItem(SettingsColorItem settingsColorItem) {
        this.settingsColorItem = settingsColorItem;
        fillPaint.setColor(settingsColorItem.getColor());
        borderPaint.setColor(settingsColorItem.borderColor);

        // set icon
        if (settingsColorItem.getColor() == 0) {
            pickDrawable = getContext().getResources().getDrawable(R.drawable.circle_color_ic_pick, null);
        }
        invalidate();
    }
}
