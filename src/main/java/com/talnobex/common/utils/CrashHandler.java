/*
 * Installs a process-wide uncaught exception handler. For crashes whose stack, after this
 * package's frames are dropped, reaches classes matching a name fragment, it reports the stack
 * text and appends it to a dated log file, then passes the crash on. init must run first, since it
 * stores the application context and the previous default handler and installs the shared
 * singleton. On a crash, uncaughtException asks needHandleException, which strips frames through
 * filterStackTrace. handleException then runs doHandleException on a pooled thread while the
 * crashing thread sleeps, and doHandleException sends the trace text through ReportUtils.exReport
 * and writeCrashToFile.
 */
package com.talnobex.common.utils;

import app.plugin.StringFogHelper;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

  public static final String TAG = StringFogHelper.decrypt("ybe}dsbti");

  public Context applicationContext;
  public Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;//原先的默认UncaughtException处理器
  public String reportUrl;
  /**
   * Eager singleton returned by getInstance; init fills in its fields, so every caller shares one
   * context and one previous handler.
   */
  public static final CrashHandler crashHandler = new CrashHandler();


  private void doHandleException(Throwable ex) {
    // 使用Writer来获取堆栈信息
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    ex.printStackTrace(pw);

    // 依次找出cause并打印到sw中
    Throwable cause = ex.getCause();
    // printStackTrace already prints "Caused by" sections, so each cause appears again here as its
    // own full block after the top-level trace.
    while (cause != null) {
      cause.printStackTrace(pw);
      cause = cause.getCause();
    }

    pw.close();
    String result = sw.toString();

    reportCrash(result);//上报崩溃信息

    writeCrashToFile(result);//写入日志文件
  }

  //过滤堆栈，去除本包内的堆栈元素
  public static void filterStackTrace(Throwable error) {
    try {
      StackTraceElement[] stackTraces = error.getStackTrace();

      if (stackTraces == null) {
        return;
      }

      // getPackage can return null, and in that case no frame is kept and the trace becomes empty.
      Package aPackage = CrashHandler.class.getPackage();

      List<StackTraceElement> traces = new ArrayList<StackTraceElement>();
      // A frame is dropped when its class name contains this package name as a substring, which
      // covers subpackages too: com.talnobex.common.utils.CrashHandler is removed while
      // android.os.Handler is kept.
      for (int i = 0; i < stackTraces.length; i++) {
        StackTraceElement traceElement = stackTraces[i];
        if (aPackage == null) {
          //ignore
        } else if (traceElement.getClassName().contains(aPackage.getName())) {
          // 过滤，不添加到trace中
        } else {
          traces.add(traceElement);
        }
      }

      // The cause chain is filtered recursively, so every level loses these frames, not just the
      // outer throwable.
      if (error.getCause() != null) {
        filterStackTrace(error.getCause());
      }

      error.setStackTrace(traces.toArray(new StackTraceElement[0]));
    } catch (Throwable e) {
      // A failure while filtering is only logged, and this throwable's trace stays as it was.
      Log.e(TAG, StringFogHelper.decrypt("gjmufsTubdlUsbdf!gbjm!") + Log.getStackTraceString(e));
    }
  }


  public static CrashHandler getInstance() {
    return crashHandler;
  }

  private String getLogFilePath(final String fileName) {
    String filePath = "";

    // An empty logs path yields an empty file path; mkdir creates only the last directory level.
    String logsDirPath = ConstantInfo.getLogsDirPath(applicationContext);

    if (!TextUtils.isEmpty(logsDirPath)) {
      File filesDir = new File(logsDirPath);

      if (!filesDir.exists()) {
        filesDir.mkdir();
      }

      filePath = filesDir.getAbsolutePath() + File.separator + fileName;
    }


    return filePath;
  }

  /**
   * 处理错误信息
   *
   * @param throwable throwable
   * @return throwable 为 null 时返回 false，否则返回 true
   */
  private boolean handleException(final Throwable throwable) {
    if (throwable == null) {
      return false;
    }

    // The pool thread prepares its own Looper so that doHandleException can use Looper-bound APIs;
    // Looper.loop then keeps that thread serving its message queue.
    ThreadUtils.getCachedPool().execute(new Runnable() {
      @Override
      public void run() {
        Looper.prepare();
        doHandleException(throwable);
        Looper.loop();
      }
    });

    try {
      // The crashing thread pauses a fixed 1000 ms for reporting and file writing, and nothing
      // else waits for that work to complete.
      Thread.sleep(1000);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    return true;
  }

  //判断是否需要处理崩溃
  public static boolean needHandleException(Throwable error) {
    boolean isContains = false;
    try {
      // Filtering changes the throwable in place, so the trace that is written, reported and
      // handed to the previous handler lacks this package's frames.
      filterStackTrace(error);

      StackTraceElement[] stackTraces = error.getStackTrace();

      for (int i = 0; i < stackTraces.length; i++) {
        StackTraceElement traceElement = stackTraces[i];
        // A frame counts when its class name contains the fragment from StringFogHelper.decrypt,
        // unless that frame is CrashHandler itself.
        if (traceElement.getClassName().contains(StringFogHelper.decrypt("dpn/xbohnbj"))) {
          if (traceElement.getClassName().contains(CrashHandler.class.getSimpleName())) {
            // 过滤CrashHandler自身
          } else {
            isContains = true;
            break;
          }
        }
      }

      // The cause is searched only if the outer trace had no match, so a match anywhere in the
      // chain returns true.
      if (!isContains && error.getCause() != null) {
        isContains = needHandleException(error.getCause());
      }
    } catch (Throwable e) {
      // Any error during the check leaves the result false, so that crash skips reporting.
      Log.e(TAG, StringFogHelper.decrypt("offeIboemf!gbjm!") + Log.getStackTraceString(e));
    }

    return isContains;
  }


  private void reportCrash(String crashLog) {
    Log.e(TAG, StringFogHelper.decrypt("dsbti///"));
    // The report carries the full stack text built by doHandleException.
    ReportUtils.exReport(applicationContext, 999999, StringFogHelper.decrypt("\u6d6a\u7ec4\u6f43\u6e79"), crashLog);
  }

  private void writeCrashToFile(String e) {
    try {
      // Before init, the context is null and no file is written.
      if (applicationContext == null) {
        return;
      }

      DateFormat dayFormat = new SimpleDateFormat(StringFogHelper.decrypt("zzzz.NN.ee"));
      String day = dayFormat.format(new Date(System.currentTimeMillis()));
      String today = new SimpleDateFormat(StringFogHelper.decrypt("zzzz.NN.ee!II;NN;TT")).format(new Date(System.currentTimeMillis()));
      // One file per day; with the append mode below, every crash on the same day goes into that
      // file.
      String filePath = getLogFilePath(StringFogHelper.decrypt("dsbti`") + day + StringFogHelper.decrypt("/usbdf"));
      File file = new File(filePath);
      if (!file.exists()) {
        file.createNewFile();
      }
      FileWriter fw = new FileWriter(file, true);
      BufferedWriter bw = new BufferedWriter(fw);
      try {
        bw.write(today);
        bw.write("\r\n");
        bw.write(StringFogHelper.decrypt("..................dsbti......................"));
        bw.write("\r\n");
        bw.write(e);
        bw.write("\r\n");
        bw.write(StringFogHelper.decrypt("...................foe......................."));
        bw.newLine();
      } finally {
        // The nested finally closes the FileWriter even when closing the BufferedWriter throws.
        try {
          bw.close();
        } finally {
          fw.close();
        }
      }
      Log.e(TAG, StringFogHelper.decrypt("xsjufMph!pl"));
    } catch (Throwable e2) {
      Log.e(TAG, StringFogHelper.decrypt("xsjufMph!gbjm!") + Log.getStackTraceString(e2));
    }
  }

  public void init(Context ctx) {
    // Storing the application context rather than the caller's context avoids holding a
    // shorter-lived component.
    applicationContext = ctx.getApplicationContext();
    // Calling init a second time would store this handler as the previous one, and
    // uncaughtException would then call itself again and again.
    defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(this);
  }


  public void setReportUrl(String reportUrl) {
    this.reportUrl = reportUrl;
  }

  //当UncaughtException发生时会转入该重写的方法来处理
  @Override
  public void uncaughtException(Thread thread, Throwable ex) {
    if (needHandleException(ex)) {//需要处理的崩溃先进行处理
      // Failures while handling are caught, so the crash still reaches the previous handler or the
      // process exit.
      try {
        handleException(ex);//上报并记录崩溃信息
      } catch (Throwable e) {
        DebugLog.release_e(TAG, StringFogHelper.decrypt("iboemfFydfqujpo!gbjm!") + Log.getStackTraceString(e));
      }
    }

    // Without a previous handler the process is killed directly.
    if (defaultUncaughtExceptionHandler != null) {
      //交给原先的默认异常处理器处理
      defaultUncaughtExceptionHandler.uncaughtException(thread, ex);
    } else {
      //退出程序
      android.os.Process.killProcess(android.os.Process.myPid());
      System.exit(1);
    }
  }
}
