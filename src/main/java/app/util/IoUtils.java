/*
 * Copies bytes between files and streams, reads and writes whole strings, deletes directory trees
 * and takes the last path part of zip entries. The copy and string helpers other than
 * copyStreamLarge funnel into copyStream. It runs the 4 KB loop in copyStreamCore, then closes
 * both streams in a finally block. Streams handed to those helpers, including caller-supplied
 * output streams, are therefore closed afterwards, while copyStreamCore and copyStreamLarge leave
 * closing to the caller.
 */
package app.util;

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

public class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        // Null is ignored; a failing close is printed and swallowed, so cleanup in finally blocks
        // cannot replace the exception that is already propagating.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static long copyFile(File src, File dst) throws IOException {
        FileInputStream is = new FileInputStream(src);
        FileOutputStream os;
        try {
            os = new FileOutputStream(dst);
        } catch (IOException e) {
            closeQuietly(is);
            throw e;
        }
        return copyStream(is, os);
    }

    public static long copyFileTo(File src, OutputStream os) throws IOException {
        // The caller's OutputStream is closed when copying ends.
        return copyStream(new FileInputStream(src), os);
    }

    public static long copyStreamToFile(InputStream is, File dst) throws IOException {
        return copyStream(is, new FileOutputStream(dst));
    }

    public static long copyStream(InputStream is, OutputStream os) throws IOException {
        try {
            return copyStreamCore(is, os);
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
    }

    public static long copyStreamCore(InputStream is, OutputStream os) throws IOException {
        byte[] data = new byte[4096];
        long total = 0;
        int readed;
        // Loops until read returns -1 and writes only the bytes actually read; it returns the
        // total without closing either stream.
        while ((readed = is.read(data)) != -1) {
            os.write(data, 0, readed);
            total += readed;
        }
        os.flush();
        return total;
    }

    public static void copyStreamLarge(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024 * 1024];
        int count;
        // Uses a 1 MB buffer and stops when read returns 0 or -1; it neither flushes nor closes
        // either stream.
        while ((count = input.read(buffer)) > 0) {
            output.write(buffer, 0, count);
        }
    }

    public static void deleteRecursively(File res) {
        // Children are removed first because a directory must be empty to delete; a null listFiles
        // result is skipped, and delete results are ignored.
        if (res.isDirectory()) {
            File[] childList = res.listFiles();
            if (childList != null) {
                for (File f : childList) {
                    deleteRecursively(f);
                }
            }
        }
        res.delete();
    }

    public static String getEntryFileName(ZipEntry entry) {

        String filename = entry.getName();
        // Keeps the text after the last slash, so a directory entry ending in / gives an empty
        // string.
        int lastSlash = filename.lastIndexOf("/");
        if (lastSlash == -1) {
            return filename;
        }

        return filename.substring(lastSlash + 1);
    }

    public static String readFileToString(File file) throws IOException {
        return readStreamToString(new FileInputStream(file));
    }

    public static String readStreamToString(InputStream is) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        copyStream(is, os);
        // copyStream has already closed the input; the bytes are decoded as UTF-8 whatever their
        // source.
        return new String(os.toByteArray(), "UTF-8");

    }

    public static void writeStringToFile(String content, File file) throws IOException {
        // getBytes encodes with the platform default charset, UTF-8 on Android, and the file
        // stream is closed afterwards.
        copyStream(new ByteArrayInputStream(content.getBytes()), new FileOutputStream(file));
    }

    public static void writeStringToStream(String content, OutputStream os) throws IOException {
        // The caller's stream is closed once the content is written.
        copyStream(new ByteArrayInputStream(content.getBytes()), os);
    }
}
