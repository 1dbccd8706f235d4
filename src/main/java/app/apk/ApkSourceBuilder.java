/*
 * Builder that picks an ApkSource for a file by its extension; only the zip-based bundle
 * extensions produce a source.
 */
package app.apk;

import android.content.Context;

import java.io.File;

import app.source.AppFile;

public class ApkSourceBuilder {

    public Context context;
    public File file;

    public ApkSourceBuilder(Context context) {
        this.context = context;
    }

    public ApkSourceBuilder setFile(File file) {
        this.file = file;
        return this;
    }

    /**
     * Returns null when the file does not exist or its name has another ending; the match is
     * case-sensitive, so "app.XAPK" yields null.
     */
    public ApkSource build() {
        if (file.exists()) {
            String name = file.getName();
            if (name.endsWith(".xapk") || name.endsWith(".apks") || name.endsWith(".sapk")) {
                return new ZipFileApkSource(context, new AppFile(file));
            }
        }
        return null;
    }
}
