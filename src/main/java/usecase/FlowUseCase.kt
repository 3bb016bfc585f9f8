/*
 * Turns a subclass's flow into one that runs upstream on the IO dispatcher and emits each value as
 * a Right, never as a Left.
 */
package usecase

import either.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

abstract class FlowUseCase<in Params, ResultType> {
    abstract fun createFlow(params: Params): Flow<ResultType>

    operator fun invoke(params: Params): Flow<Either<Exception, ResultType>> {
        val contextInternal = Dispatchers.IO
        // flowOn moves only createFlow's upstream onto IO, so the collector keeps its own context.
        val flow = createFlow(params)
            .flowOn(contextInternal)
            .map { Either.Right(it) }

        return flow

    }
}
