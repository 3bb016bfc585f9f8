/*
 * Changes the user's gender through the user API with the configured client credentials, then
 * stores the returned user in the session; if the call throws, the session is left unchanged.
 */
package com.welmetor.yogaclub.feature.main.profile.gender.data

import app.network.UserApi
import app.preferences.AppConfig
import app.storage.Session
import gender.GenderRepository

class ChangeGenderRepositoryImpl(
    val api: UserApi,
    val globalBuildConfig: AppConfig,
    val appMemoryStorage: Session
) : GenderRepository {
    override suspend fun changeGender(gender: String) {
        val response = api.updateCurrentUser(
            clientId = globalBuildConfig.apiKey,
            clientSecret = globalBuildConfig.apiSecret,
            gender = gender
        )
        appMemoryStorage.setCurrentUser(response.toDomain())
    }
}
