/*
 * Retrofit interface for reading and updating the user's notification settings and for registering
 * a device. Every call is a suspend function, so callers must run it from a coroutine, and network
 * or non-2xx failures reach them as thrown exceptions.
 */
package notifications

import com.welmetor.yogaclub.feature.main.profile.notification.data.DeviceForSend
import com.welmetor.yogaclub.feature.main.profile.notification.data.NotificationsUserSettingsForSend
import com.welmetor.yogaclub.feature.main.profile.notification.data.networck.responce.NotificationsUserSettings
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

interface NotificationsApi {

    @GET("/api/v2/users/settings")
    suspend fun fetchNotificationsSettings(): NotificationsUserSettings

    /**
     * Sends the new settings and returns the settings the server holds after the update.
     */
    @PATCH("/api/v2/users/settings")
    suspend fun updateNotificationsSettings(
        @Body settings: NotificationsUserSettingsForSend
    ): NotificationsUserSettings

    /**
     * Returns Unit, so no response body is parsed.
     */
    @POST("/api/v2/devices")
    suspend fun registerDevice(@Body device: DeviceForSend)
}
