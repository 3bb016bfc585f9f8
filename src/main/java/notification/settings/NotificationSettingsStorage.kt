/*
 * Keeps the notification list as Gson JSON and a reminder on/off flag in a private shared
 * preferences file that is opened lazily.
 */
package notification.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.notification.NotificationsList
import com.google.gson.Gson

class NotificationSettingsStorage(context: Context) {
    /**
     * Delays getSharedPreferences until the first read or write, so building this class does no
     * disk access.
     */
    private val preferencesLazy = lazy {
        context.getSharedPreferences(
            "notificationSetting",
            Context.MODE_PRIVATE
        )
    }

    val preferences: SharedPreferences get() = preferencesLazy.value

    val notificationList: NotificationsList get() {
        // Each read parses the stored JSON again; when nothing usable is stored, fromJson yields
        // null and the result falls back to an empty list.
        return Gson().fromJson(
            preferences.getString(NOTIFICATION_LIST, ""),
            NotificationsList::class.java
        ) ?: NotificationsList(emptyList())
    }


    fun saveNotificationList(notificationList: NotificationsList) {
        preferences.run {
            // The whole list is written as one JSON string, replacing whatever was stored before.
            edit {
                val data = Gson().toJson(notificationList)
                putString(NOTIFICATION_LIST, data)
            }
        }
    }


    /** Whether the lesson reminders are on (the Notifications screen's switch). */
    fun savePreferenceForIsRemainderOn(isOn: Boolean) = preferences.edit { putBoolean(IS_REMAINDER_ON, isOn) }

    companion object {

        const val NOTIFICATION_LIST = "NOTIFICATION_LIST"
        const val IS_REMAINDER_ON = "IS_REMAINDER_ON"
    }
}
