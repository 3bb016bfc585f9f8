/*
 * AppException subtype that callers can catch by type, with the same code and message.
 */
package app.error

class NotFoundException(code: Int, message: String) : AppException(code, message)
