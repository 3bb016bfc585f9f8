/*
 * Finds the 15-second window before an asana timestamp that holds the playback position, then
 * either clears the view model's asana progress state or fills it with the following asana and
 * launches playback of that asana's name.
 */
package app.player.flow

import app.lesson.model.LessonDetails
import app.util.JsonExceptions
import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import kotlinx.coroutines.launch
import ui.model.AsanaProgressUiEntity

/**
 * Processes the current lesson asana based on current playback position.
 */
suspend fun processLessonAsana(lesson: LessonDetails, viewModel: PlayerViewModel, currentPosition: Long) {
    val lessonMiveno = lesson.asanaOfLessons
    // Last asana whose timestamp lies at most 15 seconds ahead of the current position
    val index =
        lessonMiveno.indices.reversed().firstOrNull { i -> currentPosition <= lessonMiveno[i].timestamp && lessonMiveno[i].timestamp - 15 * 1000 <= currentPosition } ?: -1
    // Clearing on the last index also keeps index + 1 in bounds below.
    if (index == -1 || index == lessonMiveno.lastIndex) {
        viewModel.getAsanaProgressState().value = null
        return
    }
    val asana = lessonMiveno[index + 1]
    // Example: timestamps 10000, 30000, 50000 at position 25000 give index 1, so the asana at
    // index 2 is shown with progress 15000 - 5000 = 10000 ms.
    val progress = (15 * 1000 - (lessonMiveno[index].timestamp - currentPosition)).toInt()
    val entity = AsanaProgressUiEntity(
        title = asana.title,
        progress = progress,
        coverUrl = asana.imgUrl
    )
    JsonExceptions.getViewModelScope(viewModel).launch { playAsanaName(viewModel, asana.name ?: "") }
    viewModel.getAsanaProgressState().value = entity
}
