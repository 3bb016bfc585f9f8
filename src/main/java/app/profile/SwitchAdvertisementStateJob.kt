/*
 * Checks availability through the view model's use case, stores the outcome in isLoaded, then
 * routes using the requested advertisement setting.
 */
package app.profile

import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel

class SwitchAdvertisementStateJob(
    private val viewModel: ProfileViewModel,
    private val advertisementEnabled:Boolean
)  {
    suspend fun run() {
        // The use case is run twice; only the second result is handled
        viewModel.isSyviRixAvailableUserStory(Unit)
        // A left result counts as unavailable, so isLoaded becomes false; in both branches
        // isLoaded is set before routeAfterPurchase gets advertisementEnabled.
        viewModel.isSyviRixAvailableUserStory(Unit)
            .fold(
                fnL = {
                    viewModel.isLoaded = false
                    viewModel.routeAfterPurchase(advertisementEnabled)
                },
                onRight = {
                    viewModel.isLoaded = it
                    viewModel.routeAfterPurchase(advertisementEnabled)
                }
            )
    }
}
