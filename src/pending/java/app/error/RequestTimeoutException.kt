/*
 * AppException subtype that keeps its base's code and "text (code)" message.
 */
package app.error

class RequestTimeoutException(code: Int, message: String) : AppException(code, message)
