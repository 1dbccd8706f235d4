package app.net2;

import com.xiaomi.push.c;
import com.xiaomi.push.d;

import java.io.IOException;

/**
 * Base for binary-encoded messages. Subclasses supply sizing, parsing and writing, and this class
 * adds the byte-array entry points.
 */
public abstract class BinaryMessage {

    /**
     * Get the cached number of bytes required to encode this message.
     */
    public abstract int getCachedSize();

    /**
     * Get the number of bytes required to encode this message.
     */
    public abstract int getSerializedSize();

    /**
     * Parse the given input and merge the parsed values into this message.
     */
    public abstract BinaryMessage mergeFrom(CodedInputReader input);

    /**
     * Parse {@code data} and merge the parsed values into this message.
     */
    public BinaryMessage mergeFrom(byte[] data) {
        return mergeFrom(data, 0, data.length);
    }

    /**
     * Parse the given range of {@code data} and merge the parsed values
     * into this message.
     */
    public BinaryMessage mergeFrom(final byte[] data, final int off, final int len) {
        try {
            final CodedInputReader input = CodedInputReader.newInstance(data, off, len);
            mergeFrom(input);
            // Check if all of the input conisted of a matched start/end tag
            input.checkLastTagWas(0);
            return this;
        } catch (final d e) {
            // Rethrows d unchanged even though this method does not declare it.
            throw sneakyThrow(e);
        } catch (final IOException e) {
            // A byte array cannot fail at I/O, so reaching this is unexpected.
            throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).");
        }
    }

    /**
     * Serialize to a byte array.
     */
    public byte[] toByteArray() {
        // getSerializedSize must equal exactly what writeTo(c) writes, or writing into this array
        // goes wrong.
        final byte[] result = new byte[getSerializedSize()];
        writeTo(result, 0, result.length);
        return result;
    }

    /**
     * Serialize to an output writer.
     */
    public abstract void writeTo(final c output) throws IOException;

    /**
     * Serialize to a byte array.
     *
     * @throws RuntimeException Serializing to a byte array should never
     *         throw an IOException
     */
    public void writeTo(final byte[] data, final int off, final int len) {
        try {
            final c output = c.LlLI1(data, off, len);
            writeTo(output);
            output.I丨Ii();
        } catch (final IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).");
        }
    }

    /**
     * Skip the field with the given tag in the input.
     */
    public boolean skipField(final CodedInputReader input, final int tag) {
        return input.skipField(tag);
    }

    /**
     * Rethrow a possibly checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes undeclared. This never
        // returns normally.
        throw (T) thrown;
    }
}
