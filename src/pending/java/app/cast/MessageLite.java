/*
 * Declares byte serialization, the serialized size and a parser for a message.
 */
package app.cast;

public interface MessageLite extends MessageOrBuilder {
	
	ByteString toByteString();
	
	int getSerializedSize();
	
	MessageParser getParserForType();
}
