/*
 * Registers a FilteredEventListener on the tracker's client, and holds both the callback and the
 * set of event names that listener lets through, which starts empty.
 */
package app.analytics;

import java.util.HashSet;

import connector.Connector;
import tracking.Tracker;

public final class EventFilterRegistry {
    public final Connector.Listener callback;
    public final HashSet allowedEvents;

    public EventFilterRegistry(Tracker tracker, Connector.Listener callback) {
        this.callback = callback;
        FilteredEventListener filteredEventListener = new FilteredEventListener(this);
        tracker.client.registerListener(filteredEventListener);
        allowedEvents = new HashSet();
    }
}
