/*
 * Drives a screen that downloads, installs, launches and removes five packages:
 * com.google.android.gsf, com.google.android.gms, com.google.android.gsf.login,
 * com.google.android.play.games and com.android.vending. initData may first show a notice chosen
 * by RomUtils, then asks GoogleVM for the app list. onAppListLoaded gives each of the five
 * packages a GoogleDownloadHelper bound to its progress button and sorts its id into installedIds
 * or uninstalledIds. downloadingIds is filled from tasks that already exist and from the Aria
 * callbacks, which find the app id through urlIdMap. The install button replays clicks on the
 * progress buttons, the install bus event calls installApp on helpers, and back navigation with
 * pending work asks before cancelling. The collections are created only in getTitleId, so that
 * call has to come before initData and any callback.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityGoogleBinding;
import com.mitanor.market.databinding.DialogGoogleXiaomiTipBinding;
import com.mitanor.market.databinding.DialogPersonalNotExistBinding;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.download.GoogleDownloadHelper;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.RomUtils;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.viewmodel.activity.personalcenter.GoogleVM;
import com.mitanor.market.widget.CommonDialogs;
import com.gyf.immersionbar.ImmersionBar;

import app.storage2.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.download.DownloadUtils;

public class GoogleActivity extends BaseActivity<ActivityGoogleBinding, GoogleVM> {

    public List<Integer> installedIds; //安装的id
    public List<Integer> uninstalledIds; //未安装应用的id
    public List<Integer> downloadingIds; //下载中的id
    /**
     * Maps each download URL, taken from a copy of the AppJson, to that app's id. It is filled in
     * onAppListLoaded, read by the three Aria callbacks and cleared on a confirmed exit.
     */
    public HashMap<String, Integer> urlIdMap;

    /**
     * Ids of the five packages as found in the loaded list. A field stays 0 when its package never
     * appears, and its helper field then stays null.
     */
    public int gmsId;
    public int gsfId;
    public int loginId;
    public int gamesId;
    public int vendingId;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Registers this activity so that GoogleActivity$$DownloadListenerProxy can deliver task
        // events to the @Download methods. The matching unRegister is in onDestroy.
        Aria.download(this).register();
    }

    @Download.onTaskRunning
    public void onDownloadRunning(DownloadTask task) {
        // Events without a task or entity are dropped. Only task keys equal to a loaded download
        // URL resolve to an app id, so tasks for other files are ignored.
        if (task != null && task.getDownloadEntity() != null) {
            String uri = task.getKey();
            if (urlIdMap.containsKey(uri)) {
                Integer appId = urlIdMap.get(uri);
                downloadingIds.add(appId);
            }
        }
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void initData() {
        super.initData();
        // When RomUtils.isHarmony() is true, a notice that cannot be cancelled is shown, and its
        // only button closes both the dialog and the activity. The app list is still requested
        // below in either case.
        if (RomUtils.isHarmony()) {
            final DialogPersonalNotExistBinding dialogBind = (DialogPersonalNotExistBinding) DataBindingUtil.inflate(LayoutInflater.from(appContext),
                    R.layout.dialog_personal_not_exist, null, false);
            final MaterialDialog dialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .cancelable(false).cancelOnTouchOutside(false);
            dialogBind.tvMessage.setText("鸿蒙系统" + "暂不支持Google服务框架");
            dialogBind.tvBack.setText("知道了");
            dialog.setContentView(dialogBind.getRoot());
            // Debouncing drops rapid repeat taps, so dismiss and finish run once per tap burst.
            ClickUtils.applySingleDebouncing(new View[]{dialogBind.tvBack}, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    hostActivity.finish();
                }
            });
            dialog.show();
        } else if (RomUtils.isMiui()) {
            // The tip is shown when RomUtils.isMiui() is true, unless is_show_google_remind was
            // stored earlier. The flag defaults to false and is written as true only when the box
            // is ticked at the moment OK is pressed.
            if (!SpUtils.getInstance().getBooleanOr("is_show_google_remind", false)) {
                final DialogGoogleXiaomiTipBinding dialogBind = (DialogGoogleXiaomiTipBinding) DataBindingUtil.inflate(LayoutInflater.from(appContext),
                        R.layout.dialog_google_xiaomi_tip, null, false);
                final MaterialDialog dialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                        .cancelable(false).cancelOnTouchOutside(false);
                dialogBind.courseImage.setBackgroundResource(R.drawable.frame_google_tips);
                // The cast works only because the line above set the frame resource as the
                // background. The animation runs while the dialog is open and is stopped on OK.
                final AnimationDrawable drawable = (AnimationDrawable) dialogBind.courseImage.getBackground();
                drawable.start();
                dialog.setContentView(dialogBind.getRoot());
                ClickUtils.applySingleDebouncing(new View[]{dialogBind.okText}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogBind.noRemindCheck.isChecked()) {
                            SpUtils.getInstance().putBoolean("is_show_google_remind", true);
                        }
                        dialog.dismiss();
                        drawable.stop();
                    }
                });
                dialog.show();
            }
        }
        // The load is requested after either notice, and the result arrives in onAppListLoaded.
        viewModel.loadGoogleApps(this::onAppListLoaded);
    }

    /**
     * Walks the loaded list once and records every entry's URL in urlIdMap, including packages
     * outside the five. Only the five known packages get a view-model slot, an id field and a
     * helper.
     */
    private void onAppListLoaded(List<AppJson> list) {
        for (AppJson appJson : list) {
            // The URL key comes from the copy made by DownloadUtils.copyAppJson, while the id, the
            // view-model slot and the helper all use the original appJson.
            AppJson json = DownloadUtils.copyAppJson(appJson);
            int b8600Id = appJson.getId();
            urlIdMap.put(json.getDownloadUrl(), b8600Id);
            // Each case fills its view-model slot, keeps the id and calls createHelper, which also
            // adds the id to the status lists. A package that appears twice adds its id again and
            // replaces the earlier helper.
            switch (appJson.getPackge()) {
                case "com.google.android.gsf":
                    viewModel.getPrimaryApp().set(appJson);
                    gsfId = b8600Id;
                    gsfHelper = createHelper(binding.dpbGoogleServiceFramework, appJson);
                    break;
                case "com.google.android.gms":
                    viewModel.getSecondaryApp().set(appJson);
                    gmsId = b8600Id;
                    gmsHelper = createHelper(binding.dpbPlayService, appJson);
                    break;
                case "com.google.android.gsf.login":
                    viewModel.getTertiaryApp().set(appJson);
                    loginId = b8600Id;
                    loginHelper = createHelper(binding.dpbAccountManager, appJson);
                    break;
                case "com.google.android.play.games":
                    viewModel.getQuaternaryApp().set(appJson);
                    gamesId = b8600Id;
                    gamesHelper = createHelper(binding.dpbGoogleGame, appJson);
                    break;
                case "com.android.vending":
                    viewModel.getQuinaryApp().set(appJson);
                    vendingId = b8600Id;
                    vendingHelper = createHelper(binding.dpbPlayStore, appJson);
                    break;
            }
        }
        // The launch label appears only when neither list got an id, which happens when every
        // helper reported state 11 or the list was empty. For example, three apps in state 1 and
        // two in another state give sizes 3 and 2, so the install label is shown.
        binding.tvInstall.setText((installedIds.size() == 0 && uninstalledIds.size() == 0) ? "启动谷歌商店" : "一键安装");
    }

    /**
     * Binds a helper with ordered install turned off, then sorts the app by getAppState(). State
     * 11 puts the id in neither list, state 1 puts it in installedIds, and any other state puts it
     * in uninstalledIds, plus downloadingIds when a task already exists. For example, state 3 with
     * an existing task lands in both uninstalledIds and downloadingIds.
     */
    public final GoogleDownloadHelper createHelper(DownloadProgressButton dpb, AppJson appJson) {
        GoogleDownloadHelper helper = new GoogleDownloadHelper();
        helper.setOrderInstall(false);
        helper.bind(dpb, appJson);
        if (helper.getAppState() != 11) {
            if (helper.getAppState() == 1) {
                installedIds.add(appJson.getId());
            } else {
                uninstalledIds.add(appJson.getId());
                if (helper.isTaskExist()) {
                    downloadingIds.add(appJson.getId());
                }
            }
        }
        return helper;
    }

    /**
     * Runs on the main thread for each google_service_install_tag event. Because id is an Integer
     * object, List.remove(Object) runs, which removes the first matching value rather than an
     * element at that index.
     */
    @BusUtils.Bus(
            tag = "google_service_install_tag",
            threadMode = BusUtils.ThreadMode.MAIN)
    public void appStateTextRefresh(Integer id) {
        uninstalledIds.remove(id);
        downloadingIds.remove(id);
        // The contains check keeps installedIds free of a second copy of the same id from repeated
        // events.
        if (!installedIds.contains(id)) {
            installedIds.add(id);
        }
        // Helpers are visited in the order vending, games, login, gms, gsf. The > 0 test skips ids
        // still at their default 0, whose helpers were never created. Every id already in
        // installedIds gets installApp on each event, not only the id just received.
        if (installedIds.contains(vendingId) && vendingId > 0) {
            vendingHelper.installApp();
        }
        if (installedIds.contains(gamesId) && gamesId > 0) {
            gamesHelper.installApp();
        }
        if (installedIds.contains(loginId) && loginId > 0) {
            loginHelper.installApp();
        }
        if (installedIds.contains(gmsId) && gmsId > 0) {
            gmsHelper.installApp();
        }
        if (installedIds.contains(gsfId) && gsfId > 0) {
            gsfHelper.installApp();
        }
    }

    public GoogleDownloadHelper loginHelper;
    public GoogleDownloadHelper gamesHelper;
    public GoogleDownloadHelper gsfHelper;
    public GoogleDownloadHelper gmsHelper;
    public GoogleDownloadHelper vendingHelper;

    @Override
    public void initImmersionBar() {
        // The status bar uses dark icons only when MyApp does not report night mode, and the
        // toolbar is padded under the status bar.
        ImmersionBar.with(this)
                .titleBar(binding.appToolbarCommon.toolbar)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode())
                .keyboardEnable(true)
                .init();
        setupToolbarWithTitle(binding.appToolbarCommon.toolbar, "谷歌安装", R.drawable.ic_title_back);
        // The toolbar's back arrow goes through onBackPressed, so the pending-work dialog applies
        // there too.
        binding.appToolbarCommon.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Debounced so that a double tap cannot replay the progress-button clicks twice.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvInstall}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInstallClick(v);
            }
        });
    }

    private void onInstallClick(View view) {
        if (view.getId() == R.id.idTvInstall) {
            // Three cases follow. If neither list has an id, com.android.vending is opened. If
            // nothing is uninstalled but some ids are installed, the installed buttons are
            // clicked. If one to four ids are uninstalled, the uninstalled buttons are clicked.
            if (uninstalledIds.isEmpty()) {
                if (installedIds.isEmpty()) {
                    ApkManager.getInstance().openApp(view.getContext(), "com.android.vending");
                } else {
                    // Runs from vending to gsf, the reverse of the branch below. Each helper has
                    // ordered install switched off before its button is clicked, so the click goes
                    // through that helper's current settings.
                    if (installedIds.contains(vendingId)) {
                        vendingHelper.setOrderInstall(false);
                        binding.dpbPlayStore.performClick();
                    }
                    if (installedIds.contains(gamesId)) {
                        gamesHelper.setOrderInstall(false);
                        binding.dpbGoogleGame.performClick();
                    }
                    if (installedIds.contains(loginId)) {
                        loginHelper.setOrderInstall(false);
                        binding.dpbAccountManager.performClick();
                    }
                    if (installedIds.contains(gmsId)) {
                        gmsHelper.setOrderInstall(false);
                        binding.dpbPlayService.performClick();
                    }
                    if (installedIds.contains(gsfId)) {
                        gsfHelper.setOrderInstall(false);
                        binding.dpbGoogleServiceFramework.performClick();
                    }
                }
            } else if (uninstalledIds.size() <= 4) {
                // Clicks run in the order gsf, gms, login, games, vending, and only for ids still
                // in uninstalledIds. What each click starts is decided by the progress button and
                // its helper.
                if (uninstalledIds.contains(gsfId)) {
                    binding.dpbGoogleServiceFramework.performClick();
                }
                if (uninstalledIds.contains(gmsId)) {
                    binding.dpbPlayService.performClick();
                }
                if (uninstalledIds.contains(loginId)) {
                    binding.dpbAccountManager.performClick();
                }
                if (uninstalledIds.contains(gamesId)) {
                    binding.dpbGoogleGame.performClick();
                }
                if (uninstalledIds.contains(vendingId)) {
                    binding.dpbPlayStore.performClick();
                }
            }
        }
    }

    @Override
    public int getTitleId() {
        // These four collections are created only here, and the whole activity reads them. Binding
        // the view model here also lets the layout see its app slots before the list loads.
        installedIds = new ArrayList<>();
        uninstalledIds = new ArrayList<>();
        downloadingIds = new ArrayList<>();
        urlIdMap = new HashMap<>();
        binding.setBaseVM(viewModel);
        return 81;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_google;
    }

    @Override
    public void onDestroy() {
        // A helper field is null when its package was absent from the list, hence each check
        // before unBind.
        super.onDestroy();
        if (gsfHelper != null) {
            gsfHelper.unBind();
        }
        if (gmsHelper != null) {
            gmsHelper.unBind();
        }
        if (loginHelper != null) {
            loginHelper.unBind();
        }
        if (gamesHelper != null) {
            gamesHelper.unBind();
        }
        if (vendingHelper != null) {
            vendingHelper.unBind();
        }
        // This balances the register call in onCreate2, so a destroyed activity no longer receives
        // task events.
        Aria.download(this).unRegister();
    }

    @Download.onTaskStop
    public void onDownloadStop(DownloadTask task) {
        // This uses the same URL-to-id lookup as onDownloadRunning. A stopped task with a known
        // URL appends its id to downloadingIds.
        if (task != null && task.getDownloadEntity() != null) {
            String uri = task.getKey();
            if (urlIdMap.containsKey(uri)) {
                Integer appId = urlIdMap.get(uri);
                downloadingIds.add(appId);
            }
        }
    }

    @Download.onPre
    public void onDownloadPre(DownloadTask task) {
        // This is the same lookup for a task's pre event, so an id is recorded before the task
        // reports running.
        if (task != null && task.getDownloadEntity() != null) {
            String uri = task.getKey();
            if (urlIdMap.containsKey(uri)) {
                Integer appId = urlIdMap.get(uri);
                downloadingIds.add(appId);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu supplies action_del, which onOptionsItemSelected turns into the uninstall
        // dialog.
        getMenuInflater().inflate(R.menu.menu_google, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_del) {
            // While the agreement dialog is needed, the item is consumed and no uninstall dialog
            // appears.
            if (CommonDialogs.showUserAgreementIfNeeded(hostActivity)) return true;
            //谷歌服务框架包名 com.google.android.gsf 不用卸载
            final boolean isGooglePlayServiceInstalled = AppUtils.isAppInstalled("com.google.android.gms");
            final boolean isGoogleAccountInstalled = AppUtils.isAppInstalled("com.google.android.gsf.login");
            final boolean isGooglePlayGameInstalled = AppUtils.isAppInstalled("com.google.android.play.games");
            final boolean isGooglePlayStoreInstalled = AppUtils.isAppInstalled("com.android.vending");
            final MaterialDialog dialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .cancelable(false).cancelOnTouchOutside(false);
            final DialogPersonalWarnBinding dialogBind = (DialogPersonalWarnBinding) DataBindingUtil.inflate(LayoutInflater.from(appContext),
                    R.layout.dialog_personal_warn, null, false);
            // The uninstall wording is used if any of the four packages is installed, and the
            // informational wording otherwise. The two button labels follow the same test.
            dialogBind.tvMessage.setText((isGooglePlayServiceInstalled || isGoogleAccountInstalled
                    || isGooglePlayGameInstalled || isGooglePlayStoreInstalled) ? "是否确定卸载一键卸载Google服务套件(出Google服务框架外)？" : "暂未安装Google服务套件，不用卸载");
            dialogBind.tvCancel.setText((isGooglePlayServiceInstalled || isGoogleAccountInstalled
                    || isGooglePlayGameInstalled || isGooglePlayStoreInstalled) ? "放弃" : "关闭");
            dialogBind.tvOk.setText((isGooglePlayServiceInstalled || isGoogleAccountInstalled
                    || isGooglePlayGameInstalled || isGooglePlayStoreInstalled) ? "一键卸载" : "知道了");
            dialog.setContentView(dialogBind.getRoot());
            // Both buttons dismiss the dialog, and only idTvOk goes on to uninstall. When all four
            // snapshots are false, OK only closes the dialog.
            ClickUtils.applySingleDebouncing(new View[]{dialogBind.tvCancel, dialogBind.tvOk}, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (v.getId() == R.id.idTvOk) {
                        if (isGooglePlayServiceInstalled) {
                            // One uninstall request is made for each package that was recorded as
                            // installed.
                            AppUtils.uninstallApp("com.google.android.gms");
                        }
                        if (isGoogleAccountInstalled) {
                            AppUtils.uninstallApp("com.google.android.gsf.login");
                        }
                        if (isGooglePlayGameInstalled) {
                            AppUtils.uninstallApp("com.google.android.play.games");
                        }
                        if (isGooglePlayStoreInstalled) {
                            AppUtils.uninstallApp("com.android.vending");
                        }
                    }
                }
            });
            dialog.show();
        }
        // The super result is returned even after the dialog is shown for action_del.
        return super.onOptionsItemSelected(item);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Any id in installedIds or downloadingIds counts as pending work, so a finished install
        // still triggers the warning.
        if (installedIds.size() > 0 || downloadingIds.size() > 0) {
            CommonDialogs.showDefaultWarning(appContext, "提示",
                    "谷歌任务正在下载安装中，退出将取消下载安装操作", "退出", "继续下载",
                    new CommonDialogs.ConfirmListener() {
                        @Override
                        public void cancel() {
                            // cancelDownload is called on each helper whose id is installed or
                            // downloading. The collections are then cleared and the activity
                            // finishes, and onDestroy unbinds the helpers afterwards.
                            if (installedIds.contains(gsfId)
                                    || downloadingIds.contains(gsfId)) {
                                gsfHelper.cancelDownload();
                            }
                            if (installedIds.contains(gmsId)
                                    || downloadingIds.contains(gmsId)) {
                                gmsHelper.cancelDownload();
                            }
                            if (installedIds.contains(loginId)
                                    || downloadingIds.contains(loginId)) {
                                loginHelper.cancelDownload();
                            }
                            if (installedIds.contains(gamesId)
                                    || downloadingIds.contains(gamesId)) {
                                gamesHelper.cancelDownload();
                            }
                            if (installedIds.contains(vendingId)
                                    || downloadingIds.contains(vendingId)) {
                                vendingHelper.cancelDownload();
                            }
                            if (installedIds.size() > 0) {
                                installedIds.clear();
                            }
                            if (downloadingIds.size() > 0) {
                                downloadingIds.clear();
                            }
                            if (urlIdMap.size() > 0) {
                                urlIdMap.clear();
                            }
                            hostActivity.finish();
                        }

                        // Left empty: the dialog closes, downloads keep running and the activity
                        // stays open.
                        @Override
                        public void onConfirm() {
                        }
                    }
            );
        } else {
            // With no tracked work, back behaves as usual.
            super.onBackPressed();
        }

    }
}
