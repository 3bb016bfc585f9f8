/*
 * A RuntimeException that requires a message and can optionally wrap an Exception cause.
 */
package errors

@Suppress("ThrowableDefaultConstructor")
class MessageCauseException(
    message: String,
    cause: Exception? = null,
) : RuntimeException(message, cause)
