/*
 * Presents a coroutine Job as a ListenableFuture. State lives in a private ResultFuture: the job's
 * completion handler cancels or fails it, and every overridden method reads or forwards to it.
 */
package future

import com.google.common.util.concurrent.ListenableFuture
import futures.FutureState
import futures.ResultFuture
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class JobFuture<R>(private val job: Job) : ListenableFuture<R> {

    private val result = ResultFuture<R>()

    init {
        // Carry the job's outcome over to the future: cancel on cancellation, fail with the underlying cause otherwise
        job.invokeOnCompletion {
            if (it == null) {
                // A normal finish sets no value here; require throws IllegalArgumentException if
                // the result is not already done.
                require(result.isDone)
            } else if (it is CancellationException) {
                result.cancel(true)
            } else {
                result.setException(it.cause ?: it)
            }
        }
    }

    /**
     * Cancellation is read from the inner future's state, not from the job.
     */
    override fun isCancelled(): Boolean = result.state is FutureState.Cancelled

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = result.cancel(mayInterruptIfRunning)

    override fun addListener(listener: Runnable, executor: Executor) = result.addListener(listener, executor)

    override fun get(): R = result.get()

    override fun get(timeout: Long, timeUnit: TimeUnit): R = result.get(timeout, timeUnit)

    override fun isDone(): Boolean = result.isDone

}
