package com.ralrefen.openlauncher.model;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * One page of the first-run theme choice: an id ("0" the iOS style, "1" the Android style, "2"
 * the theme store, or an icon pack's package name), its label and typeface, and four previews:
 * unselected and selected, each with the navigation bar and full screen.
 */
public class SelectThemeItem {
    /**
     * Kept as text, since the id is either a small number or a package name.
     */
    private final String id;
    private final String label;
    private final Drawable preview;
    private final Drawable previewFullScreen;
    private final Drawable previewSelected;
    private final Drawable previewSelectedFullScreen;
    private final Typeface typeface;

    /**
     * All four previews are Drawables, so swapping two of them compiles and shows the wrong
     * preview. The order is unselected, then selected, each with the navigation-bar form before
     * the full-screen form.
     */
    public SelectThemeItem(String id, String label, Drawable preview, Drawable previewFullScreen,
                           Drawable previewSelected, Drawable previewSelectedFullScreen, Typeface typeface) {
        this.id = id;
        this.label = label;
        this.preview = preview;
        this.previewFullScreen = previewFullScreen;
        this.previewSelected = previewSelected;
        this.previewSelectedFullScreen = previewSelectedFullScreen;
        this.typeface = typeface;
    }

    public String getId() {
        return id;
    }

    /**
     * The id as a number, or -1 when the id is not one (an icon pack's package name).
     */
    public int getIdInt() {
        // A null id also gives -1, since parseInt throws NumberFormatException for null.
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getLabel() {
        return label;
    }

    public Drawable getPreview() {
        return preview;
    }

    public Drawable getPreviewFullScreen() {
        return previewFullScreen;
    }

    public Drawable getPreviewSelected() {
        return previewSelected;
    }

    public Drawable getPreviewSelectedFullScreen() {
        return previewSelectedFullScreen;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
