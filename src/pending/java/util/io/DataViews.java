package util.io;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Objects;

import bytes.ByteBufferView;
import bytes.FileChannelView;

/**
 * Factory methods for DataViews.
 */
public abstract class DataViews
{
    public static DataView ofFile (RandomAccessFile file) {return ofChannel(file.getChannel());}

    public static DataView ofFileRange (RandomAccessFile file, long offset, long count) {return ofChannelRange(file.getChannel(), offset, count);}

    /**
     * Wraps the given buffer within a new data view.
     * @param buffer ByteBuffer to wrap.
     * @return Data view.
     */
    public static DataView ofBuffer (ByteBuffer buffer) {return new ByteBufferView(Objects.requireNonNull(buffer));}

    /**
     * Create a view from a file channel.
     * @param ch File channel to access.
     * @return View on the file.
     */
    public static DataView ofChannel (FileChannel ch) {return new FileChannelView(Objects.requireNonNull(ch));}

    /**
     * Create a view from a range of a file channel.
     * @param ch     File channel to access.
     * @param offset Position of the start of the view.
     * @param size   Number of bytes to be included in the view.
     * @return View on the file.
     */
    public static DataView ofChannelRange (FileChannel ch, long offset, long size) {return new FileChannelView(Objects.requireNonNull(ch), offset, size);}
}
