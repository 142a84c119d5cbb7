package app.render;

/**
 * The event queue that each message channel's thread owns.
 */
public final class EventQueue {

   public EventQueue() {}
}
