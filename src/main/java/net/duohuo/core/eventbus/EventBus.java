/*
 * Routes named events to listeners registered for each event under a tag. fireEvent either posts
 * the event to the main thread or, when no listener is registered, keeps it in pending;
 * registerListener replays the events kept for its event name. Delivery reads the listeners at
 * delivery time, copied under the lock and called outside it, so a listener may register or
 * unregister while handling an event.
 */
package net.duohuo.core.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named events for listeners registered under a tag (one listener per event and tag). Events are
 * delivered on the main thread; an event fired while nobody listens is kept until a listener
 * registers or clearEvents drops it.
 */
public class EventBus {

    private final Map<String, Map<String, OnEventListener>> listeners = new HashMap<>();
    private final Map<String, List<Event>> pending = new HashMap<>();

    public synchronized void registerListener(String event, String tag, OnEventListener listener) {
        Map<String, OnEventListener> m = listeners.get(event);
        // The insertion order of tags sets the delivery order; registering a tag again replaces
        // its listener in the same place.
        if (m == null) listeners.put(event, m = new LinkedHashMap<>());
        m.put(tag, listener);
        List<Event> kept = pending.remove(event);
        if (kept != null) {
            // Kept events are replayed once, in firing order, to whoever is listening when they
            // run.
            for (Event e : kept) post(e);
        }
    }

    public synchronized void unregisterListener(String event, String tag) {
        Map<String, OnEventListener> m = listeners.get(event);
        if (m != null) m.remove(tag);
    }

    public synchronized void clearEvents(String event) {
        pending.remove(event);
    }

    public synchronized void fireEvent(String event, Object... params) {
        Event e = new Event(event, params);
        Map<String, OnEventListener> m = listeners.get(event);
        if (m == null || m.isEmpty()) {
            List<Event> kept = pending.get(event);
            if (kept == null) pending.put(event, kept = new ArrayList<>());
            kept.add(e);
        } else {
            post(e);
        }
    }

    private void post(Event e) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<OnEventListener> now;
            synchronized (this) {
                Map<String, OnEventListener> m = listeners.get(e.name);
                now = m == null ? new ArrayList<>() : new ArrayList<>(m.values());
            }
            for (OnEventListener l : now) {
                if (l.doInUI(e)) break;
            }
        });
    }
}
