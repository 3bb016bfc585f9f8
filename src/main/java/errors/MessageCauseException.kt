package errors

@Suppress("ThrowableDefaultConstructor")
internal class MessageCauseException(
    message: String,
    cause: Exception,
) : RuntimeException(message, cause)
