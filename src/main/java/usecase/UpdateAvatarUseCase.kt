/*
 * Sends the file as the multipart part user[avatar], together with the app's API key and secret,
 * and maps the server's reply to the domain User. Upload progress reaches the listener through
 * AvatarFile.
 */
package usecase

import app.model.User
import app.preferences.AppConfig
import java.io.File
import network2.ProfileApi
import okhttp3.MultipartBody
import upload.AvatarFile

/** Uploads an image file as the user's avatar; gives the updated user. */
class UpdateAvatarUseCase(
    private val profileApi: ProfileApi,
    private val appConfig: AppConfig,
) : UseCase<UpdateAvatarUseCase.Params, User>() {
    /**
     * The listener is handed on to the request body.
     */
    class Params(val file: File, val listener: AvatarFile.Listener)

    override suspend fun executeOnBackground(params: Params): User = profileApi.updateUserMultipart(
        clientId = appConfig.apiKey,
        clientSecret = appConfig.apiSecret,
        user = MultipartBody.Part.createFormData("user[avatar]", params.file.name, AvatarFile(params.file, params.listener)),
    ).toDomain()
}
