package transition;

import android.view.View;

/**
 * Pages fade out as they slide away and fade in as they arrive.
 */
public class AlphaTransition extends BaseTransition {
    @Override
    protected void onTransform(View page, float position) {
        // E.g. 0.3 off centre gives alpha 0.7; fully off gives 0.
        page.setAlpha(1f - Math.abs(position));
    }
}
