/*
 * Lite message with a version, ProfileOptions, flags and a bitField, exposing one registered
 * default instance.
 */
package app.cast;

import profiles.ProfileVerifier;

public final class ProfileMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();
    private int bitField;
    private int version;
    private ProfileOptions options;
    private int flags;

    @Override
    public final Object dynamicMethod(int method, Object arg) {

        // The code map matches the other messages here: 1 → byte 1, 3 → schema info with
        // ProfileVerifier, 4 → new message, 5 → new ReportBuilder, 6 → the default. Any other code
        // gives null.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] info = {"", "", ProfileVerifier.INSTANCE, "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", info);
            }
            case 3: {
                return new ProfileMessage();
            }
            case 4: {
                return new ReportBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        // Static initializers follow text order, so this registers DEFAULT_INSTANCE after it has
        // been assigned.
        GeneratedMessageLite.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
    }

    public static ProfileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
