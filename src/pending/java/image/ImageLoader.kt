/*
 * Produces a Bitmap for a view model and message state in a given context, and may throw
 * IOException.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import lesson.LessonSchemeViewModel
import messaging.MessageHandlingState
import java.io.IOException

interface ImageLoader {

    @Throws(IOException::class)
    fun load(
        context: Context,
        viewModel: LessonSchemeViewModel,
        state: MessageHandlingState
    ): Bitmap

}
