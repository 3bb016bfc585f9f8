/*
 * An internal IOException created with both its message and its cause left null.
 */
package errors

import java.io.IOException

@Suppress("ThrowableDefaultConstructor")
internal class EmptyIOException : IOException(null, null) {
}
