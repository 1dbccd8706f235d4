package app.prefs;

import com.blankj.utilcode.util.Iu4e28L_2;

public interface PrefFileNames {
    /**
     * All four names use the same prefix call and differ only in their suffix.
     */
    String systemPrefsName = Iu4e28L_2.IL丨丨l() + "_System";  //系统设置保存名
    String userPrefsName = Iu4e28L_2.IL丨丨l() +"_User";  //用户设置保存名
    String simulatorPrefsName = Iu4e28L_2.IL丨丨l() + "_simulator_preferences";  //模拟器游戏设置保存名
    String simulatorCommonPrefsName = Iu4e28L_2.IL丨丨l() + "_simulator_common_preferences";  //模拟器通用设置保存名
    int maxItemCount100 = 100;
}
