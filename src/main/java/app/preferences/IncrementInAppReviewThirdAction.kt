package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

/** Increments the stored counter, starting from 0 when it is missing. */
class IncrementInAppReviewThirdAction(
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        val value = prefs[AppPreferencesStorage.inAppReviewShowThirdKey] ?: 0
        prefs[AppPreferencesStorage.inAppReviewShowThirdKey] = value + 1
    }
}
