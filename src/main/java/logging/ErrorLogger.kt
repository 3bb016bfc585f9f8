/*
 * Passes any throwable on to Logger, which writes it to Android's error log.
 */
package logging

object ErrorLogger {
    fun log(t: Throwable) = Logger.error(t)
}
