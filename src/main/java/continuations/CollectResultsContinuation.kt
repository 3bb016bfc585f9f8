package continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/** Once all [tasks] are done, gives the list of their results. */
class CollectResultsContinuation(private val tasks: List<Task<*>>) : Continuation<Void, List<Any?>> {
    override fun then(task: Task<Void>): List<Any?> = tasks.map { it.result }
}
