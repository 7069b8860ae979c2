// Stand-in for the maker's ad banner view com.huyanh.base.adsnew.Banner (a banner ad slot), whose
// ad library no registry serves. No ad ever loads: loadAd's load fails (reported on the main
// looper) and the empty slot hides itself.
package com.huyanh.base.adsnew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadAd() {
        handler.post(this::onAdFailedToLoad);
    }

    private void onAdFailedToLoad() {
        removeAllViews();
        setVisibility(GONE);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
