/*
 * Base class that listeners extend; by default every event passes on.
 */
package net.duohuo.core.eventbus;

/** Receives an event on the main thread; returning true stops delivery to the later listeners. */
public class OnEventListener {
    public boolean doInUI(Event event) {
        return false;
    }
}
