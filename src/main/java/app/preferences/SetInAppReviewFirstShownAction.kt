/*
 * Its invoke matches the transform shape DataStore's edit takes, and stores the given flag under
 * the review-shown key.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal class SetInAppReviewFirstShownAction(private val shown: Boolean) {
    suspend operator fun invoke(editor: MutablePreferences) {
        editor[AppPreferencesStorage.inAppReviewShownKey] = shown
    }
}
