/*
 * Message type with eleven int fields, one boolean and a bit field, whose builder is
 * SettingsBuilder2. Its schema info array mixes strings with several VERIFIER objects and
 * BuildersKt.sharedInstance.
 */
package app.cast;

import app.coroutines.internal.Preconditions;
import app.messenger.BuildersKt;

public final class StatsRecord extends GeneratedMessageLite implements MessageOrBuilder {
    private static final StatsRecord DEFAULT_INSTANCE = new StatsRecord();
    private int bitField0;
    private int fieldA;
    private int fieldB;
    private int fieldC;
    private int fieldD;
    private int fieldE;
    private int fieldF;
    private int fieldG;
    private int fieldH;
    private int fieldI;
    private int fieldJ;
    private int fieldK;
    private boolean fieldL;

    static {
        registerDefaultInstance(StatsRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int n, final Object o) {
        // n = 1 returns byte 1, so AbstractMessageBuilder.build skips the schema check. n = 3
        // builds schema info, 4 a new StatsRecord, 5 a SettingsBuilder2 and 6 the default; any
        // other n, including 2, returns null.
        final int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            return null;
                        }
                        return StatsRecord.DEFAULT_INSTANCE;
                    }
                    return new SettingsBuilder2();
                }
                return new StatsRecord();
            }
            // The array is passed to MessageSchemaInfo in this order, together with the default
            // instance.
            final Object[] array = {
                    "", "", "", "", app.status.StatusValues.VERIFIER, "", app.kinds.KindValues.VERIFIER, "", Preconditions.VERIFIER, "",
                    BuildersKt.sharedInstance, "", app.modes.ModeValues.VERIFIER, "", app.levels.LevelValues.VERIFIER, "", "", "", ""
            };
            final StatsRecord defaultInstance = StatsRecord.DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance, "", array);
        }
        return (byte) 1;
    }

    public static StatsRecord getDefaultInstance() {
        return StatsRecord.DEFAULT_INSTANCE;
    }
}
