/*
 * Holds a default-flags constant of zero.
 */
package app.cast;

import java.util.logging.Logger;

public final class LogConstants {
    public static final int DEFAULT_FLAGS = 0;

    static {
        Logger.getLogger((String)LogConstants.class.getName());
    }
}
