/*
 * Starts the Play in-app review flow, or only updates stored review state, depending on saved
 * settings. requestInAppReview asks a review manager for review info and passes the pending task,
 * with the manager and activity, to ReviewInfoCompleteListener. showInAppReview reads the first
 * emitted value of each stored flag and the count.
 */
package localization

import android.annotation.SuppressLint
import android.app.Activity
import app.domain.SettingsStorage
import kotlinx.coroutines.flow.first
import com.google.android.play.core.review.ReviewManagerFactory

@SuppressLint("LogNotTimber")
fun requestInAppReview(activity: Activity){
    val appContext = activity.applicationContext ?: activity
    val manager = ReviewManagerFactory.create(appContext)
    val reviewInfoTask = manager.requestReviewFlow()
    // The request is asynchronous, so anything that follows happens in the listener.
    reviewInfoTask.addOnCompleteListener(ReviewInfoCompleteListener(manager, activity))
}

// Uses the stored flags and review request count to either launch the review flow or only update the stored state.
suspend fun showInAppReview(appPreferencesStorage: SettingsStorage, activity: Activity) {
    val vibrationEnabled = appPreferencesStorage.observeVibrationEnabled()
    val reviewRequestCount = appPreferencesStorage.observeReviewRequestCount()
    val soundsEnabled = appPreferencesStorage.observeSoundsEnabled()

    // When vibration is off, the review is requested whatever the count is.
    if (!vibrationEnabled.first()) {
        appPreferencesStorage.markReviewSkipped()
        requestInAppReview(activity)
        return
    }

    // Counts 0 and 1 only increment, so the third call, at count 2, requests the review.
    if (reviewRequestCount.first() < 2) {
        appPreferencesStorage.incrementReviewCount()
        return
    }

    if (reviewRequestCount.first() == 2) {
        appPreferencesStorage.incrementReviewCount()
        requestInAppReview(activity)
        return
    }

    // Count 3 is not incremented. Counts above 3 change nothing.
    if (reviewRequestCount.first() == 3) {
        if (soundsEnabled.first()) {
            appPreferencesStorage.setReviewShown(false)
            requestInAppReview(activity)
            return
        } else {
            appPreferencesStorage.setReviewShown(true)
            return
        }
    }
    return
}
