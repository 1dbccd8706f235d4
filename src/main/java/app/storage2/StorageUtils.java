/*
 * File helpers for the app's private storage and for absolute paths, plus size formatting and
 * content-type sniffing. Writes wrap text or bytes in a ByteArrayInputStream and pass it to
 * IoUtils.copyStream, which closes both streams; reads go through IoUtils.readStreamToString or
 * readFileToString. Objects are stored as text: writeObjectFile runs serializeToString (Java
 * serialization, then Base64) and writeText, and readObjectFile reverses this with
 * readFileToString and deserializeFromString. Most methods report failure by returning null, false
 * or an empty string, or by printing the exception, instead of throwing.
 */
package app.storage2;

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
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.net.URLConnection;
import java.text.DecimalFormat;

/**
 * 文件读写帮助类
 */
public class StorageUtils {

    // 读取私域目录下文本文件
    public static String readPrivateFile(Context context, String path) {
        // Any IOException, including a missing file from openFileInput, yields null, so callers
        // cannot tell a missing file from a read error.
        try {
            FileInputStream fis = context.openFileInput(path);
            return IoUtils.readStreamToString(fis);
        } catch (IOException e) {
            return null;
        }
    }

    // 写私域内文本文件
    public static void writePrivateFile(Context context, String path, String content) {
        // Encodes with the platform default charset; MODE_PRIVATE in writeFile replaces any
        // earlier content of the file.
        byte[] bb = content.getBytes();
        writeFile(context, path, bb, true);
    }

