package usecase

import either.Either
import java.util.concurrent.CancellationException

abstract class SafeUseCase<in Params, out ResultType> {
    abstract suspend fun execute(params: Params): ResultType

    suspend operator fun invoke(params: Params): Either<Exception, ResultType> {
        return try {
            Either.Right(
                execute(params)
            )
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            Either.Left(e)
        }
    }

}
