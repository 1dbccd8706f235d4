/*
 * Reads a file's size in bytes with Os.stat. It returns 0 below API 21, when the file does not
 * exist, or when stat throws; a throw is logged first.
 */
package app.net2;

import android.os.Build;
import android.system.Os;
import android.system.StructStat;

import java.io.File;


public class FileSizeUtils {
   public static long getFileSize(String path) {
      long size = 0L;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         try {
            File file = new File(path);
            if (file.exists()) {
               StructStat stat = Os.stat(path);
               size = stat.st_size;
            }
         } catch (Exception e) {
            ErrorLogger.log(e);
         }
      }

      return size;
   }
}
