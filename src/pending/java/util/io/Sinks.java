package util.io;

import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;

import bytes.DigestByteSink;
import bytes.FileByteSink;
import bytes.StreamByteSink;
import bytes.BufferSinkView;

/**
 * Factory methods for ByteSinks and SinkViews.
 */
public abstract class Sinks
{
    // ---- ByteSink ----

    public static ByteSink streamSink (OutputStream stream) {return new StreamByteSink(stream);}

    public static ByteSink fileSink (RandomAccessFile file) {return new FileByteSink(file);}

    public static ByteSink digestSink (MessageDigest ...hashers) {return new DigestByteSink(hashers);}

    // ---- SinkView ----

    public static SinkView createBuffer () {return new BufferSinkView();}

    public static SinkView createSizedBuffer (int capacity) {return new BufferSinkView(capacity);}
}
