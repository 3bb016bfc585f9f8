/*
 * Builder seeded with SettingsStateMessage's default instance; it has no members of its own.
 */
package app.cast;

public final class SettingsBuilder extends AbstractMessageBuilder implements MessageOrBuilder {
    public SettingsBuilder() {
        super(SettingsStateMessage.getDefaultInstance());
    }

}
