/*
 * ApkSource that also exposes the current entry as a ZipEntry.
 */
package app.apk;

import java.util.zip.ZipEntry;

public interface ZipEntrySource extends ApkSource {
    ZipEntry getEntry();
}
