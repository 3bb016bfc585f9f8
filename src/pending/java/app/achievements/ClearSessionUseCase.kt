package app.achievements

import usecase.UiUseCase

class ClearSessionUseCase(
    private val useCase: ProfileHistoryRepository,
) : UiUseCase<Unit>() {

    override suspend fun execute(params: Unit) {
        useCase.totalCount = null
    }


}
