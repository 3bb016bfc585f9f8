package app.main.usecase

import app.domain.SessionStorage2
import lessondetail.LessonDetailRequests
import usecase.UseCase

/**
 * Passes the given requests on to the storage.
 */
class StoreContentUseCase(
    private val storage: SessionStorage2,
) : UseCase<LessonDetailRequests, Unit>() {

    override suspend fun executeOnBackground(params: LessonDetailRequests) {
        storage.setPlayerVideoMode(params)
    }
}
