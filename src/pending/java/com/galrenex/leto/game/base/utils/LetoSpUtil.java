/*
 * Wraps one app-private SharedPreferences store in static helpers for strings, longs and a toast
 * flag, plus JSON-backed records of a third-party user, per-day play time and per-user daily arpu.
 * init must run first; until then every write is dropped and every read returns its default (0, ""
 * or true). The user saved by saveThirdUser decides the guid under which arpu is filed. Day-scoped
 * data is keyed by a yyMMdd string from the device clock, and arpu is kept as one JSON map from
 * guid to dated entries, rewritten whole on each addArpu.
 */
package com.galrenex.leto.game.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galrenex.leto.game.base.bean.ThirdUser;
import com.galrenex.leto.game.base.mgc.bean.LocalUserArpuBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LetoSpUtil {
  public static SharedPreferences sharedPreferences;
  private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd", Locale.getDefault());
  private static Map<String, List<LocalUserArpuBean>> userArpuCache = new HashMap<>();

  /**
   * The null check keeps the first store, so later calls with another Context change nothing; the
   * preferences file is named after this class.
   */
  public static synchronized void init(Context context) {
    if (sharedPreferences == null) {
      sharedPreferences = context.getSharedPreferences(LetoSpUtil.class.getName(), Context.MODE_PRIVATE);
    }
  }

  public static void putLong2(String key, long value) {
    if (sharedPreferences != null) {
      sharedPreferences.edit().putLong(key, value).apply();
    }
  }

  public static long getLong(String key) {
    if (sharedPreferences != null) {
      return sharedPreferences.getLong(key, 0);
    }
    return 0;
  }

  public static String getString(String key) {
    if (sharedPreferences != null) {
      return sharedPreferences.getString(key, "");
    }
    return "";
  }

  public static void putString2(String key, String value) {
    if (sharedPreferences != null) {
      sharedPreferences.edit().putString(key, value).apply();
    }
  }

  public static void saveThirdUser(ThirdUser thirdUser) {
    putString2("prfs_third_user_info", new Gson().toJson(thirdUser));
  }

  public static boolean isThirdpartyShowToast() {
    if (sharedPreferences != null) {
      return sharedPreferences.getBoolean("prfs_thirdparty_show_toast", true);
    }
    return true;
  }

  public static void setThirdpartyShowToast(boolean show) {
    if (sharedPreferences != null) {
      sharedPreferences.edit().putBoolean("prfs_thirdparty_show_toast", show).apply();
    }
  }

  /**
   * Falls back to the mobile number when the saved guid is empty, and to "default" when no user
   * was ever saved, so arpu from a logged-out session is filed under "default".
   */
  public static String getUserGuid() {
    String guid;
    String info = getString("prfs_third_user_info");
    if (!TextUtils.isEmpty(info)) {
      ThirdUser thirdUser = new Gson().fromJson(info, ThirdUser.class);
      guid = thirdUser.getGuid();
      if (TextUtils.isEmpty(thirdUser.getGuid())) {
        guid = thirdUser.getMobile();
      }
    } else {
      guid = "default";
    }
    return guid;
  }


  @Keep
  public static long todayPlayTime() {
    String key = "prfs_today_play_total_time_" + getTodayDate();
    return getLong(key);
  }

  /**
   * Adds to the total stored under today's key, e.g. 300 stored plus 120 gives 420; totals from
   * earlier days stay under their own keys, so todayPlayTime starts again at 0 on a new date.
   */
  public static void addTodayPlayTime(long playTime) {
    if (sharedPreferences != null) {
      String key = "prfs_today_play_total_time_" + getTodayDate();
      long localPlayTime = todayPlayTime();
      sharedPreferences.edit().putLong(key, localPlayTime+playTime).apply();
    }
  }

  public static void addArpu(int money) {
    String guid = getUserGuid();
    Map<String, List<LocalUserArpuBean>> userArpuMap = getUserArpuMap();
    if (!userArpuMap.containsKey(guid)) {
      String date = getTodayDate();
      List<LocalUserArpuBean> localUserArpuBeans = new ArrayList<>();
      LocalUserArpuBean localUserArpuBean = new LocalUserArpuBean();
      localUserArpuBean.setDate(date);
      // money / 1000 is integer division done before the float is stored, so 1500 adds 1 and 999
      // adds 0.
      localUserArpuBean.setArpu(money / 1000);
      localUserArpuBeans.add(localUserArpuBean);
      userArpuMap.put(guid, localUserArpuBeans);
    } else {
      List<LocalUserArpuBean> userArpuBeans = userArpuMap.get(guid);
      String date = getTodayDate();
      boolean hasToday = false;
      // Walks backwards so that removing an entry does not shift the ones still to be visited;
      // entries from any other date are dropped, leaving at most today's entries for this user.
      for (int j = userArpuBeans.size() - 1; j >= 0; j--) {
        LocalUserArpuBean userArpuBean = userArpuBeans.get(j);
        String userArpuDate = userArpuBean.getDate();
        if (!userArpuDate.equals(date)) {
          userArpuBeans.remove(j);
          continue;
        }
        hasToday = true;
        float arpu = userArpuBean.getArpu();
        arpu = arpu + money / 1000;
        userArpuBean.setArpu(arpu);
      }

      if (!hasToday) {
        LocalUserArpuBean bean = new LocalUserArpuBean();
        bean.setDate(date);
        bean.setArpu(money / 1000);
        userArpuBeans.add(bean);
      }

    }
    // Serializes the whole map, including other guids' lists, back under a single key.
    putString2("prfs_user_arpu_info", new Gson().toJson(userArpuMap));
  }

  /**
   * Returns 0 when the user has no entry dated today, for example on a new day before any addArpu
   * call.
   */
  public static float getTodayArpu() {
    String guid = getUserGuid();
    Map<String, List<LocalUserArpuBean>> userArpuMap = getUserArpuMap();
    if (userArpuMap.containsKey(guid)) {
      List<LocalUserArpuBean> userArpuBeans = userArpuMap.get(guid);
      String date = getTodayDate();
      for (int j = userArpuBeans.size() - 1; j >= 0; j--) {
        LocalUserArpuBean userArpuBean = userArpuBeans.get(j);
        String uDate = userArpuBean.getDate();
        if (uDate.equals(date)) {
          return userArpuBean.getArpu();
        }
      }
    }
    return 0;
  }

  /**
   * Always returns a map holding a list for the current guid, so callers can call get(guid)
   * without a null check; an empty list added here is not written back to storage.
   */
  public static Map<String, List<LocalUserArpuBean>> getUserArpuMap() {
    Map<String, List<LocalUserArpuBean>> map = new HashMap<>();
    String info = getString("prfs_user_arpu_info");
    if (!TextUtils.isEmpty(info)) {
      map = new Gson().fromJson(info, new TypeToken<HashMap<String, List<LocalUserArpuBean>>>() {
      }.getType());
    }
    String guid = getUserGuid();
    if (!map.containsKey(guid)) {
      map.put(guid, new ArrayList<>());
    }
    return map;
  }


  /**
   * Produces a six-digit year-month-day string in the default locale, which is why day-scoped keys
   * and arpu dates compare equal within one calendar day.
   */
  private static String getTodayDate() {
    return dateFormat.format(new Date());
  }


  /**
   * Stored under its own key; no getter for it exists in this class.
   */
  public static void setAppConfigVersion(long mAppConfigVersion) {
    if (sharedPreferences != null) {
      sharedPreferences.edit().putLong("prfs_app_config_version", mAppConfigVersion).apply();
    }
  }
}
