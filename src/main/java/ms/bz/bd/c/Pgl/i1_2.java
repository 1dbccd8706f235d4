/*
 * Filename filter that accepts names starting with the prefix given at construction, ignoring the
 * directory.
 */
package ms.bz.bd.c.Pgl;

import java.io.File;
import java.io.FilenameFilter;

final class i1_2 implements FilenameFilter {
    public final String b;

    public i1_2(String prefix) {
        this.b = prefix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith(b);
    }
}
