/*
 * Click callback that asks the profile view model's navigator to open the Miveno screen.
 */
package app.profile

import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel

internal class MivenoScreenClickHandler(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.openMivenoScreen()
    }
}
