package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The line image of the home screen's desktop, laid out like its neighbour desktopLineLast.
 */
public class DesktopLine extends AppCompatImageView {
    /**
     * Adds nothing to AppCompatImageView. The three constructors let layouts inflate it with or
     * without attributes and a style.
     */
    public DesktopLine(Context context) {
        super(context);
    }

    public DesktopLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DesktopLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
