/*
 * Checks EventBus delivery, with listeners keyed by event name and a listener key. Fired events
 * are queued for the main looper and handed to every listener of that name in registration order.
 * Events fired before any listener exists are held until one registers or clearEvents drops them.
 */
package net.duohuo.core.eventbus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    private final EventBus bus = new EventBus();
    private final List<String> got = new ArrayList<>();

    /**
     * Each listener logs who:name:first param and returns whatever the default doInUI returns.
     */
    private OnEventListener listener(String who) {
        return new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                got.add(who + ":" + event.name + ":" + event.params[0]);
                return super.doInUI(event);
            }
        };
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deliversOnMainLooperUntilUnregistered() {
        bus.registerListener("near_post", "a", listener("a"));
        bus.registerListener("near_post", "b", listener("b"));
        bus.registerListener("other", "a", listener("x"));
        bus.fireEvent("near_post", 1);
        // fireEvent does not deliver synchronously; nothing arrives until the main looper runs.
        assertTrue(got.isEmpty());
        idle();
        // The listener on "other" receives nothing, and a and b get the event in the order they
        // registered.
        assertEquals(List.of("a:near_post:1", "b:near_post:1"), got);

        // Removing key a under near_post leaves only b, so event 2 adds just one entry.
        bus.unregisterListener("near_post", "a");
        bus.fireEvent("near_post", 2);
        idle();
        assertEquals("b:near_post:2", got.get(2));
        assertEquals(3, got.size());
    }

    @Test
    public void eventsWithoutListenerWaitUnlessCleared() {
        bus.fireEvent("threadPost", 1);
        bus.fireEvent("near_post", 2);
        // Drops the pending near_post event, while the threadPost event stays queued.
        bus.clearEvents("near_post");
        bus.registerListener("threadPost", "t", listener("t"));
        bus.registerListener("near_post", "n", listener("n"));
        idle();
        // The threadPost event reaches t even though it was fired before t registered, and n gets
        // nothing.
        assertEquals(List.of("t:threadPost:1"), got);
    }
}
