/*
 * Loads the profile screen when its view is created: the counter is reset first, then ready
 * achievements, the purchase type with the first history page, and the user profile are fetched.
 * Achievements and history run in viewModelScope and are not waited for, so they may finish in any
 * order relative to the profile. execute returns once the user profile has been stored or its
 * error handled. Each failure is passed to the view model's handleError and does not stop the
 * other loads.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel
import app.model.User
import app.achievements.AchievementIdUseCase
import com.welmetor.yogaclub.feature.main.profile.main.data.network.response.HistoryItem
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class ViewCreatedTask(private val viewModel: ProfileViewModel) {
    suspend fun execute(scope: CoroutineScope) {
        viewModel.resetCounterUseCase.invoke(Unit)
        // Awaiting only waits for the launch call itself; ViewCreatedLaunchTask returns at once,
        // so achievements keep loading concurrently.
        scope.async {
            ViewCreatedLaunchTask(viewModel).execute()
        }.await()
        viewModel.viewModelScope.launch {
            ViewCreatedBackgroundTask(viewModel).execute()
        }
        scope.async {
            UserLoadTask(viewModel).execute()
        }.await()
    }

    internal class ViewCreatedLaunchTask(private val viewModel: ProfileViewModel) {
        fun execute() {
            viewModel.viewModelScope.launch {
                ReadyAchievementsTask(viewModel).execute()
            }
        }
    }

    /** The paywall kind the ads switch may need, then the history's first page for the screen's list. */
    internal class ViewCreatedBackgroundTask(private val viewModel: ProfileViewModel) {
        suspend fun execute() {
            // runCatching keeps a purchase-type failure from blocking the history load below,
            // while still reporting the error.
            runCatching { PopupKindTask(viewModel).execute() }.onFailure(viewModel::handleError)
            viewModel.getHistoryUseCase(AchievementIdUseCase.AchievementIdParams(1)).fold(
                { items ->
                    @Suppress("UNCHECKED_CAST")
                    val history = items as List<HistoryItem>
                    // historyPage is set to the page just requested, 1, together with its items.
                    viewModel.setState { copy(history = history, historyPage = 1) }
                },
                viewModel::handleError
            )
        }
    }

    internal class UserLoadTask(private val viewModel: ProfileViewModel) {
        suspend fun execute() {
            viewModel.getUserProfileUseCase.invoke(Unit).fold(
                UserSetter(viewModel),
                UserErrorHandler(viewModel)
            )
        }

        internal class UserSetter(private val viewModel: ProfileViewModel) : Function1<User, Unit> {
            override fun invoke(it: User) {
                viewModel.pendingRequest = it

                viewModel.setState {
                    // The ads switch mirrors the loaded user: showVideoAds true gives a checked
                    // switch, false an unchecked one.
                    copy(user = it, isAdvertisementShowChecked = it.showVideoAds)
                }
            }
        }

        internal class UserErrorHandler(private val viewModel: ProfileViewModel) : Function1<Throwable, Unit> {
            override fun invoke(it: Throwable) {
                viewModel.handleError(it)
            }
        }
    }
}
