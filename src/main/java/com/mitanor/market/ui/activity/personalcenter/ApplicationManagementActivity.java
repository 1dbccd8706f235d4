/*
 * Hosts a four-tab screen (update list, download manager, uninstall list, package files) and runs
 * batch uninstall on tab 2 and batch package-file deletion on tab 3. loadFragments builds the
 * tabs, and one toolbar menu item changes role with the current tab: an ignored-updates link on
 * tab 0, hidden on tab 1 after a page change, and an edit/done toggle on tabs 2 and 3. The two
 * selection lists live here. Child fragments fill them through bus events, and this class tells
 * those fragments how to show their rows with a Pair of (edit mode, select all). Update and
 * ignored counts also arrive over the bus and drive the tab 0 badge and the menu title, while a
 * consent dialog stored in a preference flag guards first use.
 */
package com.mitanor.market.ui.activity.personalcenter;

import permission.OnPermissionCallback;
import androidx.annotation.NonNull;
import app.util.core.PermissionUtils2;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityApplicationManagementBinding;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.repository.entry.AppInfo;
import com.mitanor.market.service.MitanorAccessibilityService;
import com.mitanor.market.ui.dialog.UsageStatsBottomDialogFragment;
import com.mitanor.market.ui.fragment.personalcenter.AppPackagesFragment;
import com.mitanor.market.ui.fragment.personalcenter.DownloadManagerFragment;
import com.mitanor.market.ui.fragment.personalcenter.MyGamesFragment;
import com.mitanor.market.ui.fragment.personalcenter.MyGamesUpdateFragment;
import com.mitanor.market.ui.fragment.personalcenter.UninstallAppFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.apk.BpkInfo;
import com.mitanor.market.viewmodel.activity.personalcenter.ApplicationManagementVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shizhefei.fragment.ProxyLazyFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import app.prefs.PrefFileNames;

/**
 * <p>
 * 应用管理
 */
