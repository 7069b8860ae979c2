package transition;

import androidx.viewpager.widget.ViewPager;

/**
 * One page transition that the desktop can use: the name shown in the transition settings and the
 * transformer that moves the pages.
 */
public class TransitionEntry {
    private final String title;
    private final ViewPager.PageTransformer value;

    /**
     * The value may be shared, since these transformers keep no state between pages; the title is
     * display text.
     */
    public TransitionEntry(String title, ViewPager.PageTransformer value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public ViewPager.PageTransformer getValue() {
        return value;
    }
}
