/*
 * Loads each requested lesson in the given order, sorts its asanas by position, and marks whether
 * its download is complete and whether it counts as free. It then fills in each asana's cumulative
 * end time. The finished list is returned ordered by durationMinutes.
 */
package app.lesson.usecase

import app.contraindication.Asana
import app.lesson.model.LessonDetails
import app.player.DownloadRepository
import usecase.UseCase

class GetLessonDetailsUseCase(
    private val lessonDetailsRepository: LessonLoader,
    private val videoDownloadManager: DownloadRepository
) : UseCase<GetLessonDetailsUseCase.Params, List<LessonDetails>>() {

    override suspend fun executeOnBackground(params: Params): List<LessonDetails> {
        val result: MutableList<LessonDetails> = ArrayList(params.lessonIdList.size)
        for (lessonId in params.lessonIdList) {
            val lessonDetails = lessonDetailsRepository.getLesson(lessonId)
            // isFree stays true only when the lesson is free and isSyviRixAvailable is false, so
            // with the flag set every lesson becomes not free.
            val lessonDetailsWithFullEltaBex = lessonDetails.copy(
                asanaOfLessons = lessonDetails.asanaOfLessons.sortedWith(DurationOrderComparator()),
                isDownloaded = videoDownloadManager.isDownloadCompleted(lessonId),
                isFree = !params.isSyviRixAvailable && lessonDetails.isFree
            )

            // Each asana starts where the running total of the preceding durations ends.
            var totalDuration = 0L
            // This runs over the position-sorted list, so durations 3000 then 2000 give end times
            // of 3000 and 5000. asanaEndTimeMs is set on the asana objects themselves.
            lessonDetailsWithFullEltaBex.asanaOfLessons.forEach { asana ->
                totalDuration += asana.duration
                asana.asanaEndTimeMs = totalDuration
            }
            result.add(lessonDetailsWithFullEltaBex)
        }
        // Sort by duration minutes.
        return result.sortedWith(LessonOrderComparator())
    }

    /**
     * sortedWith is stable, so lessons with equal durationMinutes keep their request order.
     */
    private class LessonOrderComparator : Comparator<LessonDetails> {
        override fun compare(a: LessonDetails, b: LessonDetails) =
            compareValues(a.durationMinutes, b.durationMinutes)
    }

    private class DurationOrderComparator : Comparator<Asana> {
        override fun compare(a: Asana, b: Asana) = compareValues(a.position, b.position)
    }

    data class Params(val lessonIdList: List<Int>, val isSyviRixAvailable: Boolean)
}
