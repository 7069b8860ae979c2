package util;

import app.launcher.util.StartListener;

/**
 * The StartListener under the name the status bar uses for its recorder indicator: its onStart is
 * called once the indicator's countdown ends.
 */
public interface StatusBarStyle extends StartListener {
}
