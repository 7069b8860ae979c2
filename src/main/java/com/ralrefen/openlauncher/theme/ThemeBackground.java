package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel background that a theme can replace: setBg shows the theme's image or colour for the
 * panel, and a background the theme leaves empty keeps the panel's own look from its layout.
 */
public class ThemeBackground extends FrameLayout {
    private Drawable layoutBackground;
    private boolean layoutBackgroundKept;

    public ThemeBackground(Context context) {
        super(context);
    }

    public ThemeBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBg(ThemeConfig.Background background) {
        setBg(background, true);
    }

    /**
     * With applyCorner false a colour fill is drawn square, for panels whose container already
     * clips the corners.
     */
    public void setBg(ThemeConfig.Background background, boolean applyCorner) {
        // Only the first call saves the layout's own background. Later calls would otherwise save
        // a theme drawable set earlier as the fallback.
        if (!layoutBackgroundKept) {
            layoutBackground = getBackground();
            layoutBackgroundKept = true;
        }
        Drawable drawable = background == null ? null : background.createDrawable(applyCorner);
        // A null background, or one with neither image nor colour, brings back the layout's
        // background.
        setBackground(drawable != null ? drawable : layoutBackground);
    }
}
