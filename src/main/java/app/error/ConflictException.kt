/*
 * AppException subtype that lets callers catch this case by type.
 */
package app.error

class ConflictException(code: Int, message: String) : AppException(code, message)
