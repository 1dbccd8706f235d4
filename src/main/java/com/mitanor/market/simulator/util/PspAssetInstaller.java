package com.mitanor.market.simulator.util;

import com.blankj.utilcode.util.FileUtils;
import com.mitanor.market.app.MyApp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * installs PPSSPP asset files from a zip into the app-private PPSSPP asset directory.
 * example: compat.ini and shaders/defaultshaders.ini are written under filesDir/system/PPSSPP.
 */
public final class PspAssetInstaller {
    public static final String SYSTEM_DIR = "system";
    public static final String PPSSPP_DIR = "PPSSPP";
    public static final String COMPAT_INI_FILE = "compat.ini";
    public static final String PPGE_ATLAS_ZIM = "ppge_atlas.zim";
    public static final String DEFAULT_SHADERS_INI = "shaders/defaultshaders.ini";
    public static final int BUFFER_SIZE = 8 * 1024;

    /**
     * returns the app-private root directory that contains PPSSPP asset files.
     * example: filesDir/system/PPSSPP.
     */
    public static String getPspDirectory() {
        return MyApp.getInstance2().getFilesDir().getAbsolutePath()
                + File.separator + SYSTEM_DIR
                + File.separator + PPSSPP_DIR;
    }

    /**
     * checks whether the directory contains the required PPSSPP asset files.
     * example: compat.ini + ppge_atlas.zim + shaders/defaultshaders.ini must all exist.
     */
    public static boolean hasRequiredAssets(File targetDir) {
        return targetDir != null
                && new File(targetDir, COMPAT_INI_FILE).isFile()
                && new File(targetDir, PPGE_ATLAS_ZIM).isFile()
                && new File(targetDir, DEFAULT_SHADERS_INI).isFile();
    }

    /**
     * validates that the zip contains every required asset file.
     * example: reject a zip that only has compat.ini or defaultshaders.ini but no ppge_atlas.zim.
     */
    public static boolean containsRequiredEntries(List<? extends ZipEntry> entries) throws IOException {
        boolean hasCompat = false;
        boolean hasAtlas = false;
        boolean hasShaders = false;
        for (ZipEntry entry : entries) {
            if (entry == null || entry.isDirectory()) {
                continue;
            }
            String normalizedName = normalizeEntryName(entry.getName());
            // Names must match at the zip root after normalization: "./compat.ini" counts,
            // "PPSSPP/compat.ini" does not.
            hasCompat = hasCompat || COMPAT_INI_FILE.equals(normalizedName);
            hasAtlas = hasAtlas || PPGE_ATLAS_ZIM.equals(normalizedName);
            hasShaders = hasShaders || DEFAULT_SHADERS_INI.equals(normalizedName);
        }
        return hasCompat && hasAtlas && hasShaders;
    }

    /**
     * extracts all entries of the zip into the private PSP asset directory.
     * example: extract compat.ini to filesDir/system/PPSSPP/compat.ini.
     * returns false without extracting when the zip lacks a required file; otherwise returns true
     * only when at least one file was extracted and the required assets are present.
     */
    public static boolean installFromZip(String zipFilePath) throws IOException {
        if (zipFilePath == null || zipFilePath.length() == 0) {
            return false;
        }
        File targetDir = new File(getPspDirectory());
        if (!FileUtils.createOrExistsDir(targetDir.getAbsolutePath())) {
            return false;
        }
        // The target is canonicalized because each destination is too; comparing a canonical path
        // against a symlinked or relative one would reject valid entries.
        File canonicalTargetDir = targetDir.getCanonicalFile();
        int copiedFileCount = 0;
        try (ZipFile zipFile = new ZipFile(zipFilePath)) {
            // Every entry is validated before any is written, so a zip with an unsafe name or a
            // missing required file leaves the directory untouched.
            List<? extends ZipEntry> entries = Collections.list(zipFile.entries());
            if (!containsRequiredEntries(entries)) {
                return false;
            }
            for (ZipEntry entry : entries) {
                String relativePath = normalizeEntryName(entry.getName());
                // Entries named only "./" normalize to empty and are skipped.
                if (relativePath.length() == 0) {
                    continue;
                }
                File destination = new File(canonicalTargetDir, relativePath).getCanonicalFile();
                // Second guard after name normalization; canonical paths also resolve symbolic
                // links, which the string checks cannot see.
                if (!isPathInside(canonicalTargetDir, destination)) {
                    throw new IOException("Unsafe PSP asset zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    if (!FileUtils.createOrExistsDir(destination.getAbsolutePath())) {
                        throw new IOException("Create PSP asset dir failed: " + destination);
                    }
                    continue;
                }
                extractEntry(zipFile, entry, destination);
                copiedFileCount++;
            }
        }
        // Directory entries are not counted, so a zip of empty folders returns false; the final
        // asset check confirms the files are on disk.
        return copiedFileCount > 0 && hasRequiredAssets(canonicalTargetDir);
    }

    /**
     * writes one zip entry to the destination file, replacing any existing file.
     */
    public static void extractEntry(ZipFile zipFile, ZipEntry entry, File destination)
            throws IOException {
        File parentDir = destination.getParentFile();
        // Parents are created per file because a zip need not list directory entries before their
        // files.
        if (parentDir != null && !FileUtils.createOrExistsDir(parentDir.getAbsolutePath())) {
            throw new IOException("Create PSP asset parent dir failed: " + parentDir);
        }
        // An existing asset is deleted first; if deletion fails this throws instead of writing
        // over it.
        if (destination.exists() && !FileUtils.delete(destination.getAbsolutePath())) {
            throw new IOException("Delete old PSP asset failed: " + destination);
        }
        try (InputStream inputStream = new BufferedInputStream(zipFile.getInputStream(entry));
             BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(destination))) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        }
    }

    /**
     * turns a zip entry name into a relative path with '/' separators and no leading "./",
     * rejecting absolute names and parent directory references.
     */
    public static String normalizeEntryName(String entryName) throws IOException {
        if (entryName == null || entryName.length() == 0) {
            return "";
        }
        // Backslashes become '/', so "shaders\defaultshaders.ini" matches DEFAULT_SHADERS_INI and
        // goes through the same safety checks.
        String normalizedName = entryName.replace('\\', '/');
        if (normalizedName.startsWith("/")
                || normalizedName.contains("/../")
                || normalizedName.startsWith("../")
                || normalizedName.equals("..")
                || normalizedName.endsWith("/..")) {
            throw new IOException("Unsafe PSP asset zip entry: " + entryName);
        }
        // Leading "./" is stripped after the safety checks; e.g. "././compat.ini" becomes
        // "compat.ini".
        while (normalizedName.startsWith("./")) {
            normalizedName = normalizedName.substring(2);
        }
        return normalizedName;
    }

    /**
     * checks whether childFile is parentDir itself or lies beneath it.
     */
    public static boolean isPathInside(File parentDir, File childFile) throws IOException {
        String parentPath = parentDir.getCanonicalPath();
        String childPath = childFile.getCanonicalPath();
        // The separator suffix keeps a sibling such as ".../PPSSPP2" from passing as inside
        // ".../PPSSPP".
        return childPath.equals(parentPath) || childPath.startsWith(parentPath + File.separator);
    }
}
