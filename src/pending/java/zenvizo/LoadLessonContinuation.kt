/*
 * Loads the selected lesson and folds the result into one of two callbacks. On success,
 * EmitZenviZoRef stores the lesson, starts observing favorites, resets progress to zero, and sends
 * the progress maximum with marker points. On failure, OnLoadErrorRef hands the error to
 * handleError.
 */
package zenvizo

import app.lesson.model.LessonDetails

internal class LoadLessonContinuation(
    private val viewModel: ZenviZoViewModel
) {
    suspend fun invokeSuspend() {
        viewModel.getSelectedLesson(Unit)
            .fold(EmitZenviZoRef(viewModel), OnLoadErrorRef(viewModel))
    }

    class EmitZenviZoRef(private val viewModel: ZenviZoViewModel) : (LessonDetails) -> Unit {
        override fun invoke(pending: LessonDetails) {
            viewModel.lessonDetails = pending

            viewModel.observeFavoriteLessons()

            val totalDuration = viewModel.getTotalDuration()
            viewModel.setState { st ->
                st.copy(
                    lessonTitle = pending.title,
                    totalProgress = 0,
                )
            }

            // Example: asana durations 10, 20, 30 become 10, 20 after dropLast(1). runningFold
            // then gives 0, 10, 30, and drop(1) leaves markers 10 and 30. A single asana yields no
            // markers.
            viewModel.events.enqueue(
                ZenviZoEffect.SetTotalProgressMax(
                    totalProgress = totalDuration,
                    // Running end offsets of every asana except the last one.
                    points = pending.asanaOfLessons
                        .dropLast(1)
                        .runningFold(0) { acc, item -> acc + item.duration.toInt() }
                        .drop(1),
                ),
            )

            viewModel.refreshState()
        }
    }

    class OnLoadErrorRef(private val viewModel: ZenviZoViewModel) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            viewModel.handleError(error)
        }
    }
}
