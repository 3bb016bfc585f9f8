/*
 * Resets the repository's cached total count to null when run.
 */
package app.achievements

import usecase.UiUseCase

class ClearSessionUseCase(
    private val useCase: HistoryRepository,
) : UiUseCase<Unit, Unit>() {

    override suspend fun execute(params: Unit) {
        useCase.totalCount = null
    }


}
