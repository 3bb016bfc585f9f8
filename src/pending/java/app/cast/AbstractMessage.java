/*
 * Serializes a message into a byte array sized in advance from getSerializedSize and wraps it in a
 * LiteralByteString; the concrete object must also be a GeneratedMessageLite.
 */
package app.cast;

import java.io.IOException;

public abstract class AbstractMessage<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractBuilder<MessageType, BuilderType>> implements MessageLite {
	
	public int serializedSize = 0;
	
	@Override
	public final ByteString toByteString() {
		try {
			// The cast throws ClassCastException for any subclass that is not a
			// GeneratedMessageLite.
			GeneratedMessageLite message = (GeneratedMessageLite) this;
			int size = message.getSerializedSize();
			byte[] result = new byte[size];
			ArrayEncoder output = new ArrayEncoder(result, size);
			message.writeTo(output);
			// A position short of size means the writer produced fewer bytes than it reported,
			// leaving zero bytes at the end of the array.
			if (size - output.position != 0) {
				throw new IllegalStateException("Did not write as much data as expected.");
			}
			return new LiteralByteString(result);
		} catch(IOException e) {
			throw new RuntimeException("Serializing " + this.getClass().getName() + " to a ByteString threw an " + "IOException (should never happen).", e);
		}
	}
	
	public int mergeFrom(MessageSchema input) {
		throw null;
	}
}
