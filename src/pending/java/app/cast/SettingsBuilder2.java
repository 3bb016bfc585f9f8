/*
 * Builder whose Marker constructor starts from the StringMessage default and whose no-arg
 * constructor starts from the StatsRecord default.
 */
package app.cast;

import app.shared.Marker;

public final class SettingsBuilder2 extends AbstractMessageBuilder implements MessageOrBuilder {
    public SettingsBuilder2(final Marker marker) {
        super(StringMessage.getDefaultInstance());
    }

    public SettingsBuilder2() {
        super(StatsRecord.getDefaultInstance());
    }
}
