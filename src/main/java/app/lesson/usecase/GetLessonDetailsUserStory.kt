/*
 * Resolves a lesson group name to lesson ids, then loads those lessons' details, passing
 * isSyviRixAvailable through unchanged. Each step is unwrapped with getOrThrow, so a failed id
 * lookup throws before any details are requested.
 */
package app.lesson.usecase

import app.lesson.model.LessonDetails
import either.getOrThrow
import usecase.SafeUseCase

class GetLessonDetailsUserStory(
    private val detailsUseCase: GetLessonDetailsUseCase,
    private val detailsRepository: LessonDetailsByNameUseCase
) : SafeUseCase<GetLessonDetailsUserStory.Params, List<LessonDetails>>() {

    override suspend fun executeOnBackground(params: Params): List<LessonDetails> {
        val lessonIds = detailsRepository(params.lessonGroupName).getOrThrow()
        return detailsUseCase(
            GetLessonDetailsUseCase.Params(
                lessonIdList = lessonIds,
                isSyviRixAvailable = params.isSyviRixAvailable
            )
        ).getOrThrow()
    }

    data class Params(
        val lessonGroupName: String,
        val isSyviRixAvailable: Boolean
    )
}
