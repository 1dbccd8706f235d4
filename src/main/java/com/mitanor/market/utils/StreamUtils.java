package com.mitanor.market.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.List;

public class StreamUtils {
    /**
     * Copy a stream to an output stream until a read returns no bytes.
     * Neither stream is closed.
     *
     * @param src An input stream
     * @param out An output stream
     */
    public static void transferStream(InputStream src, OutputStream out) throws IOException {
        // Stops at end of stream and also on a zero-byte read. Uses a 1 MiB buffer per call.
        byte buffer[] = new byte[1024 * 1024];
        int offset = 0;
        while ((offset = src.read(buffer)) > 0) {
            out.write(buffer, 0, offset);
        }
    }

    /**
     * Fully copy a file to an output stream
     *
     * @param src A file which is to be read
     * @param out An output stream
     * @return The number of bytes copied
     */
    public static long copyFileTo(File src, OutputStream out) throws IOException {
        // Both streams are closed, including the caller's output stream.
        return copyAndClose(new FileInputStream(src), out);
    }

    /**
     * Fully write a String into an output stream.
     * The output stream will be closed after this operation
     *
     * @param content The String to be written
     * @param out An output stream
     */
    public static void writeString(String content, OutputStream out) throws IOException {
        // getBytes() uses the platform default charset, while readStreamToString decodes UTF-8.
        copyAndClose(new ByteArrayInputStream(content.getBytes()), out);
    }

    /**
     * Fully write a String into a file.
     *
     * @param content  The String to be written
     * @param file A file object
     */
    public static void writeStringToFile(String content, File file) throws IOException {
        copyAndClose(new ByteArrayInputStream(content.getBytes()),
                new FileOutputStream(file));
    }

    /**
     * Fully copy a stream to an output stream
     *
     * @param in  An input stream
     * @param out An output stream
     * @return The number of bytes copied
     */
    public static long copyAndClose(InputStream in, OutputStream out) throws IOException {
        try {
            // Both streams are closed even when the copy throws. Close failures are only printed.
            return copyStream(in, out);
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Fully copy a stream to an output stream.
     * Neither of both stream will be closed after
     * this operation
     *
     * @param in  An input stream
     * @param out An output stream
     * @return The number of bytes copied
     */
    public static long copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[4096];
        long total = 0;
        int bytesRead = 0;
        while (-1 != (bytesRead = in.read(buf))) {
            out.write(buf, 0, bytesRead);
            total += bytesRead;
        }
        // Flushes but does not close, so buffered output reaches the underlying stream.
        out.flush();
        return total;
    }

    /**
     * Fully write a InputStream content to a File
     *
     * @param is An input stream
     * @param file  A file which is to be written
     * @return The number of bytes copied
     */
    public static long copyStreamToFile(InputStream is, File file) throws IOException {
        return copyAndClose(is, new FileOutputStream(file));
    }

    /**
     * Fully deep copy a list object
     *
     * @param list A list object which is to be copied
     * @return A new list which is a deep copy of the old one
     */
    public static List deepCopyList(List list) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(list);
        ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(bis);
        return (List) ois.readObject();
    }

    /**
     * Fully read from a file to a String object.
     *
     * @param file A file object
     * @return The content of the file
     */
    public static String readFileToString(File file) throws IOException {
        // The file stream is closed by copyAndClose.
        return readStreamToString(new FileInputStream(file));
    }

    /**
     * Fully read from a stream to a String object.
     * The stream will be closed after this operation.
     *
     * @param in An input stream
     * @return The content of the stream
     */
    public static String readStreamToString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copyAndClose(in, out);
        return new String(out.toByteArray(), "UTF-8");
    }

    /**
     * 关闭 Closeable，如果遇到异常直接调用 printStackTrace()
     *
     * @param closeable An Closeable object
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
