/*
 * Declares adding listeners, optionally delivered on a given executor, and removing them.
 */
package listeners;

import java.util.concurrent.Executor;

public interface ListenerRegistry {
    void addListener(Listener listener);

    void addListenerOn(Executor executor, Listener listener);

    void removeListener(Listener listener);
}
