/*
 * Builder whose messages start from the ConfigRecord default instance.
 */
package app.cast;

public final class ConfigBuilder2 extends AbstractMessageBuilder implements MessageOrBuilder {
    public ConfigBuilder2() {
        super(ConfigRecord.getDefaultInstance());
    }
}
