/*
 * Process-wide client that queues requests onto a ServiceConnection and hands back each request's
 * task. getInstance creates a single instance with a one-thread scheduled executor, which the
 * connection classes use for timeouts and sending. enqueue is synchronized, so swapping in a new
 * connection cannot race with another enqueue.
 */
package app.messenger;

import android.content.Context;
import android.util.Log;

import channels.ExecutorHolder;
import coroutines.CoroutineContext;
import flow.Flow;
import tasks.Task;
import threads.NamedThreadFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
    public static MessengerIpcClient instance;
    public Object connection;
    public int state;
    public final Object executor;
    public final Object appContext;

    public final synchronized Task enqueue(Request request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String valueOf = String.valueOf(request);
            StringBuilder sb = new StringBuilder(valueOf.length() + 9);
            sb.append("Queueing ");
            sb.append(valueOf);
            Log.d("MessengerIpcClient", sb.toString());
        }
        // When the current connection refuses the request, it is replaced with a fresh connection,
        // which then receives the request. The second send's result is not checked.
        if (!((ServiceConnection) this.connection).send(request)) {
            ServiceConnection serviceConnection = new ServiceConnection(this);
            this.connection = serviceConnection;
            serviceConnection.send(request);
        }
        return request.completionSource.task;
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient client;
        synchronized (MessengerIpcClient.class) {
            if (instance == null) {
                // The thread factory names the pool's threads MessengerIpcClient, and the
                // unconfigurable wrapper keeps callers from reconfiguring the pool.
                instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
            }
            client = instance;
        }
        return client;
    }

    public MessengerIpcClient(Flow flow, int i, ExecutorHolder executorHolder, CoroutineContext coroutineContext) {
        this.appContext = flow;
        this.state = i;
        this.executor = executorHolder;
        this.connection = coroutineContext;
    }

    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.connection = new ServiceConnection(this);
        // Starts in state 1 with a fresh connection and keeps the application context rather than
        // the given one, so the singleton does not retain a short-lived context.
        this.state = 1;
        this.executor = scheduledExecutorService;
        this.appContext = context.getApplicationContext();
    }
}
