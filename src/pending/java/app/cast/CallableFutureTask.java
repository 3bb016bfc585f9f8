/*
 * Completes a TrustedTask with the value produced by its callable.
 */
package app.cast;

import java.util.concurrent.Callable;

public final class CallableFutureTask extends InterruptibleTask {
    public final Callable callable;
    public final TrustedTask future;

    public CallableFutureTask(final TrustedTask future, final Callable callable) {
        this.future = future;
        // Throws NullPointerException here when the callable is null.
        callable.getClass();
        this.callable = callable;
    }

    @Override
    public final void onSuccess(final Object o) {
        Object value = o;
        // A null result is stored as NULL_RESULT, because null in the value slot is what casValue
        // expects for a future that has no value yet.
        if (o == null) {
            value = BaseFuture.NULL_RESULT;
        }
        final TrustedTask future = this.future;
        if (BaseFuture.ATOMIC_HELPER.casValue(future, null, value)) {
            BaseFuture.complete(future);
        }
    }
}
