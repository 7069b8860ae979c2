package animation;

import com.ralrefen.openlauncher.activity.Home;

/**
 * Keeps Home in step with the panels that open over it (control center, notification center,
 * item popup, the today page and app library while dragged): a panel that opens puts Home in its
 * state, so the desktop stops swiping under it, and one that closes puts Home back to its resting
 * state 0. Each call does nothing while there is no Home.
 */
public class HomeAnimator {

    /**
     * Only static calls; no instance is made.
     */
    private HomeAnimator() {
    }

    public static void setState(int state) {
        Home home = Home.instance;
        if (home == null) {
            return;
        }
        // The state is set before updateState, so the update applies the new value.
        home.state = state;
        home.updateState();
    }

    /**
     * Modes and states are the same numbers here.
     */
    public static void setMode(int mode) {
        setState(mode);
    }

    /**
     * Applies Home's current state again.
     */
    public static void refreshState() {
        Home home = Home.instance;
        if (home != null) {
            home.updateState();
        }
    }

    /**
     * Same as refreshState.
     */
    public static void update() {
        refreshState();
    }

    /**
     * After the notification center slid away: Home is at rest again.
     */
    public static void animateHome() {
        setState(0);
    }

    /**
     * After the control center faded out: Home is at rest again.
     */
    public static void onOverlayClosed() {
        setState(0);
    }
}
