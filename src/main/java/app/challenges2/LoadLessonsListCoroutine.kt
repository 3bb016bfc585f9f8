/*
 * Loads filter data, then resolves subscription status and fetches content either way; if the
 * status check fails, the error is reported and the user counts as unsubscribed.
 */
package app.challenges2

import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesViewModel

suspend fun ChallengesViewModel.loadLessonsList() {
    filtersChallengesDelegate.loadInitialData()
    isSyviRixAvailableUserStory(Unit)
        .fold(
            onRight = {
                isSubscribed = it
                fetchContent()
            },
            fnL = {
                isSubscribed = false
                onError(it)
                fetchContent()
            }
        )
}
