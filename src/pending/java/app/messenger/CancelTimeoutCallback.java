/*
 * Cleanup that runs when a request's task completes. It removes the request's key from the
 * registry's pending map under that map's lock, then cancels the scheduled timeout.
 */
package app.messenger;

import java.util.concurrent.ScheduledFuture;

import tasks.OnCompleteListener;
import tasks.Task;

public final class CancelTimeoutCallback implements OnCompleteListener {
    public final TimeoutRegistry owner;
    public final String key;
    public final ScheduledFuture timeoutFuture;

    @Override // tasks.OnCompleteListener
    public final void onComplete(Task task) {
        TimeoutRegistry registry = this.owner;
        String str = this.key;
        ScheduledFuture scheduledFuture = this.timeoutFuture;
        synchronized (registry.pendingRequests) {
            registry.pendingRequests.remove(str);
        }
        // cancel(false) does not interrupt a timeout that is already running. The map entry is
        // removed before the cancel in either case.
        scheduledFuture.cancel(false);
    }

    public CancelTimeoutCallback(TimeoutRegistry registry, String str, ScheduledFuture scheduledFuture) {
        this.owner = registry;
        this.key = str;
        this.timeoutFuture = scheduledFuture;
    }
}
