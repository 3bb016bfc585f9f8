/*
 * Another AppException that hands its code and message to its base.
 */
package app.error

class TimeoutException2(code: Int, message: String) : AppException(code, message)
