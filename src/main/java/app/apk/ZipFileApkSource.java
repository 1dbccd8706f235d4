/*
 * Reads APK and OBB entries out of a zip bundle. The first findNextApk call copies the whole
 * source into a temp file under the app's files directory and opens it as a ZipFile. Each later
 * call advances a shared entry enumeration and sets currentEntry, which the getters and openStream
 * then read. close releases the ZipFile and deletes the temp copy.
 */
package app.apk;

import android.content.Context;

import androidx.annotation.Nullable;

import app.util.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.source.AppPackageSource;

public class ZipFileApkSource implements ZipEntrySource {
    public Context context;
    public AppPackageSource source;
    public File tempFile;
    public ZipFile zipFile;
    public Enumeration<? extends ZipEntry> entries;
    public ZipEntry currentEntry;
    /**
     * Set once any entry has matched; it lets findNextApk tell a finished walk apart from an
     * archive with nothing to find.
     */
    public boolean foundApk;

    public ZipFileApkSource(Context context, AppPackageSource source) {
        // Only the application context is kept; it supplies the files directory for the temp copy.
        this.context = context.getApplicationContext();
        this.source = source;
    }

    @Override
    public boolean findNextApk() throws Exception {
        if (zipFile == null) {
            extractAndOpen();
        }
        // Cleared first so that a null after the loop means no matching entry remained.
        currentEntry = null;
        while (currentEntry == null && entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            // Matches names ending in .apk, case-insensitively, that are not directories, and also
            // any name ending in .obb.
            if (!entry.isDirectory() && entry.getName().toLowerCase().endsWith(".apk")
                    || entry.getName().toLowerCase().endsWith(".obb")) {
                currentEntry = entry;
                foundApk = true;
            }
        }
        // Example: an archive holding base.apk and config.apk returns true twice and then false;
        // one holding only readme.txt throws on the first call.
        if (currentEntry == null) {
            if (foundApk) {
                return false;
            } else {
                throw new IllegalArgumentException("ZIP压缩包中没有apk文件");
            }
        }
        return true;
    }

    @Override
    public String getEntryPath() {
        return IoUtils.getEntryFileName(currentEntry);
    }

    @Override
    public ZipEntry getEntry() {
        return currentEntry;
    }

    @Override
    public void close() throws Exception {
        // Both steps are null-checked, so close also works when findNextApk never ran.
        if (zipFile != null) {
            zipFile.close();
        }
        if (tempFile != null) {
            IoUtils.deleteRecursively(tempFile);
        }
    }

    @Override
    public String getEntryName() throws Exception {
        return currentEntry.getName();
    }

    @Override
    public long getEntrySize() {
        return currentEntry.getSize();
    }

    @Override
    public InputStream openStream() throws Exception {
        return zipFile.getInputStream(currentEntry);
    }

    /**
     * java.util.zip.ZipFile reads from a file, so the source stream is copied in full first; the
     * try block closes both streams before the file is opened.
     */
    public final void extractAndOpen() throws Exception {
        tempFile = createTempFile();
        try (InputStream inputStream = source.open(); OutputStream outputStream = new FileOutputStream(tempFile)) {
            IoUtils.copyStreamLarge(inputStream, outputStream);
        }
        zipFile = new ZipFile(tempFile);
        entries = zipFile.entries();
    }

    @Nullable
    @Override
    public String getAppName() {
        try {
            return source.name();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The name comes from the current time in milliseconds, inside a ZipFileApkSource folder that
     * mkdir creates if it is absent.
     */
    public final File createTempFile() {
        File path = new File(context.getFilesDir(), "ZipFileApkSource");
        path.mkdir();
        return new File(path, System.currentTimeMillis() + ".zip");
    }
}
