/*
 * ScheduledExecutorService that wraps each submitted job in a task of its own before handing it to
 * the delegate. It returns a ScheduledTaskFuture that pairs that task with the delegate's future.
 * One-shot jobs become a TrustedTask, and repeating jobs become a RepeatingTask.
 */
package app.cast;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SchedulerWrapper extends ExecutorWrapper implements ScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    public SchedulerWrapper(final ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final ScheduledFuture schedule(final Runnable runnable, final long delay, final TimeUnit timeUnit) {
        // The Runnable is turned into a Callable with a null result so that it fits TrustedTask.
        final TrustedTask task = new TrustedTask(Executors.callable(runnable, null));
        return new ScheduledTaskFuture(task, this.delegate.schedule(task, delay, timeUnit));
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(final Runnable runnable, final long initialDelay, final long period, final TimeUnit timeUnit) {
        // Fixed-rate and fixed-delay jobs both use RepeatingTask; the wrapped task is what the
        // delegate runs each period.
        final RepeatingTask task = new RepeatingTask(runnable);
        return new ScheduledTaskFuture(task, this.delegate.scheduleAtFixedRate(task, initialDelay, period, timeUnit));
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(final Runnable runnable, final long initialDelay, final long delay, final TimeUnit timeUnit) {
        final RepeatingTask task = new RepeatingTask(runnable);
        return new ScheduledTaskFuture(task, this.delegate.scheduleWithFixedDelay(task, initialDelay, delay, timeUnit));
    }

    @Override
    public final ScheduledFuture schedule(final Callable callable, final long delay, final TimeUnit timeUnit) {
        // A Callable needs no adapter and goes straight into TrustedTask.
        final TrustedTask task = new TrustedTask(callable);
        return new ScheduledTaskFuture(task, this.delegate.schedule(task, delay, timeUnit));
    }
}
