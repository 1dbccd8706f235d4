package util.io;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Objects;

import com.android.apksig.util.DataSource;
import com.android.apksig.util.DataSources;

/**
 * Factory methods for DataViews.
 */
public abstract class DataViews
{
    public static DataSource ofFile (RandomAccessFile file) {return ofChannel(file.getChannel());}

    public static DataSource ofFileRange (RandomAccessFile file, long offset, long count) {return ofChannelRange(file.getChannel(), offset, count);}

    /**
     * Wraps the given buffer within a new data view.
     * @param buffer ByteBuffer to wrap.
     * @return Data view.
     */
    public static DataSource ofBuffer (ByteBuffer buffer) {return DataSources.asDataSource(Objects.requireNonNull(buffer));}

    /**
     * Create a view from a file channel.
     * @param ch File channel to access.
     * @return View on the file.
     */
    public static DataSource ofChannel (FileChannel ch) {return DataSources.asDataSource(Objects.requireNonNull(ch));}

    /**
     * Create a view from a range of a file channel.
     * @param ch     File channel to access.
     * @param offset Position of the start of the view.
     * @param size   Number of bytes to be included in the view.
     * @return View on the file.
     */
    public static DataSource ofChannelRange (FileChannel ch, long offset, long size) {return DataSources.asDataSource(Objects.requireNonNull(ch), offset, size);}
}
