/*
 * One runnable class with three jobs, chosen by kind. Kind 0 is a request timeout scheduled by the
 * send loop. Kind 1 computes an app-scoped configuration string into an AtomicReference and wakes
 * threads waiting on it. Any other kind runs a task continuation and links the task it returns to
 * the continuation's result. target and payload hold different types for each kind and are cast
 * accordingly.
 */
package app.messenger;

import android.util.Log;

import app.measurement.ConfigEntries;
import app.measurement.ConfigEntry;
import app.measurement.ConfigHolder;
import app.measurement.ConfigStore;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import tasks.ContinuationTask;
import tasks.Task;
import tasks.TaskExecutor;
import tasks.TaskExecutors;
import tasks.TaskRunException;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ServiceConnection connection = (ServiceConnection) this.target;
                int i = ((Request) this.payload).id;
                synchronized (connection) {
                    // A request missing from the active map was already answered or removed, so
                    // the timeout does nothing.
                    Request request = connection.activeRequests.get(i);
                    if (request != null) {
                        // 31 covers the 20-character prefix plus the longest int, -2147483648.
                        StringBuilder sb = new StringBuilder(31);
                        sb.append("Timing out request: ");
                        sb.append(i);
                        Log.w("MessengerIpcClient", sb.toString());
                        connection.activeRequests.remove(i);
                        request.fail(new RequestException("Timed out waiting for response", null));
                        // Removing the request may leave nothing in flight, so the connection gets
                        // a chance to unbind.
                        connection.unbindIfIdle();
                    }
                }
                return;
            case 1:
                // Waiters synchronize on the same AtomicReference. notify runs on both the success
                // and failure paths, so a waiter is not left blocked when the lookup throws.
                synchronized (((AtomicReference) this.target)) {
                    try {
                        ConfigStore config = ((ConfigHolder) this.payload).runtime.config;
                        String appId = ((ConfigHolder) this.payload).runtime.appInfo().getAppId();
                        ConfigEntry entry = ConfigEntries.APP_SCOPED_VALUE;
                        // Without an app id, the entry is read with null. Otherwise it is read
                        // with the override found for this app id and the entry's key.
                        Objects.requireNonNull(config);
                        ((AtomicReference) this.target).set(appId == null ? (String) entry.get(null) : (String) entry.get(config.overrides.lookup(appId, entry.key)));
                    } catch (Throwable th) {
                        ((AtomicReference) this.target).notify();
                        throw th;
                    }
                    ((AtomicReference) this.target).notify();
                }
                return;
            default:
                Task then;
                try {
                    // continuation.then receives the completed source task and returns a follow-up
                    // task.
                    then = (Task) ((ContinuationTask) this.payload).continuation.then((Task) this.target);
                } catch (TaskRunException e) {
                    // A TaskRunException that wraps an Exception reports the wrapped cause; any
                    // other cause keeps the wrapper.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationTask) this.payload).result.setException((Exception) e.getCause());
                    } else {
                        ((ContinuationTask) this.payload).result.setException(e);
                    }
                    return;
                } catch (Exception e2) {
                    ((ContinuationTask) this.payload).result.setException(e2);
                    return;
                }
                // A null follow-up cannot be listened to, so the result fails with a
                // NullPointerException instead.
                if (then == null) {
                    Exception nullPointerException = new NullPointerException("Continuation returned null");
                    ((ContinuationTask) this.payload).result.setException(nullPointerException);
                } else {
                    // The continuation task listens for success, failure and cancellation on the
                    // immediate executor, so the follow-up's outcome reaches the result on
                    // whichever thread completes it.
                    TaskExecutor taskExecutor = TaskExecutors.immediate;
                    then.addOnSuccessListener(taskExecutor, (ContinuationTask) this.payload);
                    then.addOnFailureListener(taskExecutor, (ContinuationTask) this.payload);
                    then.addOnCanceledListener(taskExecutor, (ContinuationTask) this.payload);
                }
                return;
        }
    }

    /**
     * Timeout form: kind 0, with the connection as target and the request as payload.
     */
    public TaskRunnable(ServiceConnection connection, Request request) {
        this.kind = 0;
        this.target = connection;
        this.payload = request;
    }

    public TaskRunnable(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
