package com.ralrefen.openlauncher.widget;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Hands each finished pattern of a PatternLockView on in PatternLockUtils' string form, the form
 * the passcodes are stored in.
 */
public class PatternEntered implements PatternLockViewListener {
    /**
     * The view is kept because PatternLockUtils needs it to turn a list of dots into the stored
     * string form.
     */
    private final PatternLockView view;
    private final Consumer<String> callback;

    private PatternEntered(PatternLockView view, Consumer<String> callback) {
        this.view = view;
        this.callback = callback;
    }

    /**
     * Adds a listener rather than replacing one, so calling this twice on a view hands each
     * pattern on twice.
     */
    public static void listen(PatternLockView view, Consumer<String> callback) {
        view.addPatternLockListener(new PatternEntered(view, callback));
    }

    /**
     * A pattern that matches the passcode shows as correct and runs onMatch; another shows as
     * wrong, runs onWrong and is cleared a moment later.
     */
    public static void check(PatternLockView view, Supplier<String> passcode, Runnable onMatch, Runnable onWrong) {
        listen(view, code -> {
            // The supplier is read at every finished pattern, so a passcode changed meanwhile is
            // the one compared.
            if (code.equals(passcode.get())) {
                view.setViewMode(PatternLockView.PatternViewMode.CORRECT);
                onMatch.run();
            } else {
                view.setViewMode(PatternLockView.PatternViewMode.WRONG);
                onWrong.run();
                // A wrong pattern stays drawn for 600 ms before it is cleared; a matching one is
                // left drawn.
                view.postDelayed(view::clearPattern, 600);
            }
        });
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> progressPattern) {
    }

    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        // Only finished patterns are handed on; start, progress and clear are ignored.
        callback.accept(PatternLockUtils.patternToString(view, pattern));
    }

    @Override
    public void onCleared() {
    }
}
