/*
 * Helpers for device storage on Android. Filesystem paths are turned into Storage Access Framework
 * tree URIs and matched against the app's persisted URI grants, and the system directory picker
 * can be opened so the user grants one. buildDocumentUri is the shared step behind
 * findPersistedUri, hasPersistedReadPermission, getDocumentFile and openDirectoryPicker; its int
 * tag picks the Android/data tree (1), the Android/obb tree (2) or the primary root (anything
 * else). Other helpers create and delete files and directories, build dated relative paths for
 * uploaded images and videos, measure and clear the app's cache folders, and read free space
 * through StatFs.
 */
package com.mitanor.market.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.arialyy.aria.util.ALog;
import com.arialyy.aria.util.FileUtil;
import com.mitanor.market.app.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import app.storage2.DateTimeUtils;

public class FileStorageUtils {
    public static final String SEPARATOR = "/";

    public static final String TAG = "FileUtils";

    public static final String DOWNLOAD_TREE_URI = "content://com.android.externalstorage.documents/tree/primary%3ADownload";
    public static final String PRIMARY_TREE_URI_PREFIX = "content://com.android.externalstorage.documents/tree/primary%3A";
    /**
     * DATA_TREE_URI and OBB_TREE_URI are the tree prefixes that buildDocumentUri puts in front of
     * "/document/..." for tag 1 and tag 2.
     */
    public static final String DATA_TREE_URI = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata";
    public static final String OBB_TREE_URI = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fobb";
    /**
     * Ends with SEPARATOR, so buildDocumentUri can strip it off to leave a path relative to the
     * storage root. This field can be reassigned, but androidDataPath and androidObbPath are
     * computed once at class load and keep the original prefix.
     */
    public static String externalStoragePath = Environment.getExternalStorageDirectory().getPath() + SEPARATOR;
    public static final String androidDataPath = externalStoragePath + "Android/data";
    public static final String androidObbPath = externalStoragePath + "Android/obb";


    /**
     * The match is exact string equality. A grant must have been persisted for exactly the URI
     * that buildDocumentUri produces for this path and tag. The grant's own Uri object is
     * returned, and null is returned when no grant matches.
     */
    public static Uri findPersistedUri(Context cxt, String treePath,int tag) {
        String targetUri;
        targetUri = buildDocumentUri(treePath, tag);

        List<UriPermission> perms = cxt.getContentResolver().getPersistedUriPermissions();

        if (perms != null && perms.size() > 0) {
            for (UriPermission perm : perms) {
                if (perm == null || perm.getUri() == null) {
                    continue;
                }
                if (TextUtils.equals(perm.getUri().toString(), targetUri)) {
                    return perm.getUri();
                }
            }
        }

        return null;
    }

    /**
     * Example, assuming externalStoragePath is "/storage/emulated/0/": the path
     * "/storage/emulated/0/Android/data/pkg/" loses its trailing slash, then its prefix, giving
     * "Android/data/pkg", then becomes "Android%2Fdata%2Fpkg". With tag 1 the result is the data
     * tree URI plus "/document/primary%3AAndroid%2Fdata%2Fpkg". An empty or null path yields "".
     */
    public static String buildDocumentUri(String treePath,int tag) {
        if (TextUtils.isEmpty(treePath)) {
            return "";
        }

        // Only one trailing separator is removed, so the encoded id does not end in "%2F".
        if (treePath.endsWith(SEPARATOR)) {
            treePath = treePath.substring(0, treePath.length() - 1);
        }

        // Every occurrence of the prefix is removed, not just a leading one. Only "/" is
        // percent-encoded; all other characters are copied as they are.
        treePath = treePath.replace(externalStoragePath, "").replace("/", "%2F");

        if (tag == 1) {
            return "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A" + treePath;
        }
        if (tag == 2) {
            return "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fobb/document/primary%3A" + treePath;
        }

        // For example, "/storage/emulated/0/Download" becomes "Download" here, which gives exactly
        // DOWNLOAD_TREE_URI.
        return "content://com.android.externalstorage.documents/tree/primary%3A" + treePath;
    }


    /**
     * Same lookup as findPersistedUri, but a grant only counts when it also carries read access.
     * Unlike findPersistedUri, null entries are not skipped.
     */
    public static boolean hasPersistedReadPermission(Context cxt,String treePath,int tag) {
        String targetUri;
        targetUri = buildDocumentUri(treePath, tag);
        List<UriPermission> perms = cxt.getContentResolver().getPersistedUriPermissions();

        for (UriPermission perm : perms) {
            if (perm.isReadPermission() && TextUtils.equals(perm.getUri().toString(), targetUri)) {
                return true;
            }
        }

        return false;
    }

