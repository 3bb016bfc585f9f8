package errors

@Suppress("ThrowableDefaultConstructor")
internal class MessageCauseException(
    message: String,
    cause: Exception? = null,
) : RuntimeException(message, cause)
