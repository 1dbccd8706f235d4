/*
 * Application subclass that performs the app-wide setup at startup and exposes itself through a
 * static instance. onCreate installs the crash handler, screen-size adaptation, storage paths,
 * preference stores, the night mode, LoadSir status pages and the DBFlow database, in that order.
 * The night mode comes from getNightMode, which reads the system preference file and then follows
 * the system, applies a scheduled time range, or uses a stored manual flag. Two helpers map
 * AppConfig.versionCode to DBFlow and android.util.Log levels.
 */
package com.mitanor.base.base;

import app.config4.AppConfig;
import crash.CrashHandler;
import app.prefs.PrefFileNames;
import app.storage2.DateTimeUtils;
import app.storage2.SpUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.loadsir.callback.EmptyCallback;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.common.loadsir.callback.TimeoutCallback;
import com.mitanor.common.loadsir.callback.WhiteLoadingCallback;
import com.kingja.loadsir.core.LoadSir;
import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.File;
import java.util.Calendar;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

/**
 * <p>
 * desc   : Library Application
 */
public class BaseApp extends MultiDexApplication {
  /**
   * Set in onCreate, so getInstance returns null before the application has been created.
   */
  public static BaseApp instance;
  public String userDir;
  public String downloadPath;
  public String cachePath;

  public static BaseApp getInstance() {
    return instance;
  }

  /**
   * versionCode 3 to 6 give D, I, W and E; 2 and every other value keep V.
   */
  public FlowLog.Level getFlowLogLevel() {
    FlowLog.Level level = FlowLog.Level.V;
    switch (AppConfig.versionCode) {
      case 2:
        break;
      case 3:
        level = FlowLog.Level.D;
        break;
      case 4:
        level = FlowLog.Level.I;
        break;
      case 5:
        level = FlowLog.Level.W;
        break;
      case 6:
        level = FlowLog.Level.E;
        break;
    }
    return level;
  }

  public String getCachePath() {
    return cachePath;
  }

  /**
   * Same mapping as getFlowLogLevel but as android.util.Log priorities; values outside 2 to 6 fall
   * back to VERBOSE.
   */
  public int getFlowLogLevelCode() {
    switch (AppConfig.versionCode) {
      case 2:
        return android.util.Log.VERBOSE;
      case 3:
        return android.util.Log.DEBUG;
      case 4:
        return android.util.Log.INFO;
      case 5:
        return android.util.Log.WARN;
      case 6:
        return android.util.Log.ERROR;
    }
    return android.util.Log.VERBOSE;
  }

  public String getDownloadPath() {
    return downloadPath;
  }

  public String getUserDir() {
    return userDir;
  }

  public void setUserDir(String userDir) {
    this.userDir = userDir;
  }

  public boolean isNightMode() {
    int mode = getNightMode();
    // True for forced night mode, or for follow-system when the current configuration reports
    // night.
    boolean currentNight = AppCompatDelegate.MODE_NIGHT_YES == mode || (AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM == mode && getUiMode() == Configuration.UI_MODE_NIGHT_YES);
    return currentNight;
  }

