/*
 * Marks the current challenge lesson as viewed, saves it as the selected lesson, then hands the
 * save result to the success handler or the error handler.
 */
package app.challenge3

import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDayViewModel
import app.lessons.model.LessonType
import app.lesson.usecase.SetLessonViewedUseCase
import app.lesson.model.LessonDetails
import app.challenge2.toLessonDetails

suspend fun ZenviZoClickCoroutine(model: ChallengeDayViewModel) {
    val setViewed = model.setLessonViewedUseCase
    // Throws if lessonDetails is null, before any use case has run.
    val params0 = SetLessonViewedUseCase.Params(model.lessonDetails!!.id, LessonType.CHALLENGE)
    setViewed.invoke(params0)
    val saveLesson = model.saveSelectedLessonUseCase
    val params: LessonDetails = model.lessonDetails!!.toLessonDetails()
    val result = saveLesson.invoke(params)
    val successFun = ZenviZoSuccessHandler(model)
    val errorFun = ZenviZoErrorHandler(model)
    result.fold(successFun, errorFun)
}
