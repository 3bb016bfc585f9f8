package com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation

import either.Either
import either.onSuccess
import result.state.SealedEvent

// Scrolls to the lesson scheme without animation once the observed action succeeds
class ObserveActionsContinuation(
    private val viewModel: LessonDetailsViewModel,
) : suspend (Either<Exception, SealedEvent>) -> Unit {

    override suspend fun invoke(event: Either<Exception, SealedEvent>) {
        event.onSuccess {
            viewModel.events.enqueue(LessonDetailsAction.ScrollToLesson(false))
        }
    }
}
