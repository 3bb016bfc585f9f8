/*
 * Builder for SessionEvent with chained setters for the timestamp and the session id; both
 * constructors start from the same default.
 */
package app.cast;

import app.shared.Marker;

public final class SessionEventBuilder extends AbstractMessageBuilder implements MessageOrBuilder {
    public SessionEventBuilder(final Marker marker) {
        super(SessionEvent.getDefaultInstance());
    }

    public SessionEventBuilder() {
        super(SessionEvent.getDefaultInstance());
    }

    public final SessionEventBuilder setTimestampMillis(long timestampMillis) {
        // ensureMutable first copies a frozen instance, so a message already returned by
        // buildPartial is not changed.
        ensureMutable();
        SessionEvent.setTimestampMillis((SessionEvent)instance, timestampMillis);
        return this;
    }

    public final SessionEventBuilder setSessionId(String sessionId) {
        ensureMutable();
        SessionEvent.setSessionId((SessionEvent)instance, sessionId);
        return this;
    }
}
