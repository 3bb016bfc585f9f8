/*
 * Lite message for enabled, timeout, sample rate, batch size, retry policy and max retries, with
 * presence tracked in a bitField.
 */
package app.cast;

import shared.LevelVerifier;
import support.Verifier;

public final class SettingsMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField;
    private boolean enabled;
    private int timeoutMs;
    private int sampleRate;
    private int batchSize;
    private RetryPolicy retryPolicy;
    private int maxRetries;

    @Override
    public final Object dynamicMethod(int method, Object arg) {

        // Code map: 1 → byte 1, 3 → schema info, 4 → new message, 5 → new ConfigBuilder (which
        // seeds itself from this type's default), 6 → the default. Any other code returns null.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                // The info array carries the LevelVerifier, ModeVerifier and Verifier instances at
                // fixed positions among its entries.
                Object[] info = {"", "", "", LevelVerifier.INSTANCE, "", androidx.appcompat.widget.l_2.a, "", ModeVerifier.INSTANCE, "", "", Verifier.INSTANCE};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", info);
            }
            case 3: {
                return new SettingsMessage();
            }
            case 4: {
                return new ConfigBuilder();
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
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
