/*
 * A Runnable that delivers one event to the handler held as the key of one subscription entry,
 * through EventBus.dispatch.
 */
package app.eventbus;

import java.util.Map;

import app.events.Event;

public final class EntryDispatchTask implements Runnable {
  public final Map.Entry entry;
  private final Event event;

  public EntryDispatchTask(Map.Entry entry, Event event) {
    this.entry = entry;
    this.event = event;
  }

  @Override
  public final void run() {
    EventBus.dispatch(entry, event);
  }
}
