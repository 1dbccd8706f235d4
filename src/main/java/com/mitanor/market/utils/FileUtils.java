/*
 * Static file helpers for the app: private-file and plain-file text I/O, Java serialization to
 * Base64 text, recursive deletion and directory creation, size formatting and free-space queries,
 * and relative upload paths for images and videos. Its Storage Access Framework helpers all start
 * from buildTreeUri, which turns a path under storageRoot into a content URI of the
 * external-storage documents provider. hasPersistedPermission and getPersistedUri compare that
 * string with the app's persisted grants, and openDocumentTree asks the user for one.
 * getSingleDocument and findDocument turn those URIs into DocumentFile objects. Most helpers
 * swallow I/O errors and report them as null, false, 0 or an empty string.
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
import android.util.Base64;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.arialyy.aria.util.ALog;
import com.arialyy.aria.util.FileUtil;
import com.mitanor.market.app.MyApp;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * <p>描述：文件工具类新</p>
 * 1.提供常用的文件读写和文件有效性的判断方法；<br>
 * 2.提供文件大小的表现格式方法；<br>
 * 3.Path, SAF tree URI and storage-space helpers. storageRoot ends with SEPARATOR, and buildTreeUri
 * relies on that when it strips it from a path.
 */
public class FileUtils {
  /**
   * Binary units: each step is a factor of 1024, so MB is 1048576 bytes.
   */
  public static final long KB = 1024L;
  public static final long SIZE_100KB = KB * 100L;
  public static final long MB = 1024 * KB;
  public static final long SIZE_10MB = MB * 10L;
  public static final long GB = 1024 * MB;

