package app.events;

import java.util.concurrent.Executor;

/**
 * Registers a handler for one event class; the handler runs on the given executor.
 */
public interface EventSubscriber {
  /**
   * eventType is a raw Class; handlers get an Event and cast it to that class.
   */
  void register(Class eventType, Executor executor, EventHandler consumer);
}
