package com.ralrefen.openlauncher.model;

/**
 * One action that an assistive-touch slot can run, by its label; its position in the list is the
 * action's code.
 */
public class CustomActionItem {
    /**
     * Because the list position is the action's code, reordering the list changes which action a
     * stored code runs.
     */
    private final String name;

    public CustomActionItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
