package app.events;

/**
 * Hands an event to every handler registered for its class.
 */
public interface EventPublisher {
  /**
   * Each handler then runs on the executor it was registered with.
   */
  void post(Event event);
}
