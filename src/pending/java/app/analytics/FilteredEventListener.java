/*
 * Listener that passes on only event names found in the registry's allowedEvents set, sending each
 * to the callback as an EventSink with code 2.
 */
package app.analytics;

import android.os.Bundle;

import java.util.HashSet;

import events.EventSink;
import measurement.EventListener;
import measurement.EventNames;

public final class FilteredEventListener implements EventListener {
    public final EventFilterRegistry registry;

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {

        if (!registry.allowedEvents.contains(name)) {
            return;
        }

        Bundle bundle2 = new Bundle();
        HashSet hashSet = ReservedEvents.names;
        // mapName can return null, and then the original name is kept; otherwise the mapped name
        // is what goes under "events".
        String mappedName = EventNames.mapName(name);
        if (mappedName != null) {
            name = mappedName;
        }
        bundle2.putString("events", name);
        ((EventSink) registry.callback).send(2, bundle2);
    }

    public FilteredEventListener(EventFilterRegistry eventFilterRegistry) {
        this.registry = eventFilterRegistry;
    }
}
