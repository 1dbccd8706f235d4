/*
 * Builds store names by appending suffixes to the app package name, evaluated once when the
 * interface is first initialized; also holds a limit of 100.
 */
package app.prefs;

import com.blankj.utilcode.util.AppUtils;

public interface PrefFileNames {
    String systemPrefsName = AppUtils.getAppPackageName() + "_System";  //系统设置保存名
    String userPrefsName = AppUtils.getAppPackageName() +"_User";  //用户设置保存名
    String simulatorPrefsName = AppUtils.getAppPackageName() + "_simulator_preferences";  //模拟器游戏设置保存名
    String simulatorCommonPrefsName = AppUtils.getAppPackageName() + "_simulator_common_preferences";  //模拟器通用设置保存名
    int maxItemCount100 = 100;
}
