/*
 * Reads and writes 16-, 32- and 64-bit little-endian values, least significant byte first. Reads
 * come from a RandomAccessFile or an InputStream, and stream reads go through Zip4j's readFully;
 * writes go to an OutputStream. Every read and write passes through the three public scratch
 * arrays, so each call overwrites what the previous one left there and one instance should serve
 * one caller at a time.
 */
package zip.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.util.Zip4jUtil;

public class LittleEndianBuffer {
    public final byte[] shortBuffer = new byte[2];
    public final byte[] intBuffer = new byte[4];
    public final byte[] longBuffer = new byte[8];

    public final void readFully(InputStream in, byte[] b, int len) throws IOException {
        // A stream that ends before len bytes raises ZipException instead of returning a partly
        // filled array.
        int received = Zip4jUtil.readFully(in, b, 0, len);
        if (received != len) {
            throw new ZipException("Could not fill buffer");
        }
    }

    public final void zeroFill(byte[] in) {
        Arrays.fill(in, (byte) 0);
    }

    public int readShort(RandomAccessFile raf) throws IOException {
        raf.readFully(shortBuffer);
        return decodeShort(shortBuffer, 0);
    }

    /**
     * The result is unsigned, from 0 to 65535; bytes 0x34 then 0x12 give 0x1234.
     */
    public int decodeShort(byte[] b, int start) {
        int low = b[start] & 0xFF;
        int high = b[start + 1] & 0xFF;
        return (high << 8) | low;
    }

    public int readInt(RandomAccessFile raf) throws IOException {
        raf.readFully(intBuffer);
        return decodeInt(intBuffer);
    }

    public int readShort(InputStream in) throws IOException {
        readFully(in, shortBuffer, shortBuffer.length);
        return decodeShort(shortBuffer, 0);
    }

    /**
     * The result is a signed int, so bytes FF FF FF FF give -1.
     */
    public int decodeIntAt(byte[] b, int start) {
        int byte0 = b[start] & 0xFF;
        int byte1 = b[start + 1] & 0xFF;
        int byte2 = b[start + 2] & 0xFF;
        int byte3 = b[start + 3] & 0xFF;
        return byte0 | (byte1 << 8) | (byte2 << 16) | (byte3 << 24);
    }

    public int decodeInt(byte[] b) {
        return decodeIntAt(b, 0);
    }

    public int readInt(InputStream in) throws IOException {
        readFully(in, intBuffer, 4);
        return decodeInt(intBuffer);
    }

    public long readLong(RandomAccessFile raf) throws IOException {
        raf.readFully(longBuffer);
        return decodeLong(longBuffer, 0);
    }

    public long readLong(InputStream in) throws IOException {
        readFully(in, longBuffer, longBuffer.length);
        return decodeLong(longBuffer, 0);
    }

    /**
     * After zeroing, only length bytes (at most 8) are read into the low end, so the missing high
     * bytes are 0; length 4 with bytes 01 00 00 00 gives 1.
     */
    public long readLong(InputStream in, int length) throws IOException {
        zeroFill(longBuffer);
        readFully(in, longBuffer, length);
        return decodeLong(longBuffer, 0);
    }

    /**
     * Same as the stream variant, but reads from a RandomAccessFile.
     */
    public long readLongOfLength(RandomAccessFile raf, int length) throws IOException {
        zeroFill(longBuffer);
        raf.readFully(longBuffer, 0, length);
        return decodeLong(longBuffer, 0);
    }

    public long decodeLong(byte[] b, int start) {
        // When fewer than 8 bytes remain after start, longBuffer is zeroed first so the absent
        // high bytes read as 0.
        if ((b.length - start) < 8) {
            zeroFill(longBuffer);
        }
        // Copies into longBuffer before decoding, so the scratch array is overwritten even when b
        // is a different array.
        System.arraycopy(b, start, longBuffer, 0, Math.min(b.length - start, 8));
        // Assembled from the highest byte down; each shift moves the bytes taken so far up by 8
        // bits.
        long value = longBuffer[7] & 0xFF;
        value = (value << 8) | (longBuffer[6] & 0xFF);
        value = (value << 8) | (longBuffer[5] & 0xFF);
        value = (value << 8) | (longBuffer[4] & 0xFF);
        value = (value << 8) | (longBuffer[3] & 0xFF);
        value = (value << 8) | (longBuffer[2] & 0xFF);
        value = (value << 8) | (longBuffer[1] & 0xFF);
        value = (value << 8) | (longBuffer[0] & 0xFF);
        return value;
    }

    public void writeShort(OutputStream out, int value) throws IOException {
        encodeShort(shortBuffer, 0, value);
        out.write(shortBuffer);
    }

    /**
     * Only the low 16 bits of value are kept. 0x1234 is stored as 0x34 then 0x12.
     */
    public void encodeShort(byte[] b, int start, int value) {
        b[start + 1] = (byte) (value >>> 8);
        b[start] = (byte) (value & 0xFF);
    }

    public void writeInt(OutputStream out, int value) throws IOException {
        encodeInt(intBuffer, 0, value);
        out.write(intBuffer);
    }

    /**
     * All 32 bits are kept; 0x12345678 is stored as 78 56 34 12.
     */
    public void encodeInt(byte[] b, int start, int value) {
        b[start + 3] = (byte) (value >>> 24);
        b[start + 2] = (byte) (value >>> 16);
        b[start + 1] = (byte) (value >>> 8);
        b[start] = (byte) (value & 0xFF);
    }

    public void writeLong(OutputStream out, long value) throws IOException {
        encodeLong(longBuffer, 0, value);
        out.write(longBuffer);
    }

    /**
     * Mirror of decodeLong: position start receives the lowest 8 bits.
     */
    public void encodeLong(byte[] b, int start, long value) {
        b[start + 7] = (byte) (value >>> 56);
        b[start + 6] = (byte) (value >>> 48);
        b[start + 5] = (byte) (value >>> 40);
        b[start + 4] = (byte) (value >>> 32);
        b[start + 3] = (byte) (value >>> 24);
        b[start + 2] = (byte) (value >>> 16);
        b[start + 1] = (byte) (value >>> 8);
        b[start] = (byte) (value & 0xFF);
    }
}
