/*
 * Helpers for app-private and path-based file I/O, human-readable byte sizes, Java serialization
 * of objects into Base64 text, and recursive deletion and file checks. Reads return null instead
 * of throwing, and most write failures are only printed. writeObjectToFile and readObjectFromFile
 * pair the Base64 serializer with the plain text writer and reader, so an object file holds Base64
 * text, not raw serialized bytes.
 */
package app.util;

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

public class FileUtils {
    public static final long SIZE_KB = 1024;
    /**
     * Sizes are binary multiples, so one MB here is 1,048,576 bytes.
     */
    public static final long SIZE_MB = 1024 * SIZE_KB;
    public static final long SIZE_GB = 1024 * SIZE_MB;
    public static final long SIZE_100KB = 100 * SIZE_KB;
    public static final long SIZE_10MB = 10 * SIZE_MB;


    /**
     * 将long类型数字后缀文字并构建成字符串
     */
    public static String concatLong(long number, String textSuffix) {
        return number + textSuffix;
    }

    public static String formatNumber(String dec, double raw, String unit) {
        return new DecimalFormat(dec).format(raw) + unit;
    }

    /**
     * Each threshold is a strict greater-than, so a boundary value falls to the smaller unit:
     * exactly 1024 bytes gives "1024B", while 1536 bytes gives "1.5KB".
     */
    public static String formatFileSize(long byteCount) {
        if (byteCount > SIZE_GB) {
            return formatNumber("#.##", byteCount * 1.0 / SIZE_GB, "GB");
        } else if (byteCount > SIZE_10MB) {
            // Above 10 MB one decimal is kept, and from 1 MB up to 10 MB two are kept, so
            // 15,728,640 bytes gives "15MB" because the pattern drops trailing zeros.
            return formatNumber("#.#", byteCount * 1.0 / SIZE_MB, "MB");
        } else if (byteCount > SIZE_MB) {
            return formatNumber("#.##", byteCount * 1.0 / SIZE_MB, "MB");
        } else if (byteCount > SIZE_100KB) {
            // Integer division truncates here: 150,000 bytes becomes 146 KB, not 146.5.
            return concatLong((byteCount / SIZE_KB), "KB");
        } else if (byteCount > SIZE_KB) {
            return formatNumber("#.#", byteCount * 1.0 / SIZE_KB, "KB");
        } else {
            return concatLong(byteCount, "B");
        }
    }


