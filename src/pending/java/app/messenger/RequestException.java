/*
 * Checked exception used to fail request tasks, carrying a message and an optional cause.
 */
package app.messenger;

public final class RequestException extends Exception {
    public RequestException(String str, Throwable th) {
        super(str, th);
    }
}
