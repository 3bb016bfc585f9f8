package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

/** Encodes a payload into a byte array. */
public final class ByteSerializer implements transform.ValueTransformer {
  public static final ByteSerializer INSTANCE = new ByteSerializer();

  @Override
  public Object apply(Object obj) {
    payload.Payload payload = (payload.Payload) obj;
    Objects.requireNonNull(payload);
    encoding.StreamEncoder encoder = encoding.Encoders.DEFAULT;
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    try {
      encoder.encode(payload, byteArrayOutputStream);
    } catch (IOException unused) {
      // Encoding errors are ignored; whatever was written so far is returned.
    }
    return byteArrayOutputStream.toByteArray();
  }
}
