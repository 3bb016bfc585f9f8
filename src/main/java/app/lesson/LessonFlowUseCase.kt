/*
 * Tracks, for one lesson type, whether storage currently holds both a latest lesson id and a
 * latest lesson entity. createFlow picks the matching pair of storage streams and combines them
 * into a stream of inner flows. It then hands that stream to MostRecentLessonFlow.
 */
package app.lesson

import app.lessons.model.LessonType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.combine
import usecase.FlowUseCase

class LessonFlowUseCase(lessonStorage: LessonStorage) : FlowUseCase<LessonType, Unit?>() {
    val lessonStorage: LessonStorage

    override fun createFlow(params: LessonType): Flow<Unit?> {
        // Each LessonType maps to its own numbered stream pair, so the id pick and the entity pick
        // below must use the same type suffix.
        val mostRecentLessonIdFlow = when (params) {
            LessonType.LESSON -> lessonStorage.observeLatestIdForType0()
            LessonType.MEDITATION -> lessonStorage.observeLatestIdForType1()
            LessonType.CHALLENGE -> lessonStorage.observeLatestIdForType2()
        }


        val mostRecentLessonFlow = when (params) {
            LessonType.LESSON -> lessonStorage.observeLessonsForType0()
            LessonType.MEDITATION -> lessonStorage.observeLessonsForType1()
            LessonType.CHALLENGE -> lessonStorage.observeLessonsForType2()
        }


        // combine waits until both streams have emitted once, then recomputes on every later value
        // from either; a null id or a null entity yields null instead of a Unit flow.
        val combinedFlow: Flow<Flow<Unit>?> =
            mostRecentLessonIdFlow.combine(mostRecentLessonFlow) { mostRecentLessonId, mostRecentLesson ->
                if (mostRecentLessonId != null && mostRecentLesson != null) flowOf(Unit) else null
            }


        return MostRecentLessonFlow(combinedFlow)
    }


    init {
        this.lessonStorage = lessonStorage
    }

}
