package util;

/**
 * Screen state shared between the Application's screen receiver and the rest of the code.
 */
public class ScreenReceiverState {
    /**
     * Set by the Application's receiver when a screen on or off broadcast arrives.
     */
    public static volatile boolean screenOff = false;
}
