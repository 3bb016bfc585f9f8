/*
 * Fetches statistics history from the user repository, drops entries whose total is zero, and
 * copies the rest into the view model's state.
 */
package statistics

import com.welmetor.yogaclub.feature.main.profile.statistics.presentation.StatisticsViewModel

suspend fun loadHistoryJob(viewModel: StatisticsViewModel) {
    val historyData = viewModel.userRepository.getStatisticsHistory().filter {
        it.total != 0
    }
    viewModel.setState(viewModel.state.copy(statisticsHistoryData = historyData))
}
