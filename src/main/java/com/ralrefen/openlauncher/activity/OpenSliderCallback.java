/*
 * Runs after a popup ad is dismissed: it copies the current theme's thumbnail URLs into a String
 * array and opens the image slider with that "list" and the tapped "position".
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;

import app.ads.LogTags;

class OpenSliderCallback implements LogTags.DismissCallback {
    final ThumbnailClickListener listener;
    final int position;

    OpenSliderCallback(ThumbnailClickListener listener, int i) {
        this.listener = listener;
        this.position = i;
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(listener.activity, ImageSliderActivity.class);
        String[] strArr = new String[listener.activity.theme.getList_thumb().size()];
        for (int i = 0; i < listener.activity.theme.getList_thumb().size(); i++) {
            strArr[i] = listener.activity.theme.getList_thumb().get(i);
        }
        intent.putExtra("list", strArr);
        // The position is the thumbnail adapter index handed over by ThumbnailClickListener.
        intent.putExtra("position", this.position);
        listener.activity.startActivity(intent);
    }
}
