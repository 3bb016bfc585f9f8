/*
 * Builder seeded with SettingsMessage's default instance; SettingsMessage's code 5 returns one of
 * these.
 */
package app.cast;

public final class ConfigBuilder extends AbstractMessageBuilder implements MessageOrBuilder {

    public ConfigBuilder() {
        super(SettingsMessage.getDefaultInstance());
    }
}
