/*
 * Log task whose collectLogs writes a log file for a date range into a .logcache folder under the
 * app's external files directory. Its onComplete then queues that file for upload if it exists.
 * logFile carries the result from collectLogs to onComplete; when collection is skipped or fails
 * it stays null and nothing is queued. onComplete sets the manager's last upload time to 0 in
 * every case.
 */
package app.net2;

import java.io.File;
import java.util.Date;

/**
 * 日志上传任务：收集起止日期内的日志文件并加入上传队列。
 */
public class LogUploadTask extends LogManager.LogTask {
  public final LogManager logManager;
  public final int logLimit;
  public final Date startDate;
  public final Date endDate;
  public final String tag;
  public final String fileName;
  public final boolean uploadFlag;
  public File logFile;

  public LogUploadTask(LogManager logManager, int logLimit, Date startDate, Date endDate, String tag,
      String fileName, boolean uploadFlag) {
    // The qualified super call binds this subclass of the inner LogTask class to its enclosing
    // LogManager instance.
    logManager.super();
    this.logManager = logManager;
    this.logLimit = logLimit;
    this.startDate = startDate;
    this.endDate = endDate;
    this.tag = tag;
    this.fileName = fileName;
    this.uploadFlag = uploadFlag;
  }

  @Override
  public void onComplete() {
    // 日志文件已生成时加入上传队列
    if (logFile != null && logFile.exists()) {
      LogManager.getQueue(logManager).add(logManager.new LogItem(tag, fileName, logFile, uploadFlag));
    }

    // 重置上次上传时间
    LogManager.setLastUploadTime(logManager, 0L);
  }

  /**
   * 日志收集：生成压缩文件
   */
  @Override
  public void collectLogs() {
    // 检查本地存储状态是否可用
    if (!StorageUtils.isStorageMounted()) {
      return;
    }

    try {
      // 缓存目录不存在则新建
      File cacheDir = new File(LogManager.getContext(logManager).getExternalFilesDir(null) + "/.logcache");
      // mkdirs returns false when the folder already exists, so the isDirectory check decides
      // whether to continue.
      cacheDir.mkdirs();
      if (!cacheDir.isDirectory()) {
        return;
      }
      LogFileCollector logFileCollector = new LogFileCollector();
      logFileCollector.setLogLimit(logLimit);
      logFile = logFileCollector.collect(LogManager.getContext(logManager), startDate, endDate, cacheDir);

    } catch (NullPointerException e) {
      // ignore
    }
  }
}
