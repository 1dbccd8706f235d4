/*
 * Hosts a three-tab screen for managing emulator games and cores, and lets the user import a core
 * file into app-private storage. initView builds the tabs. Every page change or bus event re-runs
 * updateMenuItems, which shows or hides the toolbar actions from the current tab index and the
 * showResetBios flag. The add action opens the local game import screen on tab 1, or otherwise a
 * core picker dialog. Picking a core records its type and file name, then passes a permission
 * chain (storage group, then all-files access on Android 11+) before the file picker opens with
 * request code 10401, and onActivityResult copies the chosen file on an IO thread into
 * files/cores. A PS2 tools popup offers restoring the default BIOS setting and a manual reset
 * through Ps2RecoveryManager.
 */
package com.mitanor.market.ui.activity.simulator;

import app.account.LoginHelper;

import permission.PermissionContext;
import permission.OnPermissionCallback;
import app.util.core.PermissionUtils2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.PopupWindowCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivitySimulatorCoreDownloadManagementBinding;
import com.mitanor.market.databinding.DialogStorageWarnBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.dialog.SelectCoreListBottomDialogFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorCoreAllListFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorCoreInstalledListFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorGameInstalledWithCoreFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorLocalImportGameListFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.Ps2RecoveryManager;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorDownloadManagementVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shizhefei.fragment.ProxyLazyFragment;

import app.timing.Throttle;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import annotation.NotNull;

import me.renranex.filepicker.config.FilePickerManager;

public class SimulatorCoreManagementActivity extends BaseActivity<ActivitySimulatorCoreDownloadManagementBinding, SimulatorDownloadManagementVM> {
    /**
     * Null until initView assigns it, and updateMenuItems returns early while it is null.
     */
    public TablayoutViewpagerPart tabPart;
    /**
     * Both items are looked up in onCreateOptionsMenu and stay null if the inflated menus lack
     * those ids; updateMenuItems checks each one.
     */
    public MenuItem ps2ToolsItem;
    public MenuItem collectionItem;
    /**
     * Holds the popup only while it is shown; onPopupDismissed clears it, and onDestroy dismisses
     * it.
     */
    public PopupWindow repairPopup;
    /**
     * Set by the bus event and combined with the tab index to decide whether the PS2 tools item is
     * visible.
     */
    public boolean showResetBios;
    /**
     * Type of the last core chosen in the dialog, handed back to the dialog as its "Type" argument
     * the next time it opens.
     */
    public String coreType;
    /**
     * File name of the last chosen core, used later as the destination file name when the picked
     * file is copied.
     */
    public String coreFileName;
    public final boolean ready = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simulator_core_download_management;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 28;
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.includeToolbar.toolbar, "游戏管理", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();

