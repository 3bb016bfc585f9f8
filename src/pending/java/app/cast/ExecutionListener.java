/*
 * Pairs a task with the executor meant to run it, and chains such pairs into a singly linked list
 * through next.
 */
package app.cast;

import java.util.concurrent.Executor;

public final class ExecutionListener {
	
	/*------------------------------------------------------------*/
	public final static ExecutionListener EMPTY_LISTENER = new ExecutionListener();
	
	/*------------------------------------------------------------*/
	public final Runnable task;
	public final Executor executor;
	
	public ExecutionListener next;
	
	/*------------------------------------------------------------*/
	public ExecutionListener() {
		task = null;
		executor = null;
	}
	
	/*------------------------------------------------------------*/
	public ExecutionListener(Runnable task, Executor executor) {
		this.task = task;
		this.executor = executor;
	}
}
