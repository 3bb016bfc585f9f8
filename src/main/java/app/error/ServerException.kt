/*
 * AppException subtype that takes the same code and message as its base.
 */
package app.error

class ServerException(code: Int, message: String) : AppException(code, message)
