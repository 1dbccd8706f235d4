/*
 * Copies as many bytes as fit from one ByteBuffer into another, advancing both positions and
 * returning the number moved.
 */
package app.util.core2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BufferUtils {
    public static ByteBuffer emptyBuffer() {
        // A new zero-capacity buffer on every call.
        return ByteBuffer.allocate(0);
    }

    public static int transferBytes(ByteBuffer from, ByteBuffer to) {
        if (from == null || to == null) {
            throw new IllegalArgumentException();
        }
        int fromRemaining = from.remaining();
        int toRemaining = to.remaining();
        // A plain put would throw BufferOverflowException when the source has more bytes than the
        // target can take. The source limit is narrowed temporarily and then restored. Example: 10
        // remaining into 4 copies 4 and leaves 6 in from.
        if (fromRemaining > toRemaining) {
            // In this branch the minimum is always toRemaining.
            int limit = Math.min(fromRemaining, toRemaining);
            int fromLimit = from.limit();
            ((Buffer) from).limit(from.position() + limit);
            to.put(from);
            ((Buffer) from).limit(fromLimit);
            return limit;
        }
        to.put(from);
        return fromRemaining;
    }
}
