/*
 * Declares the paired subscribe and unsubscribe calls that an event-bus handler must provide.
 */
package africa.roam.horizontal.eventbus;

public interface EventHandler {
    void register();

    void unregister();
}
