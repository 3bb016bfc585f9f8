/*
 * Runs a subclass's suspend work and returns its result as Right, or any thrown Exception as Left,
 * in the caller's context.
 */
package usecase

import either.Either
import java.util.concurrent.CancellationException

abstract class SafeUseCase<in Params, out ResultType> {
    // Subclasses implement one of the two; each falls back on the other.
    open suspend fun execute(params: Params): ResultType = executeOnBackground(params)

    open suspend fun executeOnBackground(params: Params): ResultType = execute(params)

    suspend operator fun invoke(params: Params): Either<Exception, ResultType> {
        return try {
            Either.Right(
                execute(params)
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops, rather than reporting
            // it as a Left failure.
            if (e is CancellationException) {
                throw e
            }
            Either.Left(e)
        }
    }

}
