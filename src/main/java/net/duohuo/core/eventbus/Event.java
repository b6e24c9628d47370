/*
 * An unchangeable name plus the sender's varargs array, handed to each listener's doInUI.
 */
package net.duohuo.core.eventbus;

/** An event sent through EventBus: its name and the sender's values. */
public class Event {
    public final String name;
    public final Object[] params;

    public Event(String name, Object... params) {
        this.name = name;
        this.params = params;
    }
}
