// Plain stand-in for the Galvenor (Mindbox-style push/CRM) SDK's push helpers, not the real SDK.
// Here: the keys a Galvenor push uses (in the FCM data and in the click intent's extras) and
// `extractLink(intent)`, which reads the push link from a click intent's extras.
package push

import android.content.Intent

object MindboxTools {

    /** FCM data key: id of the Galvenor push (a message without it is not a Galvenor push). */
    const val DATA_PUSH_ID = "galvenorPushId"

    /** FCM data key: notification title. */
    const val DATA_TITLE = "title"

    /** FCM data key: notification text. */
    const val DATA_MESSAGE = "message"

    /** FCM data key: link the push opens. */
    const val DATA_LINK = "link"

    /** Click intent extra: id of the push that was tapped. */
    const val EXTRA_PUSH_ID = "cloud.galvenor.push.ID"

    /** Click intent extra: link of the push that was tapped. */
    const val EXTRA_LINK = "cloud.galvenor.push.LINK"

    /** Link carried by a Galvenor push click intent, or null for any other intent. */
    fun extractLink(intent: Intent?): String? = intent?.getStringExtra(EXTRA_LINK)
}
