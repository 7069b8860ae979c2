package app.events;

/**
 * Receives the events of the class it was registered for.
 */
public interface EventHandler {
  /**
   * Called on the executor given at registration, not on the thread that posted.
   */
  void handle(Event event);
}
