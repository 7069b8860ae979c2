// Stand-in for com.warkiz.widget.SeekParams (what an IndicatorSeekBar reports while it moves),
// which no registry serves.
package com.warkiz.widget;

/**
 * Lacks the library's progressFloat, thumbPosition and tickText.
 */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
