/*
 * Runs the whole content fetch and reports its progress through a result sink as a single
 * FetchState stream.
 */
package app.main.usecase

import app.lesson.FetchLessonsUseCase
import challenges2.FetchChallengesUseCase
import either.getOrThrow
import fetch.FetchState
import usecase.SafeUseCase

class FetchContentUserStory(
    private val contentRepository: FetchLessonsUseCase,
    private val mivenoUseCase: FetchMivenoUseCase,
    private val contentSource: FetchChallengesUseCase,
    private val resultSink: SetFetchContentResultUseCase
) : SafeUseCase<Unit, Unit>() {

    override suspend fun executeOnBackground(params: Unit) {
        // Loading is sent before and outside the try.
        resultSink(FetchState.Loading)
        // The three fetches run in this order, and getOrThrow turns a failed result into an
        // exception. If lessons fail, for example, the miveno and challenges fetches are skipped
        // and Error carries the lessons exception. A failure to publish Success also ends up as
        // Error.
        try {
            contentRepository(Unit).getOrThrow()
            mivenoUseCase(Unit).getOrThrow()
            contentSource(Unit).getOrThrow()
            resultSink(FetchState.Success(Unit)).getOrThrow()
        } catch (err: Exception) {
            resultSink(FetchState.Error(err))
        }

    }

}
