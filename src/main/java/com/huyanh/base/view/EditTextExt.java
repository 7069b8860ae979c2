package com.huyanh.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText in the app's chosen font: its textStyle picks the face (bold, italic or regular).
 */
public class EditTextExt extends AppCompatEditText {
    public EditTextExt(Context context) {
        super(context);
        applyAppTypeface();
    }

    public EditTextExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAppTypeface();
    }

    public EditTextExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAppTypeface();
    }

    private void applyAppTypeface() {
        // The layout preview keeps the XML typeface; the app's fonts need the running
        // application's assets and settings.
        if (isInEditMode()) return;
        setTypeface(TextViewExt.appTypeface(getTypeface()));
    }
}
