/*
 * Turns byte counts into short size strings and deletes files or whole directory trees.
 */
package com.mitanor.market.util;

import java.io.File;
import java.text.DecimalFormat;

public class ZFile {

    private static String _size(String format, double size, String unit) {

        DecimalFormat df = new DecimalFormat(format);
        return df.format(size) + unit;
    }

    /**
     * Limits are strict "greater than", so exactly 1024 bytes gives "1024B". For 5,000,000 bytes:
     * above 1,048,576 but not above 10 MiB, so 4.768... with "#.##" gives "4.77MB". For 204,800
     * bytes: integer division gives "200KB".
     */
    public static String size(long size) {
        if (size > 1024 * 1024 * 1024) {
            return _size("#.##", size * 1d / (1024 * 1024 * 1024), "GB");
        } else if (size > 10 * 1024 * 1024) {
            return _size("#.#", size * 1d / (1024 * 1024), "MB");
        } else if (size > 1 * 1024 * 1024) {
            return _size("#.##", size * 1d / (1024 * 1024), "MB");
        } else if (size > 100 * 1024) {
            return (size / 1024) + "KB";
        } else if (size > 1024) {
            return _size("#.#", size * 1d / 1024, "KB");
        }
        return size + "B";
    }

    /**
     * 删除文件
     *
     * @param f   文件或文件夹
     * @return 是否成功
     */
    public static boolean delete(File f) {
        // A missing path gives false. For a directory the result is true only if every child and
        // the directory itself were deleted; &= keeps deleting after a failure.
        boolean result = false;
        if (f.exists()) {
            if (f.isFile()) {
                result = f.delete();
            } else if (f.isDirectory()) {
                result = true;
                for (File tmp : f.listFiles()) {
                    result &= delete(tmp);
                }
                result &= f.delete();
            }
        }
        return result;
    }
    /**
     * Only children of d are removed; d itself stays. With onlyFile true, direct non-directory
     * children go and subdirectories stay. With false, every child is deleted recursively.
     */
    public static void clean(File d, boolean onlyFile) {
        if(d.exists() && d.isDirectory()){
            for(File tmp:d.listFiles()){
                if(!onlyFile){
                    delete(tmp);
                }else if(!tmp.isDirectory()){
                    tmp.delete();
                }
            }
        }
    }
}
