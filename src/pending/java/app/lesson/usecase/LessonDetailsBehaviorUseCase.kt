package app.lesson.usecase

import app.domain.PaymentStore
import kotlinx.coroutines.flow.Flow
import result.state.SealedEvent
import usecase.FlowUseCase

class LessonDetailsBehaviorUseCase(
    private val lessonDetailsBehaviorRepository: PaymentStore
) : FlowUseCase<Unit, SealedEvent>() {

    override fun observeBehavior(params: Unit): Flow<SealedEvent> = lessonDetailsBehaviorRepository.observe()
}
