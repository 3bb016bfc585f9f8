/*
 * Message type with a count, flags and a total in milliseconds, registered as the default for its
 * class in the static block.
 */
package app.cast;

public final class CounterRecord extends GeneratedMessageLite implements MessageOrBuilder {
    private static final CounterRecord DEFAULT_INSTANCE = new CounterRecord();
    private int bitField0;
    private int count;
    private int flags;
    private long totalMillis;

    static {
        registerDefaultInstance(CounterRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int n, final Object o) {
        // n - 1 selects the result. n = 1 gives byte 1, so build never runs the field check; n = 3
        // gives schema info, 4 a new CounterRecord, 5 an IndexedBuilder(1) and 6 the default; any
        // other n gives null.
        final int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            return null;
                        }
                        return CounterRecord.DEFAULT_INSTANCE;
                    }
                    return new IndexedBuilder(1);
                }
                return new CounterRecord();
            }
            final Object[] array = { "", "", io.sentry.transport.j_2.w, "", "" };
            final CounterRecord defaultInstance = CounterRecord.DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance, "", array);
        }
        return (byte) 1;
    }

    public static CounterRecord getDefaultInstance() {
        return CounterRecord.DEFAULT_INSTANCE;
    }
}
