/*
 * Holds a callback and, when built, registers an EventForwarder on the tracker's client that sends
 * through it.
 */
package app.analytics;

import connector.Connector;
import tracking.Tracker;

public final class ForwarderRegistry {
    public final Connector.Listener callback;

    public ForwarderRegistry(Tracker tracker, Connector.Listener callback) {
        this.callback = callback;
        EventForwarder eventForwarder = new EventForwarder(this);
        tracker.client.registerListener(eventForwarder);
    }
}
