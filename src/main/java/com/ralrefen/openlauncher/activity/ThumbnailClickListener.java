/*
 * Handles a tap on a theme thumbnail by showing a popup ad, whose dismissal runs
 * OpenSliderCallback to open the slider at index i.
 */
package com.ralrefen.openlauncher.activity;

import adapter.WallpaperUrlAdapter;

import app.ads.LogTags;

class ThumbnailClickListener implements WallpaperUrlAdapter.PhotoPositionListener {
    final ThemeDetailActivity activity;

    ThumbnailClickListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int i) {
        LogTags.showPopupAd(activity, new OpenSliderCallback(this, i));
    }
}
