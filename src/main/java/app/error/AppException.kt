/*
 * Base runtime exception holding a numeric code and text; its message reads "text (code)", e.g.
 * "Not found (404)".
 */
package app.error

open class AppException(val code: Int, val errorMessage: String) :
    RuntimeException("$errorMessage ($code)")
