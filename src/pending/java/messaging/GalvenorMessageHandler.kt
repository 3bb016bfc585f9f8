/*
 * Pairs an image error handler and loader, each defaulted so callers can replace just one.
 */
package messaging

import image.DefaultImageErrorHandler
import image.DefaultImageLoader
import image.ErrorHandler
import image.ImageLoader

data class GalvenorMessageHandler(
    val imageFailureHandler: ErrorHandler = DefaultImageErrorHandler,
    val imageLoader: ImageLoader = DefaultImageLoader
)
