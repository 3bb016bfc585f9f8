/*
 * Builder whose messages start from the Ack default instance.
 */
package app.cast;

public final class AckBuilder extends AbstractMessageBuilder implements MessageOrBuilder {
    public AckBuilder() {
        super(Ack.getDefaultInstance());
    }
}
