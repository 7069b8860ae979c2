/*
 * Leaves each page as BaseTransition reset it, showing ViewPager's plain slide.
 */
package transition;

import android.view.View;

/**
 * Plain sliding pages.
 */
public class DefaultTransition extends BaseTransition {
    @Override
    protected void onTransform(View page, float position) {
    }
}
