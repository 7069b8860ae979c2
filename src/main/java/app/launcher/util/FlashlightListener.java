package app.launcher.util;

/**
 * Receives the torch state that TorchHelper.queryTorchState reads, on TorchHelper's background
 * thread, so implementations post any view change to the UI thread.
 */
public interface FlashlightListener {
    /**
     * enabled is true when the torch is on.
     */
    void onTorchState(boolean enabled);
}
