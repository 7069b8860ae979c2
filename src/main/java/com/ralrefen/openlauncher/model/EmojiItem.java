package com.ralrefen.openlauncher.model;

/**
 * One cell of the emoji wallpaper: the emoji and its size status (0 small, 1 large).
 */
public class EmojiItem {
    private final String emoji;
    /**
     * Only 0 and 1 have a meaning. Any other int is stored as given, with no check.
     */
    private final int status;

    public EmojiItem(String emoji, int status) {
        this.emoji = emoji;
        this.status = status;
    }

    public String getEmoji() {
        return emoji;
    }

    public int getStatus() {
        return status;
    }
}