  /**
   * 从私有目录读取文件值
   */
  public static String readPrivateText(Context context, String fileName) {
    try {
      // Any IOException, including a missing file, gives null instead of an exception.
      return StreamUtils.readStreamToString(context.openFileInput(fileName));
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * 写字节数据到私有目录
   */
  public static void writePrivateBytes(Context context, String fileName,
                                        byte[] data, boolean withRetry) {
    try {
      // MODE_PRIVATE does not append, so the bytes replace any earlier content of the private
      // file.
      StreamUtils.copyAndClose(new ByteArrayInputStream(data), context.openFileOutput(fileName, context.MODE_PRIVATE));
    } catch (FileNotFoundException e) {
      // A FileNotFoundException gets exactly one more attempt, because the retry passes withRetry
      // false; other IOExceptions are only printed.
      if (withRetry) {
        writePrivateBytes(context, fileName, data, false);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * 写字符串到私有目录
   */
  public static void writePrivateText(Context context, String fileName, String value) {
    // getBytes() uses the platform default charset, so readers must decode with the same one.
    writePrivateBytes(context, fileName, value.getBytes(), true);
  }

  /**
   * 将文件夹下文件清空，是否包括子文件夹
   */
  public static void clearDirectory(File dir,boolean isRecursive) {
    // Does nothing when dir is missing or is a plain file.
    if(dir.exists() && dir.isDirectory()){
      File[] files = dir.listFiles();
      for (File child : files) {
        // Without isRecursive, each child goes through delete(File), subdirectories and their
        // contents included. With it, only plain files directly inside dir are removed and
        // subdirectories stay.
        if(!isRecursive){
          delete(child);
        }else {
          if(!child.isDirectory()){
            child.delete();
          }
        }
      }
    }
  }

  /**
   * 根据文件路径删除文件
   */
  public static boolean delete(String path) {
    if (TextUtils.isEmpty(path)) {
      return false;
    }
    return delete(new File(path));
  }

  public static void ensureDirectory(String dir){
    File file = new File(dir);
    if (!file.exists() || !file.isDirectory()) {
      // The mkdirs result isn't checked, so the directory may still be absent afterwards, for
      // example when a file holds the path.
      file.mkdirs();
    }
  }

  public static boolean isDirectoryPath(String path) {
    if (TextUtils.isEmpty(path)) {
      return false;
    }
    File file = new File(path);
    return file.exists() && file.isDirectory();
  }

  public static boolean existsPath(String path) {
    if (TextUtils.isEmpty(path)) {
      return false;
    }
    return new File(path).exists();
  }

  public static boolean isFilePath(String path) {
    if (TextUtils.isEmpty(path)) {
      return false;
    }
    File file = new File(path);
    return file.exists() && file.isFile();
  }

  public static String guessContentType(String filePath) {
    BufferedInputStream s = null;
    try {
      // BufferedInputStream supplies the mark/reset support that guessContentTypeFromStream needs
      // to peek at the first bytes.
      s = new BufferedInputStream(new FileInputStream(new File(filePath)));
      // Returns null when the leading bytes match no known type; only an exception leads to the
      // empty string below.
      return URLConnection.guessContentTypeFromStream(s);
    } catch (Exception e) {
      //ignore
    } finally {
      StreamUtils.closeQuietly(s);
    }
    return "";
  }

  public static String extensionFromMimeType(String mimeType) {
    MimeTypeMap mtm = MimeTypeMap.getSingleton();
    // Returns null for a MIME type the map doesn't know.
    return mtm.getExtensionFromMimeType(mimeType);
  }

  /**
   * 此方法会吞掉异常，谨慎使用
   * 序列化对象并返回字符串
   */
  public static String serializeToBase64(Object object) {
    String encoded = null;
    ObjectOutputStream oos;
    ByteArrayOutputStream baos;
    try {
      baos = new ByteArrayOutputStream();
      oos = new ObjectOutputStream(baos);
      // The object and everything it references must be Serializable; otherwise
      // NotSerializableException, an IOException, makes the result null.
      oos.writeObject(object);
      // Base64.DEFAULT wraps long output into lines; deserializeFromBase64 decodes with the same
      // flag.
      encoded = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
    } catch (IOException e) {
      e.printStackTrace();
      encoded = null;
    }
    return encoded;
  }

  /**
   * 此方法会吞掉异常，谨慎使用
   * 反序列化字符串如果是对象则返回对象
   */
  public static Object deserializeFromBase64(String serialized) {
    if (TextUtils.isEmpty(serialized)) return null;
    Object object;
    ObjectInputStream bis;
    try {
      // Invalid Base64 throws IllegalArgumentException, which the final Throwable clause turns
      // into null like every other failure. A null result therefore can't be told apart from a
      // serialized null.
      byte[] base64 = Base64.decode(serialized.getBytes(), Base64.DEFAULT);
      ByteArrayInputStream bais = new ByteArrayInputStream(base64);
      bis = new ObjectInputStream(bais);
      object = bis.readObject();
    } catch (StreamCorruptedException e) {
      e.printStackTrace();
      object = null;
    } catch (IOException e) {
      e.printStackTrace();
      object = null;
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
      object = null;
    } catch (Throwable e) {
      object = null;
    }
    return object;
  }

  /**
   * 序列化对象并保存对象文件
   */
  public static void writeSerializedObject(String target, Object object) {
    String content = serializeToBase64(object);
    // On a serialization failure nothing is written, so an older file at target stays as it was.
    if (content == null) return;
    writeString(target, content);
  }

  /**
   * 读取堆对象文件并返回字符串对应的对象
   */
  public static Object readSerializedObject(String source) {
    try {
      File file = new File(source);
      // A missing or unreadable file gives null, and so does content that doesn't deserialize.
      return deserializeFromBase64(StreamUtils.readFileToString(file));
    } catch (IOException e) {
      return null;
    }
  }

  public static String formatFileSize(long size) {
    // Thresholds are strict: exactly 1024 bytes prints 1024B, and exactly 1048576 falls into the
    // whole-KB branch as 1024KB. 1536 bytes gives 1.5KB, and 153600 bytes gives 150KB by integer
    // division.
    if (size > GB) {
      // Each branch divides by its unit as a double and formats with DecimalFormat, which drops
      // trailing zeros and uses the default locale's decimal separator: exactly 20 MB shows 20MB.
      return formatWithUnit("#.##", size * 1.0 / GB, "GB");
    } else if (size > SIZE_10MB) {
      // 大于10M，保留一位小数
      return formatWithUnit("#.#", size * 1.0 / MB, "MB");
    } else if (size > MB) {
      // 大于1M，保留两位小数
      return formatWithUnit("#.##", size * 1.0 / MB, "MB");
    } else if (size > SIZE_100KB) {
      // 大于100K，取整
      return combine(size / KB, "KB");
    } else if (size > KB) {
      // 大于1K，保留一位小数
      return formatWithUnit("#.#", size * 1.0 / KB, "KB");
    }
    // Up to 1024 bytes, zero and negative sizes included, the raw byte count is printed.
    return combine(size, "B");
  }

  public static String combine(long value, String unit) {
    return value + unit;
  }

  public static String formatWithUnit(String format, double value, String unit) {
    DecimalFormat df = new DecimalFormat(format);
    return df.format(value) + unit;
  }

  public static void writeString(String target, String content) {
    FileOutputStream fos;
    try {
      // FileOutputStream creates or truncates target; any IOException, such as a missing parent
      // directory, is dropped silently.
      fos = new FileOutputStream(target);
      StreamUtils.copyAndClose(new ByteArrayInputStream(content.getBytes()), fos);
    } catch (IOException e) {
    }
  }

  public static String readFileAsString(String source) {
    try {
      File file = new File(source);
      return StreamUtils.readFileToString(file);
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * 删除本地文件或目录（目录会递归删除）
   */
  public static boolean delete(File root) {
    // A missing root returns false; a directory is emptied depth-first and then removed itself.
    if (!root.exists()) {
      return false;
    }
    if (root.isFile()) {
      return root.delete();
    } else {
      if (root.isDirectory()) {
        boolean result = true;
        for (File file : root.listFiles()) {
          // &= keeps deleting the remaining children after a failure but remembers it, so the
          // result is true only if every entry and root were removed.
          result &= delete(file);
        }
        result &= root.delete();
        return result;
      }
    }
    return false;
  }


  /**
   * 路径分隔符
   */
  public final static String SEPARATOR = "/";

  //android 根目录
  public static String storageRoot = Environment.getExternalStorageDirectory().getPath() + SEPARATOR;
  // Android/data
  public static final String dataPath = storageRoot + "Android/data";
  // Android/obb/
  public static final String obbPath = storageRoot + "Android/obb";
  // 用于SAF
  public static final String PRIMARY_TREE_URI = "content://com.android.externalstorage.documents/tree/primary%3A";
  /**
   * %3A and %2F are the percent-encoded colon and slash, the same way buildTreeUri encodes
   * separators in relative paths.
   */
  public static final String DATA_TREE_URI =
      "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata";
  public static final String OBB_TREE_URI =
      "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fobb";
  public static final String DOWNLOAD_TREE_URI =
      "content://com.android.externalstorage.documents/tree/primary%3ADownload";

  public static final String TAG = "FileUtils";

  // 视频缓存目录
  public static File getVideoCacheDir(Context context) {
    // Created when missing, so every call, getCacheSizeText's included, leaves the directory in
    // place.
    File dir = new File(context.getFilesDir() + File.separator + "video_cache");
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir;
  }
  public static String buildVideoPostPath(File file) {
    String fileName = file.getName();
    // The current time's yyyyMM becomes a month folder, and only the file's name is kept.
    return "community/video/post/" + app.util.DateUtils.formatNow("yyyyMM") + "/" + fileName;
  }
  public static boolean hasPersistedPermission(Context context, String path, int type) {
    String treeUri = buildTreeUri(path, type);
    for (UriPermission up : context.getContentResolver().getPersistedUriPermissions()) {
      // Only an exact string match with buildTreeUri's output counts, and only grants that include
      // read access.
      if (up.isReadPermission() && TextUtils.equals(up.getUri().toString(), treeUri)) {
        return true;
      }
    }
    return false;
  }
  public static void ensureParentDir(String filePath) {
    if (TextUtils.isEmpty(filePath)) return;
    File file = new File(filePath);
    if (!file.exists()) {
      // Runs only when the file doesn't exist yet, and climbs no higher than the app base
      // directory.
      mkdirsUntil(file.getParentFile(), MyApp.getApp().getBaseDir());
    }
  }
  public static void mkdirsUntil(File dir, String until) {
    if (dir == null || dir.exists()) return;
    // When mkdirs fails, the call moves one level up. It stops at a level whose parent is until,
    // at a level that already exists, or once mkdirs succeeds. A parent created on the way is not
    // followed by another try on the child.
    if (!dir.mkdirs()) {
      if (TextUtils.equals(dir.getParent(), until)) return;
      mkdirsUntil(dir.getParentFile(), until);
    }
  }
  public static String buildTreeUri(String path, int type) {
    if (TextUtils.isEmpty(path)) return "";
    // Dropping one trailing separator makes path and path/ give the same URI.
    if (path.endsWith(SEPARATOR)) path = path.substring(0, path.length() - 1);
    // If storageRoot were /sdcard/, then /sdcard/Android/data/pkg/ loses its slash, becomes
    // Android/data/pkg, and then Android%2Fdata%2Fpkg. replace acts on every occurrence, not only
    // on a prefix.
    String rel = path.replace(storageRoot, "").replace(SEPARATOR, "%2F");
    // Types 1 and 2 give a document URI inside the Android/data or Android/obb tree, with rel
    // appended; any other type gives a tree URI under the primary root.
    if (type == 1)
      return "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A" + rel;
    if (type == 2)
      return "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fobb/document/primary%3A" + rel;
    return PRIMARY_TREE_URI + rel;
  }
  public static void openDocumentTree(String path, int type, Activity ac, int code) {
    Uri treeUri = Uri.parse(buildTreeUri(path, type));
    Intent it = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
    it.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
    // EXTRA_INITIAL_URI exists from API 26, so older systems open the picker at its default place.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      it.putExtra(DocumentsContract.EXTRA_INITIAL_URI, treeUri);
    }
    // The chosen tree comes back to ac's onActivityResult under code; this method doesn't take the
    // persistable permission itself.
    ac.startActivityForResult(it, code);
  }
  public static boolean hasEnoughSpace(long byteCount) {
    // Compares against the free bytes under the base dir. getAvailableSpace reports 0 when that
    // dir can't be created, so then only a byteCount of 0 or less passes.
    return byteCount <= getAvailableSpace(MyApp.getApp().getBaseDir());
  }
  public static boolean hasEnoughSpaceAt(String path, long byteCount) {
    return byteCount <= getAvailableSpace(path);
  }
  public static boolean hasEnoughExternalSpace(long byteCount) {
    return byteCount <= getExternalAvailableSpace();
  }
  /**
   * 清空所有缓存
   * @param context
   */
  public static void clearCache(Context context) {
    File cacheDir = context.getCacheDir();// 机身内存
    // delete removes cacheDir itself along with its content.
    delete(cacheDir);
    //判断是否有SD卡
    if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {// SD卡
      File externalCache = context.getExternalCacheDir();
      File apkFile = new File(context.getFilesDir() + File.separator
          + "Apk");
      File videoCache = getVideoCacheDir(context);
      // listFiles is non-null only for an existing, readable directory, so missing folders are
      // skipped.
      if (externalCache.listFiles() != null)
        delete(externalCache);
      if (apkFile.listFiles() != null)
        delete(apkFile);
      if (videoCache.listFiles() != null)
        delete(videoCache);
    }
  }
  /**
   * 如果目标文件的父目录并不存在，先创建。如果文件已经存在，那么删掉文件重新创建。
   */
  public static boolean recreateFile(File updateFile) throws IOException {
    if (updateFile == null) return false;
    // A failed directory creation is only logged; createNewFile below then throws IOException.
    if(updateFile.getParentFile() == null || !updateFile.getParentFile().exists()){
      ALog.d(TAG, "目标文件所在路径不存在，准备创建……");
      // A file with no parent path makes requireNonNull throw NullPointerException.
      if (!FileUtil.createDir(Objects.requireNonNull(updateFile.getParent()))){
        ALog.d(TAG, "创建目录文件所在的目录失败！文件路径【"+updateFile.getPath()+"】");
      }
    }
    // 如果文件已经存在，那么删掉重新创建
    FileUtil.deleteFile(updateFile);
    return updateFile.createNewFile();
  }
  public static boolean recreateFileAt(String filePath) throws IOException {
    if (TextUtils.isEmpty(filePath)) {
      ALog.e(TAG, "文件路径不能为null");
      return false;
    }
    return recreateFile(new File(filePath));
  }
  /**
   * 直接删除重建
   * @param file 文件对象
   * @return 是否创建成功
   */
  public static boolean resetFile(File file) {
    if (file == null)  {
      return false;
    }
    if (file.exists()) {
      // A file that can't be deleted ends the call with false; it is not reused.
      boolean success = file.delete();
      if (!success) {
        return false;
      }
    }
    // ensureDir fails for a null parent, so a bare relative name like x.txt returns false here.
    if (!ensureDir(file.getParentFile())) return false;

    try {
      return file.createNewFile();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * 等同于mkdirs()，添加了判断，null、文件已经存在
   * @return 是否创建成功
   */
  public static boolean ensureDir(File dir) {
    if (dir == null) return false;
    // An existing non-directory at dir gives false; mkdirs also creates any missing parents.
    return dir.exists() ? dir.isDirectory() : dir.mkdirs();
  }
  /**
   * 递归删除文件或文件夹
   * @param file 要删除的文件或文件夹
   * @return 是否删除成功
   */
  public static boolean deleteRecursively(File file) {
    if (file == null) return false;
    if (!file.exists()) return false;
    if (file.isFile()) return file.delete();
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        // Child results are ignored; a child left behind makes the final delete of file fail, so
        // false still reports it.
        if (child != null) deleteRecursively(child);
      }
    }
    return file.delete();
  }
  public static boolean isExternalStorageMounted() {
    String storageState = Environment.getExternalStorageState();
    if (storageState.equals(Environment.MEDIA_MOUNTED))
      return true;
    else
      return false;
  }

  public static long getAvailableDataSpaceIfMounted() {
    // The mount check looks at external storage, while the space measured is the data directory;
    // when unmounted the result is -1.
    if (isExternalStorageMounted()) {
      File path = Environment.getDataDirectory();
      StatFs stat = new StatFs(path.getPath());
      // Both int getters are stored as long before the multiply, so the product is computed in
      // long and doesn't overflow int.
      long blockSize = stat.getBlockSize();
      long availableBlocks = stat.getAvailableBlocks();
      return blockSize * availableBlocks;
    }
    return -1;
  }


  /**
   * 获取内部存储可用空间
   * @return 空间 字节 byte
   */
  public static long getAvailableDataSpace() {
    File path = Environment.getDataDirectory();
    StatFs stat = new StatFs(path.getPath());
    long blockSize = stat.getBlockSize();
    long availableBlocks = stat.getAvailableBlocks();
    return blockSize * availableBlocks;
  }

  /**
   * 获取外部存储可用空间
   * @return 空间 字节 byte
   */
  public static long getExternalAvailableSpace() {
    try {
      File path = Environment.getExternalStorageDirectory();
      StatFs stat = new StatFs(path.getAbsolutePath());
      // Any failure returns a fixed fallback byte count instead of 0, so hasEnoughExternalSpace
      // still compares against a number.
      return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
    } catch (Exception e) {
      return 1650065408L;
    }
  }

  /**
   * 获取可用空间
   */
  public static long getAvailableSpace(String path) {
    // 如果不存在且创建失败的情况，返回0
    File dir = new File(path);
    // Creates path when it is missing; only when that fails is 0 returned.
    if (!dir.exists() && !ensureDir(dir)) return 0;
    StatFs stat = new StatFs(path);
    return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
  }

  /**
   * Puts "@wxh" before the name's last extension, or at its end when it has none: a.b.png
   * gives a.b@2x3.png.
   */
  public static String sizedFileName(String name, int w, int h) {
    int dot = name.lastIndexOf('.');
    return dot < 0 ? name + "@" + w + "x" + h
        : name.substring(0, dot) + "@" + w + "x" + h + name.substring(dot);
  }

  /**
   * 表情图片路径
   * community/emoji/{yyyyMM}/name@wxh.ext
   */
  public static String buildEmojiPath(File file, int w, int h) {
    String fileName = sizedFileName(file.getName(), w, h);
    return "community/emoji/" + app.util.DateUtils.formatNow("yyyyMM") + "/" + fileName;
  }
  /**
   * 强制将uri转换为DocumentFile
   */
  public static DocumentFile getSingleDocument(Context context, String path, int type) {
    String uri = buildTreeUri(path, type);
    // The URI is built by buildTreeUri, so type chooses data, obb or the primary root just as it
    // does there.
    return DocumentFile.fromSingleUri(context, Uri.parse(uri));
  }

  /**
   * 根据SAF授权目录，找到DocumentFile，转换用
   * @param p 文件路径
   * @param treeUri 已授权目录的uri
   * @return 上述文件/目录的DocumentFile
   */
  public static DocumentFile findDocument(Context context, String p, String treeUri) {
    DocumentFile treeRoot = DocumentFile.fromTreeUri(context, Uri.parse(treeUri));
    DocumentFile df = treeRoot;
    // Splitting an absolute path on '/' gives an empty first segment; segments from index 3 on are
    // looked up one level at a time below the tree root.
    String[] paths = p.split("/");
    // 从下标3的路径段开始逐级查找
    for (int i = 3; i < paths.length; i++) {
      // The first segment not found makes the whole result null; with fewer than four segments the
      // tree root itself comes back.
      if (df == null) return null;
      df = df.findFile(paths[i]);
    }
    return df;
  }

  /**
   * 获取指定文件大小
   */
  public static long getFileSize(String filePath) {
    FileChannel mFileChannel = null;
    long size = 0;
    try {
      File file = new File(filePath);
      // Missing paths, directories and I/O errors all leave size at 0.
      if (file.exists() && file.isFile()) {
        FileInputStream mFileInputStream = new FileInputStream(file);
        mFileChannel = mFileInputStream.getChannel();
        size = mFileChannel.size();
      }
    } catch (IOException e) {
      e.getMessage();
    } finally {
      try {
        if (mFileChannel != null) mFileChannel.close();
      } catch (IOException e) {
        e.getMessage();
      }
    }
    return size;
  }

  /**
   * 循环遍历目录，获取目录中所有文件大小和
   */
  public static long getDirSize(File dir) {
    long size = 0;
    try {
      File[] files = dir.listFiles();
      // listFiles returns null for a missing or unreadable dir; the NullPointerException that
      // follows is caught, and the total summed so far is returned.
      for (int i = 0; i < files.length; i++) {
        size += files[i].isDirectory() ? getDirSize(files[i]) : files[i].length();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return size;
  }


  /**
   * 帖子图片路径
   * community/post/{yyyyMM}/name@wxh.ext
   */
  public static String buildPostImagePath(File file, int w, int h) {
    // Same naming rule as buildEmojiPath.
    String fileName = sizedFileName(file.getName(), w, h);
    return "community/post/" + app.util.DateUtils.formatNow("yyyyMM") + "/" + fileName;
  }
  /**
   * 文件名直接重载
   * community/post/{yyyyMM}/name@wxh.ext
   */
  public static String buildPostImagePathFromName(String fileName, int w, int h) {
    String[] ends = fileName.split("\\.");
    fileName = ends[0] + "@" + w + "x" + h + "." + ends[1];
    return "community/post/" + app.util.DateUtils.formatNow("yyyyMM") + "/" + fileName;
  }
  /**
   * 生成唯一图片名 {year}{weekOfYear}/uuid_timestamp@wxh.ext
   */
  public static String buildUniqueImageName(String ext, int w, int h) {
    Calendar cal = Calendar.getInstance();
    String uuid = UUID.randomUUID().toString();
    // Year and week are joined without padding, and the week follows the default locale's Calendar
    // rules, so weeks 5 and 15 give prefixes of different length. The dashless UUID plus
    // millisecond time keeps names apart.
    return cal.get(Calendar.YEAR) + "" + cal.get(Calendar.WEEK_OF_YEAR)
        + "/" + uuid.replaceAll("-", "") + "_" + System.currentTimeMillis()
        + "@" + w + "x" + h + "." + ext;
  }
  /**
   * 从目录获取已持久化授权的uri
   */
  public static Uri getPersistedUri(Context context, String path, int type) {
    String treeUri = buildTreeUri(path, type);
    List<UriPermission> list = context.getContentResolver().getPersistedUriPermissions();
    if (list != null && list.size() > 0) {
      for (UriPermission up : list) {
        // Unlike hasPersistedPermission, a grant of any access kind counts; null means no grant
        // matches.
        if (up != null && up.getUri() != null
            && TextUtils.equals(up.getUri().toString(), treeUri)) {
          return up.getUri();
        }
      }
    }
    return null;
  }


  /**
   * 获取缓存文件大小
   */
  public static String getCacheSizeText(Context context) throws Exception {
    long fileSize = 0;
    File filesDir = context.getCacheDir();
    // Covers the directories clearCache deletes: the internal cache and, with external storage
    // mounted, the external cache, Apk and video_cache.
    fileSize += getDirSize(filesDir);
    if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {// SD卡
      File externalCacheDir = context.getExternalCacheDir();
      if (externalCacheDir.listFiles() != null)
        fileSize += getDirSize(externalCacheDir);
      File apkFile = new File(context.getFilesDir() + File.separator
          + "Apk");
      if (apkFile.listFiles() != null)
        fileSize += getDirSize(apkFile);
      // getVideoCacheDir creates the folder when missing, so this size query can itself create a
      // directory.
      File videoCache = getVideoCacheDir(context);
      if (videoCache.listFiles() != null)
        fileSize += getDirSize(videoCache);
    }
    return formatFileSize(fileSize);
  }

  /**
   * 获取 内部存储总空间
   *
   * @return 空间 字节 byte
   */
  public static long getDataTotalBytes() {
    File path = Environment.getDataDirectory();
    StatFs stat = new StatFs(path.getPath());
    long blockSize = stat.getBlockSize();
    // Counts all blocks, not just free ones, so the result is capacity, not free space.
    long totalBlocks = stat.getBlockCount();
    return blockSize * totalBlocks;
  }

  public static Uri getFileUri(Context context, File file) {
    Uri uri = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      try {
        uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
      } catch (Throwable e) {
        uri = Uri.fromFile(file);
      }
    } else {
      uri = Uri.fromFile(file);
    }
    return uri;
  }
}
