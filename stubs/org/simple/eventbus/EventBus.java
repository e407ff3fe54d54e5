/*
 * Stand-in for AndroidEventBus (org.simple:androideventbus), which the registry does not serve.
 * It keeps the registered subscribers; only the members that the app calls are here.
 */
package org.simple.eventbus;

import java.util.LinkedHashSet;
import java.util.Set;

public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final Set<Object> subscribers = new LinkedHashSet<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