    /**
     * DocumentFile.fromSingleUri only wraps the URI and does not check it. Callers must test
     * exists() or canRead() before using the result.
     */
    public static DocumentFile getDocumentFile(Context cxt,String path,int tag) {
        String targetUri = buildDocumentUri(path, tag);
        return DocumentFile.fromSingleUri(cxt, Uri.parse(targetUri));
    }

    /**
     * Starts at the tree root and resolves one path segment at a time with findFile. The first
     * three entries of the split are skipped, so resolution begins at the fourth slash-separated
     * piece of filePath. Returns null as soon as a segment cannot be found.
     */
    public static DocumentFile findDocumentFile(Context cxt, String filePath, String treeUri) {
        DocumentFile file = DocumentFile.fromTreeUri(cxt, Uri.parse(treeUri));

        String[] paths = filePath.split(SEPARATOR);
        for (int i = 3; i < paths.length; i++) {
            if (file == null) {
                return null;
            }
            file = file.findFile(paths[i]);
        }

        return file;
    }

    /**
     * requestParentDir is passed as the tag for buildDocumentUri. The flags request a persistable,
     * prefix-wide read/write grant. The result arrives in onActivityResult under requestCode, and
     * the chosen URI only shows up in getPersistedUriPermissions once it is passed to
     * takePersistableUriPermission.
     */
    public static void openDirectoryPicker(String path, int requestParentDir, Activity activity, int requestCode) {
        String targetUri = buildDocumentUri(path, requestParentDir);
        Uri parsedUri = Uri.parse(targetUri);

        Intent dirIntent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        dirIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);

