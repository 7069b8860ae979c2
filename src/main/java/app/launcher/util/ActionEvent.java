package app.launcher.util;

/**
 * An app-wide action posted on the EventBus, such as "action_change_darkmode",
 * "action_change_language" or "action_hide_touch_button_delay". Subscribers switch on
 * getAction(); value carries the number that some actions need (a delay in milliseconds for
 * "action_hide_touch_button_delay"), and 0 when none was given.
 */
public class ActionEvent {
    private final String action;
    private final int value;

    public ActionEvent(String action) {
        // Actions without a number carry 0, so the value alone cannot tell "none" from zero.
        this(action, 0);
    }

    public ActionEvent(String action, int value) {
        this.action = action;
        this.value = value;
    }

    public String getAction() {
        return action;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ActionEvent{action='" + action + "', value=" + value + "}";
    }
}
