/*
 * Hands the given event unchanged to the payment store's saveBehavior when the use case runs in
 * the background.
 */
package app.domain

import result.state.SealedEvent
import usecase.UseCase

class SendLessonDetailsActionUseCase(
    private val lessonDetailsBehaviorRepository: PaymentStore
) : UseCase<SealedEvent, Unit>() {

    override suspend fun executeOnBackground(params: SealedEvent) {
        lessonDetailsBehaviorRepository.saveBehavior(params)
    }
}
