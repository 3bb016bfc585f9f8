/*
 * Puts the user cached in app memory into state. If no user is cached, it runs the profile use
 * case and folds the result into either setUser or onError.
 */
package statistics

import com.welmetor.yogaclub.feature.main.profile.statistics.presentation.StatisticsViewModel

suspend fun onViewCreatedJob(viewModel: StatisticsViewModel) {
    val user = viewModel.appMemoryStorage.getCurrentUser()
    if (user != null) {
        viewModel.setState(viewModel.state.copy(user = user))
    } else {
        viewModel.getUserProfileUseCase.invoke(Unit).fold(
            viewModel::setUser,
            viewModel::onError
        )
    }
}
