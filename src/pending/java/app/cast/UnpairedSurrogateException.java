/*
 * Unchecked exception reporting an unpaired surrogate at index i, with i2 included in the message;
 * computeStringSize catches it.
 */
package app.cast;

import shared.StringConcat;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(StringConcat.concat("Unpaired surrogate at index ", i, "", i2));
    }
}
