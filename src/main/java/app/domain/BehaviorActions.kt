package app.domain

import result.state.SealedEvent
import result.state.SealedState

/** The lesson details page's pending behaviour, as the guided lesson sends it. */
suspend fun PaymentStore.sendLessonDetailsAction(event: SealedEvent) = saveBehavior(event)

/** The challenge day page's pending behaviour (scroll to its asanas), as the guided lesson sends it. */
suspend fun PaymentRepository.sendChallengeDayScrollToMiveno(state: SealedState) = setState(state)
