/*
 * Mutable record of one analytics session's counters, identifiers and flags; the constructor sets
 * only the enabled flag.
 */
package app.cast;

import app.logging.CastLogger;

public final class ApplicationAnalyticsSession {
    public static final CastLogger LOGGER = new CastLogger("ApplicationAnalyticsSession", null);
    public static long START_TIME_MS = System.currentTimeMillis();
    public String applicationId;
    public int errorCount;
    public int eventCount;
    public boolean isActive;
    public boolean isEnabled;
    public String mediaType;
    /**
     * Every instance defaults to the time captured when the class was loaded, not to its own
     * creation time.
     */
    public long startTimeMillis = START_TIME_MS;
    public String sessionId;
    public int version = 1;
    public String deviceId;

    public ApplicationAnalyticsSession(final boolean enabled) {
        this.isEnabled = enabled;
    }
}
