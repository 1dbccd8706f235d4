/*
 * File filter that accepts an entry only when File.isDirectory() returns true.
 */
package app.net2;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {
    @Override // java.io.FileFilter
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
