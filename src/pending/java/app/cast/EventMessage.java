/*
 * Message type holding an event id, an event type and a payload, with SessionBuilder as its
 * builder.
 */
package app.cast;

public final class EventMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final EventMessage DEFAULT_INSTANCE = new EventMessage();
    private int bitField0;
    private int eventId;
    private int eventType;
    private EventPayload payload;

    static {
        registerDefaultInstance(EventMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int n, final Object o) {
        // n = 1 answers byte 1, which makes AbstractMessageBuilder.build return without a schema
        // check. n = 3 gives schema info, 4 a new EventMessage, 5 a SessionBuilder and 6 the
        // default; any other n gives null.
        final int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            return null;
                        }
                        return EventMessage.DEFAULT_INSTANCE;
                    }
                    return new SessionBuilder();
                }
                return new EventMessage();
            }
            final Object[] array = { "", "", "", "" };
            final EventMessage defaultInstance = EventMessage.DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance, "", array);
        }
        return (byte) 1;
    }

    public static EventMessage getDefaultInstance() {
        return EventMessage.DEFAULT_INSTANCE;
    }
}
