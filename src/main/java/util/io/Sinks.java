/*
 * Static factories that wrap apksig's DataSinks: sinks that write to a stream, a file or one or
 * more message digests, and in-memory sinks that can be read back.
 */
package util.io;

import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;

import com.android.apksig.util.DataSink;
import com.android.apksig.util.DataSinks;
import com.android.apksig.util.ReadableDataSink;

/**
 * Factory methods for ByteSinks and SinkViews.
 */
public abstract class Sinks
{
    // ---- ByteSink ----

    public static DataSink streamSink (OutputStream stream) {return DataSinks.asDataSink(stream);}

    public static DataSink fileSink (RandomAccessFile file) {return DataSinks.asDataSink(file);}

    public static DataSink digestSink (MessageDigest ...hashers) {return DataSinks.asDataSink(hashers);}

    // ---- SinkView ----

    public static ReadableDataSink createBuffer () {return DataSinks.newInMemoryDataSink();}

    /**
     * capacity sets the initial size of the in-memory buffer.
     */
    public static ReadableDataSink createSizedBuffer (int capacity) {return DataSinks.newInMemoryDataSink(capacity);}
}