    /**
     * 存文件
     */
    public static void writeAppFile(Context context, String fileName, byte[] content, boolean retryOnErr) {
        // Writes into the app's private files directory, replacing any existing file of that name.
        try {
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            IoUtils.copyStream(new ByteArrayInputStream(content), fos);
        } catch (FileNotFoundException e) {
            // A FileNotFoundException triggers one retry with retryOnErr false, so the recursion
            // stops after a single second attempt. Other IOExceptions are only printed.
            if (retryOnErr) {
                writeAppFile(context, fileName, content, false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 写到磁盘文件 String可存取 普通文字 HTML CSS JavaScript等
     */
    public static void writeAppFileString(Context context, String fileName, String content) {
        // getBytes uses the platform default charset, which must match the charset used when the
        // file is read back.
        writeAppFile(context, fileName, content.getBytes(), true);
    }

    /**
     * 读取应用所在包文件
     */
    public static String readAppFile(Context context, String fileName) {
        try {
            FileInputStream fis = context.openFileInput(fileName);
            // Any IOException, including a missing file, makes this return null rather than
            // throwing.
            return IoUtils.readStreamToString(fis);
        } catch (IOException e) {
            return null;
        }
    }


    /**
     * 读取文件内容为字符串
     *
     * @param fileObj 文件路径
     * @return 文件内容，读取失败返回null
     */
    public static String readFileText(String fileObj) {
        try {
            return IoUtils.readFileToString(new File(fileObj));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Creates or overwrites dstFile. Errors are printed, not rethrown, so the caller cannot tell
     * whether the write succeeded.
     */
    public static void writeFileText(final String dstFile, final String content) {
        try {
            IoUtils.copyStream(new ByteArrayInputStream(content.getBytes()), new FileOutputStream(dstFile));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 将对象序列化为Base64字符串
     */
    public static String serializeToBase64(Object result) {
        // Stays null if writing fails, for example with NotSerializableException, an IOException,
        // when the object graph holds a type that is not Serializable.
        String resultString = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(result);
            byte[] byteArray = bos.toByteArray();
            // Base64.DEFAULT wraps the output with line breaks, and decoding with the same flag
            // accepts them.
            resultString = new String(Base64.encode(byteArray, Base64.DEFAULT));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return resultString;
    }

    /**
     * 将Base64字符串反序列化为对象
     */
    public static Object deserializeFromBase64(String source) {
        // Null or empty input returns null without decoding.
        if (TextUtils.isEmpty(source)) return null;
        // Invalid Base64 makes decode throw IllegalArgumentException, which is not caught in this
        // method.
        byte[] decode = Base64.decode(source.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bis = new ByteArrayInputStream(decode);
        Object result = null;
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bis);
            result = ois.readObject();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return result;
    }


    /**
     * 写到个磁盘文件内
     */
    public static void writeObjectToFile(String path, Object object) {
        String tmpStr = serializeToBase64(object);
        writeFileText(path, tmpStr);
    }

    public static Object readObjectFromFile(String path) {
        try {
            // Catching IllegalArgumentException here covers invalid Base64 text in the file. A
            // missing file gives null through the IOException branch.
            String readFileToString = IoUtils.readFileToString(new File(path));
            return deserializeFromBase64(readFileToString);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }


    public static boolean delete(String fileName) {
        boolean flag = false;
        if (!TextUtils.isEmpty(fileName)) {
            File file = new File(fileName);
            flag = delete(file);
        }
        return flag;
    }

    /**
     * Deletes recursively and returns true only if every child and the target itself were removed.
     * It returns false for a path that does not exist.
     */
    public static boolean delete(File file) {
        boolean flag = false;
        if (!file.exists()) {
            flag = false;
        } else if (file.isFile()) {
            flag = file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null if the directory cannot be listed, and then nothing is
            // deleted.
            if (files == null) return false;
            flag = true;
            for (File _file : files) {
                // The non-short-circuiting &= keeps deleting the remaining children after one
                // fails, while still recording the failure.
                flag &= delete(_file);
            }
            flag &= file.delete();
        }
        return flag;
    }

    /**
     * The directory itself is always kept. When exceptDirectory is true, only its direct
     * non-directory children are removed and subdirectories stay untouched. Otherwise every child
     * is deleted recursively.
     */
    public static void deleteChildren(File file, boolean exceptDirectory) {
        if (file.exists() && file.isDirectory()) {
            for (File _file : file.listFiles()) {
                if (!exceptDirectory) {
                    delete(_file);
                } else if (!_file.isDirectory()) {
                    _file.delete();
                }
            }
        }
    }

    public static boolean isDirectoryPath(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        return file.exists() && file.isDirectory();
    }

    public static void createDirectory(String dir) {
        File file = new File(dir);
        if (!file.exists() || !file.isDirectory()) {
            // The result of mkdirs is not checked, so a failure to create the path goes
            // unreported.
            file.mkdirs();
        }
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isRegularFile(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        return file.exists() && file.isFile();
    }


    public static String getContentType(final String path) {
        BufferedInputStream bufferedInputStream = null;
        try {
            // guessContentTypeFromStream needs a stream that supports mark and reset, which
            // BufferedInputStream provides.
            bufferedInputStream = new BufferedInputStream(new FileInputStream(new File(path)));
            // Only the leading bytes are sniffed, so this returns null when no known signature
            // matches. Any exception gives "" instead.
            return URLConnection.guessContentTypeFromStream(bufferedInputStream);
        } catch (Exception e) {
        } finally {
            IoUtils.closeQuietly(bufferedInputStream);
        }
        return "";
    }

    public static String getExtensionForMimeType(String contentType) {
        // Returns null when the MIME type has no known extension.
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType);
    }

}
