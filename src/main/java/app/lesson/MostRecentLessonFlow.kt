/*
 * Turns a flow of nullable inner flows into a plain flow of Unit ticks, one per upstream item. The
 * inner flows are never collected; only their arrival is signalled.
 */
package app.lesson

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MostRecentLessonFlow(upstream2: Flow<Flow<Unit>?>) : Flow<Unit> {
    val collectSafe: Flow<Flow<Unit>?>

    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Every collect call starts a new upstream collection.
        collectSafe.collect(Collector(collector))
    }


    init {
        collectSafe = upstream2
    }

    class Collector(downstream: FlowCollector<Unit>) : FlowCollector<Flow<Unit>?> {
        val downstream: FlowCollector<Unit>

        override suspend fun emit(value: Flow<Unit>?) {
            // Every upstream value, null included, is forwarded as Unit.
            downstream.emit(Unit)
        }


        init {
            this.downstream = downstream
        }

    }

}
