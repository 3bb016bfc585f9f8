/*
 * Finishes a back press: users without an Android subscription get playback cleared and stopped,
 * and subscribers' pop-up data goes to the callback instead.
 */
package app.player.flow

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import kotlinx.coroutines.flow.first
import mapper.toLessonDetails
import ui.model.BelroVioPopUpData

internal suspend fun PlayerViewModel.showBelroVioPopUp(onBelroVioButtonClick: (data: BelroVioPopUpData) -> Unit) {
    if (isUserHasAndroidSubscription.flow().first().not()) {
        clearLessonPlayback()
        stopPlayback()
    } else {
        // Whole minutes, truncated: 150000 ms gives "2".
        val durationMinutes = (durationMs / 1000 / 60).toInt().toString()
        // Three quarters of the lesson calories, truncated: 210 gives "157".
        val calories = (toLessonDetails(lesson).calories * 0.75).toInt().toString()
        onBelroVioButtonClick(
            BelroVioPopUpData(userName, Pair(durationMinutes, calories))
        )
    }
}
