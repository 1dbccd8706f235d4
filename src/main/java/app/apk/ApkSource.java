/*
 * Contract for walking APK entries one at a time: findNextApk advances, then the getters and
 * openStream read the current entry.
 */
package app.apk;

import java.io.InputStream;

public interface ApkSource {
    boolean findNextApk() throws Exception;
    String getEntryName() throws Exception;
    long getEntrySize() throws Exception;
    String getEntryPath() throws Exception;
    InputStream openStream() throws Exception;
    void close() throws Exception;
    String getAppName();

}
