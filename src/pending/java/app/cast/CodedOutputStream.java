/*
 * Base for protobuf-style encoders. Static helpers compute how many bytes varints, strings and
 * nested messages take. Subclasses implement the abstract write methods, which put tagged fields
 * and raw values into the ByteSink. A ProtoWriter attaches itself through protoWriter, and nested
 * message bodies are written through that link.
 */
package app.cast;

import java.util.logging.Logger;

import streams.ByteSink;

public abstract class CodedOutputStream extends ByteSink {
    public static final Logger LOGGER = Logger.getLogger(CodedOutputStream.class.getName());
    public static final boolean ALWAYS_COPY = UnsafeAccess.IS_SUPPORTED;
    /**
     * Set by the ProtoWriter built on this stream; writeMessage and writeGroup pass it to the
     * schema so that nested fields reach the same stream.
     */
    public ProtoWriter protoWriter;

    public CodedOutputStream() {

    }

    public CodedOutputStream(ByteSink sink) {

    }

    @Deprecated
    public static int computeMessageSize(int i, MessageLite messageLite, MessageSchema messageSchema) {
        // Uses the int returned by mergeFrom on the schema as the body size. The result counts the
        // varint size of the tag field<<3 twice, plus the body. For example, field 1 with a
        // 10-byte body gives 1 + 1 + 10 = 12.
        int serializedSize = ((AbstractMessage) messageLite).mergeFrom(messageSchema);
        int computeUInt32SizeNoTag = computeUInt32Size(i << 3);
        return computeUInt32SizeNoTag + computeUInt32SizeNoTag + serializedSize;
    }

    // Number of bytes the value takes as an unsigned varint.
    public static int computeUInt32Size(int value) {
        // Each mask clears the low 7, 14, 21 or 28 bits; if nothing remains, the value fits in
        // that many 7-bit groups. For example, 300 needs 2 bytes, while negatives and values of
        // 2^28 or more need 5.
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if (((-2097152) & value) == 0) {
            return 3;
        }
        return (value & -268435456) == 0 ? 4 : 5;
    }

    public static int computeUInt64Size(long value) {
        // Values below 128 take one byte, and any negative value takes the full 10. Otherwise the
        // count starts at 2 and grows by 4, then 2, then 1, as bits remain at or above positions
        // 35, 21 and 14 after the shifts. So 300 stays at 2, and 2^35 gives 6.
        if (((-128) & value) == 0) {
            return 1;
        }
        if (value < 0) {
            return 10;
        }
        int size = 2;
        if (((-34359738368L) & value) != 0) {
            size = 6;
            value >>>= 28;
        }
        if (((-2097152) & value) != 0) {
            size += 2;
            value >>>= 14;
        }
        return (value & (-16384)) != 0 ? size + 1 : size;
    }

    public static int computeInt32SizeNoTag(int i) {
        // Negative ints are sign-extended to 64 bits, so they take 10 bytes.
        if (i >= 0) {
            return computeUInt32Size(i);
        }
        return 10;
    }

    public static int computeStringSize(String str) {
        int i;
        try {
            // The result is the length prefix plus the UTF-8 byte count, so a 3-byte string gives
            // 1 + 3 = 4. If an unpaired surrogate makes encodedLength throw, the byte length from
            // String.getBytes with Encoding.CHARSET is used instead.
            i = Utf8Encoder.encodedLength(str);
        } catch (UnpairedSurrogateException unused) {
            i = str.getBytes(Encoding.CHARSET).length;
        }
        return (computeUInt32Size(i) + i);
    }

    public abstract void writeBool(int fieldNumber, boolean value);

    public abstract void writeBytes(int fieldNumber, ByteSequence value);

    public abstract void writeFixed32(int fieldNumber, int value);

    public abstract void writeFixed32NoTag(int value);

    public abstract void writeFixed64(int fieldNumber, long value);

    public abstract void writeFixed64NoTag(long value);

    public abstract void writeInt32(int fieldNumber, int value);

    public abstract void writeInt32NoTag(int value);

    public abstract void writeRawByte(byte value);

    public abstract void writeString(int fieldNumber, String value);

    public abstract void writeTag(int fieldNumber, int wireType);

    public abstract void writeUInt32(int fieldNumber, int value);

    public abstract void writeUInt32NoTag(int value);

    public abstract void writeUInt64(int fieldNumber, long value);

    public abstract void writeUInt64NoTag(long value);
}
