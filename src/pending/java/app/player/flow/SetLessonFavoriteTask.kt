/*
 * Saves a lesson's favorite flag through setLessonIsFavoriteUseCase and, only on success, copies
 * it into the screen state and into the stored lesson request.
 */
package app.player.flow

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import mode.LessonDetailRequestsHelper
import app.domain.SetLessonIsFavoriteUseCase.SetLessonIsFavoriteParams

class SetLessonFavoriteTask(
    private val model: PlayerViewModel,
    private val lessonId: Int,
    private val isFavorite: Boolean,
) {
    suspend operator fun invoke() {
        // On failure only onError runs, and neither the screen state nor the request details
        // change. On success, updating the details keeps later reads of lessonRequest in step with
        // the screen.
        model.setLessonIsFavoriteUseCase(
            SetLessonIsFavoriteParams(
                id = lessonId,
                isFavorite = isFavorite,
            )
        ).fold(
            ifRight = {
                model.setState(
                    model.state.copy(
                        isFavorite = isFavorite
                    )
                )
                LessonDetailRequestsHelper.details(model.lessonRequest).isFavorite = isFavorite
            },
            ifLeft = {
                model.onError(it)
            }
        )
    }
}
