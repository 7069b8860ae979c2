// Stand-in for com.warkiz.widget.OnSeekChangeListener, which no registry serves. The callers name
// the touch-start and touch-stop methods a and b.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    /** The user started touching the bar. */
    void a(IndicatorSeekBar seekBar);

    /** The user stopped touching the bar. */
    void b(IndicatorSeekBar seekBar);
}
