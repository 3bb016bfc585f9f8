/*
 * Waits for the first sounds-enabled value, stores the lesson, then puts the minute figures and
 * that value as the dialog flag into state.
 */
package app.belrovio.ui

import app.lesson.model.LessonDetails
import com.welmetor.yogaclub.feature.main.schemedontgiveup.SchemeBelroVioViewModel
import kotlinx.coroutines.flow.first

suspend fun SchemeBelroVioViewModel.loadLessonDetails(lessonDetails: LessonDetails) {
    val isEnabled = soundsEnabledRepository.observeEnabled().first()
    // Division truncates, so progress 630000 gives "10" and durations summing 1200000 become
    // 900000 and give "15".
    this.lessonDetails = lessonDetails

    // Minutes practised so far and three quarters of the lesson's total duration, in minutes
    state = state.copy(
        lessonTime = Pair(
            (totalLessonProgress / 1000 / 60).toInt().toString(),
            (lessonDetails.asanaOfLessons.sumOf { it.duration }.times(0.75)
                .toLong() / 1000 / 60).toInt().toString()
        ),
        isNeedBelroVioDialog = isEnabled
    )
}