        // EXTRA_INITIAL_URI exists only from API 26. On older versions the picker opens at its own
        // default location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dirIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, parsedUri);
        }

        activity.startActivityForResult(dirIntent, requestCode);
    }


    /**
     * 判断外部存储是否已经挂载
     *
     * @return true表示已经挂载
     */
    public static boolean isExternalMounted() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }


    /**
     * 创建文件所在的多层级目录
     *
     * @param fileDir 文件所要放置的目录
     * @param rootDir 根目录,不进行创建
     */
    public static void createParentDirs(final File fileDir, String rootDir) {
        if (fileDir == null) {
            return;
        }

        // 存在则直接返回
        if (fileDir.exists()) {
            return;
        }

        if (fileDir.mkdirs()) {
            return;
        }

        // 父目录为根目录则直接返回
        if (TextUtils.equals(fileDir.getParent(), rootDir)) {
            return;
        }

        createParentDirs(fileDir.getParentFile(), rootDir);
    }

    /**
     * 删除文件,包括删除目录中所有文件
     */
    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return false;
        }

        if (!file.exists()) {
            return false;
        }

        if (file.isFile()) {
            return file.delete();
        }

        File[] files = file.listFiles();

        if (files != null) {
            for (File f : files) {
                if (f != null) {
                    deleteRecursively(f);
                }
            }
        }

        return file.delete();
    }


    /**
     * 确保目录存在。如果不存在则直接创建目录。
     *
     * @return 返回<code>true</code>表示可以确保目录存在。
     */
    public static boolean ensureDir(final File targetFile) {
        if (targetFile == null) {
            return false;
        }

        if (targetFile.exists()) {
            return targetFile.isDirectory();
        } else {
            return targetFile.mkdirs();
        }
    }

    /**
     * Result has the form "community/emoji/<yyyyMM of now>/<sized name>", so uploads are grouped
     * by the current month.
     */
    public static String buildEmojiImagePath(File imageFile, int width, int height) {
        String newFileName = FileUtils.sizedFileName(imageFile.getName(), width, height);

        return "community/emoji/" + DateTimeUtils.formatNow("yyyyMM") + "/"
                + newFileName;
    }

    public static String buildUniqueImageName(String ext, int width, int height) {
        Calendar calendar = Calendar.getInstance();
        String uuid = UUID.randomUUID().toString();

        return "" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.WEEK_OF_YEAR) +
                "/" + uuid.replaceAll("-", "") +
                "_" + System.currentTimeMillis() +
                "@" + width + "x" + height +
                "." + ext;
    }

    public static String buildPostImagePathFromName(String imageName, int width, int height) {
        String[] nameGroup = imageName.split("\\.");

        String newFileName = nameGroup[0] + "@" + width + "x" + height + "." +
                nameGroup[1];

        return "community/post/" + DateTimeUtils.formatNow("yyyyMM") + "/"
                + newFileName;
    }

    public static String buildPostImagePath(File imageFile, int width, int height) {
        String newFileName = FileUtils.sizedFileName(imageFile.getName(), width, height);

        return "community/post/" + DateTimeUtils.formatNow("yyyyMM") + "/"
                + newFileName;
    }

    /**
     * Unlike the image helpers, the source file name is kept unchanged, with no size suffix.
     */
    public static String buildVideoPostPath(File sourceFile) {
        String fileName = sourceFile.getName();

        return "community/video/post/" + DateTimeUtils.formatNow("yyyyMM") + "/"
                + fileName;
    }

    /**
     * Any existing file at the path is deleted first, and a directory that is not empty cannot be
     * deleted, so the method returns false. A bare relative name has no parent File, so
     * ensureDir(null) fails and the result is false.
     */
    public static boolean createNewFileSafely(final File targetFile) {
        if (targetFile == null) {
            return false;
        }

        // 目标路径已存在,删除之,并清空
        if (targetFile.exists()) {
            if (!targetFile.delete()) {
                return false;
            }
        }

        // 创建父路径文件夹
        if (!ensureDir(targetFile.getParentFile())) {
            return false;
        }

        // 创建一个空的目标文件
        try {
            return targetFile.createNewFile();
        } catch (final IOException ioError) {
            ioError.printStackTrace();
        }

        return false;
    }

    /**
     * 获取外部存储的可用空间，获取失败时返回默认值
     */
    public static long getExternalAvailableBytes() {
        try {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getAbsolutePath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            return blockSize * availableBlocks;
        } catch (Exception e) {
            return 1650065408L;
        }
    }

    /**
     * 创建文件，如果文件所在目录不存在，则创建目录
     * @param fileName 文件名称
     * @return 是否创建目录&文件
     */
    public static boolean createFile(String fileName) throws IOException {
        if (TextUtils.isEmpty(fileName)) {
            ALog.e(TAG, "文件路径不能为null");
            return false;
        }

        File file = new File(fileName);
        return createFileWithParents(file);
    }

    /**
     * A failure to create the parent directory is only logged, and createNewFile then fails. A
     * path with no parent component makes requireNonNull throw NullPointerException.
     */
    public static boolean createFileWithParents(File file) throws IOException {
        if (file == null) {
            return false;
        }

        if (file.getParentFile() == null || !file.getParentFile().exists()) {
            ALog.d(TAG, "目标文件所在路径不存在，准备创建……");
            String parent = file.getParent();
            Objects.requireNonNull(parent);
            if (!FileUtil.createDir(parent)) {
                ALog.d(TAG, "创建目录文件所在的目录失败！文件路径【" + file.getPath() + "】");
            }
        }

        // Deleting first means createNewFile reports true for a fresh empty file. Without it, an
        // existing file would make createNewFile return false.
        FileUtil.deleteFile(file);

        return file.createNewFile();
    }



    /**
     * 删除缓存
     */
    public static void clearCache(Context context) {
        com.blankj.utilcode.util.FileUtils.delete(context.getCacheDir());
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {//如果外部SD卡存在
            File externalCacheDir = context.getExternalCacheDir();//则获取外部存储目录
            if (externalCacheDir.listFiles() != null) {
                com.blankj.utilcode.util.FileUtils.delete(externalCacheDir);
            }

            File apk = new File(context.getFilesDir() + File.separator + "Apk");
            if (apk.listFiles() != null) {
                com.blankj.utilcode.util.FileUtils.delete(apk);
            }

            File videoCache = getVideoCacheDir(context);
            if (videoCache.listFiles() != null) {
                com.blankj.utilcode.util.FileUtils.delete(videoCache);
            }
        }
    }

    /**
     * Creates the directory as a side effect of being asked for it. The mkdirs result is ignored.
     */
    public static File getVideoCacheDir(Context context) {
        File videoCacheDir = new File(context.getFilesDir() + File.separator + "video_cache");
        if (!videoCacheDir.exists()) {
            videoCacheDir.mkdirs();
        }
        return videoCacheDir;
    }



    /**
     * 获取文件夹的大小
     */
    public static long getDirSize(File file) {
        long size = 0;
        try {
            File[] children = file.listFiles();
            //递归调用继续统计
            for (File f : children) {
                size += f.isDirectory() ? getDirSize(f) : f.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取缓存大小
     *
     * @return CacheSize
     * @throws Exception
     */
    public static String getCacheSizeText(Context context) throws Exception {
        long cacheSize = getDirSize(context.getCacheDir());
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {//如果外部SD卡存在
            File externalCacheDir = context.getExternalCacheDir();//则获取外部存储目录
            if (externalCacheDir.listFiles() != null) {
                cacheSize += getDirSize(externalCacheDir);
            }
            File apk = new File(context.getFilesDir() + File.separator + "Apk");
            if (apk.listFiles() != null) {
                cacheSize += getDirSize(apk);
            }

            File videoCache = getVideoCacheDir(context);
            if (videoCache.listFiles() != null) {
                cacheSize += getDirSize(videoCache);
            }
        }
        return com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(cacheSize);
    }




    public static Uri getFileUri(Context context, java.io.File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (Throwable ignored) {

            }
        }
        return Uri.fromFile(file);
    }

    /**
     * StatFs needs an existing path, so a missing path is first created as a directory. If that
     * fails the method returns 0, which makes hasSpaceFor false for any positive requirement.
     */
    public static long getAvailableBytes(String path) {
        File file = new File(path);

        if (!file.exists()) {
            if (!ensureDir(file)) {
                return 0;
            }
        }
        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        return blockSize * availableBlocks;
    }

    public static long getDataAvailableBytes() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // getBlockSize and getAvailableBlocks return int, but both are stored in long before
        // multiplying, so the product cannot overflow. For example, 4096 × 1,000,000 =
        // 4,096,000,000, which is past the int range.
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    public static long getDataTotalBytes() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        // Here availableBlocks holds getBlockCount, the total number of blocks, so the result is
        // total capacity rather than free space.
        long availableBlocks = stat.getBlockCount();
        return blockSize * availableBlocks;
    }

    /**
     * Can create path as a directory as a side effect of getAvailableBytes.
     */
    public static boolean hasSpaceFor(String path, long required) {
        return required <= getAvailableBytes(path);
    }

    public static boolean hasEnoughExternalSpace(long required) {
        return required <= getExternalAvailableBytes();
    }

    /**
     * Despite the name, this measures the volume holding the app's download path, not
     * Environment.getDataDirectory.
     */
    public static boolean hasEnoughDataSpace(long required) {
        return hasSpaceFor(MyApp.getInstance2().getDownloadPath(), required);
    }

    /**
     * Measures the data directory but returns -1 whenever external storage is not mounted.
     */
    public static long getAvailableDataSpaceIfMounted() {
        if (isExternalMounted()) {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return blockSize * availableBlocks;
        }
        return -1;
    }

    /**
     * Does nothing for an empty path or a path that already exists. Otherwise the parent
     * directories are created, with defaultPath as the level at which createParentDirs stops
     * climbing.
     */
    public static void createParentIfMissing(String maybeFile, String defaultPath) {
        if (TextUtils.isEmpty(maybeFile)) {
            return;
        }

        File file = new File(maybeFile);
        if (file.exists()) {
            return;
        }

        FileStorageUtils.createParentDirs(file.getParentFile(),
                defaultPath);
    }

    public static void createDownloadParent(String maybeFile) {
        createParentIfMissing(maybeFile, MyApp.getInstance2().getDownloadPath());
    }

    /**
     * Returns 0 for a missing path, a directory, or any IOException. Closing the channel also
     * closes the FileInputStream it came from.
     */
    public static long getFileSize(String fileName) {
        FileChannel channel = null;
        long fileSize = 0;
        try {
            File file = new File(fileName);
            if (file.exists() && file.isFile()) {
                FileInputStream inputStream = new FileInputStream(file);
                channel = inputStream.getChannel();
                fileSize = channel.size();
            } else {
                Log.e("getFileSize", "file doesn't exist or is not a file");
            }
        } catch (IOException e) {
            Log.e("getFileSize", e.getMessage());
        } finally {
            if (null != channel) {
                try {
                    channel.close();
                } catch (IOException e) {
                    Log.e("getFileSize", e.getMessage());
                }
            }
        }
        return fileSize;
    }
}
