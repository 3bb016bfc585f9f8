/*
 * Holds the latest lesson-details event in a shared flow, so a new observer first receives the
 * most recent value. Update emits a new event, and refresh emits null.
 */
package lessondetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import result.state.SealedEvent
import app.lesson.usecase.LessonDetailsStore

class LessonDetailsBehaviorStorage : LessonDetailsStore {

    /**
     * replay = 1 keeps the last event for late collectors; the extra buffer slot lets emit suspend
     * less often when collectors lag.
     */
    private val storage = MutableSharedFlow<SealedEvent?>(
        replay = 1,
        extraBufferCapacity = 1
    )

    override fun observeContent(): Flow<SealedEvent?> {
        return storage.asSharedFlow()
    }

    override suspend fun update(behavior: SealedEvent?) = storage.emit(behavior)

    // Clears the current behavior.
    override suspend fun refresh() = storage.emit(null)
}