public class ApplicationManagementActivity extends BaseActivity<ActivityApplicationManagementBinding, ApplicationManagementVM> {
    /**
     * The four lazy proxies in tab order. Index 0 is read in onWarnDialogClick, and the same order
     * decides which branch runs in onOptionsItemSelected, onIndicatorPageChanged and
     * onBottomHandleClick.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Packages picked for batch uninstall on tab 2. It is filled by appUninstallData and by
     * select-all, and cleared when edit mode ends, on any tab switch and after the uninstall
     * intents are sent.
     */
    public List<BpkInfo> selectedUninstallApps;
    /**
     * Package files picked for deletion on tab 3, with the same lifecycle as selectedUninstallApps
     * but emptied by deleteSelectedApps.
     */
    public List<AppInfo> selectedDeleteApps;
    public TablayoutViewpagerPart tabPart;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why every setter below checks it and
     * otherwise retries after a 10 ms delay.
     */
    public MenuItem editMenuItem;
    //是否处于卸载编辑状态
    public boolean isUninstallEditing;
    //是否处于删除编辑状态
    public boolean isDeleteEditing;
    /**
     * updateNum mirrors the tab 0 badge; ignoredCount drives the menu title "已忽略(n)" and the
     * item's visibility, which is shown only when the count is above zero.
     */
    public int updateNum, ignoredCount;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        //判断是否显示 获取app列表 相关提示信息
        boolean lock = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("local_installed_app_list", false);
        // The consent flag defaults to false, so the dialog appears on every creation until the
        // user taps agree in onWarnDialogClick.
        if (!lock) {
            showPersonalWarnDialog();
        }
    }

    /**
     * Child fragment lookups through each proxy's getChildFragmentManager use this id; when the
     * wrapped fragment has not been created yet, the lookup returns null and callers skip it.
     */
    public final int fragmentContainerId = 666;

    @Override
    public int getLayoutId() {
        return R.layout.activity_application_management;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        selectedUninstallApps = new ArrayList<>();
        selectedDeleteApps = new ArrayList<>();

        loadFragments();
        // The select-all checkbox and the batch action text share one handler, debounced to 300 ms
        // so a fast double tap is handled once.
        ClickUtils.applySingleDebouncing(new View[]{binding.selectedCheckBox, binding.handleTextView}, 300, v -> {
            onBottomHandleClick(v);
        });
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.appToolbarBinding.toolbar, "应用管理", R.drawable.ic_title_back);
    }

    @Override
    public int getTitleId() {
        // Binds the view model as a side effect before returning the title id.
        binding.setBaseVM(viewModel);
        return 19;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_collection, menu);
        // The first inflated item is the only action item used; its meaning depends on which tab
        // is current.
        editMenuItem = menu.getItem(0);
        // 当菜单项已经创建时，我们可以安全地使用它
        if (editMenuItem != null) {
            // Starts hidden unless updates are already ignored, which matches the tab 0 state.
            editMenuItem.setVisible(ignoredCount > 0);
        } else {
            // 菜单项还没有创建，延迟后再尝试设置它的可见性
            new Handler().postDelayed(this::showEditMenuItemIfIgnored, 10);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_publish_collection) {
            // A hidden item does nothing, so taps on tab 1 are passed straight to the superclass.
            if (!item.isVisible()) {
                return super.onOptionsItemSelected(item);
            }
            int i = tabPart.getCurrentItem();
            switch (i) {
                case 0:
                    ActivityNavigator.startActivity(AppUpdateIgnoredActivity.class);
                    break;
                case 2:
                    // Entering edit mode sets the title to "完成", clears the checkbox and posts
                    // (true, false), which shows selection boxes with nothing checked.
                    if (!isUninstallEditing) {
                        if (editMenuItem != null) {
                            editMenuItem.setTitle("完成");
                        }
                        isUninstallEditing = true;
                        binding.selectedCheckBox.setChecked(false);
                        viewModel.getSelectAll().set(true);
                        BusUtils.post("app_show_multi_uninstall_tag", new Pair<>(true, false));
                    } else {
                        // Leaving edit mode empties the selection, resets the label to "批量卸载(0)",
                        // disables the action and posts (false, false) to hide the boxes.
                        if (editMenuItem != null) {
                            editMenuItem.setTitle("编辑");
                        }
                        isUninstallEditing = false;
                        viewModel.getSelectAll().set(false);
                        if (!selectedUninstallApps.isEmpty()) {
                            selectedUninstallApps.clear();
                        }
                        viewModel.getBatchText().set("批量卸载" + "(" + (selectedUninstallApps.size()) + ")");
                        viewModel.getEditable().set(!selectedUninstallApps.isEmpty());
                        BusUtils.post("app_show_multi_uninstall_tag", new Pair<>(false, false));
                    }
                    break;
                case 3:
                    // Same toggle as tab 2, but for package files and the "app_show_multi_del_tag"
                    // channel.
                    if (!isDeleteEditing) {
                        if (editMenuItem != null) {
                            editMenuItem.setTitle("完成");
                        }
                        isDeleteEditing = true;
                        viewModel.getSelectAll().set(true);
                        BusUtils.post("app_show_multi_del_tag", new Pair<>(true, false));
                    } else {
                        if (editMenuItem != null) {
                            editMenuItem.setTitle("编辑");
                        }
                        binding.selectedCheckBox.setChecked(false);
                        isDeleteEditing = false;
                        viewModel.getSelectAll().set(false);
                        if (!selectedDeleteApps.isEmpty()) {
                            selectedDeleteApps.clear();
                        }
                        viewModel.getBatchText().set("批量删除" + "(" + (selectedDeleteApps.size()) + ")");
                        viewModel.getEditable().set(!selectedDeleteApps.isEmpty());
                        BusUtils.post("app_show_multi_del_tag", new Pair<>(false, false));
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    // 显示编辑菜单项（如果需要）
    private void showEditMenuItemIfIgnored() {
        if (editMenuItem != null) {
            editMenuItem.setVisible(ignoredCount > 0);
        }
    }

    // 隐藏编辑菜单项
    private void hideEditMenuItem() {
        if (editMenuItem != null) {
            editMenuItem.setVisible(false);
        }
    }

    // 重置编辑菜单项
    private void resetEditMenuItem() {
        if (editMenuItem != null) {
            editMenuItem.setTitle("编辑");
            editMenuItem.setVisible(true);
            binding.selectedCheckBox.setChecked(false);
        }
    }

    // 刷新忽略更新菜单项
    private void refreshIgnoredMenu() {
        if (editMenuItem != null) {
            editMenuItem.setTitle(String.format("已忽略(%d)", ignoredCount));
            editMenuItem.setVisible(ignoredCount > 0);
        }
    }

    /**
     * 加载Fragment
     */
    @SuppressLint("DefaultLocale")
    public final void loadFragments() {
        // Titles come from the string array, and fragments are added below in the same order so
        // each title pairs with one tab.
        viewModel.loadTitlesFromArray(R.array.str_my_games);
        // Clearing matters because the permission callbacks call this method again; without it a
        // second call would leave eight entries.
        fragments.clear();
        fragments.add(ProxyLazyFragment.lazy(MyGamesUpdateFragment.class));
        fragments.add(ProxyLazyFragment.lazy(DownloadManagerFragment.class));
        Bundle bundle = new Bundle();
        // The uninstall and package tabs share this one bundle and receive the same "Type" value.
        bundle.putInt("Type", 100);
        fragments.add(ProxyLazyFragment.lazy(UninstallAppFragment.class, bundle));
        fragments.add(ProxyLazyFragment.lazy(AppPackagesFragment.class, bundle));
        // A new tab part is built on every call and replaces the earlier one.
        tabPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel).setFragments(fragments);
        tabPart.createView(binding.contentLayout, true);
        // Every page change goes through onIndicatorPageChanged, which resets edit state before
        // the new tab shows.
        tabPart.getIndicatorViewPager().setOnIndicatorPageChangeListener(this::onIndicatorPageChanged);
    }

    // 处理页面改变事件
    private void onIndicatorPageChanged(int preItem, int currentItem) {
        // Any tab switch cancels both edit modes and tells both child lists to hide their boxes,
        // so a selection never carries over to another tab.
        isUninstallEditing = false;
        isDeleteEditing = false;
        viewModel.getSelectAll().set(false);
        BusUtils.post("app_show_multi_uninstall_tag", new Pair<>(false, false));
        if (selectedUninstallApps != null && !selectedUninstallApps.isEmpty()) {
            selectedUninstallApps.clear();
        }
        BusUtils.post("app_show_multi_del_tag", new Pair<>(false, false));
        if (selectedDeleteApps != null && !selectedDeleteApps.isEmpty()) {
            selectedDeleteApps.clear();
        }
        // Sets the menu item's role for the new tab, and defers the change by 10 ms while the menu
        // is not yet created.
        switch (currentItem) {
            case 0:
                if (editMenuItem != null) {
                    editMenuItem.setTitle(String.format("已忽略(%d)", ignoredCount));
                    editMenuItem.setVisible(ignoredCount > 0);
                } else {
                    new Handler().postDelayed(this::refreshIgnoredMenu, 10);
                }
                break;
            case 1:
                if (editMenuItem != null) {
                    editMenuItem.setVisible(false);
                } else {
                    new Handler().postDelayed(this::hideEditMenuItem, 10);
                }
                break;
            case 2:
            case 3:
                if (editMenuItem != null) {
                    editMenuItem.setTitle("编辑");
                    editMenuItem.setVisible(true);
                    binding.selectedCheckBox.setChecked(false);
                } else {
                    new Handler().postDelayed(this::resetEditMenuItem, 10);
                }
                // Label without a count, for example "批量删除" on tab 3; the count is added after the
                // first selection event.
                viewModel.getBatchText().set("批量" + (currentItem == 2 ? "卸载" : "删除"));
                break;
            default:
                break;
        }
    }

    /**
     * 创建我的游戏Fragment
     */
    public final ProxyLazyFragment createMyGamesFragment(int type) {
        // Wraps MyGamesFragment lazily and passes the type under "my_game_installed_played_type".
        Bundle bundle = new Bundle();
        bundle.putInt("my_game_installed_played_type", type);
        return ProxyLazyFragment.lazy(MyGamesFragment.class, bundle);
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public final void showPersonalWarnDialog() {
        // Inflated with no parent because the view becomes the dialog's content below.
        DialogPersonalWarnBinding bd = DataBindingUtil.inflate(LayoutInflater.from(appContext), R.layout.dialog_personal_warn, null, false);
        MaterialDialog materialDialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR());
        // Cannot be dismissed by back or an outside touch, so the user has to pick one of the two
        // buttons.
        materialDialog.cancelable(false);
        materialDialog.cancelOnTouchOutside(false);
        bd.tvTitle.setText("读取安装应用列表");
        bd.tvCancel.setText("拒绝");
        bd.tvOk.setText("同意");
        bd.tvMessage.setText("使用应用管理功能需要您授权示例应用读取您设备中的已安装的应用列表, 是否同意授权?");
        materialDialog.setContentView(bd.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{bd.tvCancel, bd.tvOk}, v -> onWarnDialogClick(materialDialog, v));
        materialDialog.show();
    }

    private void onWarnDialogClick(com.afollestad.materialdialogs.MaterialDialog dialog, View view) {
        int i = view.getId();
        // Refusing closes the host activity; the dialog itself is still dismissed at the end of
        // this method.
        if (i == R.id.idTvCancel) {
            hostActivity.finish();
        } else if (i == R.id.idTvOk) {
            // Saves consent so onCreate2 skips the dialog next time.
            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("local_installed_app_list", true);
            // Reaches the real update fragment inside the tab 0 proxy so it reloads now that
            // consent is given; it is skipped if that fragment does not exist yet.
            MyGamesUpdateFragment ugFragment = (MyGamesUpdateFragment) fragments.get(0).getChildFragmentManager().findFragmentById(fragmentContainerId);
            if (ugFragment != null) {
                ugFragment.refreshData();
            }
        }
        dialog.dismiss();
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns true so this screen takes part in bus delivery, which the @BusUtils.Bus methods
        // below rely on.
        return true;
    }

    /**
     * 选择卸载事件
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "app_data_multi_uninstall_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appUninstallData(Triple<Boolean, BpkInfo, Integer> appInfo) {
        // The Triple holds (selected, app, total rows). contains stops duplicates on a repeated
        // select. The checkbox is checked only when the selection size equals the total, so 5 of 5
        // checks it and 4 of 5 clears it, and the label becomes "批量卸载(4)".
        if (appInfo != null) {
            boolean isSelect = appInfo.getFirst();
            BpkInfo info = appInfo.getSecond();
            if (isSelect) {
                if (!selectedUninstallApps.contains(info)) {
                    selectedUninstallApps.add(info);
                }
            } else {
                selectedUninstallApps.remove(info);
            }
            int appTotalSize = appInfo.getThird();
            binding.selectedCheckBox.setChecked((selectedUninstallApps.size() == appTotalSize));
            viewModel.getBatchText().set("批量卸载" + "(" + (selectedUninstallApps.size()) + ")");
            viewModel.getEditable().set(!selectedUninstallApps.isEmpty());
        }
    }

    /**
     * 选择删除事件
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "app_data_multi_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appPackageData(Triple<Boolean, AppInfo, Integer> appInfo) {
        // Same bookkeeping as appUninstallData, for package files on tab 3 with the "批量删除" label.
        if (appInfo != null) {
            boolean isSelect = appInfo.getFirst();
            AppInfo info = appInfo.getSecond();
            if (isSelect) {
                if (!selectedDeleteApps.contains(info)) {
                    selectedDeleteApps.add(info);
                }
            } else {
                selectedDeleteApps.remove(info);
            }
            int appTotalSize = appInfo.getThird();
            binding.selectedCheckBox.setChecked((selectedDeleteApps.size() == appTotalSize));
            viewModel.getBatchText().set("批量删除" + "(" + (selectedDeleteApps.size()) + ")");
            viewModel.getEditable().set(!selectedDeleteApps.isEmpty());
        }

    }

    /**
     * 底部的处理点击操作
     */
    private void onBottomHandleClick(View view) {
        // The current tab decides which selection list and child fragment are used; taps on tabs 0
        // and 1 do nothing.
        int i = tabPart.getCurrentItem();
        int id = view.getId();
        if (id == R.id.idCbSelected) {
            // The click has already toggled the checkbox, so true means the user just asked to
            // select everything.
            boolean checked = binding.selectedCheckBox.isChecked();
            ProxyLazyFragment fragment = (ProxyLazyFragment) tabPart.getFragments().get(i);
            if (i == 2) {
                // The list is cleared first so select-all replaces the selection rather than
                // adding to it; unchecking leaves it empty.
                if (!selectedUninstallApps.isEmpty()) {
                    selectedUninstallApps.clear();
                }
                if (checked && fragment != null) {
                    UninstallAppFragment uFragment = (UninstallAppFragment) fragment.getChildFragmentManager().findFragmentById(fragmentContainerId);
                    if (uFragment != null) {
                        //全选时加入全部可卸载应用
                        selectedUninstallApps.addAll(uFragment.getAppList());
                    }
                }
                // Keeps edit mode on (true) and tells the fragment to check or uncheck every row
                // to match the checkbox.
                BusUtils.post("app_show_multi_uninstall_tag", new Pair<>(true, checked));
                viewModel.getBatchText().set("批量卸载" + "(" + (selectedUninstallApps.size()) + ")");
                viewModel.getEditable().set(!selectedUninstallApps.isEmpty());
            } else if (i == 3) {
                if (!selectedDeleteApps.isEmpty()) {
                    selectedDeleteApps.clear();
                }
                if (checked && fragment != null) {
                    AppPackagesFragment aFragment = (AppPackagesFragment) fragment.getChildFragmentManager().findFragmentById(fragmentContainerId);
                    if (aFragment != null) {
                        //全选时加入全部安装包
                        selectedDeleteApps.addAll(aFragment.getAppInfos());
                    }
                }
                BusUtils.post("app_show_multi_del_tag", new Pair<>(true, checked));
                viewModel.getBatchText().set("批量删除" + "(" + (selectedDeleteApps.size()) + ")");
                viewModel.getEditable().set(!selectedDeleteApps.isEmpty());
            }
        } else if (id == R.id.idTvHandle) {
            if (i == 2) {
                // With nothing selected, the tap returns without opening a confirmation.
                if (selectedUninstallApps.isEmpty()) {
                    return;
                }
                // uninstallSelectedApps runs only if the user confirms the warning.
                CommonDialogs.showSimpleWarning(appContext, "是否确定卸载所选应用？", this::uninstallSelectedApps);
            } else if (i == 3) {
                if (selectedDeleteApps.isEmpty()) {
                    return;
                }
                CommonDialogs.showSimpleWarning(appContext, "是否确定删除安装包？", this::deleteSelectedApps);
            }
        }
    }

    // 卸载所选应用
    void uninstallSelectedApps() {
        // Each selected package gets its own ACTION_DELETE intent with a "package:" URI, and each
        // one opens the system uninstall prompt. NEW_TASK is set on every intent before it is
        // started.
        for (BpkInfo uninstallApp : selectedUninstallApps) {
            MitanorAccessibilityService.actionType = 3;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DELETE);
            intent.setData(Uri.parse("package:" + uninstallApp.info.packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (!selectedUninstallApps.isEmpty()) {
            selectedUninstallApps.clear();
        }
        // Stays in edit mode with nothing selected and the action disabled, ready for another
        // round.
        BusUtils.post("app_show_multi_uninstall_tag", new Pair<>(true, false));
        viewModel.getBatchText().set("批量卸载");
        viewModel.getEditable().set(false);
    }

    // 删除所选应用
    void deleteSelectedApps() {
        // Files are deleted first and then the same list is passed to the package fragment, so the
        // list must not be cleared before removeAppInfos runs.
        for (AppInfo deleteApp : selectedDeleteApps) {
            FileUtil.deleteFile(deleteApp.getFilePath());
        }
        // Index 3 is the package tab built in loadFragments.
        ProxyLazyFragment fragment = (ProxyLazyFragment) tabPart.getFragments().get(3);
        if (fragment != null) {
            AppPackagesFragment ufg = (AppPackagesFragment) fragment.getChildFragmentManager().findFragmentById(fragmentContainerId);
            if (ufg != null) {
                ufg.removeAppInfos(selectedDeleteApps);
            }
        }
        if (!selectedDeleteApps.isEmpty()) {
            selectedDeleteApps.clear();
        }
        BusUtils.post("app_show_multi_del_tag", new Pair<>(true, false));
        viewModel.getBatchText().set("批量删除");
        viewModel.getEditable().set(false);
    }

    /**
     * 升级的APP个数消息
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "appUpdateNumTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appUpdateNum(int updateNum) {
        this.updateNum = updateNum;
        // Updates the tab 0 badge, then posts the count sticky so a subscriber that registers
        // later still gets the latest value.
        tabPart.setTabMsgNum(0, String.valueOf(updateNum));
        BusUtils.postSticky("appUpdateNumMineItemTagSticky", this.updateNum);
    }


    /**
     * 游戏管理忽略游戏
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "appUpdateIgnoredNumTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void gameUpdateIgnored(Pair<String, Integer> msg) {
        // Counts are taken only while tab 0 is showing; events that arrive on other tabs are
        // dropped.
        if (tabPart.getCurrentItem() > 0) {
            return;
        }
        int num = msg.second;
        // 统一处理总数量计算
        switch (msg.first) {
            case "init_ignore":
                ignoredCount = num;
                break;
            case "single_ignore":
            default:
                updateNum = Math.max(updateNum - num, 0);
                tabPart.setTabMsgNum(0, String.valueOf(updateNum));
                BusUtils.postSticky("appUpdateNumMineItemTagSticky", updateNum);
                ignoredCount += num;
                break;
        }

        // 更新菜单项
        if (editMenuItem != null) {
            editMenuItem.setTitle(String.format("已忽略(%d)", ignoredCount));
            editMenuItem.setVisible(ignoredCount > 0);
        } else {
            // The menu is not created yet, so the title and visibility are applied after 10 ms
            // instead.
            new Handler().postDelayed(this::refreshIgnoredMenuLater, 10);
        }
    }

    // 刷新忽略更新菜单项（延迟执行）
    private void refreshIgnoredMenuLater() {
        if (editMenuItem != null) {
            editMenuItem.setTitle(String.format("已忽略(%d)", ignoredCount));
            editMenuItem.setVisible(ignoredCount > 0);
        }
    }


    /**
     * 应用权限
     */

    public final void requestUsageStatsPermission() {
        // Asks for usage-stats access; granting it rebuilds all tabs through loadFragments.
        PermissionUtils2.with(hostActivity).permission("android.permission.PACKAGE_USAGE_STATS").request(
                new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        ApplicationManagementActivity.this.loadFragments();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // Checks again on denial. If access is held anyway the tabs load;
                        // otherwise a blocking dialog offers to retry, which calls this method
                        // again, or to close the host activity.
                        if (!PermissionUtils2.hasPermission(hostActivity, "android.permission.PACKAGE_USAGE_STATS")) {
                            new com.afollestad.materialdialogs.MaterialDialog(appContext, com.afollestad.materialdialogs.MaterialDialog.getDEFAULT_BEHAVIOR())
                                    .title(null, "失败提示")
                                    .cancelable(false)
                                    .message(null, "权限获取失败，无法加载数据！！", null)
                                    .positiveButton(null, "再次获取", dialog -> {
                                        ApplicationManagementActivity.this.requestUsageStatsPermission();
                                        return null;
                                    })
                                    .negativeButton(null, "退出", dialog -> {
                                        ApplicationManagementActivity.this.hostActivity.finish();
                                        return null;
                                    })
                                    .show();
                        } else {
                            ApplicationManagementActivity.this.loadFragments();
                        }
                    }
                });
    }

    public final void showUsageStatsDialog() {
        // Reuses a dialog already registered under "usageStatsTag" and shows it only when it is
        // not visible, so repeated calls do not stack sheets.
        if (!this.hostActivity.isFinishing()) {
            UsageStatsBottomDialogFragment dialogFragment = (UsageStatsBottomDialogFragment) this.hostActivity.getSupportFragmentManager().findFragmentByTag("usageStatsTag");
            if (dialogFragment == null) {
                dialogFragment = new UsageStatsBottomDialogFragment();
            }
            if (!dialogFragment.isVisible()) {
                dialogFragment.setOnDismissListener(this::onUsageStatsDismiss);
                dialogFragment.show(this.hostActivity.getSupportFragmentManager(), "usageStatsTag");
                // Running pending transactions makes the show take effect at once, so getDialog
                // returns the bottom sheet and outside-touch cancel can be turned off.
                this.hostActivity.getSupportFragmentManager().executePendingTransactions();
                BottomSheetDialog mBottomSheetDialog = (BottomSheetDialog) dialogFragment.getDialog();
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.setCanceledOnTouchOutside(false);
                }
            }
        }
    }

    /**
     * Closing the usage-stats sheet always leads into the permission request.
     */
    private void onUsageStatsDismiss(DialogInterface dialog) {
        requestUsageStatsPermission();
    }


}
