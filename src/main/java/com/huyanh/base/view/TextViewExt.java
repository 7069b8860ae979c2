package com.huyanh.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.huyanh.base.dao.BaseTypeface;

/**
 * A TextView in the app's chosen font: its textStyle picks the face (bold, italic or regular).
 * A theme can ask for another face by a weight code (0 regular, 1 medium, 2 thin, 5 bold,
 * 6 italic; any other code regular, as the launcher's other font settings code them) and an
 * optional family, the name of one of the app's font families (BaseTypeface.STYLE); an empty or
 * unknown family keeps the app's chosen one.
 */
public class TextViewExt extends AppCompatTextView {
    public TextViewExt(Context context) {
        super(context);
        applyAppTypeface();
    }

    public TextViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAppTypeface();
    }

    public TextViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAppTypeface();
    }

    /** The face of weight code typeface in the app's chosen family. */
    public void setTypeFaceInt(int typeface) {
        setThemeTypeface(typeface, "");
    }

    /** The face of weight code typeface in the family named ext, or in the app's chosen family. */
    public void setThemeTypeface(int typeface, String ext) {
        setTypeface(themeTypeface(typeface, ext));
    }

    /** Same as setThemeTypeface. */
    public void setFont(int typeface, String ext) {
        setThemeTypeface(typeface, ext);
    }

    /**
     * Codes 3 and 4 have no face of their own and fall to regular, like any other unknown code.
     * Example: (5, "Changa") gives Changa bold; (5, "Foo") gives the chosen family's bold.
     */
    private static Typeface themeTypeface(int typeface, String ext) {
        BaseTypeface.STYLE family = null;
        // A null or empty ext skips valueOf. The name must match a constant exactly, "Open_Sans"
        // and not the shown "Open Sans".
        if (ext != null && !ext.isEmpty()) {
            try {
                family = BaseTypeface.STYLE.valueOf(ext);
            } catch (IllegalArgumentException e) {
                family = null;
            }
        }
        switch (typeface) {
            case 1:
                return family != null ? family.getMedium() : BaseTypeface.getMedium();
            case 2:
                return family != null ? family.getThin() : BaseTypeface.getThin();
            case 5:
                return family != null ? family.getBold() : BaseTypeface.getBold();
            case 6:
                return family != null ? family.getItalic() : BaseTypeface.getItalic();
            default:
                return family != null ? family.getRegular() : BaseTypeface.getRegular();
        }
    }

    private void applyAppTypeface() {
        // The layout preview keeps the XML typeface; the app's fonts need the running application.
        if (isInEditMode()) return;
        setTypeface(appTypeface(getTypeface()));
    }

    /** The app's chosen face for the style of current: bold, italic or regular. */
    static Typeface appTypeface(Typeface current) {
        // The style comes from the face set so far, such as XML textStyle; null counts as normal.
        int style = current != null ? current.getStyle() : Typeface.NORMAL;
        // Bold is tested first, so BOLD_ITALIC gets the bold face.
        if ((style & Typeface.BOLD) != 0) {
            return BaseTypeface.getBold();
        } else if ((style & Typeface.ITALIC) != 0) {
            return BaseTypeface.getItalic();
        }
        return BaseTypeface.getRegular();
    }
}
