/*
 * Runs a subclass's suspend work on the Main dispatcher, returning its result as Right or any
 * thrown Exception as Left.
 */
package usecase

import either.Either
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class UiUseCase<in Params, out ResultType> {
    // Subclasses implement one of the two; each falls back on the other.
    open suspend fun execute(params: Params): ResultType = executeOnUi(params)

    open suspend fun executeOnUi(params: Params): ResultType = execute(params)

    suspend operator fun invoke(params: Params): Either<Exception, ResultType> = try {
        Either.Right(
            withContext(Dispatchers.Main) {
                execute(params)
            }
        )
    } catch (e: Exception) {
        // Cancellation must propagate so the caller stops instead of receiving Left.
        if (e is CancellationException) {
            throw e
        }
        Either.Left(e)
    }
}
