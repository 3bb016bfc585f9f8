/*
 * Message type with a duration, two timestamps, two booleans and a repeated entries list whose
 * element class is passed in the schema info.
 */
package app.cast;

public final class EventRecord extends GeneratedMessageLite implements MessageOrBuilder {
    private static final EventRecord DEFAULT_INSTANCE = new EventRecord();
    private int bitField0;
    private long durationMillis;
    private MessageList entries;
    private boolean hasFlagA;
    private boolean hasFlagB;
    private long timestampA;
    private long timestampB;

    static {
        registerDefaultInstance(EventRecord.class, DEFAULT_INSTANCE);
    }

    public EventRecord() {
        // The entries list starts as the shared EMPTY list.
        this.entries = MessageArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(final int n, final Object o) {
        // Code n maps through n - 1. n = 1 returns byte 1, 3 schema info naming EventEntry, 4 a
        // new EventRecord, 5 an EventRecordBuilder and 6 the default; n = 2 and any other n return
        // null.
        final int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            return null;
                        }
                        return EventRecord.DEFAULT_INSTANCE;
                    }
                    return new EventRecordBuilder();
                }
                return new EventRecord();
            }
            final Object[] array = { "", "", EventEntry.class, "", "", "", "", "" };
            final EventRecord defaultInstance = EventRecord.DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance, "", array);
        }
        return (byte) 1;
    }

    public static EventRecord getDefaultInstance() {
        return EventRecord.DEFAULT_INSTANCE;
    }
}
