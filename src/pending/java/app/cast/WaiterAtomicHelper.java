/*
 * Abstract atomic accessors for a future's value, listener and waiter fields, plus setters for a
 * waiter's next link and thread. Each of the three cas methods takes an expected and an update
 * value and returns a boolean.
 */
package app.cast;

public abstract class WaiterAtomicHelper {
    public abstract boolean casListeners(final AbstractFuture future, final ExecutionListener expect, final ExecutionListener update);

    public abstract boolean casValue(final AbstractFuture future, final Object expect, final Object update);

    public abstract boolean casWaiters(final AbstractFuture future, final Waiter expect, final Waiter update);

    public abstract ExecutionListener getListeners(final AbstractFuture future);

    public abstract Waiter getWaiters(final AbstractFuture future);

    public abstract void setNext(final Waiter waiter, final Waiter next);

    public abstract void setThread(final Waiter waiter, final Thread thread);
}
