/*
 * Callback that forwards each invocation to ProfileViewModel.onOpenSubscribeManagement and does no
 * other work.
 */
package app.profile

import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel

class OpenSubscribeManagementFunction(
    private val viewModel: ProfileViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onOpenSubscribeManagement()
    }

}
