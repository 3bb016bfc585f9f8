/*
 * A closed set of responses to an image error: use a default bitmap, retry after a delay, or do
 * both.
 */
package image

import android.graphics.Bitmap

sealed class ErrorAction {

    data class ApplyDefault(
        val defaultImage: Bitmap? = null
    ) : ErrorAction()

    data class Retry(
        val delay: Long = 0
    ) : ErrorAction()

    data class ApplyDefaultAndRetry(
        val delay: Long = 0,
        val defaultImage: Bitmap? = null
    ) : ErrorAction()

}
