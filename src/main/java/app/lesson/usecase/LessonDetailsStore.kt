/*
 * Contract for a store of a nullable SealedEvent that can be refreshed, observed and updated.
 */
package app.lesson.usecase

import kotlinx.coroutines.flow.Flow
import result.state.SealedEvent

interface LessonDetailsStore {

    suspend fun refresh()

    fun observeContent(): Flow<SealedEvent?>

    suspend fun update(value: SealedEvent?)
}
