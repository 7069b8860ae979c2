/*
 * Paints a small round marker: a stroked ring, plus a filled centre dot unless hollow is set.
 */
package app.ui.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RelativeLayout;

import com.ralrefen.openlauncher.theme.IconPackManager;

import app.screencap.ScreenCapture;

import common.DateFormatter;

public class DotIndicatorView extends RelativeLayout {
    private android.graphics.Paint paint;
    public boolean hollow = false;
    public boolean highlighted = false;

    public DotIndicatorView(Context context) {
        super(context);
        // RelativeLayout is a ViewGroup, which skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(-1);
        paint.setStrokeWidth(DateFormatter.convertDpToPixel(getContext(), 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Red is used whenever ScreenCapture.recordState is 2 or highlighted is set. Otherwise the
        // colour is the theme icon colour when icon_style is 0, and white for any other style.
        if (ScreenCapture.recordState != 2 && !highlighted) {
            if (IconPackManager.get().themeConfig.cc.icon_style == 0) {
                paint.setColor(IconPackManager.get().themeConfig.cc.getIcon_color());
            } else {
                paint.setColor(-1);
            }
        } else {
            paint.setColor(-65536);
        }
        if (!hollow) {
            paint.setStyle(Paint.Style.FILL);
            // Both radii scale with the width: at 76 px wide, the dot is 10 px and the ring 19 px.
            canvas.drawCircle(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, ((float) getWidth()) / 7.6f, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, ((float) getWidth()) / 4.0f, paint);
    }
}
