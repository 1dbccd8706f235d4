/*
 * Static, process-wide logger that writes one line per call to logDir/fileName. Until configure
 * has set a non-blank fileName and header, writeLines silently drops every line. Each line is the
 * header followed by ", " and each column. logThrowable puts a whole stack trace into one column,
 * and logMessage puts a single message into one column. All methods are synchronized on the class,
 * so lines written from different threads do not interleave. Any I/O error is swallowed, so
 * logging never throws to its caller.
 */
package app.logupload;

import app.util.PreferenceHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 简单的日志输出类，文件超过大小上限时覆盖重写
 */

public final class Logger2 {

    public static String header = "";

    /**
     * 日志文件输出目录。
     */
    public static String logDir = "";
    /**
     * 日志文件名。
     */
    public static String fileName = "";

    /**
     * 把当前的异常栈输出到日志文件中
     */
    public static synchronized void logThrowable(Throwable expcetionTocatched) {
        List<String> otherColumns = new ArrayList<String>();
        String stack = "";
        // A null throwable still writes a line, with an empty column: the header followed by ", ".
        if (expcetionTocatched != null) {
            StringWriter exceptionWriter = new StringWriter();
            PrintWriter exceptionPrinter = new PrintWriter(exceptionWriter);
            expcetionTocatched.printStackTrace(exceptionPrinter);
            stack = exceptionWriter.toString();
        }
        otherColumns.add(stack);
        writeLines(otherColumns);
    }

    /**
     * 把一条消息输出到日志文件中
     */
    public static synchronized void logMessage(String message) {
        List<String> otherColumns = new ArrayList<String>();
        otherColumns.add(message);
        writeLines(otherColumns);
    }

    /**
     * @param logDir  日志输出目录，不为空
     * @param logFile 日志文件名称,不为空
     * @param logHead 日志头,不为空
     */
    public static synchronized void configure(String logDir, String logFile,
                                              String logHead) {
        Logger2.logDir = logDir;
        Logger2.fileName = logFile;
        Logger2.header = logHead;
    }

    /**
     * 把日志头和各列拼成一行写入日志文件
     */
    public static synchronized void writeLines(List<String> otherColumns) {
        // The limit is 51200. It is compared against the file's byte length plus the new line's
        // character count.
        long maxfilesize = 50 * 1024;
        if (PreferenceHelper.isBlank(fileName) || PreferenceHelper.isBlank(header)) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(header);
        Iterator<String> iter = otherColumns.iterator();
        while (iter.hasNext()) {
            String element = iter.next();
            sb.append(", " + element);
        }
        sb.append("\n");
        FileWriter writer = null;
        try {
            File dir = new File(logDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File logfile = new File(logDir, fileName);
            if (!logfile.exists()) {
                logfile.createNewFile();
            }
            //追加后不超过上限则追加，否则清空文件重新写入
            if (logfile.length() + sb.length() <= maxfilesize) {
                writer = new FileWriter(logfile, true);
            } else {
                writer = new FileWriter(logfile);
            }
            writer.write(sb.toString());
            writer.flush();
        } catch (Exception fileException) {
        } finally {
            // Closing happens in finally, so the file handle is released even when the write
            // throws.
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception closeException) {
                }
            }
        }
    }
}
