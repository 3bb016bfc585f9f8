/*
 * Uploads the FCM token through the notification repository, sending a null token as an empty
 * string.
 */
package home

import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel

class FcmTokenSender(
    private val model: HomeViewModel,
    private val fcmToken: String?,
) {

    suspend fun send() {
        try {
            model.notificationRepository.sendFCMToken(fcmToken.orEmpty())
        } catch (e: Exception) {
            // A failed token upload is ignored.
        }
    }

}
