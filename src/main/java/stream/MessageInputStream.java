/*
 * Streams a protobuf message as bytes, serializing it only on the first read or drain. The message
 * field holds it until then; a read either writes it straight into a large enough caller buffer or
 * moves it into a byte-array stream, and drainTo writes whatever remains to a target.
 */
package stream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.c1_2;
import com.google.protobuf.s0_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.Drainable;
import io.KnownLength;

final class MessageInputStream extends InputStream implements Drainable, KnownLength {
  private s0_2 message;
  private final c1_2 schema;
  private ByteArrayInputStream bytesStream;

  MessageInputStream(s0_2 message, c1_2 schema) {
    this.message = message;
    this.schema = schema;
  }

  /**
   * Throws once a read or drain has cleared the message field.
   */
  s0_2 getMessage() {
    if (message != null) {
      return message;
    }
    throw new IllegalStateException("message not available");
  }

  c1_2 getSchema() {
    return schema;
  }

  /**
   * Counts from message.d() before the first read, then the bytes left in the buffer, and 0 once
   * drained.
   */
  @Override
  public int available() throws IOException {
    if (message != null) {
      return message.d();
    }
    if (bytesStream != null) {
      return bytesStream.available();
    }
    return 0;
  }

  @Override
  public int read() throws IOException {
    if (message != null) {
      // The single-byte path always buffers the whole message, and later reads continue from that
      // buffer.
      bytesStream = new ByteArrayInputStream(message.j());
      message = null;
    }
    if (bytesStream != null) {
      return bytesStream.read();
    }
    return -1;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    if (message != null) {
      // Example: len 100 and size 40 write 40 bytes at off and return 40; the next call returns
      // -1.
      int size = message.d();
      if (size == 0) {
        message = null;
        bytesStream = null;
        return -1;
      } else if (len >= size) {
        // The whole message fits, so serialize it straight into the caller's buffer
        CodedOutputStream output = CodedOutputStream.newInstance(b, off, size);
        message.n(output);
        output.X();
        output.d();
        message = null;
        bytesStream = null;
        return size;
      } else {
        // Example: len 10 and size 40 buffer all 40 bytes here, and the read below returns the
        // first 10.
        bytesStream = new ByteArrayInputStream(message.j());
        message = null;
      }
    }
    if (bytesStream != null) {
      return bytesStream.read(b, off, len);
    }
    return -1;
  }

  /**
   * Returns the count written and leaves the stream empty on every path.
   */
  @Override
  public int drainTo(OutputStream target) throws IOException {
    int written;
    if (message != null) {
      written = message.d();
      message.l(target);
      message = null;
    } else if (bytesStream != null) {
      written = (int) StreamCopier.copy(bytesStream, target);
      bytesStream = null;
    } else {
      written = 0;
    }
    return written;
  }
}
