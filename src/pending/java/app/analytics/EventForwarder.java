/*
 * Listener that forwards tracked events to the registry's callback, used as an EventSink. It packs
 * the name, timestamp and parameters into one bundle and sends it with code 3.
 */
package app.analytics;

import android.os.Bundle;

import java.util.HashSet;

import events.EventSink;
import measurement.EventListener;

public final class EventForwarder implements EventListener {
    public final ForwarderRegistry registry;

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        // Events with no origin or with origin "crash" are dropped, and so are names listed in
        // ReservedEvents.names.
        if (origin == null || origin.equals("crash")) {
            return;
        }
        HashSet hashSet = ReservedEvents.names;
        if (hashSet.contains(name)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("name", name);
        bundle2.putLong("timestampInMillis", timestampMillis);
        bundle2.putBundle("params", params);
        ((EventSink) registry.callback).send(3, bundle2);
    }

    public EventForwarder(ForwarderRegistry forwarderRegistry) {
        this.registry = forwarderRegistry;
    }
}
