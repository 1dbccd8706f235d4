package com.mitanor.market.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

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
import java.text.DecimalFormat;

/**
 * <p>描述：文件工具类新</p>
 * 1.提供常用的文件读写和文件有效性的判断方法；<br>
 * 2.提供文件大小的表现格式方法；<br>
 */
public class FileUtils {
  /**
   * Binary units: 1 KB is 1024 bytes, 1 MB is 1,048,576 bytes.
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
      // Returns null on any IOException, including a missing file.
      return StreamUtils.readStreamText(context.openFileInput(fileName));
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
      // MODE_PRIVATE replaces any existing file of the same name.
      StreamUtils.copyAndClose(new ByteArrayInputStream(data), context.openFileOutput(fileName, context.MODE_PRIVATE));
    } catch (FileNotFoundException e) {
      if (withRetry) {
        // The retry passes false, so there are at most two attempts.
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
    // getBytes uses the platform default charset.
    writePrivateBytes(context, fileName, value.getBytes(), true);
  }

  /**
   * 将文件夹下文件清空，是否包括子文件夹
   */
  public static void clearDirectory(File f,boolean isRecursive) {
    if(f.exists() && f.isDirectory()){
      File[] files = f.listFiles();
      // With isRecursive false, each child goes to delete(File), which also removes subdirectories
      // and their contents. With true, only plain files are deleted and subdirectories are kept.
      for (File child : files) {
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
      s = new BufferedInputStream(new FileInputStream(new File(filePath)));
      // Guesses from the leading bytes and returns null when nothing matches; "" is returned only
      // when the file cannot be opened or read.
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
    return mtm.getExtensionFromMimeType(mimeType);
  }

  /**
   * 此方法会吞掉异常，谨慎使用
   * 序列化对象并返回字符串
   */
  public static String serializeToBase64(Object object) {
    String str = null;
    ObjectOutputStream oos;
    ByteArrayOutputStream baos;
    try {
      baos = new ByteArrayOutputStream();
      oos = new ObjectOutputStream(baos);
      oos.writeObject(object);
      // Base64.DEFAULT inserts line breaks; deserializeFromBase64 decodes with the same flag,
      // which accepts them.
      str = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
    } catch (IOException e) {
      e.printStackTrace();
      str = null;
    }
    return str;
  }

  /**
   * 此方法会吞掉异常，谨慎使用
   * 反序列化字符串如果是对象则返回对象
   */
  public static Object deserializeFromBase64(String serialized) {
    // Returns null for empty input and for any failure while reading the object.
    if (TextUtils.isEmpty(serialized)) return null;
    Object object;
    byte[] base64 = Base64.decode(serialized.getBytes(), Base64.DEFAULT);
    ByteArrayInputStream bais = new ByteArrayInputStream(base64);
    ObjectInputStream bis;
    try {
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
    writeString(target, serializeToBase64(object));
  }

  /**
   * 读取堆对象文件并返回字符串对应的对象
   */
  public static Object readSerializedObject(String source) {
    try {
      File file = new File(source);
      return deserializeFromBase64(StreamUtils.readFileText(file));
    } catch (IOException e) {
      return null;
    }
  }

  public static String formatFileSize(long size) {
    // Comparisons are strict: 1024 gives "1024B" and 1536 gives "1.5KB". 150,000 bytes gives
    // "146KB" by integer division, and 1,572,864 gives "1.5MB".
    if (size > GB) {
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
      fos = new FileOutputStream(target);
      StreamUtils.copyAndClose(new ByteArrayInputStream(content.getBytes()), fos);
    } catch (IOException e) {
    }
  }

  public static String readFileAsString(String source) {
    try {
      File file = new File(source);
      return StreamUtils.readFileText(file);
    } catch (IOException e) {
      return null;
    }
  }

  /**
   * 删除本地文件或目录（目录会递归删除）
   */
  public static boolean delete(File root) {
    // Returns false for a missing path.
    if (!root.exists()) {
      return false;
    }
    if (root.isFile()) {
      return root.delete();
    } else {
      if (root.isDirectory()) {
        boolean result = true;
        // Keeps deleting after a failure; the result is true only if every child and the directory
        // itself were removed.
        for (File file : root.listFiles()) {
          result &= delete(file);
        }
        result &= root.delete();
        return result;
      }
    }
    return false;
  }
}
