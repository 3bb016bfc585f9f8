/*
 * Lite message with a timestamp, a bitField and two MessageList fields, values and names.
 */
package app.cast;

public final class StringListMessage
        extends GeneratedMessageLite
        implements MessageOrBuilder {

    private static final StringListMessage DEFAULT_INSTANCE = new StringListMessage();
    private long timestamp;
    private int bitField;
    private MessageList values;
    private MessageList names;

    public StringListMessage() {
        values = ListDefaults.EMPTY_LIST;
        // Both fields start as the same ListDefaults.EMPTY_LIST object, so neither is null on a
        // new message.
        names = values;
    }

    @Override
    public final Object dynamicMethod(
            int methodToInvoke,
            Object arg) {
        // Code map: 1 → byte 1, 3 → schema info, 4 → new message, 5 → new StringListBuilder, 6 →
        // the default. Unmatched codes fall out of the switch and return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] info = {
                        "",
                        "",
                        "",
                        "",
                };
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        info
                );
            }
            case 3:
                return new StringListMessage();
            case 4:
                return new StringListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    static {
        // This runs after DEFAULT_INSTANCE is built, so the registered default already has its
        // list defaults in place.
        GeneratedMessageLite.registerDefaultInstance(
                StringListMessage.class,
                DEFAULT_INSTANCE
        );
    }

    public static StringListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
