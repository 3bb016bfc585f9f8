/*
 * AppException subtype that callers can separate from the others by type.
 */
package app.error

class ValidationException(code: Int, message: String) : AppException(code, message)
