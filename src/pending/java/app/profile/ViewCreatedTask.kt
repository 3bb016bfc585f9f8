package app.profile

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel
import app.model.User
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class ViewCreatedTask(private val viewModel: ProfileViewModel) {
    suspend fun execute(scope: CoroutineScope) {
        viewModel.resetCounterUseCase.invoke(Unit)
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

                viewModel.updateState<ProfileViewState> {
                    copy(user = it)
                }
            }
        }

        internal class UserErrorHandler(private val viewModel: ProfileViewModel) : Function1<Throwable, Unit> {
            override fun invoke(it: Throwable) {
                viewModel.handleError(cause = it)
            }
        }
    }
}
