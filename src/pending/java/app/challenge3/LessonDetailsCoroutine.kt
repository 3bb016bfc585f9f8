/*
 * Loads the challenge day for the view model's challenge id, then passes the result to the success
 * handler on success or to the error handler otherwise.
 */
package app.challenge3

import challenge.details.domain.GetChallengeDayUseCase
import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDayViewModel

suspend fun LessonDetailsCoroutine(model: ChallengeDayViewModel) {
    val params = GetChallengeDayUseCase.Params(model.challengeId)
    val result = model.getChallengeDayUserStory.invoke(params)
    val successFun = LessonDetailsSuccessHandler(model)
    val errorFun = LessonDetailsErrorHandler(model)
    result.fold(successFun, errorFun)
}
