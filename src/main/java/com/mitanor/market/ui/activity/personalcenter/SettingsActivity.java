/*
 * A settings screen: the activity installs a preference fragment and shows a logout confirmation
 * dialog each time the view model's load state changes. The fragment inflates its preferences into
 * the systemPrefsName shared-preferences file. It routes clicks through onPreferenceClick and
 * switch changes through onPreferenceChange, which stores each boolean in that same file before
 * applying night-mode, analytics or download side effects. onResume refreshes the summaries for
 * accessibility status, downloaded packages, cache, adolescent mode and notification permission.
 * The downloaded-package scan runs on an IO thread and fills packageNames, which calculateObbSize
 * and clearDownloadedFiles read afterwards.
 */
package com.mitanor.market.ui.activity.personalcenter;

import app.account.LoginHelper;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.Observable;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.UserDatabaseHelper;
import com.mitanor.market.databinding.ActivitySettingsBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.adolescent.AdolescentActviity;
import com.mitanor.market.ui.dialog.NightTimeRangeBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.DownloadSettings;
import com.mitanor.market.utils.RomUtils;
import com.mitanor.market.utils.FileUtils;
import com.mitanor.market.viewmodel.activity.personalcenter.SettingsVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.preference.ByMorePreference;
import com.mitanor.market.widget.preference.ByPreference;
import com.mitanor.market.widget.preference.ByPreferenceCategory;
import com.mitanor.market.widget.preference.BySwitchPreference;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;

import app.push.UmengManager;
import app.storage2.DateTimeUtils;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

import app.download.DownloadUtils;

import app.prefs.PrefFileNames;

/**
 * binding, viewModel, hostActivity and appContext are inherited from BaseActivity. This class only
 * installs the fragment, owns the logout dialog and supplies the toolbar and layout.
 */
public class SettingsActivity extends BaseActivity<ActivitySettingsBinding, SettingsVM> {
    /**
     * Held in a field so onDestroy can dismiss it if it is still showing. It is replaced by a new
     * dialog on every load-state notification.
     */
    public MaterialDialog logoutDialog;