  /**
   * Settings are checked in order: night_follow_system wins, then night_auto_switch, and only when
   * both are off does the stored isNight flag decide. With nothing stored the result is
   * MODE_NIGHT_NO.
   */
  public int getNightMode() {
    int mode = AppCompatDelegate.MODE_NIGHT_NO;
    SPUtils store = SPUtils.getInstance(PrefFileNames.systemPrefsName);
    if (store.getBoolean("night_follow_system", false)) {
      mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    } else if (store.getBoolean("night_auto_switch", false)) {
      String isNightManualSwitch = store.getString("isNightManualSwitch", "");
      String today = DateTimeUtils.formatPatternNow("yyyy-MM-dd");
      // A manual switch stored with today's date overrides the schedule for the rest of that day
      // only; from the next day the time range applies again.
      if (TextUtils.equals(isNightManualSwitch, today)) {
        boolean isNight = store.getBoolean("isNight", false);
        if (isNight) {
          mode = AppCompatDelegate.MODE_NIGHT_YES;
        }
        return mode;
      }
      String nightTimeRangePre = store.getString("nightTimeRange", "");
      int beginHour = 19;
      int beginMin = 0;
      int time2days = 0;
      int timeGapMin = 0;
      // nightTimeRange must have the form "H:M~H:M"; a value without "~" or ":" makes the array
      // indexing or Integer.parseInt throw.
      if (!TextUtils.isEmpty(nightTimeRangePre)) {
        String[] timeRange = nightTimeRangePre.trim().split("~");
        String[] times = timeRange[0].trim().split(":");
        beginHour = Integer.parseInt(times[0].trim());
        beginMin = Integer.parseInt(times[1].trim());
        String[] times1 = timeRange[1].trim().split(":");
        int endHour = Integer.parseInt(times1[0].trim());
        int endMin = Integer.parseInt(times1[1].trim());

        // The window length is built as whole hours plus a minute offset. For "22:30~06:15" the
        // hours are 24 - 22 + 6 = 8 and the minutes 15 - 30 = -15, giving 22:30 to 06:15 the next
        // day. Equal hours with an earlier end minute, such as "20:40~20:10", take 24 hours, so
        // that window also ends the next day.
        if (beginHour > endHour) {
          time2days = Math.abs(24 - beginHour + endHour);
        } else if (beginHour < endHour) {
          time2days = Math.abs(endHour - beginHour);
        } else {
          if (endMin - beginMin >= 0) {
            time2days = 0;
          } else {
            time2days = 24;
          }
        }
        timeGapMin = endMin - beginMin;
      } else {
        // With no range stored, the default window is 19:00 plus 12 hours, which is 19:00 to 07:00
        // the next day.
        time2days = 12;
      }
      Calendar calendar = Calendar.getInstance();
      // The start is placed on today's date, and adding the hours and minutes lets the end roll
      // into the next day.
      calendar.set(Calendar.HOUR_OF_DAY, beginHour);
      calendar.set(Calendar.MINUTE, beginMin);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      long beginTimeMs = calendar.getTimeInMillis();
      calendar.add(Calendar.HOUR_OF_DAY, time2days);
      calendar.add(Calendar.MINUTE, timeGapMin);
      long endTimeMs = calendar.getTimeInMillis();
      long now = System.currentTimeMillis();
      // 时间段跨过零点时，也要检查从前一天开始的那一段
      long dayMs = 24L * 60 * 60 * 1000;
      // For the 22:30 to 06:15 range at 03:00, today's window has not started yet, but the copy
      // shifted back a day, 22:30 yesterday to 06:15 today, contains now.
      if ((now >= beginTimeMs && now < endTimeMs)
          || (now >= beginTimeMs - dayMs && now < endTimeMs - dayMs)
      ) {
        mode = AppCompatDelegate.MODE_NIGHT_YES;
      } else {
        mode = AppCompatDelegate.MODE_NIGHT_NO;
      }
    } else {
      boolean isNight = store.getBoolean("isNight", false);
      if (isNight) {
        mode = AppCompatDelegate.MODE_NIGHT_YES;
      }
    }
    return mode;
  }

  public final int getUiMode() {
    Configuration configuration = getResources().getConfiguration();
    // Keeps only the night bits of uiMode, so the result compares directly with UI_MODE_NIGHT_YES.
    return configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
  }


  @Override
  public void onCreate() {
    super.onCreate();
    CrashHandler.getInstance().init(this);
    instance = this;
    AutoSize.checkAndInit(this);
    // Layouts are scaled against a design size of 1080 by 1920.
    AutoSizeConfig.getInstance().setDesignWidthInDp(1080)
            .setDesignHeightInDp(1920);
    // Without mounted external storage, or when getExternalFilesDir returns null, the paths fall
    // back to the internal files directory, with downloads going to its DIRECTORY_DOWNLOADS
    // subfolder.
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
      File externalFilesDir = getExternalFilesDir(null);
      if (externalFilesDir == null) {
        cachePath = getFilesDir().getAbsolutePath();
      } else {
        cachePath = externalFilesDir.getAbsolutePath();
      }
      externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
      if (externalFilesDir == null) {
        downloadPath = getFilesDir().getAbsolutePath() + File.separator + Environment.DIRECTORY_DOWNLOADS;
      } else {
        downloadPath = externalFilesDir.getAbsolutePath();
      }
    } else {
      cachePath = getFilesDir().getAbsolutePath();
      downloadPath = cachePath + File.separator + Environment.DIRECTORY_DOWNLOADS;
    }
    // getNightMode reads preferences through SPUtils, so the night mode is applied only after
    // Utils.init.
    Utils.init(this);
    SpUtils.getInstance().init(PrefFileNames.userPrefsName, Context.MODE_PRIVATE);
    // Sets the process-wide default, so activities created afterwards start in the chosen mode.
    AppCompatDelegate.setDefaultNightMode(getNightMode());

    LoadSir.beginBuilder()
            .addCallback(
                    new ErrorCallback()) // 添加各种状态页
            .addCallback(new EmptyCallback())
            .addCallback(new LoadingCallback())
            .addCallback(new WhiteLoadingCallback())
            .addCallback(new TimeoutCallback())
            .commit();

    AutoSizeConfig.getInstance().getUnitsManager()
            // 不支持 dp
            .setSupportDP(false)
            // 不支持 sp
            .setSupportSP(false)
            // 支持某些单位
            .setSupportSubunits(Subunits.MM);

    // DBFlow is initialized last; database access through FlowManager needs this call to have run
    // first.
    FlowManager.init(this);
  }
}
