/*
 * Bind timeout: if the connection is still in state 1 when this runs, it fails with code 1.
 * Locking the connection keeps the check and the failure from interleaving with a state change.
 */
package app.messenger;

public final class BindTimeoutTask implements Runnable {
    public final ServiceConnection client;

    @Override // java.lang.Runnable
    public final void run() {
        ServiceConnection connection = this.client;
        synchronized (connection) {
            if (connection.state == 1) {
                connection.fail(1, "Timed out while binding");
            }
        }
    }

    public BindTimeoutTask(ServiceConnection connection) {
        this.client = connection;
    }
}
