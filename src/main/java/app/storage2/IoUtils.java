/*
 * Stream and file copying helpers built around copyStream, which runs copyAndCount and then closes
 * both streams quietly, even when the copy throws. The string and file methods open their streams
 * and hand them to copyStream, so callers never close them. pipe and copyAndCount leave closing to
 * the caller. Reading decodes bytes as UTF-8, while the writing methods encode with
 * String.getBytes() and the platform default charset.
 */
package app.storage2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;

/**
 * IO流帮助类
 */
public class IoUtils {

    public static String readStreamToString(InputStream source) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        copyStream(source, buffer);
        // Decodes the whole collected buffer as UTF-8 only after copyStream has already closed
        // source.
        return new String(buffer.toByteArray(), "UTF-8");
    }

    public static String readFileToString(File source) throws IOException {
        return readStreamToString(new FileInputStream(source));
    }

    public static void writeStringToFile(String source, File dest) throws IOException {
        InputStream is = new ByteArrayInputStream(source.getBytes());
        FileOutputStream fos = new FileOutputStream(dest);
        copyStream(is, fos);
    }

    public static long copyFileToStream(File source, OutputStream dest)
            throws IOException {
        return copyStream(new FileInputStream(source), dest);
    }

    public static void copyStringTo(String source, OutputStream dest) throws IOException {
        ByteArrayInputStream is = new ByteArrayInputStream(source.getBytes());
        copyStream(is, dest);
    }

    public static long copyToFile(InputStream is, final File dest) throws IOException {
        OutputStream os = new FileOutputStream(dest);
        return copyStream(is, os);
    }

    public static String getFileName(ZipEntry entry) {
        String name = entry.getName();
        // Keeps the text after the last slash: "a/b/c.txt" gives "c.txt", a name with no slash is
        // returned whole, and a directory entry "a/b/" gives an empty string.
        int start = name.lastIndexOf("/");
        if (start == -1) {
            return name;
        }
        return name.substring(start + 1);
    }

    public static long copyFile(File source, File dest) throws IOException {
        InputStream in = new FileInputStream(source);
        OutputStream out;
        // If dest cannot be opened, in would otherwise stay open, so it is closed before the
        // exception is rethrown.
        try {
            out = new FileOutputStream(dest);
        } catch (IOException e) {
            closeQuietly(in);
            throw e;
        }
        return copyStream(in, out);
    }

    /**
     * Depth-first: children are deleted before their directory, because a non-empty directory
     * cannot be deleted; every failure, including a null listFiles result, is ignored.
     */
    public static void deleteRecursively(File source) {
        if (source.isDirectory()) {
            File[] files = source.listFiles();
            if (files != null) {
                for (File f : files) deleteRecursively(f);
            }
        }
        source.delete();
    }

    public static void pipe(InputStream is, OutputStream os) throws IOException {
        int n;
        byte[] buffer = new byte[1024 * 1024];
        // Stops at end of stream (-1) and also on a zero-length read; neither stream is flushed or
        // closed here.
        while ((n = is.read(buffer)) > 0) {
            os.write(buffer, 0, n);
        }
    }

    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        try {
            return copyAndCount(input, output);
        } finally {
            closeQuietly(input);
            closeQuietly(output);
        }
    }

    public static long copyAndCount(InputStream from, OutputStream to) throws IOException {
        long total = 0L;
        byte[] buffer = new byte[4096];
        // Counts the bytes written, e.g. a 10000-byte stream takes reads of 4096, 4096 and 1808
        // and returns 10000; flush runs only after a complete copy.
        for (int r; -1 != (r = from.read(buffer)); ) {
            to.write(buffer, 0, r);
            total += r;
        }
        to.flush();
        return total;
    }

    public static void closeQuietly(Closeable closeable) {
        // A null argument is ignored and a close failure is only printed, so callers in finally
        // blocks never get a second exception.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
