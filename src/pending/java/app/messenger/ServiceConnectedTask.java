/*
 * Completes a bind. With a binder, it stores a service messenger built from that binder, moves the
 * connection to state 2 and starts the send loop on the client's executor. A null binder, or a
 * RemoteException while wrapping the binder, fails the connection with code 0. All of this runs
 * under the connection's lock, so the state change and the loop start are seen together.
 */
package app.messenger;

import android.os.IBinder;
import android.os.RemoteException;

import billing2.LessonsDBStorageImpl;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceConnectedTask implements Runnable {
    public final IBinder binder;
    public final ServiceConnection client;

    @Override // java.lang.Runnable
    public final void run() {
        ServiceConnection connection = this.client;
        IBinder iBinder = this.binder;
        synchronized (connection) {
            if (iBinder != null) {
                try {
                    connection.serviceMessenger = new LessonsDBStorageImpl(iBinder);
                    connection.state = 2;
                    ((ScheduledExecutorService) connection.ipcClient.executor).execute(new RequestSendLoop(connection));
                } catch (RemoteException e) {
                    connection.fail(0, e.getMessage());
                }
            } else {
                connection.fail(0, "Null service connection");
            }
        }
    }

    public ServiceConnectedTask(ServiceConnection connection, IBinder iBinder) {
        this.client = connection;
        this.binder = iBinder;
    }
}
