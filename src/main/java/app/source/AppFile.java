package app.source;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * A package archive stored in a local file.
 */
public class AppFile implements AppPackageSource {
    public File file;

    public AppFile(File file) {
        this.file = file;
    }

    @Override
    public InputStream open() throws Exception {
        return new FileInputStream(file);
    }

    @Override
    public String name() {
        return file.getName();
    }
}
