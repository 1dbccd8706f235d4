/*
 * Destination for bytes, taken from an array region or a ByteBuffer.
 */
package util.io;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface ByteSink
{
    void writeBytes(byte[] data, int offset, int size)
            throws IOException;

    void writeBuffer(ByteBuffer buffer)
            throws IOException;
}
