/*
 * A Runnable whose kind picks one of two jobs. Kind 0 fills a waiting AtomicReference with a
 * config lookup and then notifies the waiting thread. Any other kind installs a newly bound
 * service on a connection holder's connector. What first and second hold depends on kind, and each
 * branch locks the object it updates.
 */
package app.measurement;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                // Looks up a config value into the waiting reference and wakes the waiter.
                synchronized (this.second) {
                    // The notify sits in a finally block, so the waiting thread wakes even if the
                    // lookup throws. notify needs the reference's monitor, which the enclosing
                    // synchronized block holds.
                    try {
                        ((AtomicReference) this.second).set(((ConfigSource) this.first).app.config.lookup(((ConfigSource) this.first).app.identity().appId(), ConfigKeys.LOOKUP_KEY));
                    } finally {
                        ((AtomicReference) this.second).notify();
                    }
                }
                return;
            default:
                // Hands the newly bound service to the connector.
                synchronized (this.first) {
                    ((ConnectionHolder) this.first).connecting = false;
                    // The connecting flag is cleared in either case, but when the connector
                    // already reports a connection, this service is left unused.
                    if (!((ConnectionHolder) this.first).connector.isConnected()) {
                        ((ConnectionHolder) this.first).connector.app.components().infoLog.log("Connected to service");
                        IMeasurementService service = (IMeasurementService) this.second;
                        ((ConnectionHolder) this.first).connector.checkThread();
                        // The service is stored only after the thread check and the non-null check
                        // pass. onConnected then runs before processQueue.
                        Objects.requireNonNull(service, "null reference");
                        ((ConnectionHolder) this.first).connector.service = service;
                        ((ConnectionHolder) this.first).connector.onConnected();
                        ((ConnectionHolder) this.first).connector.processQueue();
                    }
                }
        }
    }
}
