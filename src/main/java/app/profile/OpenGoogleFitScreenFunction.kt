/*
 * Callback that forwards each invocation to ProfileViewModel.onOpenGoogleFitScreenClicked and does
 * no other work.
 */
package app.profile

import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel

class OpenGoogleFitScreenFunction(
    private val viewModel: ProfileViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onOpenGoogleFitScreenClicked()
    }

}
