/*
 * Fails the connection with code 2 and the message Service disconnected. Unlike the bind timeout,
 * it takes no lock and checks no state here.
 */
package app.messenger;

public final class DisconnectTask implements Runnable {
    public final ServiceConnection client;

    @Override // java.lang.Runnable
    public final void run() {
        this.client.fail(2, "Service disconnected");
    }

    public DisconnectTask(ServiceConnection connection) {
        this.client = connection;
    }
}
