/*
 * Resets the user's statistics on the repository, then tells the navigator; if the reset throws,
 * the navigator is never called.
 */
package app.profile

import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel

internal class ResetStatisticsTask(private val viewModel: ProfileViewModel) {
    suspend fun execute() {
        viewModel.userRepository.resetStatistics()
        viewModel.navigator.onStatisticsReset()
    }
}
