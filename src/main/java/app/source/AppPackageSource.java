package app.source;

import java.io.InputStream;

/**
 * Where a package archive is read from: its bytes and its display name.
 */
public interface AppPackageSource {
    InputStream open() throws Exception;

    String name() throws Exception;
}
