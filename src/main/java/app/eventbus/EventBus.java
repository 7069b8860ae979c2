package app.eventbus;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.events.Event;
import app.events.EventHandler;
import app.events.EventPublisher;
import app.events.EventSubscriber;

/**
 * Holds handlers per event class, each paired with the executor that runs it.
 */
class EventBus implements EventSubscriber, EventPublisher {
  private Queue pendingEvents = new ArrayDeque<>();
  private final Executor executor;

  public static void dispatch(Map.Entry consumerEntry, Event event) {
    invokeSubscriber(consumerEntry, event);
  }

  /**
   * The entry key must be an EventHandler; any other key type fails this cast.
   */
  private static void invokeSubscriber(Map.Entry consumerEntry, Event event) {
    ((EventHandler) consumerEntry.getKey()).handle(event);
  }

  private synchronized Set findSubscribers(Event event) {
    throw null;
  }

  /**
   * Keyed by event class. Each value maps a handler to its executor, so registering one handler
   * twice for the same type keeps only the last executor.
   */
  private final Map subscriptions =
      new HashMap<Class<?>, ConcurrentHashMap<EventHandler, Executor>>();

  EventBus(Executor executor) {
    this.executor = executor;
  }

  /**
   * Routes the event object to all interested subscribers.
   *
   * @param event the object to be dispatched to interested subscribers
   */
  public void post(Event event) {
    Request.checkNotNull(event);

    synchronized (this) {
      // Events are queued until the pending queue has been drained.
      Queue pendingEvents = this.pendingEvents;
      if (pendingEvents != null) {
        pendingEvents.add(event);
        return;
      }
    }

    // Delivery happens outside the lock, and each subscriber runs on the executor it registered
    // with.
    for (Map.Entry
             consumerEntry : (Set<Map.Entry>) findSubscribers(event)) {
      ((Executor) consumerEntry.getValue()).execute(new EntryDispatchTask(consumerEntry, event));
    }
  }

  /**
   * Registers the consumer for a particular event type under the provided
   * executor.
   *
   * @param eventType the type of the event a subscriber is listening
   * @param consumer the consumer for the event of supported type
   * @param executor the executor to use for invoking the consumer
   */
  @Override
  synchronized public void register(
      Class eventType, Executor executor, EventHandler consumer) {
    Request.checkNotNull(eventType);
    Request.checkNotNull(consumer);
    Request.checkNotNull(executor);

    // The per-type map is created on the first registration for that type.
    if (!subscriptions.containsKey(eventType)) {
      subscriptions.put(eventType, new ConcurrentHashMap<EventHandler, Executor>());
    }

    ConcurrentHashMap<EventHandler, Executor> eventSubscribers =
        (ConcurrentHashMap<EventHandler, Executor>) subscriptions.get(eventType);
    eventSubscribers.put(consumer, executor);
  }

  /**
   * The queue is swapped to null under the lock so that later posts skip queueing. The events
   * captured before the swap are then walked outside the lock.
   */
  void drainPendingEvents() {
    Collection pendingEvents;
    synchronized (this) {
      pendingEvents = this.pendingEvents;
      if (pendingEvents != null) {
        this.pendingEvents = null;
      }
    }
    if (pendingEvents != null) {
      for (Object event : pendingEvents) {
        Event pendingEvent = (Event) event;
        post(pendingEvent);
      }
    }
  }
}
