/*
 * Drains a connection's queue of requests and sends each one to the bound service as a Message.
 * While the connection is in state 2, it moves one request at a time into the active map keyed by
 * id and schedules a 30-second timeout for it. It then builds and sends the message outside the
 * lock. It stops when the state changes or the queue is empty, and an empty queue gives the
 * connection a chance to unbind.
 */
package app.messenger;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import billing2.LessonsDBStorageImpl;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class RequestSendLoop implements Runnable {
    public final ServiceConnection client;

    @Override // java.lang.Runnable
    public final void run() {
        ServiceConnection connection = this.client;
        while (true) {
            Request poll;
            synchronized (connection) {
                // Any state other than 2 ends the loop and leaves the queued requests untouched
                // here.
                if (connection.state != 2) {
                    return;
                }
                if (connection.pendingRequests.isEmpty()) {
                    connection.unbindIfIdle();
                    return;
                }
                poll = (Request) connection.pendingRequests.poll();
                // The request and its timeout are registered before sending, so a reply or the
                // timeout can find it by id even if the send is slow.
                connection.activeRequests.put(poll.id, poll);
                ((ScheduledExecutorService) connection.ipcClient.executor).schedule(new TaskRunnable(connection, poll), 30, TimeUnit.SECONDS);
            }
            if (Log.isLoggable("MessengerIpcClient", 3)) {
                String valueOf = String.valueOf(poll);
                StringBuilder sb = new StringBuilder(valueOf.length() + 8);
                sb.append("Sending ");
                sb.append(valueOf);
                Log.d("MessengerIpcClient", sb.toString());
            }
            Context context = (Context) connection.ipcClient.appContext;
            Messenger messenger = connection.replyMessenger;
            // arg1 carries the request id and replyTo the connection's reply messenger, so the
            // response can be matched back to its request.
            Message obtain = Message.obtain();
            obtain.what = poll.what;
            obtain.arg1 = poll.id;
            obtain.replyTo = messenger;
            Bundle bundle = new Bundle();
            bundle.putBoolean("oneWay", poll.isOneWay());
            bundle.putString("pkg", context.getPackageName());
            bundle.putBundle("data", poll.data);
            obtain.setData(bundle);
            try {
                LessonsDBStorageImpl serviceMessenger = connection.serviceMessenger;
                Messenger messenger2 = (Messenger) serviceMessenger.messenger;
                // The direct messenger is used first and the wrapped messenger is the fallback.
                // Having neither is a state error.
                if (messenger2 != null) {
                    messenger2.send(obtain);
                } else {
                    MessengerWrapper wrapper = (MessengerWrapper) serviceMessenger.messengerWrapper;
                    if (wrapper != null) {
                        Messenger messenger3 = wrapper.messenger;
                        Objects.requireNonNull(messenger3);
                        messenger3.send(obtain);
                    } else {
                        throw new IllegalStateException("Both messengers are null");
                    }
                }
            } catch (RemoteException e) {
                // A failed send fails the connection with code 2. The loop then continues, and the
                // next pass rechecks the state under the lock.
                connection.fail(2, e.getMessage());
            }
        }
    }

    public RequestSendLoop(ServiceConnection connection) {
        this.client = connection;
    }
}
