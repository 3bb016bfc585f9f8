/*
 * Refreshes challenges content for a signed-in user and then reloads it through the view model,
 * sending refresh failures to onError.
 */
package app.challenges2

import either.doOnSuccess
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesViewModel

internal class RefreshCoroutine(private val viewModel: ChallengesViewModel) {
    suspend operator fun invoke() {
        // Content is refreshed only for signed-in users
        viewModel.getIsUserSignedInUseCase(Unit).doOnSuccess {
            // A false sign-in result skips the refresh without calling onError.
            if (it) {
                viewModel.refreshContentUserStory(Unit)
                    .fold({ viewModel.loadContent() }, viewModel::onError)
            }
        }
    }
}
