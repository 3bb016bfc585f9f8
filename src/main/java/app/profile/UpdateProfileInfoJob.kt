/*
 * Builds edit-profile parameters from the view model's pending request and current state, then
 * passes them to the edit-profile use case.
 */
package app.profile

import app.editprofile.EditProfileUseCase
import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel

class UpdateProfileInfoJob(
    private val viewModel: ProfileViewModel
) {
    suspend fun run() {
        // If this is null, names and measurements become empty strings, birthday 0 and
        // activityLevel null.
        val request = viewModel.pendingRequest
        // Weight and height are sent as text, and the email flag copies isAdvertisementShowChecked
        // from state.
        val params = EditProfileUseCase.EditProfileParams(
            firstName = request?.firstName.orEmpty(),
            lastName = request?.lastName.orEmpty(),
            birthday = request?.dayOfBirth ?: 0,
            weight = request?.weight?.toString().orEmpty(),
            height = request?.height?.toString().orEmpty(),
            activityLevel = request?.city?.id,
            isEmailNotificationEnabled = viewModel.state.isAdvertisementShowChecked
        )
        viewModel.editProfileUseCase.invoke(params)
    }
}
