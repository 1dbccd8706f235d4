package util.io;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A DataView is a view onto some underlying byte source. It can be a:
 * <li>Byte buffer;</li>
 * <li>File or file slice; or</li>
 * <li>User-defined underlying byte source.</li>
 */
public interface DataView
{
    /**
     * @param pos   Start position of the slice.
     * @param count Number of bytes contained by the slice.
     * @return DataView slice.
     */
    DataView slice (long pos, long count);

    ByteBuffer read(long position, int size)
            throws IOException;

    void copyTo (long position, long count, ByteSink sink)
            throws IOException;

    void write (long position, int count, ByteBuffer buffer)
            throws IOException;

    /**
     * @return Number of bytes contained by the view.
     */
    long size();
}
