/*
 * Message type with a header and two repeated lists. Its dynamicMethod answers
 * AbstractMessageBuilder's calls, such as 1 for the initialized check and 5 for a new builder.
 */
package app.cast;

public final class ConfigRecord extends GeneratedMessageLite implements MessageOrBuilder {
    private static final ConfigRecord DEFAULT_INSTANCE = new ConfigRecord();
    private int bitField0;
    private MessageList extras;
    private MessageList items;
    private ConfigHeader header;

    static {
        registerDefaultInstance(ConfigRecord.class, DEFAULT_INSTANCE);
    }

    public ConfigRecord() {
        this.items = MessageArrayList.EMPTY;
        // Both lists start as the same shared EMPTY list object.
        this.extras = this.items;
    }

    @Override
    public final Object dynamicMethod(final int n, final Object o) {
        // Dispatch is on n - 1. n = 1 gives byte 1, 3 schema info, 4 a new ConfigRecord, 5 a
        // ConfigBuilder2 and 6 the default; any other n, for example 2, gives null.
        final int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            return null;
                        }
                        return ConfigRecord.DEFAULT_INSTANCE;
                    }
                    return new ConfigBuilder2();
                }
                return new ConfigRecord();
            }
            final Object[] array = { "", "", ConfigItem.class, "", ConfigExtra.class, "" };
            final ConfigRecord defaultInstance = ConfigRecord.DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance, "", array);
        }
        return (byte) 1;
    }

    public static ConfigRecord getDefaultInstance() {
        return ConfigRecord.DEFAULT_INSTANCE;
    }
}