    /**
     * Used by onResume to label the auto-install entry. It returns false when no enabled service
     * matches, including when the list is empty.
     */
    public static boolean isAccessibilityServiceEnabled(Context context, String packageName) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Only services registered with the generic feedback type are listed, so a service of this
        // package that uses another feedback type is not found.
        List<AccessibilityServiceInfo> enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);
        for (AccessibilityServiceInfo enabledService : enabledServices) {
            String id = enabledService.getId();
            // Service ids have the form package/class, so a substring test is used. For example,
            // "com.x/.Svc" contains "com.x", and so does "com.x.extra/.Svc".
            if (id.contains(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据当前日夜模式切换到相反模式
     *
     * @param isDarkMode 当前是否为暗黑模式
     */
    public static void setNightMode(boolean isDarkMode) {
        // 日间模式本地存储值为false，反之为true
        isDarkMode = !isDarkMode;

        // The inverted flag is stored before it is applied, so "isNight" always holds the mode
        // being switched to. Called with true, it stores false and applies MODE_NIGHT_NO.
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("isNight", isDarkMode);
        // 夜间模式
        AppCompatDelegate.setDefaultNightMode(isDarkMode ? AppCompatDelegate.MODE_NIGHT_YES
                : AppCompatDelegate.MODE_NIGHT_NO);
        // The analytics event is named after the new mode, not the old one.
        UmengManager.logEvent(isDarkMode ? "event_my_dark_mode" : "event_my_daytime_mode");
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // A fresh fragment replaces whatever is in idFlContent. commitAllowingStateLoss lets the
        // commit go through even after state has been saved, but then the transaction is not kept
        // across a restore.
        SettingsFragment settingsFragment = new SettingsFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.idFlContent, settingsFragment)
                .commitAllowingStateLoss();

        // The property id and value are not inspected, so every change notification on the load
        // state builds and shows a new logout dialog.
        viewModel.getLoadState()
                .addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        // Showing a window on a finishing activity would fail, so notifications
                        // that arrive while it closes are ignored.
                        if (!hostActivity.isFinishing()) {
                            // Not cancelable, so the user must choose one of the two buttons. Back
                            // and outside taps do nothing.
                            logoutDialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                                    .title(null, "提示")
                                    .cancelable(false)
                                    .message(null, "是否退出当前登录账号？", null)
                                    .positiveButton(null, "退出", dialog -> {
                                        dialog.dismiss();

                                        // The user id is read before the stores are cleared below;
                                        // after clearing, the alias needed for removeAlias could
                                        // no longer be found.
                                        String userInfoJson = SpUtils.getInstance().getString("userInfo");
                                        if (!TextUtils.isEmpty(userInfoJson)) {
                                            User userInfo = GsonUtils.fromJson(userInfoJson, User.class);
                                            // The push alias is keyed by the user id as a string.
                                            // It is skipped when no user JSON is stored.
                                            UmengManager.getInstance().removeAlias(String.valueOf(userInfo.getUserId()));
                                        }
                                        BfUtils.clearLocalUserData();
                                        SpUtils.getInstance().clear();
                                        SPUtils.getInstance("Utils").clear();
                                        // A null where clause deletes every row of tb_user. The
                                        // database is closed right after, and the step is skipped
                                        // if it is null or not open.
                                        SQLiteDatabase writableDatabase = new UserDatabaseHelper(appContext)
                                                .getWritableDatabase();
                                        if (writableDatabase != null && writableDatabase.isOpen()) {
                                            writableDatabase.delete("tb_user", null, null);
                                            writableDatabase.close();
                                        }
                                        // 通知WebView页面已退出登录
                                        BusUtils.post("webAtyBusTag", new Triple<>("h5_method_logout", "", ""));
                                        // Marks the HTTP factory for re-initialisation after the
                                        // session data above has been wiped.
                                        RetrofitFactory.getInstance().setNeedsInit(true);
                                        // blankj's finishOtherActivities closes every activity
                                        // except MainActivity, so this settings screen is finished
                                        // as well.
                                        ActivityUtils.finishOtherActivities(MainActivity.class);
                                        LoginHelper.getInstance().initLoginPage();
                                        // 执行用户IsLogin观察方法
                                        User user = new User();
                                        // A User with id -1 is the logged-out signal posted to
                                        // subscribers of userIsLoginTag.
                                        user.setUserId(-1);
                                        BusUtils.post("userIsLoginTag", user);
                                        // Posted sticky, so subscribers that register later still
                                        // receive the update count reset to 0.
                                        BusUtils.postSticky("appUpdateNumMineItemTagSticky", 0);
                                        return null;
                                    })
                                    .negativeButton(null, "取消", dialog -> {
                                        dialog.dismiss();
                                        // Cancelling keeps the account logged in but still
                                        // overwrites collection_detail_local with an empty string.
                                        SpUtils.getInstance().putString("collection_detail_local", "");
                                        return null;
                                    });
                            logoutDialog.show();
                        }
                    }
                });
    }

    @Override
    public void initImmersionBar() {
        // The status-bar font is dark only in day mode; 0.2f is passed to the library as the alpha
        // it uses when dark fonts are unsupported.
        ImmersionBar.with(this)
                .titleBar(binding.includeToolbar.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .init();

        setupToolbarWithTitle(binding.includeToolbar.toolbar, "设置", R.drawable.ic_title_back);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so it does not outlive its window after destruction.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public int getTitleId() {
        return 174;
    }

    /**
     * The fragment is its own click and change listener; both callbacks dispatch on the preference
     * key, so keys here must match the XML resource.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
        public static final String TAG = "SettingsFragment";
        // 设置项声明
        public ByMorePreference adolescentPreference;
        public BySwitchPreference videoPlayPreference;
        public BySwitchPreference appNotifyPreference;
        public BySwitchPreference downloadNotifyPreference;
        public BySwitchPreference downloadAutoInstallPreference;
        public BySwitchPreference wifiSilentDownloadPreference;
        public BySwitchPreference installedAutoRemovePreference;
        public ByPreference installSettingsPreference;
        public BySwitchPreference personalRecommendPreference;
        public BySwitchPreference nightFollowSystemPreference;
        public ByPreference manualSwitchDayModePreference;
        public BySwitchPreference nightAutoSwitchPreference;
        public ByPreference nightAutoSwitchTimeRangePreference;
        public ByPreference cleanCachePreference;
        public ByPreference cleanApkPathPreference;
        public ByMorePreference permissionCenterPreference;
        public ByPreference versionPreference;
        public ByPreferenceCategory accountSettingCategory;
        public ByMorePreference cancellationAccountPreference;

        /**
         * Filled by updateDownloadedSize's onSuccess and null until the first scan finishes.
         * calculateObbSize and clearDownloadedFiles read it, so a clear that runs before the scan
         * ends skips the obb directories.
         */
        public List<String> packageNames;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            // super.onCreate runs onCreatePreferences, so the preference tree exists by the time
            // findPreference is called below.
            super.onCreate(savedInstanceState);

            // 初始化设置项
            adolescentPreference = findPreference("adolescent_setting");
            videoPlayPreference = findPreference("video_play");
            appNotifyPreference = findPreference("app_notify");
            downloadNotifyPreference = findPreference("download_notify");
            downloadAutoInstallPreference = findPreference("download_auto_install");
            wifiSilentDownloadPreference = findPreference("wifi_silent_download");
            installedAutoRemovePreference = findPreference("installed_auto_remove");
            personalRecommendPreference = findPreference("personal_recommend");
            nightFollowSystemPreference = findPreference("night_follow_system");
            manualSwitchDayModePreference = findPreference("manual_switch_day_mode");
            nightAutoSwitchPreference = findPreference("night_auto_switch");
            nightAutoSwitchTimeRangePreference = findPreference("night_auto_switch_time_range");
            cleanCachePreference = findPreference("clean_cache");
            cleanApkPathPreference = findPreference("clean_mitanor_path");
            installSettingsPreference = findPreference("install_settings");
            permissionCenterPreference = findPreference("permission_center");
            versionPreference = findPreference("mitanor_version");
            accountSettingCategory = findPreference("account_setting");
            cancellationAccountPreference = findPreference("cancellation_account");

            // 添加点击监听
            installSettingsPreference.setOnPreferenceClickListener(this);
            versionPreference.setOnPreferenceClickListener(this);

            // 其余监听
            videoPlayPreference.setOnPreferenceChangeListener(this);
            appNotifyPreference.setOnPreferenceClickListener(this);
            downloadNotifyPreference.setOnPreferenceChangeListener(this);
            downloadAutoInstallPreference.setOnPreferenceChangeListener(this);
            wifiSilentDownloadPreference.setOnPreferenceChangeListener(this);
            installedAutoRemovePreference.setOnPreferenceChangeListener(this);
            personalRecommendPreference.setOnPreferenceChangeListener(this);
            nightFollowSystemPreference.setOnPreferenceChangeListener(this);
            manualSwitchDayModePreference.setOnPreferenceClickListener(this);
            nightAutoSwitchPreference.setOnPreferenceChangeListener(this);
            nightAutoSwitchTimeRangePreference.setOnPreferenceClickListener(this);
            cleanCachePreference.setOnPreferenceClickListener(this);
            cleanApkPathPreference.setOnPreferenceClickListener(this);
            permissionCenterPreference.setOnPreferenceClickListener(this);
            adolescentPreference.setOnPreferenceClickListener(this);
            cancellationAccountPreference.setOnPreferenceClickListener(this);

            // The title names the target mode: while night mode is active it offers day mode, and
            // the reverse.
            manualSwitchDayModePreference.setTitle(MyApp.getInstance().isNightMode() ? "日间模式" : "夜间模式");
            String nightTimeRange = SPUtils.getInstance(PrefFileNames.systemPrefsName).getString("nightTimeRange", "");
            // When no range is stored the summary falls back to 19:00 ~ 07:00.
            // showNightTimeRangeDialog later reads the range back out of this summary text.
            nightAutoSwitchTimeRangePreference.setSummary("当前夜间模式时间为" + (TextUtils.isEmpty(nightTimeRange) ? "19:00 ~ 07:00" : nightTimeRange));

            // While following the system, the auto-switch entries are disabled. onPreferenceChange
            // repeats the same enable and colour logic for night_follow_system, so the two places
            // must stay in step.
            boolean isFollowSystem = nightFollowSystemPreference.isChecked();
            nightAutoSwitchPreference.setEnabled(!isFollowSystem);
            nightAutoSwitchTimeRangePreference.setEnabled(!isFollowSystem);

            if (isFollowSystem) {
                // Grey colours at 0.6 alpha mark the disabled state; full black at alpha 1 marks
                // the enabled one.
                nightAutoSwitchPreference.applyCustomColors(R.color.black_6, R.color.black_9, 0.6f);
                nightAutoSwitchTimeRangePreference.applyCustomColors(R.color.black_6, R.color.black_9, 0.6f);
            } else {
                nightAutoSwitchPreference.applyCustomColors(R.color.black, R.color.black_9, 1f);
                nightAutoSwitchTimeRangePreference.applyCustomColors(R.color.black, R.color.black_9, 1f);
            }

            // When RomUtils.isMiui() is true the install-settings entry is removed from the "base"
            // category, and onResume skips its summary in the same case.
            if (RomUtils.isMiui()) {
                PreferenceCategory category = findPreference("base");
                category.removePreference(installSettingsPreference);
            }

            // 读取用户信息
            User userInfo = null;
            String userInfoJson = SpUtils.getInstance().getString("userInfo");
            if (!TextUtils.isEmpty(userInfoJson)) {
                userInfo = GsonUtils.fromJson(userInfoJson, User.class);
            }
            // 有用户信息显示账户设置选项
            if (userInfo != null) {
                // The account section shows only when the stored userInfo JSON is non-empty and
                // parses to a non-null User.
                accountSettingCategory.setVisible(true);
            } else {
                accountSettingCategory.setVisible(false);
            }

            // This is only a placeholder; onResume replaces it with the measured cache size.
            resetCacheSummary();

            // 初始化版本信息
            versionPreference.setSummary("示例市场 V" + com.mitanor.market.utils.AppHelper.getAppVersionName());
        }

        /**
         * The annotation makes callers responsible for running on API 23 or later.
         */
        @RequiresApi(api = Build.VERSION_CODES.M)
        @SuppressLint("CheckResult")
        @Override
        public boolean onPreferenceClick(Preference preference) {
            // A handled key returns true and consumes the click; an unknown key falls to default
            // and returns false.
            switch (preference.getKey()) {
                case "install_settings":
                    // If no activity handles the accessibility-settings intent, the user sees a
                    // toast asking them to look manually, and the click returns false.
                    try {
                        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        ToastHelper.showIfNotEmpty("你的设备无法直接打开辅助功能界面开启自动安装，请手动进入系统设置查看是否有该功能！");
                        return false;
                    }
                case "manual_switch_day_mode":
                    SPUtils cacheStore = SPUtils.getInstance(PrefFileNames.systemPrefsName);
                    // This reads the same key that the follow-system switch stores in
                    // onPreferenceChange.
                    boolean isFollowSystem = cacheStore.getBoolean("night_follow_system", false);
                    if (isFollowSystem) {
                        // While following the system, toggling needs confirmation. Confirming
                        // clears the stored follow flag and then toggles, while "keep following"
                        // changes nothing.
                        CommonDialogs.showWarning(getActivity(), "当前夜间模式跟随系统,手动切换日夜模式需要关闭跟随系统,是否确定要取消跟随系统吗？", "保持跟随", "取消跟随", () -> {
                            cacheStore.put("night_follow_system", false);
                            setNightMode(MyApp.getInstance().isNightMode());
                        });
                        return true;
                    }

                    // The toggle is based on MyApp's current state, so each click flips between
                    // day and night.
                    setNightMode(MyApp.getInstance().isNightMode());
                    // The date is stored in yyyy-MM-dd form only when auto-switch is on.
                    boolean nightAutoSwitch = cacheStore.getBoolean("night_auto_switch", false);
                    // 设置夜间手动切换日夜模式的时间为当天
                    if (nightAutoSwitch) {
                        cacheStore.put("isNightManualSwitch", DateTimeUtils.formatPatternNow("yyyy-MM-dd"));
                    }
                    return true;
                case "night_auto_switch_time_range":
                    // A null activity means the fragment is detached; the click is then consumed
                    // with no action.
                    SettingsActivity settingsActivity = (SettingsActivity) getActivity();
                    if (null == settingsActivity) {
                        return true;
                    }

                    // Picking a range needs auto-switch. If it is off, confirming runs
                    // enableNightAutoSwitch, which checks the switch and then opens the same
                    // dialog.
                    boolean checked = nightAutoSwitchPreference.isChecked();
                    if (!checked) {
                        CommonDialogs.showWarning(settingsActivity, "设定自动切换夜间模式的夜间时间需要优先开启自动切换夜间模式,是否开启自动切换夜间模式？", "取消", "开启", () -> enableNightAutoSwitch(settingsActivity));
                        return true;
                    }
                    showNightTimeRangeDialog(settingsActivity);
                    return true;
                case "clean_cache":
                    // Deletion runs only after the user confirms.
                    CommonDialogs.showSimpleWarning(getActivity(), "是否删除缓存！", () -> clearCache());
                    return true;
                case "clean_mitanor_path":
                    String message;
                    String confirmBtnMsg;
                    // Both branches use the same callback. clearDownloadedFiles checks running
                    // downloads again and, if any remain, opens the download manager instead of
                    // deleting, so the "点击查看" button leads there.
                    if (hasIncompleteDownloads()) {
                        message = "检测到有正在下载的任务，暂时无法清空安装包！";
                        confirmBtnMsg = "点击查看";
                    } else {
                        message = "是否清空安装包!";
                        confirmBtnMsg = "确定";
                    }
                    CommonDialogs.showWarning(getActivity(), message, "取消", confirmBtnMsg, () -> clearDownloadedFiles());
                    return true;
                case "permission_center":
                    UmengManager.logEvent("event_setting_permissions");
                    ActivityNavigator.startActivity(PermissionListActivity.class);
                    return true;
                case "mitanor_version":
                    // The version entry consumes the click without doing anything.
                    return true;
                case "adolescent_setting":
                    ActivityNavigator.startActivity(AdolescentActviity.class);
                    return true;
                case "cancellation_account":
                    ActivityNavigator.startActivity(CancellationAccountActivity.class);
                    return true;
                case "app_notify":
                    openNotificationSettings(getActivity());
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // Every change is written as a Boolean before the cases run, so code reading this file
            // below sees the new value; the framework itself writes only after this returns true.
            // A non-Boolean newValue would throw ClassCastException.
            SPUtils cacheStore = SPUtils.getInstance(PrefFileNames.systemPrefsName);
            cacheStore.put(preference.getKey(), (Boolean) newValue);

            switch (preference.getKey()) {
                case "night_follow_system":
                    Map<String, Object> paramsNightFollowSystem = new HashMap<>();
                    paramsNightFollowSystem.put("follow_system", String.valueOf(newValue));
                    UmengManager.logEventWithUserInfo("event_setting_night_follow_system", paramsNightFollowSystem);
                    // Following the system applies MODE_NIGHT_FOLLOW_SYSTEM; otherwise the mode
                    // comes from MyApp.getNightMode.
                    boolean isFollowSystem = (boolean) newValue;
                    nightAutoSwitchPreference.setEnabled(!isFollowSystem);
                    nightAutoSwitchTimeRangePreference.setEnabled(!isFollowSystem);
                    if (isFollowSystem) {
                        nightAutoSwitchPreference.applyCustomColors(R.color.black_6, R.color.black_9, 0.6f);
                        nightAutoSwitchTimeRangePreference.applyCustomColors(R.color.black_6, R.color.black_9, 0.6f);
                        setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    } else {
                        nightAutoSwitchPreference.applyCustomColors(R.color.black, R.color.black_9, 1f);
                        nightAutoSwitchTimeRangePreference.applyCustomColors(R.color.black, R.color.black_9, 1f);
                        setDefaultNightMode(MyApp.getInstance().getNightMode());
                    }
                    break;
                case "personal_recommend":
                    Map<String, Object> paramsPersonRec = new HashMap<>();
                    paramsPersonRec.put("personal_recommend", String.valueOf(newValue));
                    UmengManager.logEventWithUserInfo("event_setting_personal_recommend_switch", paramsPersonRec);
                    break;
                case "night_auto_switch":
                    Map<String, Object> params = new HashMap<>();
                    params.put("auto_switch", String.valueOf(newValue));
                    UmengManager.logEventWithUserInfo("event_setting_night_auto_switch", params);
                    // The mode is worked out again at once, so turning auto-switch on or off takes
                    // effect without leaving the screen.
                    setDefaultNightMode(MyApp.getInstance().getNightMode());
                    break;
                case "download_notify":
                    Map<String, Object> paramsDownloadMesg = new HashMap<>();
                    paramsDownloadMesg.put("download_notify", String.valueOf(newValue));
                    UmengManager.logEventWithUserInfo("event_setting_download_message", paramsDownloadMesg);
                    // Besides being stored, the download-notify flag is passed to
                    // DownloadSettings.
                    DownloadSettings.getInstance().setDownloadNotify((Boolean) newValue);
                    break;
                case "download_auto_install":
                    Map<String, Object> paramsAutoInstall = new HashMap<>();
                    paramsAutoInstall.put("auto_install", String.valueOf(newValue));
                    UmengManager.logEventWithUserInfo("event_setting_install_message", paramsAutoInstall);
                    break;
                case "installed_auto_remove":
                    Map<String, Object> paramsAutoRemove = new HashMap<>();
                    paramsAutoRemove.put("auto_remove", String.valueOf(newValue));
                    UmengManager.logEventWithUserInfo("event_setting_auto_delete", paramsAutoRemove);
                    break;
                case "wifi_silent_download":
                    Map<String, Object> paramsSilentDownload = new HashMap<>();
                    paramsSilentDownload.put("silent_download", String.valueOf(newValue));
                    UmengManager.logEventWithUserInfo("event_setting_wifi_silent_download", paramsSilentDownload);
                    break;
                case "adolescent_setting":
                    Map<String, Object> paramsAdolescent = new HashMap<>();
                    paramsAdolescent.put("adolescent_setting", String.valueOf(newValue));
                    UmengManager.logEventWithUserInfo("event_setting_night_auto_switch", paramsAdolescent);
                    break;
                case "video_play":
                    Map<String, Object> paramsVideoPlay = new HashMap<>();
                    paramsVideoPlay.put("auto_play", String.valueOf(newValue));
                    UmengManager.logEventWithUserInfo("event_setting_autoplay", paramsVideoPlay);
                    break;
            }

            // Returning true in every case lets the framework accept and persist each change.
            return true;
        }

        /**
         * After deleting, the summary is set to the placeholder instead of being measured again.
         */
        void clearCache() {
            UmengManager.logEvent("event_setting_clear_cache");
            com.mitanor.market.utils.FileStorageUtils.clearCache(getContext());
            cleanCachePreference.setSummary("暂无缓存文件");
        }

        /**
         * setChecked stores the value but does not call onPreferenceChange, so that method's
         * analytics and mode update do not run here. The mode is applied later by
         * updateNightTimeSummary once a range is chosen.
         */
        void enableNightAutoSwitch(SettingsActivity settingsActivity) {
            nightAutoSwitchPreference.setChecked(true);
            showNightTimeRangeDialog(settingsActivity);
        }

        /**
         * An existing dialog is reused by its tag, and the result callback is attached again on
         * each call. It returns true only when the dialog is already visible, and false after
         * showing or when the activity is finishing; neither caller uses the result.
         */
        public final boolean showNightTimeRangeDialog(SettingsActivity settingsActivity) {
            if (settingsActivity.isFinishing()) {
                return false;
            }

            NightTimeRangeBottomDialogFragment nightTimeRangeBottomDialogFragment = (NightTimeRangeBottomDialogFragment) getChildFragmentManager().findFragmentByTag("night_time_range");
            if (nightTimeRangeBottomDialogFragment == null) {
                nightTimeRangeBottomDialogFragment = new NightTimeRangeBottomDialogFragment();
            }
            nightTimeRangeBottomDialogFragment.setResultCallback(timeRange -> updateNightTimeSummary(timeRange));
            if (nightTimeRangeBottomDialogFragment.isVisible()) {
                return true;
            }

            // 设置默认的夜间模式时间
            Bundle args = new Bundle();
            // The default range is recovered by stripping the summary prefix. For example,
            // "当前夜间模式时间为19:00 ~ 07:00" becomes "19:00 ~ 07:00".
            args.putString("timeRange", nightAutoSwitchTimeRangePreference.getSummary().toString().trim().replace("当前夜间模式时间为", "").trim());
            nightTimeRangeBottomDialogFragment.setArguments(args);
            // 弹出夜间模式时间选择对话框
            nightTimeRangeBottomDialogFragment.show(getChildFragmentManager(), "night_time_range");
            // 立即执行挂起的事务，以便取得对话框
            getChildFragmentManager().executePendingTransactions();
            // 点击对话框外部不关闭
            BottomSheetDialog dialog = (BottomSheetDialog) nightTimeRangeBottomDialogFragment.getDialog();
            // Without executePendingTransactions above, getDialog would still be null here and the
            // outside-touch setting would be skipped.
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
            }
            // Returns false after showing a new dialog.
            return false;
        }

        private void updateNightTimeSummary(String timeRange) {
            // Updating the summary also sets the default range for the next time the dialog opens,
            // since showNightTimeRangeDialog reads it from here.
            nightAutoSwitchTimeRangePreference.setSummary("当前夜间模式时间为" + timeRange);
            // 自动切换夜间模式
            setDefaultNightMode(MyApp.getInstance().getNightMode());
        }

        public final void setDefaultNightMode(int mode) {
            Activity mActivity;
            // The change is skipped while the fragment is detached or its activity is finishing.
            if ((null == (mActivity = getActivity()) || mActivity.isFinishing())) {
                return;
            }

            // 夜间模式
            AppCompatDelegate.setDefaultNightMode(mode);
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The file name must be set before inflation so that defaults and saved values use
            // systemPrefsName, the same file SPUtils opens elsewhere in this class.
            getPreferenceManager().setSharedPreferencesName(PrefFileNames.systemPrefsName);
            setPreferencesFromResource(R.xml.preferences_settings, rootKey);
        }

        public final void resetCacheSummary() {
            cleanCachePreference.setSummary("暂无缓存文件");
        }

        public final void updateDownloadedSize(ByPreference preference) {
            // The scan runs on blankj's IO pool and onSuccess is delivered on the main thread,
            // which makes it safe to touch preferences there.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<String>>() {

                @Override
                public List<String> doInBackground() {
                    List<DownloadEntity> taskList = Aria.download(this).getTaskList();
                    if (taskList == null) {
                        taskList = new ArrayList<>();
                    }
                    // Sorting by descending id only affects the order of the collected package
                    // names.
                    Collections.sort(taskList, (o1, o2) -> Long.compare(o2.getId(), o1.getId()));
                    List<String> filterPackages = new ArrayList<>();
                    for (DownloadEntity downloadEntity : taskList) {
                        AppJson appJson = DownloadUtils.getAppJsonFromEntity(this, downloadEntity);
                        // Kept are completed downloads with a zip extension in any case whose
                        // package is not installed. A completed "ZIP" for an uninstalled app is
                        // kept; an apk or an installed package is skipped.
                        if (appJson != null && downloadEntity.isComplete()
                                && TextUtils.equals(appJson.getExt().toLowerCase(), "zip")
                                && !AppUtils.isAppInstalled(appJson.getPackge())) {
                            filterPackages.add(appJson.getPackge());
                        }
                    }
                    return filterPackages;
                }

                @Override
                public void onSuccess(List<String> packages) {
                    // packageNames is set before the sizes are measured, so calculateObbSize below
                    // uses this fresh list.
                    packageNames = packages;
                    Context context = getContext();
                    // A detached fragment cannot resolve directories, so the placeholder is shown.
                    if (context == null) {
                        preference.setSummary("暂无安装包");
                        return;
                    }
                    long size = 0;
                    File basePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    if (basePath != null) {
                        File apkDir = new File(basePath.getAbsolutePath() + File.separator + "Apk");
                        if (apkDir.listFiles() != null) {
                            // External Downloads/Apk size plus obb size, counted only when the
                            // directory can be listed.
                            size += com.mitanor.market.utils.FileStorageUtils.getDirSize(apkDir) + calculateObbSize();
                        }
                    }
                    basePath = new File(context.getFilesDir().getAbsolutePath() + File.separator + "Apk");
                    if (basePath.listFiles() != null) {
                        // Obb size is added here only if size is still 0, so it is counted at most
                        // once. For example, 10 MB external plus 5 MB obb gives 15 MB, and this
                        // branch then adds only the internal Apk size. If neither directory can be
                        // listed, obb is never counted.
                        size += com.mitanor.market.utils.FileStorageUtils.getDirSize(basePath) + (size > 0 ? 0 : calculateObbSize());
                    }

                    if (size > 0) {
                        // Any positive total is shown formatted; zero shows the placeholder.
                        preference.setSummary("" + FileUtils.formatFileSize(size));
                    } else {
                        preference.setSummary("暂无安装包");
                    }
                }
            });
        }

        public final long calculateObbSize() {
            long totalSize = 0;
            if (packageNames != null) {
                for (String pkg : packageNames) {
                    // Each package's obb directory sits under external storage at
                    // android/obb/<package>.
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "android" + File.separator + "obb" + File.separator + pkg);
                    // Only directories that exist and can be listed add to the total.
                    if (file.exists() && file.listFiles() != null) {
                        totalSize += com.mitanor.market.utils.FileStorageUtils.getDirSize(file);
                    }
                }
            }
            return totalSize;
        }

        @Override
        public void onResume() {
            super.onResume();

            // Skipped when isMiui is true, since onCreate removed that entry.
            if (!RomUtils.isMiui()) {
                boolean isAccEnable = SettingsActivity.isAccessibilityServiceEnabled(getContext(), getContext().getPackageName());
                installSettingsPreference.setSummary(isAccEnable ? "已开启自动安装应用服务" : "未开启自动安装应用服务");
            }

            // The downloaded-package summary and packageNames are refreshed on every resume, in
            // the background.
            updateDownloadedSize(cleanApkPathPreference);

            // On any exception the stack trace is printed and the previous cache summary stays.
            try {
                cleanCachePreference.setSummary(com.mitanor.market.utils.FileStorageUtils.getCacheSizeText(getContext()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 青少年模式状态显示
            String IS_ADOLESCENT_MODE = SPUtils.getInstance(PrefFileNames.systemPrefsName).getString("adolescent_setting");
            if (TextUtils.isEmpty(IS_ADOLESCENT_MODE)) {
                adolescentPreference.setSummary("未开启");
            } else {
                adolescentPreference.setSummary("已开启");
            }

            // The switch reflects the system notification state on every resume, overriding
            // whatever was stored for app_notify.
            appNotifyPreference.setChecked(areNotificationsEnabled(getContext()));
        }

        /**
         * 跳转应用通知设置页面
         */
        public final void openNotificationSettings(Activity activity) {
            // The intent carries the package and uid under several extra keys. For the device
            // model checked below it is rebuilt with a package URI and another action.
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                intent.putExtra("android.intent.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                if ("MI 6".equals(Build.MODEL)) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    intent.setAction("com.android.settings/.SubSettings");
                }
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        }

        public boolean areNotificationsEnabled(Context context) {
            // Before API 26 the plain enabled flag is used; from API 26 notifications count as
            // enabled unless their importance is IMPORTANCE_NONE.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            } else {
                return NotificationManagerCompat.from(context).getImportance() != NotificationManager.IMPORTANCE_NONE;
            }
        }

        /**
         * A null or empty list returns false. Otherwise it returns true at the first task in state
         * 4.
         */
        public final boolean hasIncompleteDownloads() {
            List<DownloadEntity> downloadEntityList = Aria.download(this).getAllNotCompleteTask();
            if (downloadEntityList == null || downloadEntityList.size() == 0) {
                return false;
            }

            for (DownloadEntity downloadEntity : downloadEntityList) {
                // 状态 4 表示正在下载
                if (downloadEntity.getState() == 4) {
                    return true;
                }
            }

            return false;
        }

        /**
         * The check runs again because this is also the confirm action of the "running downloads"
         * dialog; in that case the user is sent to the download manager and nothing is deleted.
         */
        void clearDownloadedFiles() {
            boolean hasRunningDownloads = hasIncompleteDownloads();
            if (hasRunningDownloads) {
                ActivityNavigator.startActivity(DownloadManagerActivity.class);
                return;
            }

            String dataDataPath = getContext().getExternalFilesDir(null) + File.separator;
            String sdCardData = dataDataPath + Environment.DIRECTORY_DOWNLOADS;
            String sdCardPath = sdCardData + File.separator + "Apk";
            String phoneStorageDataPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
            // Only obb directories of packages found by the last updateDownloadedSize scan are
            // cleared; nothing is cleared if no scan has finished.
            if (packageNames != null) {
                for (String packageName : packageNames) {
                    // 清空obb包
                    File file = new File(phoneStorageDataPath + "android/obb/" + packageName);
                    FileUtils.clearDirectory(file, false);
                }
            }

            // 清空缓存包
            File file = new File(sdCardPath);
            FileUtils.clearDirectory(file, false);

            // 清空内置空间安装包
            file = new File(getContext().getFilesDir().getAbsolutePath() + File.separator + "Apk");
            FileUtils.clearDirectory(file, false);

            // The summary is set to the placeholder without measuring again; the next onResume
            // recomputes it.
            cleanApkPathPreference.setSummary("暂无安装包");
            UmengManager.logEvent("event_setting_clear_downloaded_files");
        }

    }

}
