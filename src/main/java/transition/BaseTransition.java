package transition;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shared part of the page transitions. Every page is first put back to its plain state, because a
 * page keeps the properties that an earlier transition gave it, and the position is limited to
 * -1..1: -1 is the page fully to the left, 0 the page in view, 1 the page fully to the right.
 */
abstract class BaseTransition implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setTranslationY(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotation(0f);
        page.setRotationY(0f);
        // The pivot goes back to the centre because some transitions move it to an edge.
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        // Pages beyond the neighbours get positions past ±1, which would scale or turn them past
        // their end state.
        onTransform(page, Math.max(-1f, Math.min(1f, position)));
    }

    protected abstract void onTransform(View page, float position);
}
