/*
 * Exposes the PaymentStore's actionState as a SealedEvent flow, dropping nulls so collectors
 * receive only actual events.
 */
package app.lesson.usecase

import app.domain.PaymentStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import result.state.SealedEvent
import usecase.FlowUseCase

class LessonDetailsBehaviorUseCase(
    private val lessonDetailsBehaviorRepository: PaymentStore
) : FlowUseCase<Unit, SealedEvent>() {

    override fun createFlow(params: Unit): Flow<SealedEvent> = lessonDetailsBehaviorRepository.actionState.filterNotNull()
}
