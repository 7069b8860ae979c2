package com.ralrefen.openlauncher.model;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * A colour swatch of the lock-screen header colours. color is the picked base colour;
 * currentColor starts equal to it and takes the lightened or darkened shade from the brightness
 * bar. Colour 0 is the swatch that opens the colour picker.
 */
public class SettingsColorItem {
    /**
     * Ring drawn around the swatch: the colour darkened by 10 percent, so a white swatch still
     * shows its edge.
     */
    public int borderColor;
    private final int color;
    private int currentColor;

    public SettingsColorItem(int color) {
        this.color = color;
        this.currentColor = color;
        // Worked out once from the base colour and left unchanged by setCurrentColor. White gives
        // a light grey of about 229 per channel, alpha unchanged.
        this.borderColor = ColorUtils.blendARGB(color, Color.BLACK, 0.1f);
    }

    public int getColor() {
        return color;
    }

    public int getCurrentColor() {
        return currentColor;
    }

    /**
     * borderColor is not recomputed here.
     */
    public void setCurrentColor(int currentColor) {
        this.currentColor = currentColor;
    }
}
