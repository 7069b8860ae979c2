package transition;

import android.view.View;

/**
 * Pages zoom out as they slide, and the gap the smaller pages leave is closed so they keep
 * touching.
 */
public class ZoomPageTransition extends BaseTransition {
    private static final float MIN_SCALE = 0.85f;

    @Override
    protected void onTransform(View page, float position) {
        // The floor of 0.85 is reached at 0.15 off centre, so pages shrink early and then keep
        // that size.
        float scale = Math.max(MIN_SCALE, 1f - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        // A page scaled about its centre leaves a gap of (1 - scale) / 2 of its width on each
        // side; moving it back by that much keeps neighbouring pages together.
        float gap = page.getWidth() * (1f - scale) / 2f;
        // E.g. a width of 1000 at scale 0.85 leaves a gap of 75. Pages on the left move right by
        // it; the others move left.
        page.setTranslationX(position < 0 ? gap : -gap);
    }
}
