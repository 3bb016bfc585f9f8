/*
 * Callback that forwards each invocation to ProfileViewModel.onFaqClicked and does no other work.
 */
package app.profile

import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel

class OnFaqClickedFunction(
    private val viewModel: ProfileViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onFaqClicked()
    }

}