    public static void writeFile(Context context, String path, byte[] bb, boolean tryAgain) {
        try {
            FileOutputStream fos = context.openFileOutput(path, Context.MODE_PRIVATE);
            InputStream is = new ByteArrayInputStream(bb);
            IoUtils.copyStream(is, fos);
        } catch (FileNotFoundException e) {
            // A FileNotFoundException from openFileOutput is retried once with tryAgain false; a
            // second one is dropped silently, while other IO errors are printed.
            if (tryAgain) {
                writeFile(context, path, bb, false);
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 将对象序列化为文本后写入指定路径的文件
    public static void writeObjectFile(String path, Object object) {
        String result = serializeToString(object);
        writeText(path, result);
    }

    // 根据路径名读取序列化对象
    public static Object readObjectFile(String path) {
        try {
            // IllegalArgumentException comes from Base64.decode in deserializeFromString, which
            // runs outside that method's own try block, so malformed text also yields null here.
            String txt = IoUtils.readFileToString(new File(path));
            return deserializeFromString(txt);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    // 根据路径名读取文本文件
    public static String readFileText(String path) {
        try {
            return IoUtils.readFileToString(new File(path));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Binary units: ONE_MB is 1048576 and ONE_GB is 1073741824 bytes.
     */
    public static final long ONE_KB = 1024;
    public static final long ONE_MB = 1024 * ONE_KB;
    public static final long HUNDRED_KB = 100 * ONE_KB;
    public static final long TEN_MB = 10 * ONE_MB;
    public static final long ONE_GB = 1024 * ONE_MB;

    public static String appendUnit(long value, String unit) {
        return value + unit;
    }

    public static String formatNumber(String pattern, double value, String unit) {
        return new DecimalFormat(pattern).format(value) + unit;
    }

    // 文件大小转字符描述
    public static String formatFileSize(long fileSize) {
        String sizeText;
        // Every threshold is strictly greater-than, so exactly 1024 bytes prints "1024B".
        // Examples: 1536 gives "1.5KB"; 153600 passes HUNDRED_KB and integer division gives
        // "150KB"; 1572864 gives "1.5MB"; 15728640 passes TEN_MB and gives "15MB". DecimalFormat
        // drops trailing zeros and uses the default locale's decimal separator.
        if (fileSize > ONE_GB) {
            double value = (double) fileSize / (double) ONE_GB;
            sizeText = formatNumber("#.##", value, "GB");
        } else if (fileSize > TEN_MB) {
            double value = (double) fileSize / (double) ONE_MB;
            sizeText = formatNumber("#.#", value, "MB");
        } else if (fileSize > ONE_MB) {
            double value = (double) fileSize / (double) ONE_MB;
            sizeText = formatNumber("#.##", value, "MB");
        } else if (fileSize > HUNDRED_KB) {
            long value = fileSize / ONE_KB;
            sizeText = appendUnit(value, "KB");
        } else if (fileSize > ONE_KB) {
            double value = (double) fileSize / (double) ONE_KB;
            sizeText = formatNumber("#.#", value, "KB");
        } else {
            // Zero and negative sizes also land here, e.g. 0 gives "0B".
            sizeText = appendUnit(fileSize, "B");
        }
        return sizeText;
    }

    // 对象序列化
    public static String serializeToString(Object object) {
        // object must be Serializable; otherwise the resulting IOException makes this return null.
        // Base64.DEFAULT inserts line breaks, which decoding with DEFAULT accepts.
        String result = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            result = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    // 反序列化对象
    public static Object deserializeFromString(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        // Base64.decode throws IllegalArgumentException on malformed input; this call is outside
        // the try, so that exception reaches the caller.
        byte[] bytes = Base64.decode(result.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        Object object = null;
        // Every failure inside the try, including ClassNotFoundException for a class absent at
        // runtime and any other Throwable, leaves object null; only the last case prints nothing.
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            object = ois.readObject();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return object;
    }

    // 写文本到文件
    public static void writeText(String path, String text) {
        try {
            // FileOutputStream creates or truncates the file; if the parent directory does not
            // exist, the IOException is printed and nothing is written.
            InputStream is = new ByteArrayInputStream(text.getBytes());
            FileOutputStream fos = new FileOutputStream(path);
            IoUtils.copyStream(is, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 删除路径（文件或目录）
    public static boolean delete(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return delete(file);
    }

    public static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }

    public static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            return file.delete();
        }
        if (!file.isDirectory()) {
            return false;
        }
        // isOK is ANDed with each child's result; the non-short-circuit & keeps deleting the
        // remaining children after a failure and still tries the directory itself, which then
        // fails if anything is left inside.
        boolean isOK = true;
        File[] files = file.listFiles();
        // listFiles returns null when the directory cannot be read, and then nothing is deleted.
        if (files == null) return false;
        for (File f : files) {
            isOK &= delete(f);
        }
        return isOK & file.delete();
    }

    // 检测路径是目录
    public static boolean isDirectoryPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isDirectory();
    }

    // 检测路径是文件
    public static boolean isRegularFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    // 确保指定目录路径存在（确保目录存在）
    public static void ensureDirectory(String path) {
        File file = new File(path);
        // mkdirs also creates missing parents; its result is not checked, and it cannot succeed
        // where a regular file already occupies the path.
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
    }

    public static String getExtensionFromMime(String mime) {
        MimeTypeMap mtp = MimeTypeMap.getSingleton();
        // MimeTypeMap returns null for a MIME type it does not know; "image/png" gives "png".
        return mtp.getExtensionFromMimeType(mime);
    }

    // 清空目录下的内容（根目录本身保留）：keepRoot为false时删除全部子项，为true时只删除其中的文件
    public static void clearDirectory(File root, boolean keepRoot) {
        if (!root.exists() || !root.isDirectory()) {
            return;
        }
        File[] files = root.listFiles();
        for (File file : files) {
            // With keepRoot true, subdirectories and everything in them are left in place.
            if (!keepRoot) {
                delete(file);
            } else if (!file.isDirectory()) {
                file.delete();
            }
        }
    }

    public static String guessContentType(String mediaFileName) {
        BufferedInputStream in = null;
        try {
            File mediaFile = new File(mediaFileName);
            in = new BufferedInputStream(new FileInputStream(mediaFile));
            // guessContentTypeFromStream peeks at the leading bytes with mark/reset, which the
            // BufferedInputStream wrapper provides; it returns null for unrecognised content,
            // while any exception yields an empty string.
            String type = URLConnection.guessContentTypeFromStream(in);
            IoUtils.closeQuietly(in);
            return type;
        } catch (Exception e) {
            IoUtils.closeQuietly(in);
            return "";
        }
    }

}
