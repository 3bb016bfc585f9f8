package localization

import android.util.Log
import app.domain.SettingsStorage
import kotlinx.coroutines.flow.first

// True when the first counter is still 0, or when the second counter is 6 and the first is 1; the modal is then marked as shown.
suspend fun needToShowNotificationModal(appPreferencesStorage: SettingsStorage):  Boolean {
    Log.d("needToShowNotificationModal", "appPreferencesStorage.modalPushesFirstShowCounter.first() = ${appPreferencesStorage.modalPushesFirstShowCounter.first()}   appPreferencesStorage.modalPushesSecondShowCounter.first() = ${appPreferencesStorage.modalPushesSecondShowCounter.first()}")
    if(appPreferencesStorage.modalPushesFirstShowCounter.first() == 0){
        appPreferencesStorage.markNotificationModalShown()
        return true
    }
    if(appPreferencesStorage.modalPushesSecondShowCounter.first() == 6){
        if(appPreferencesStorage.modalPushesFirstShowCounter.first() == 1){
            appPreferencesStorage.markNotificationModalShown()
            return true
        }
        return false
    }
    return false
}
