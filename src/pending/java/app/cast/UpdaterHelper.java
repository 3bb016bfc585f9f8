/*
 * Implements the atomic helper operations with field updaters on Waiter and AbstractFuture. A
 * waiter's thread and next link get lazy writes, and a future's waiters, listeners and value get
 * compare-and-set. Atomic swaps take a future's whole waiter or listener list and leave a sentinel
 * in its place.
 */
package app.cast;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import app.util.JsonExceptions;

public final class UpdaterHelper extends WaiterAtomicHelper {
	
	public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;
	public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;
	public final AtomicReferenceFieldUpdater<AbstractFuture, Waiter> waitersUpdater;
	public final AtomicReferenceFieldUpdater<AbstractFuture, ExecutionListener> listenersUpdater;
	public final AtomicReferenceFieldUpdater<AbstractFuture, Object> valueUpdater;
	
	public UpdaterHelper(AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater, AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater, AtomicReferenceFieldUpdater<AbstractFuture, Waiter> waitersUpdater, AtomicReferenceFieldUpdater<AbstractFuture, ExecutionListener> listenersUpdater, AtomicReferenceFieldUpdater<AbstractFuture, Object> valueUpdater) {
		this.threadUpdater = threadUpdater;
		this.nextUpdater = nextUpdater;
		this.waitersUpdater = waitersUpdater;
		this.listenersUpdater = listenersUpdater;
		this.valueUpdater = valueUpdater;
	}
	
	@Override
	public final void setThread(Waiter waiter, Thread newValue) {
		// lazySet is an ordered store without a full fence; other threads are only guaranteed to
		// see it after a later volatile write or CAS by this thread.
		threadUpdater.lazySet(waiter, newValue);
	}
	
	@Override
	public final void setNext(Waiter node, Waiter newValue) {
		nextUpdater.lazySet(node, newValue);
	}
	
	@Override
	public final boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update) {
		// The compare-and-set is delegated to JsonExceptions.compareAndSetLoop, which defines any
		// retrying.
		return JsonExceptions.compareAndSetLoop(waitersUpdater, future, expect, update);
	}
	
	@Override
	public final boolean casListeners(AbstractFuture future, ExecutionListener expect, ExecutionListener update) {
		return JsonExceptions.compareAndSetLoop(listenersUpdater, future, expect, update);
	}
	
	@Override
	public final boolean casValue(AbstractFuture future, Object expect, Object update) {
		return JsonExceptions.compareAndSetLoop(valueUpdater, future, expect, update);
	}
	
	@Override
	public final ExecutionListener getListeners(AbstractFuture future) {
		ExecutionListener emptyListener = ExecutionListener.EMPTY_LISTENER;
		// getAndSet returns the whole list present at that moment and leaves EMPTY_LISTENER, so a
		// later compare-and-set must expect the sentinel rather than the old head.
		return listenersUpdater.getAndSet(future, emptyListener);
	}
	
	@Override
	public final Waiter getWaiters(AbstractFuture future) {
		Waiter tombstone = Waiter.TOMBSTONE;
		// Makes the same swap for waiters, leaving Waiter.TOMBSTONE as the marker.
		return waitersUpdater.getAndSet(future, tombstone);
	}
}
