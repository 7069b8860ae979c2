package app.events;

/**
 * Something that happened, handed by an EventPublisher to the EventHandlers registered for its
 * class.
 */
public class Event {
}
