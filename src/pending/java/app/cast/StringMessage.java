/*
 * Lite message wrapping one String value plus a bitField.
 */
package app.cast;

public final class StringMessage
        extends GeneratedMessageLite
        implements MessageOrBuilder {

    private static final StringMessage DEFAULT_INSTANCE = new StringMessage();
    private int bitField;
    private String value;

    public StringMessage() {
        // The value starts as an empty string rather than null, so a new message always has a
        // string to read.
        value = "";
    }

    @Override
    public final Object dynamicMethod(
            int method,
            Object arg) {

        // Code map: 1 → byte 1, 3 → schema info, 4 → new message, 5 → new SettingsBuilder2Builder,
        // 6 → the default. Any other code reaches the final null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] info = {
                        "",
                        ""
                };

                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        info
                );
            }
            case 3:
                return new StringMessage();
            case 4:
                return new SettingsBuilder2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    static {
        // Static initializers follow text order, so this runs after DEFAULT_INSTANCE exists.
        GeneratedMessageLite.registerDefaultInstance(
                StringMessage.class,
                DEFAULT_INSTANCE
        );
    }

    public static StringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
