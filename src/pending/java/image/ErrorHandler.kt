/*
 * Maps an error, together with the context, an optional view model and the message state, to an
 * ErrorAction.
 */
package image

import android.content.Context
import lesson.LessonSchemeViewModel
import messaging.MessageHandlingState

interface ErrorHandler {

    fun handle(
        context: Context,
        viewModel: LessonSchemeViewModel?,
        state: MessageHandlingState?,
        error: Throwable?
    ): ErrorAction

}
