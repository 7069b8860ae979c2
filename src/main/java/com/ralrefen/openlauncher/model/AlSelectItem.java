package com.ralrefen.openlauncher.model;

/**
 * An app in the app-library category picker, with the category it had when the picker opened:
 * an app taken out of a category goes back there.
 */
public class AlSelectItem {
    private final App app;
    private final int defaultCategoryId;

    public AlSelectItem(App app) {
        this.app = app;
        // Captured once here. Later changes to the app's category do not move this value.
        this.defaultCategoryId = app.getCategoryId();
    }

    public App getApp() {
        return app;
    }

    public int getDefaultCategoryId() {
        return defaultCategoryId;
    }
}
