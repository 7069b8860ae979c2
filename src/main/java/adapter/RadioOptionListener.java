package adapter;

import androidx.viewpager.widget.ViewPager;

/**
 * Fired with the page transition of the row the user picked.
 */
public interface RadioOptionListener {
    /**
     * Passes the transformer object itself, ready to set on a ViewPager.
     */
    void onOptionSelected(ViewPager.PageTransformer transformer);
}
