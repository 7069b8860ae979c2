package itemanimator;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The notification list's usual animator: added rows fade in and removed rows fade out, while the
 * rows around them slide into place. A rebound row is not cross-faded, so a refresh of the same
 * notification does not flicker.
 */
public class FadeItemAnimator extends DefaultItemAnimator {

    public FadeItemAnimator() {
        // Without this, a notifyItemChanged call would cross-fade the old and new views of the
        // row.
        setSupportsChangeAnimations(false);
    }
}
