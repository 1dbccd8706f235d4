/*
 * In-memory pipe: write appends to a growing buffer and read copies out from readPos onward, so
 * bytes already read stay in the buffer and size counts every byte ever written.
 */
package app.net2;

public class ByteArrayPipe extends BytePipe {
    public RawByteArrayOutputStream buffer;
    public int readPos;

    public ByteArrayPipe(int defaultInitialCapacity) {
        buffer = new RawByteArrayOutputStream(defaultInitialCapacity);
    }

    @Override
    public int read(byte[] data, int off, int len) {
        byte[] file = buffer.getBuffer();
        // Clamps the request to the unread bytes; with none left, read returns 0, not -1.
        if (len > buffer.getCount() - readPos) {
            len = buffer.getCount() - readPos;
        }
        if (len > 0) {
            System.arraycopy(file, readPos, data, off, len);
            readPos += len;
        }
        return len;
    }

    @Override
    public void write(byte[] data, int off, int len) {
        buffer.write(data, off, len);
    }

    public int size() {
        return buffer.size();
    }
}
