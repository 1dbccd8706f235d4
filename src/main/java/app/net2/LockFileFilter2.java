/*
 * Accepts only file names that are non-empty and do not end in ".lock", ignoring letter case.
 */
package app.net2;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

public final class LockFileFilter2 implements FilenameFilter {
    @Override
    public boolean accept(final File dir, final String filename) {
        return !TextUtils.isEmpty(filename) && !filename.toLowerCase().endsWith(".lock");
    }
}
