/*
 * Exposes a stored SealedEvent as a one-shot action stream: each non-null value read from the
 * store triggers refresh, while saveBehavior writes new values into that same store.
 */
package lessondetails

import app.domain.PaymentStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import result.state.SealedEvent
import app.lesson.usecase.LessonDetailsStore

class LessonDetailsBehaviorRepository(
    private val lessonDetailsBehaviorStorage: LessonDetailsStore
) : PaymentStore {

    // Every received action is consumed by resetting the stored one.
    override val actionState: Flow<SealedEvent?> = lessonDetailsBehaviorStorage.observeContent().onEach {
        // Null values still reach collectors, but without a refresh.
        if (it != null) lessonDetailsBehaviorStorage.refresh()
    }

    override suspend fun saveBehavior(behavior: SealedEvent) = lessonDetailsBehaviorStorage.update(behavior)

}
