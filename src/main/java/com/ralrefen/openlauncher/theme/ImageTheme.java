package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A control-center toggle icon: an image whose drawable, tint and background the control center
 * sets from the theme.
 */
public class ImageTheme extends AppCompatImageView {
    /**
     * Adds nothing to AppCompatImageView. The constructors let layouts inflate it, and all theming
     * is applied by the control center.
     */
    public ImageTheme(Context context) {
        super(context);
    }

    public ImageTheme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageTheme(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
