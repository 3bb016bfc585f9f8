/*
 * Builder seeded with OptionsMessage's default instance; it adds no members of its own.
 */
package app.cast;

public final class OptionsBuilder extends AbstractMessageBuilder implements MessageOrBuilder {
    public OptionsBuilder() {
        super(OptionsMessage.getDefaultInstance());
    }
}
