package app.launcher.util;

/**
 * The StartListener under the name the screen-capture code uses, so a StartCallback can be handed
 * to anything that takes a StartListener, the status bar's recorder (StatusBarStyle) included.
 */
public interface StartCallback extends util.StatusBarStyle {
}
