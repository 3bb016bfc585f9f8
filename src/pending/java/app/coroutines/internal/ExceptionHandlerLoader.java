/*
 * Supplies the coroutine exception handlers as a fixed one-element list holding an
 * AndroidExceptionPreHandler, returned as an iterator.
 */
package app.coroutines.internal;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class ExceptionHandlerLoader {
    // Fixed list of the exception handlers registered as services
    public static Iterator loadExceptionHandlers() {
        try {
            return Arrays.asList(new ExceptionHandler[]{
                    new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the handler is rethrown as ServiceConfigurationError,
            // keeping its message and cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
