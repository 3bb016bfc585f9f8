/*
 * Reports the lesson as finished to the service, with current challenge id and custom fields.
 */
package app.player.flow

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel

internal suspend fun PlayerViewModel.saveBackPressedResult() {
    galvenorService.finishLessonAndUpdateIntensive(
        lessonId.toString(),
        challengeId = currentChallengeId,
        customFields = currentCustomFields,
    )
}
