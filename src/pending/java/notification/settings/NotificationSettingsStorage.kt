package notification.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.notification.NotificationsList
import com.google.gson.Gson

class NotificationSettingsStorage(context: Context) {
    private val preferencesLazy = lazy {
        context.getSharedPreferences(
            "notificationSetting",
            Context.MODE_PRIVATE
        )
    }

    private fun getPreferences(): SharedPreferences = preferencesLazy.value

    fun getNotificationList(): NotificationsList {
        return Gson().fromJson(
            getPreferences().getString(NOTIFICATION_LIST, ""),
            NotificationsList::class.java
        ) ?: NotificationsList(emptyList())
    }


    fun saveNotificationList(notificationList: NotificationsList) {
        getPreferences().run {
            edit {
                val data = Gson().toJson(notificationList)
                putString(NOTIFICATION_LIST, data)
            }
        }
    }


    companion object {

        const val NOTIFICATION_LIST = "NOTIFICATION_LIST"
    }
}
