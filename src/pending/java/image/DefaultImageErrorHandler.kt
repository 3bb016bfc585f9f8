/*
 * Error handler that ignores its arguments and always answers ApplyDefault with defaultImage, a
 * private value fixed at null.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import image.ErrorAction.ApplyDefault
import lesson.LessonSchemeViewModel
import messaging.MessageHandlingState

class DefaultImageErrorHandler : ErrorHandler {

    private val defaultImage: Bitmap? = null

    override fun handle(
        context: Context,
        viewModel: LessonSchemeViewModel?,
        state: MessageHandlingState?,
        error: Throwable?
    ): ErrorAction = ApplyDefault(defaultImage)

}
