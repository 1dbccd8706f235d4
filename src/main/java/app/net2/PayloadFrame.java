/*
 * Turns byte arrays into frames. An array that starts with the four magic bytes is read as a
 * header of version, type, original length and payload. Any other array becomes a type-0 frame
 * wrapping the whole input. FrameDecoder.decodeWith parses the input and decompresses the payload
 * to the recorded length only when the frame type is nonzero and equals the decompressor's id.
 * Otherwise it returns the bare payload, or the input untouched when there is no magic.
 * GzipDecompressor, with id 2, is the decompressor that decodeDefault uses.
 */
package app.net2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.GZIPInputStream;

public class PayloadFrame {
    /**
     * Type 0 marks a plain frame, and FrameDecoder never decompresses one.
     */
    public byte type;
    public short version = 1;
    public byte[] payload;
    /**
     * Length the decompressed payload is expected to reach; for input without magic it is just the
     * input length.
     */
    public int length;
    public static final byte[] MAGIC = {80, 85, 83, 72}; //'P', 'U', 'S', 'H'
    /**
     * Defaults the version to 1.
     */
    public PayloadFrame(byte type, int length, byte[] payload) {
        this((short) 1, type, length, payload);
    }

    public PayloadFrame(short version, byte type, int length, byte[] payload) {
        this.version = version;
        this.type = type;
        this.length = length;
        this.payload = payload;
    }

    public static byte[] getPayload(PayloadFrame payloadFrame) {
        return payloadFrame.payload;
    }

    /**
     * Expects a 15-byte big-endian header (4 magic, 2 version, 1 type, 4 length, 4 payload length)
     * before the payload, and ignores any bytes after the payload. A magic-prefixed array shorter
     * than 15 bytes makes the getters throw BufferUnderflowException. Null input throws
     * NullPointerException inside prefixEquals.
     */
    public static PayloadFrame parse(byte[] data) {
        if (hasMagic(data)) {
            // header: magic, version, type, original length, payload length
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
            // Skips the magic, which hasMagic has already checked.
            buffer.getInt();
            short version = buffer.getShort();
            byte type = buffer.get();
            // Not checked here; only GzipDecompressor.decompress rejects a negative value.
            int length = buffer.getInt();
            int payloadLength = buffer.getInt();
            // Checking before allocation keeps buffer.get from underflowing. A 20-byte input
            // leaves 5 bytes after the header, so a payload length of 6 throws while 3 copies
            // bytes 15 to 17.
            if (payloadLength < 0 || payloadLength > buffer.remaining()) {
                throw new IllegalArgumentException("invalid payload length: " + payloadLength);
            }

            byte[] payload = new byte[payloadLength];
            buffer.get(payload);
            return createVersioned(version, type, length, payload);
        }
        // Without magic the payload is the same array reference that was passed in, not a copy.
        return create((byte) 0, data.length, data);
    }

    public static PayloadFrame create(byte type, int length, byte[] payload) {
        return new PayloadFrame(type, length, payload);
    }

    public static PayloadFrame createVersioned(short version, byte type, int length, byte[] payload) {
        return new PayloadFrame(version, type, length, payload);
    }

    /**
     * Compares the first length bytes; either array being shorter than length gives false, and a
     * length of 0 gives true.
     */
    public static boolean prefixEquals(byte[] a, byte[] b, int length) {
        if (a.length >= length && b.length >= length) {
            for (int i = 0; i < length; i++) {
                if (a[i] != b[i]) return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Inputs shorter than four bytes return false and take the plain path in parse and decodeWith.
     */
    public static boolean hasMagic(byte[] data) {
        byte[] magic = MAGIC;
        return prefixEquals(magic, data, magic.length);
    }

    public static int getLength(PayloadFrame context) {
        return context.length;
    }

    public static byte getType(PayloadFrame context) {
        return context.type;
    }

    /**
     * getId is compared with the frame type, and decompress receives the payload and the frame's
     * recorded length.
     */
    public interface Decompressor {
        byte getId();
        byte[] decompress(byte[] data, int length);
    }

    public static final class PlainCodec {
    }

    public static final class GzipDecompressor implements Decompressor {
        @Override
        public final byte getId() {
            return (byte) 2;
        }

        @Override
        public final byte[] decompress(byte[] data, int length) {
            if (length < 0) {
                throw new IllegalArgumentException("invalid length: " + length);
            }
            GZIPInputStream gzipStream = null;
            byte[] result;
            try {
                // The GZIPInputStream constructor already reads the gzip header, so non-gzip data
                // fails here with an IOException.
                gzipStream = new GZIPInputStream(new ByteArrayInputStream(data));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int total = 0;
                while (total < length) {
                    int n = gzipStream.read(chunk, 0, Math.min(chunk.length, length - total));
                    if (n < 0) {
                        break;
                    }
                    out.write(chunk, 0, n);
                    total += n;
                }
                result = out.toByteArray();
            } catch (IOException e) {
                // fall back to the raw data
                if (gzipStream != null) {
                    closeSilently(gzipStream);
                }
                return data;
            } catch (Throwable e) {
                // gzipStream is still null if its constructor threw, so there is nothing to close.
                if (gzipStream != null) {
                    closeSilently(gzipStream);
                }
                // Errors other than IOException are rethrown after the stream is closed.
                throw e;
            }
            // This close covers only the success path; each catch branch closes the stream itself
            // before leaving.
            closeSilently(gzipStream);
            return result;
        }

        /**
         * Ignoring a close failure keeps a result that has already been built from being lost.
         */
        private static void closeSilently(Closeable closeable) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static class FrameDecoder {
        public static final PlainCodec PLAIN_CODEC = new PlainCodec();
        public static final GzipDecompressor GZIP_CODEC = new GzipDecompressor();

        /**
         * Only type-2 frames are inflated through this path.
         */
        public static byte[] decodeDefault(byte[] data) {
            return decodeWith(data, GZIP_CODEC);
        }

        /**
         * A frame whose type differs from the decompressor's id comes back as its still-encoded
         * payload. An IllegalArgumentException from parse reaches the caller.
         */
        public static byte[] decodeWith(byte[] data, Decompressor decompressor) {
            if (PayloadFrame.hasMagic(data)) {
                PayloadFrame frame = PayloadFrame.parse(data);
                if (PayloadFrame.getType(frame) != 0 && PayloadFrame.getType(frame) == decompressor.getId()) {
                    return decompressor.decompress(PayloadFrame.getPayload(frame), PayloadFrame.getLength(frame));
                }
                // Strips the header so the caller gets only the payload bytes.
                data = PayloadFrame.getPayload(frame);
            }
            return data;
        }
    }
}
