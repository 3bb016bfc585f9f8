package app.cast;

public abstract class WaiterAtomicHelper {
    public abstract boolean casListeners(final BaseFuture future, final ListenerNode expect, final ListenerNode update);

    public abstract boolean casValue(final BaseFuture future, final Object expect, final Object update);

    public abstract boolean casWaiters(final BaseFuture future, final WaiterNode expect, final WaiterNode update);

    public abstract ListenerNode getListeners(final BaseFuture future);

    public abstract WaiterNode getWaiters(final BaseFuture future);

    public abstract void setNext(final WaiterNode waiter, final WaiterNode next);

    public abstract void setThread(final WaiterNode waiter, final Thread thread);
}
