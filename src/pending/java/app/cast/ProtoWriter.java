/*
 * Adapter that turns typed field writes into calls on a CodedOutputStream. It maps each scalar
 * type to the matching tagged write, zigzag-encodes sint32 and sint64, and frames nested messages
 * and groups. Construction links the stream back to this writer, and nested bodies are written
 * through that link.
 */
package app.cast;

public final class ProtoWriter implements FieldWriter {
    public final CodedOutputStream output;

    public ProtoWriter(CodedOutputStream output) {
        byte[] bytes = Encoding.BYTES;
        this.output = output;
        // writeMessage and writeGroup pass output.protoWriter to the schema, so this link must be
        // in place before either runs.
        output.protoWriter = this;
    }

    public final void writeDouble(int i, double d) {
        this.output.writeFixed64(i, Double.doubleToRawLongBits(d));
    }

    public final void writeFloat(int i, float f) {
        this.output.writeFixed32(i, Float.floatToRawIntBits(f));
    }

    public final void writeInt64(int i, long j) {
        this.output.writeUInt64(i, j);
    }

    public final void writeSInt64(int i, long j) {
        CodedOutputStream codedOutputStream = this.output;
        // Zigzag encoding: (j >> 63) ^ 2j maps -1 to 1 and 1 to 2, so small negative numbers stay
        // short instead of taking 10 bytes.
        codedOutputStream.writeUInt64(i, (j >> 63) ^ (j + j));
    }

    public final void writeInt32(int i, int i2) {
        this.output.writeInt32(i, i2);
    }

    public final void writeFixed64(int i, long j) {
        this.output.writeFixed64(i, j);
    }

    public final void writeFixed32(int i, int i2) {
        this.output.writeFixed32(i, i2);
    }

    public final void writeBool(int i, boolean z) {
        this.output.writeBool(i, z);
    }

    public final void writeBytes(int i, ByteSequence bytes) {
        this.output.writeBytes(i, bytes);
    }

    public final void writeUInt32(int i, int i2) {
        this.output.writeUInt32(i, i2);
    }

    public final void writeSFixed32(int i, int i2) {
        this.output.writeFixed32(i, i2);
    }

    public final void writeSFixed64(int i, long j) {
        this.output.writeFixed64(i, j);
    }

    public final void writeSInt32(int i, int i2) {
        // The same zigzag in 32 bits; for example, -2 becomes (-1) ^ (-4) = 3.
        this.output.writeUInt32(i, (i2 >> 31) ^ (i2 + i2));
    }

    public final void writeEnum(int i, int i2) {
        this.output.writeInt32(i, i2);
    }

    public final void writeUInt64(int i, long j) {
        this.output.writeUInt64(i, j);
    }

    public final void writeMessage(int i, Object obj, MessageSchema messageSchema) {
        CodedOutputStream codedOutputStream = this.output;
        MessageLite messageLite = (MessageLite) obj;
        // The stream must be an ArrayEncoder; any other CodedOutputStream makes this cast throw
        // ClassCastException.
        ArrayEncoder arrayEncoder = (ArrayEncoder) codedOutputStream;
        // Writes a tag with wire type 2, the length-delimited type (field 3 gives 26), then the
        // body length taken from mergeFrom, then the body itself.
        arrayEncoder.writeUInt32NoTag(i << 3 | 2);
        arrayEncoder.writeUInt32NoTag(((AbstractMessage) messageLite).mergeFrom(messageSchema));
        messageSchema.writeTo(messageLite, arrayEncoder.protoWriter);
    }

    public final void writeGroup(int i, Object obj, MessageSchema messageSchema) {
        CodedOutputStream codedOutputStream = this.output;
        MessageLite messageLite = (MessageLite) obj;
        // A start-group tag (wire type 3) and an end-group tag (wire type 4) bracket the body,
        // with no length prefix.
        codedOutputStream.writeTag(i, 3);
        messageSchema.writeTo(messageLite, codedOutputStream.protoWriter);
        codedOutputStream.writeTag(i, 4);
    }
}
