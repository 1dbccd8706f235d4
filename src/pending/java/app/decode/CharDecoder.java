/*
 * An AbstractDecoder over a char array whose handler accepts every byte without processing it. The
 * constructor forwards its arguments to the superclass with the flag set to true.
 */
package app.decode;

import java.io.IOException;

public class CharDecoder extends AbstractDecoder<CharDecoder.ByteDiscarder> {
    public CharDecoder(DecoderContext context, codec.CodecOptions options, char[] chars, int n) throws IOException {
        super(context, options, chars, n, true);
    }

    /* Reports every byte as handled without touching the buffer. */
    public static class ByteDiscarder implements ByteStream.Handler {
        @Override
        public int handle(byte[] buffer, int offset, int length) {
            return length;
        }
    }

    @Override
    public ByteDiscarder createHandler(codec.CodecOptions options, char[] chars, boolean flag) {
        // Ignores its arguments and returns a new discarder on each call.
        return new ByteDiscarder();
    }
}