        // The tab titles come from this array, so the fragment order below must match it and the
        // index checks in updateMenuItems and onOptionsItemSelected: 0 games with cores, 1 local
        // import, 2 core list.
        viewModel.loadTitlesFromArray(R.array.str_simulator_core_tab);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ProxyLazyFragment.lazy(SimulatorGameInstalledWithCoreFragment.class));
        fragments.add(ProxyLazyFragment.lazy(SimulatorLocalImportGameListFragment.class));
        // 100 is not 101, so createTabFragment returns the all-cores list with tab_index 100.
        fragments.add(createTabFragment(100));

        (tabPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setFragments(fragments)).createView(binding.clContent, true);
        // Each page switch re-evaluates which toolbar items are visible for the new tab.
        tabPart.getIndicatorViewPager().setOnIndicatorPageChangeListener((preItem, currentItem) -> onIndicatorPageChanged(preItem, currentItem));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_collection, menu);
        // Both menu resources are inflated into the same menu, so items from both can be found
        // below.
        getMenuInflater().inflate(R.menu.menu_simulator_core_management, menu);
        ps2ToolsItem = menu.findItem(R.id.action_ps2_tools);
        collectionItem = menu.findItem(R.id.action_publish_collection);
        if (ps2ToolsItem != null && ps2ToolsItem.getActionView() != null) {
            // This item uses an action view, so its taps reach the view's listener rather than
            // onOptionsItemSelected; debouncing drops repeated taps.
            ClickUtils.applySingleDebouncing(ps2ToolsItem.getActionView(), v -> showRepairToolsPopup(v));
        }
        // Applies the visibility rules right away, since the menu may be created after the tabs
        // already exist.
        updateMenuItems();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the popup window from outliving the activity.
        if (repairPopup != null) {
            repairPopup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_publish_collection) {
            // Rapid repeat taps are swallowed but still reported as handled.
            if (Throttle.isRapidCall()) return true;

            // An empty stored userInfo counts as logged out, so the login page opens and nothing
            // else happens.
            String userInfo = SpUtils.getInstance().getString("userInfo");
            if (TextUtils.isEmpty(userInfo)) {
                LoginHelper.getInstance().initLoginPage();
                return true;
            }

            // The item is only visible on tabs 1 and 2, so the else branch in practice serves the
            // core list tab.
            if (tabPart.getCurrentItem() == 1) {
                Bundle args = new Bundle();
                args.putInt("user_id", viewModel.getUser().get().getUserId());
                ActivityNavigator.startActivity(args, LocalSimulatorImportActivity.class);
            } else {
                showCoreListDialog();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Delivered on the main thread, so the menu can be updated directly.
     */
    @BusUtils.Bus(tag = "is_show_ps2_reset_bios_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void showPs2ResetBios(boolean show) {
        showResetBios = show;
        updateMenuItems();
    }

    private void onIndicatorPageChanged(int preItem, int currentItem) {
        updateMenuItems();
    }

    /**
     * Example: on tab 0 with showResetBios true, the tools item shows and the add item is hidden;
     * on tab 1 the add item shows with an icon and an empty title; on tab 2 it shows with the text
     * title and icon resource 0.
     */
    public final void updateMenuItems() {
        if (tabPart == null) {
            return;
        }

        int currentItem = tabPart.getCurrentItem();
        if (ps2ToolsItem != null) {
            ps2ToolsItem.setVisible(currentItem == 0 && showResetBios);
        }
        if (collectionItem != null) {
            boolean isImportTab = currentItem == 1;
            boolean alwaysAddCore = currentItem == 2;
            collectionItem.setTitle(isImportTab ? "" : "导入核心");
            collectionItem.setIcon(isImportTab ? R.mipmap.ic_collection_add : 0);
            collectionItem.setVisible(isImportTab || alwaysAddCore);
        }
    }

    /**
     * Example: 101 gives the installed-cores list, and any other value gives the all-cores list;
     * either way the value is passed in the bundle as tab_index.
     */
    public final ProxyLazyFragment createTabFragment(int tabType) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_index", tabType);
        Class<? extends Fragment> cls = tabType == 101 ? SimulatorCoreInstalledListFragment.class : SimulatorCoreAllListFragment.class;
        return ProxyLazyFragment.lazy(cls, bundle);
    }

    /**
     * Acts as a toggle: tapping the anchor while the popup is showing only closes it.
     */
    public final void showRepairToolsPopup(View anchorView) {
        if (repairPopup != null && repairPopup.isShowing()) {
            repairPopup.dismiss();
            return;
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_ps2_repair_tools, null, false);
        // -2 is wrap_content for both sizes, and the focusable flag together with outside touch
        // lets a tap outside close the popup.
        PopupWindow popupWindow = new PopupWindow(contentView, -2, -2, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> onPopupDismissed(popupWindow));

        ClickUtils.applySingleDebouncing(contentView.findViewById(R.id.action_ps2_restore_bios), view -> onRestoreBiosClick(popupWindow, view));
        ClickUtils.applySingleDebouncing(contentView.findViewById(R.id.action_ps2_repair), view -> onRepairActionClick(popupWindow, view));

        // Stored before showing so a second anchor tap can find and close this instance.
        repairPopup = popupWindow;
        PopupWindowCompat.showAsDropDown(popupWindow, anchorView, 0, 0, Gravity.END);
    }

    /**
     * The popup is closed first so it does not sit over the confirmation that follows.
     */
    private void onRestoreBiosClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        confirmRestoreBios();
    }

    private void onRepairActionClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        showRepairConfirmDialog();
    }

    /**
     * The identity check keeps a late dismissal of an older popup from clearing a newer one.
     */
    private void onPopupDismissed(PopupWindow popupWindow) {
        if (repairPopup == popupWindow) {
            repairPopup = null;
        }
    }

    /**
     * Uses the first entry in the PS2 core's BIOS list as the default and compares it with the
     * stored "Filenames/BIOS" value. It only asks for confirmation when the two differ, for
     * example stored "b" against default "a"; equal names end with an "already default" toast.
     */
    public final void confirmRestoreBios() {
        AppJsonSimulator.SimulatorCoreBean ps2Core = MyApp.getInstance2().getSimulatorCores().get("ps2");
        if (ps2Core == null || ps2Core.getSimulatorBiosList() == null || ps2Core.getSimulatorBiosList().isEmpty()) {
            ToastHelper.showCenter("未找到默认 BIOS 配置");
            return;
        }

        SettingsPrefs prefs = SettingsPrefs.getInstance();
        // The prefs are initialised with the application before they are read here and written
        // later in restoreDefaultBios.
        prefs.init(getApplication());
        String currentBios = prefs.getString("Filenames/BIOS", "");
        String defaultBios = ps2Core.getSimulatorBiosList().get(0).getFileName();
        if (TextUtils.isEmpty(defaultBios)) {
            ToastHelper.showCenter("未找到默认 BIOS 配置");
            return;
        }
        if (TextUtils.equals(currentBios, defaultBios)) {
            ToastHelper.showCenter("当前已是默认 BIOS");
            return;
        }

        CommonDialogs.showWarning(appContext, "是否恢复 PS2 默认 BIOS？", "取消", "确定", () -> restoreDefaultBios(prefs, defaultBios));
    }

    /**
     * Writes the setting on an IO thread; the result is true whenever putString returns without
     * throwing, and the toast is shown back in onSuccess.
     */
    private void restoreDefaultBios(SettingsPrefs prefs, String fileName) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                prefs.putString("Filenames/BIOS", fileName);
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                ToastHelper.showCenter(Boolean.TRUE.equals(result) ? "默认 BIOS 已恢复" : "默认 BIOS 恢复失败");
            }
        });
    }

    /**
     * The message warns that the repair ends the running PS2 game and its extraction and import
     * tasks; startPs2Repair runs only after the user confirms.
     */
    public final void showRepairConfirmDialog() {
        CommonDialogs.showWarning(appContext,
                "修复会结束当前 PS2 游戏、解压和资源导入任务，但不会重启客户端。是否继续？",
                "取消", "确定", this::startPs2Repair);
    }

    private void startPs2Repair() {
        Ps2RecoveryManager.startManualReset(this, result -> showResetResult(result));
    }

    /**
     * Maps each reset status to a toast. Any status other than the three listed, failures
     * included, gets the generic "restart and retry" message. Being static, it keeps no reference
     * to the activity.
     */
    public static void showResetResult(Ps2RecoveryManager.ResetResult result) {
        switch (result.getStatus()) {
            case NOT_RUNNING:
                ToastHelper.showCenter("PS2 当前未运行，无需修复");
                break;
            case RESET_SUCCEEDED:
                ToastHelper.showCenter("游戏 启动环境修复成功");
                break;
            case RESET_IN_PROGRESS:
                ToastHelper.showCenter("游戏 正在修复中");
                break;
            default:
                ToastHelper.showCenter("游戏 修复失败，请重启客户端后重试");
                break;
        }
    }

    /**
     * Reuses the dialog fragment found under the "core_list" tag if one exists, and rebuilds its
     * arguments and callback on every call.
     */
    public final void showCoreListDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SelectCoreListBottomDialogFragment fragment = (SelectCoreListBottomDialogFragment)
                fragmentManager.findFragmentByTag("core_list");
        if (fragment == null) {
            fragment = new SelectCoreListBottomDialogFragment();
        }
        Bundle bundle = new Bundle();
        if (coreType != null) {
            bundle.putString("Type", coreType);
        }
        fragment.setArguments(bundle);
        fragment.setSelectCallback((core) -> onCoreSelected(core));
        // An already-added fragment is removed first, because showing a fragment that is still
        // added fails.
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        fragment.show(fragmentManager, "core_list");
        // Runs the show transaction now so getDialog returns the created dialog on the next line.
        fragmentManager.executePendingTransactions();
        BottomSheetDialog dialog = (BottomSheetDialog) fragment.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * The type and file name are stored before the permission chain because onActivityResult reads
     * coreFileName after the picker returns.
     */
    private void onCoreSelected(AppJsonSimulator.SimulatorCoreBean core) {
        coreType = core.getCoreType();
        coreFileName = core.getFileName();
        ensureStoragePermission();
    }

    /**
     * Without the storage group, a permission dialog is shown. A grant continues to pickCoreFile,
     * which may still ask for all-files access, and a denial shows a tip only when the denial is
     * permanent.
     */
    public final void ensureStoragePermission() {
        if (!PermissionUtils2.hasAllPermissions(hostActivity, PermissionContext.Group.STORAGE)) {
            CommonDialogs.showStoragePermissionDialog(hostActivity, new OnPermissionCallback() {
                @Override
                public void onDenied(@NotNull List<String> permissions, boolean never) {
                    if (PermissionUtils2.isPermanentlyDenied(hostActivity, PermissionContext.Group.STORAGE)) {
                        CommonDialogs.showStoragePermissionTip(hostActivity);
                    }
                }

                @Override
                public void onGranted(@NotNull List<String> permissions, boolean all) {
                    callPickCoreFile(SimulatorCoreManagementActivity.this);
                }
            });
            return;
        }
        pickCoreFile();
    }

    public final void pickCoreFile() {
        // Android 11+ needs all-files access before the core file can be picked
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                !PermissionUtils2.hasPermission(hostActivity, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            showStorageWarnDialog(hostActivity);
            return;
        }
        // Single choice only; the result returns through onActivityResult under request code
        // 10401.
        FilePickerManager.from(hostActivity)
                .enableSingleChoice()
                .forResult(10401);
    }

    /**
     * Static forwarder used by the anonymous callbacks to reach the instance method.
     */
    public static void callPickCoreFile(SimulatorCoreManagementActivity page) {
        page.pickCoreFile();
    }

    public static String getCoreFileName(SimulatorCoreManagementActivity page) {
        return page.coreFileName;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled picker, only reaches the superclass handler.
        if (requestCode == 10401 && resultCode == RESULT_OK) {
            List<String> coreFiles = FilePickerManager.obtainData(true);
            if (coreFiles == null || coreFiles.isEmpty()) {
                showMessage("未选择文件");
                return;
            }
            // Only the first selected path is used.
            String coreFilePath = coreFiles.get(0);
            if (TextUtils.isEmpty(coreFilePath) || !FileUtils.isFileExists(coreFilePath)) {
                showMessage("文件不存在");
                return;
            }
            // The dialog cannot be cancelled, so it stays until onSuccess or onFail dismisses it.
            MaterialDialog loadingDialog = createLoadingDialog("正在导入核心中, 请稍等...");
            loadingDialog.show();

            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {
                    File coreFile = new File(coreFilePath);
                    // Checked again on the worker thread, which also rejects a path that names a
                    // directory.
                    if (!coreFile.exists() || !coreFile.isFile()) {
                        return false;
                    }
                    // Example: a coreFileName of core_a gives the destination
                    // <filesDir>/cores/core_a.
                    String coreDir = MyApp.getInstance2().getFilesDir().getAbsolutePath() + "/cores/" + getCoreFileName(SimulatorCoreManagementActivity.this);
                    return FileUtils.copy(coreFilePath, coreDir);
                }

                @Override
                public void onSuccess(Boolean result) {
                    loadingDialog.dismiss();
                    if (Boolean.TRUE.equals(result)) {
                        ToastHelper.showIfNotEmpty("核心导入成功");
                    } else {
                        ToastHelper.showIfNotEmpty("核心导入失败，请检查文件是否有效");
                    }
                }

                @Override
                public void onFail(Throwable throwable) {
                    super.onFail(throwable);
                    loadingDialog.dismiss();
                    ToastHelper.showIfNotEmpty("核心导入失败，请重试");
                }
            });
        }
    }

    /**
     * A message replaces the layout's own loading text; an empty one leaves it unchanged.
     */
    public final MaterialDialog createLoadingDialog(String message) {
        View view = LayoutInflater.from(appContext).inflate(R.layout.dialog_rich_loading, null, false);
        MaterialDialog dialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialog.setContentView(view);
        if (!TextUtils.isEmpty(message)) {
            TextView messageText = view.findViewById(R.id.idTvLoading);
            messageText.setText(message);
        }
        return dialog;
    }

    /**
     * The dialog cannot be cancelled, so it closes only through the ok button.
     */
    public final void showStorageWarnDialog(Activity activity) {
        DialogStorageWarnBinding storageWarnBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_storage_warn, null, false);
        storageWarnBinding.titleText02.setText("授予示例应用所有文件的管理权限");
        MaterialDialog materialDialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        materialDialog.setContentView(storageWarnBinding.getRoot());
        ClickUtils.applySingleDebouncing(storageWarnBinding.okText, view -> onStoragePermissionConfirm(materialDialog, activity, view));
        materialDialog.show();
    }

    /**
     * Requests all-files access. A grant returns to pickCoreFile, which checks again, and a denial
     * offers a retry that reopens this warning dialog, repeating until the user gives up.
     */
    private void onStoragePermissionConfirm(MaterialDialog materialDialog, Activity activity, View view) {
        materialDialog.dismiss();
        PermissionUtils2.with(activity)
                .permission(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        callPickCoreFile(SimulatorCoreManagementActivity.this);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        CommonDialogs.showDefaultWarning(activity, "授权提示", "授予示例应用所有文件的管理权限失败，是否允许再次授权？", "放弃", "再次授权", () -> {
                            showStorageWarnAgain(SimulatorCoreManagementActivity.this, activity);
                        });
                    }
                });
    }

    public static void showStorageWarnAgain(SimulatorCoreManagementActivity page, Activity activity) {
        page.showStorageWarnDialog(activity);
    }
}
