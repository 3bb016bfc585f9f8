package app.editprofile

import app.model.User
import app.preferences.AppConfig
import network2.ProfileApi
import usecase.UseCase

/** Saves the profile's fields (and whether video ads are shown) on the server; gives the updated user. */
class EditProfileUseCase(
    private val profileApi: ProfileApi,
    private val appConfig: AppConfig,
) : UseCase<EditProfileUseCase.EditProfileParams, User>() {

    /** [activityLevel] is the city's place id; [isEmailNotificationEnabled] is sent as `show_video_ads`. */
    class EditProfileParams(
        val firstName: String,
        val lastName: String,
        val birthday: Long,
        val weight: String,
        val height: String,
        val activityLevel: String?,
        val isEmailNotificationEnabled: Boolean,
    )

    override suspend fun executeOnBackground(params: EditProfileParams): User =
        profileApi.updateUserFormUrlEncoded(
            clientId = appConfig.apiKey,
            clientSecret = appConfig.apiSecret,
            firstName = params.firstName,
            lastName = params.lastName,
            dayOfBirth = params.birthday,
            height = params.height,
            weight = params.weight,
            googlePlaceId = params.activityLevel.orEmpty(),
            showVideoAds = params.isEmailNotificationEnabled,
        ).toDomain()
}
