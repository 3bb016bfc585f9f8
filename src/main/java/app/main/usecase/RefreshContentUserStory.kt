package app.main.usecase

import app.lesson.FetchLessonsUseCase
import either.getOrThrow
import usecase.SafeUseCase

/**
 * Refreshes content by running both use cases in turn; a failed result is rethrown.
 */
class RefreshContentUserStory(
    private val clearer: FetchLessonsUseCase,
    private val fetcher: FetchMivenoUseCase,
) : SafeUseCase<Unit, Unit>() {

    override suspend fun executeOnBackground(params: Unit) {
        execute()
    }

    suspend fun execute() {
        clearer(Unit).getOrThrow()
        fetcher(Unit).getOrThrow()
    }
}
