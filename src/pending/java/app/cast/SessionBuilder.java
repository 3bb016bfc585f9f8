/*
 * Builder whose messages start from the EventMessage default instance.
 */
package app.cast;

public final class SessionBuilder extends AbstractMessageBuilder implements MessageOrBuilder {
    public SessionBuilder() {
        super(EventMessage.getDefaultInstance());
    }
}
