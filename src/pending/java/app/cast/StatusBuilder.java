/*
 * Builder whose messages start from the StatusMessage default instance.
 */
package app.cast;

public final class StatusBuilder extends AbstractMessageBuilder implements MessageOrBuilder {
    public StatusBuilder() {
        super(StatusMessage.getDefaultInstance());
    }
}
