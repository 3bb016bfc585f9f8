/*
 * Loads how many achievements are ready and routes the result: on success the count is copied into
 * the profile screen state, on failure the throwable goes to the view model's shared error
 * handler.
 */
package app.profile

import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel

internal class ReadyAchievementsTask(private val viewModel: ProfileViewModel) {
    suspend fun execute() {
        viewModel.readyAchievementsUseCase.invoke(Unit).fold(
            ReadyAchievementsSetter(viewModel),
            ReadyAchievementsErrorHandler(viewModel)
        )
    }

    internal class ReadyAchievementsSetter(private val viewModel: ProfileViewModel) : Function1<Int, Unit> {
        override fun invoke(it: Int) {
            viewModel.setState {
                // Only the count field changes; the rest of the screen state is carried over by
                // copy.
                copy(countOfReadyAchievements = it)
            }
        }
    }

    internal class ReadyAchievementsErrorHandler(private val viewModel: ProfileViewModel) : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {
            viewModel.handleError(it)
        }
    }
}
