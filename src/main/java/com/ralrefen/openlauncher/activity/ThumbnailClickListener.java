package com.ralrefen.openlauncher.activity;

import adapter.ThumbnailAdapter;

import ads.LogTags;

/**
 * Shows an interstitial before opening the full-screen viewer at the tapped thumbnail.
 */
class ThumbnailClickListener implements ThumbnailAdapter.ThumbnailListener {
    final ThemeDetailActivity activity;

    ThumbnailClickListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThumbnailClick(int i) {
        LogTags.showInterstitial(activity, new OpenSliderCallback(this, i));
    }
}
