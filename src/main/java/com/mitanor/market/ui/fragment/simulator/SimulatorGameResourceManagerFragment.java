/*
 * Manages one game's emulator resources across three tabs: BIOS (code 0), texture pack (1) and DLC
 * (2), each backed by a lazily created child list fragment. Picking a file runs importFromPicker,
 * then openFilePicker, then onActivityResult; there the texture and DLC tabs hand a zip to a
 * background service through buildImportTask and startImportTask, while the BIOS tab imports on an
 * IO thread through importFromPath and importLocalFile. Service progress comes back as bus events
 * that drive a reusable progress dialog and refresh the matching tab. currentTab decides both the
 * import route and the resource type, and errorMessage carries failure text from worker code to
 * main-thread toasts.
 */
package com.mitanor.market.ui.fragment.simulator;

import permission.OnPermissionCallback;
import permission.PermissionContext;
import app.util.core.PermissionUtils2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.DialogStorageWarnBinding;
import com.mitanor.market.databinding.FragmentSimulatorGameCheatManagerBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.service.SimulatorImportTaskManager;
import com.mitanor.market.service.SimulatorResourceImportEvent;
import com.mitanor.market.service.SimulatorResourceImportService;
import com.mitanor.market.service.SimulatorResourceImportTask;
import com.mitanor.market.simulator.util.FragmentExtensionKt;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.util.PspAssetInstaller;
import com.mitanor.market.simulator.vm.GameVersionParserKt;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.activity.simulator.BaseSimulatorGameActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ResourceHelper;
import com.mitanor.market.utils.SharedPrefsManager;
import com.mitanor.market.utils.SettingsPrefs;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.ToastHelper;

import annotation.NotNull;

import viewmodel.BaseVM;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.renranex.filepicker.config.FilePickerManager;

import xyz.calvevia.android.NativeLibrary;

/**
 * 模拟器游戏资源（BIOS/纹理包/DLC）管理碎片
 */
public class SimulatorGameResourceManagerFragment extends BaseFragment<FragmentSimulatorGameCheatManagerBinding, BaseVM<?>> {

    public static final String TAG = "SimulatorGameResourceManagerFragment";
    /**
     * 8 MiB (8,388,608 bytes). readUriBytes throws once its buffered data grows past this limit,
     * and importBiosFile turns that "too large" message into the size toast.
     */
    public static final int MAX_BIOS_SIZE = 8 * 1024 * 1024;
    /**
     * Chunk size for readUriBytes. With full 512 KiB reads, a 9 MiB file reaches 8.5 MiB on the
     * 17th read and is rejected there, while exactly 8 MiB still passes.
     */
    public static final int BUFFER_SIZE = 512 * 1024;

    /**
     * Read from the "simulator_source_type" argument and left at 0 when it is absent. It is used
     * to normalize the app id, to build preference keys and to match import tasks to this game.
     */
    public int sourceType;
    /**
     * Stays null when the arguments lack a readable "app_detail". initView calls getCoreType on it
     * directly, so callers must supply it.
     */
    public AppJsonSimulator.SimulatorGameBean gameBean;

    /**
     * Child list fragments cached per tab code through getFragmentByType and setFragmentByType.
     * Each stays null until its tab is first shown.
     */
    public SimulatorGameResourceListFragment biosFragment;
    public SimulatorGameResourceListFragment textureFragment;
    public SimulatorGameResourceListFragment dlcFragment;
    /**
     * Set to -1 before the first selectTab so that the initial selectTab(1) is not
     * short-circuited. Afterwards it holds 0, 1 or 2, and that value is also passed as the
     * resource type to ResourceHelper and to new tasks.
     */
    public int currentTab;
    /**
     * Written on the IO thread by importBiosFile and buildImportTask and read by main-thread
     * callbacks, hence volatile. Every path that toasts it resets it to "".
     */
    public volatile String errorMessage = "";

    /**
     * Progress dialog for background service tasks. It is built once by showImportProgress,
     * updated on each event, and cleared with its text view by dismissLoadingDialog.
     */
    public MaterialDialog loadingDialog;
    public TextView loadingTextView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_cheat_manager;
    }

    @Override
    public int getCreateEvent() {
        return 100;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Reset on every create so that the first selectTab call always switches and shows a
        // fragment.
        currentTab = -1;
        Bundle bundle = getArguments();
        // Without arguments, sourceType stays 0 and gameBean stays null.
        if (bundle == null) return;
        if (bundle.containsKey("simulator_source_type")) {
            sourceType = bundle.getInt("simulator_source_type");
        }
        if (bundle.containsKey("app_detail")) {
            AppJsonSimulator appJsonSimulator = bundle.getParcelable("app_detail");
            if (null == appJsonSimulator) {
                // An empty parcel shows a toast and leaves gameBean null.
                ToastHelper.showCenter("游戏信息不能为空");
                return;
            }
            this.gameBean = appJsonSimulator.getSimulatorGameBean();
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId", "DefaultLocale"})
    @Override
    public void initView() {
        super.initView();
        // The layout's tab views are relabelled here: tvAll becomes texture pack, tvOfficial
        // becomes DLC and tvShare becomes BIOS. The course view is hidden.
        binding.tvCourse.setVisibility(View.GONE);
        binding.tvAll.setText("纹理包");
        binding.tvOfficial.setText("DLC");
        binding.tvShare.setText("BIOS文件");

        // Texture (code 1) is the default tab because it is visible for every core type.
        selectTab(1, R.id.idTvAll);

        // PSP cores get texture and DLC tabs. Every other core gets texture and BIOS tabs.
        if (TextUtils.equals("psp", gameBean.getCoreType())) {
            binding.tvAll.setVisibility(View.VISIBLE);
            binding.tvOfficial.setVisibility(View.VISIBLE);
            binding.tvShare.setVisibility(View.GONE);
        } else {
            binding.tvAll.setVisibility(View.VISIBLE);
            binding.tvShare.setVisibility(View.VISIBLE);
            binding.tvOfficial.setVisibility(View.GONE);
        }

        binding.divider.setVisibility(View.GONE);
        binding.tvManual.setVisibility(View.GONE);

        // Every tab view and the import button share a 300 ms debounce and one click handler. The
        // hidden views stay registered too.
        ClickUtils.applyGlobalDebouncing(new View[]{
                binding.tvCourse,
                binding.tvCreate,   // 导入资源
                binding.tvAll,   // 选择纹理
                binding.tvOfficial,   // 选择DLC
                binding.tvManual,
                binding.tvShare,    // 选择BIOS
        }, 300, this::onTabClick);
    }

    /**
     * 页签名称控制点处理
     */
    private void onTabClick(@NonNull View view) {
        // Maps view ids to tab codes: idTvAll to 1, idTvOfficial to 2 and idTvShare to 0.
        // idTvCreate starts an import into whichever tab is current.
        switch (view.getId()) {
            case R.id.idTvAll:
                selectTab(1, R.id.idTvAll);
                break;
            case R.id.idTvOfficial:
                selectTab(2, R.id.idTvOfficial);
                break;
            case R.id.idTvShare:
                selectTab(0, R.id.idTvShare);
                break;
            case R.id.idTvCreate://添加本地资源包 bios/纹理/dlc
                importFromPicker();
                break;
            case R.id.idTvCourse:
                // Without a simulator core there is no course URL to open, so only a toast is
                // shown.
                if (gameBean.getSimulatorCore() == null) {
                    ToastHelper.showIfNotEmpty("游戏核心丢失, 请联系管理员!!!");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", gameBean.getSimulatorCore().getCheatCourseUrl());
                bundle.putString("webViewTitle", gameBean.getSimulatorCore().getCheatCourseTitle());
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * onTabClick分支函数  ->  选择tab(变色)
     */
    @SuppressLint("SetTextI18n")
    public final void selectTab(int code, int id) {
        // Tapping the tab that is already selected does nothing, which avoids re-running the
        // fragment transaction.
        if (currentTab == code) {
            return;
        }

        currentTab = code;

        binding.tvAll.setChecked(id == R.id.idTvAll);
        binding.tvOfficial.setChecked(id == R.id.idTvOfficial);
        binding.tvShare.setChecked(id == R.id.idTvShare);
        // The button label follows the tab. Code 0 gives "导入BIOS文件", 1 gives "导入纹理包" and anything
        // else gives "导入DLC包".
        binding.tvCreate.setText("导入" + (currentTab == 0 ? "BIOS文件" : (currentTab == 1 ? "纹理包" : "DLC包")));
        showFragmentByType(code);
    }

    @BusUtils.Bus(tag = "simulator_resource_import_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void onSimulatorResourceImportEvent(SimulatorResourceImportEvent event) {
        if (event == null || event.getTask() == null) {
            return;
        }
        SimulatorResourceImportTask task = event.getTask();
        // Tasks are global and come from the service, so events for another game are ignored.
        if (!isTaskForCurrentGame(task)) {
            return;
        }
        // Statuses 1 and 2 only update the progress dialog. Every other status first closes it: 3
        // is a success, 5 is a cancellation, and anything else shows the task's error text or a
        // generic message.
        if (task.getStatus() == 2 || task.getStatus() == 1) {
            showImportProgress(task);
            return;
        }
        dismissLoadingDialog();
        if (task.getStatus() == 3) {
            ToastHelper.showIfNotEmpty("导入成功");
            // Refreshes the tab of the task's resource type rather than currentTab, because the
            // user may have switched tabs while the import ran.
            refreshFragmentByType(task.getResourceType());
            return;
        }
        if (task.getStatus() == 5) {
            ToastHelper.showIfNotEmpty("导入已取消");
            return;
        }
        ToastHelper.showIfNotEmpty(TextUtils.isEmpty(task.getErrorMessage()) ? "导入失败，请重试" : task.getErrorMessage());
    }

    /**
     * 切换当前显示页签碎片类型
     */
    public final void showFragmentByType(int type) {
        // On first use the list fragment is created and cached before it is added, so later
        // switches take the showFragment branch. In both branches the callback hides the other
        // cached fragments in the same transaction.
        Fragment curShowFragment = getFragmentByType(type);
        if (curShowFragment == null) {
            curShowFragment = createResourceFragment(type);
            setFragmentByType(type, (SimulatorGameResourceListFragment) curShowFragment);
            FragmentExtensionKt.addFragment(
                    getChildFragmentManager(),
                    R.id.idFcvContent,
                    curShowFragment, null, false, null, true,
                    createTransactionCallback(curShowFragment)
            );
        } else {
            FragmentExtensionKt.showFragment(
                    getChildFragmentManager(),
                    curShowFragment,
                    true,
                    createTransactionCallback(curShowFragment)
            );
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The service check runs first so that a task left without a running service is
        // interrupted before resumeImportTask decides whether to show its progress.
        checkImportService();
        resumeImportTask();
    }

    @Override
    public void onDestroyView() {
        // Dismisses the progress dialog and drops the references to it, which were inflated with
        // this fragment's context, before the view goes away.
        dismissLoadingDialog();
        super.onDestroyView();
    }

    /**
     * 来源类型是否为 1
     */
    public final boolean isSourceTypeOne() {
        return sourceType == 1;
    }

    /**
     * 打开导入文件选择界面
     */
    public final void openFilePicker() {
        // On Android 11 and later, all-files access is required first. The warning dialog leads to
        // requestManageStoragePermission, which calls back into openFilePicker once access is
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean hasManage = PermissionUtils2.hasPermission(activity, "android.permission.MANAGE_EXTERNAL_STORAGE");
            if (!hasManage) {
                showStorageWarnDialog(activity);
                return;
            }
        }
        // Single-choice picker. Request code 10401 is the one onActivityResult accepts.
        FilePickerManager
                .from(hostFragment)
                .enableSingleChoice()
                .forResult(10401);
    }

    /**
     * 校验 zip 包内容是否可用
     */
    public final boolean isValidZipPackage(String filePath) throws IOException {
        // Rejects the archive if any entry name is empty, absolute or has a ".." path segment, and
        // requires at least one non-directory entry. For example, "a/../b" fails on "/../",
        // "..data/x" passes, and a zip holding only "dir/" returns false. A file that is not a zip
        // makes the ZipFile constructor throw an IOException.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        try (ZipFile zipFile = new ZipFile(filePath)) {
            boolean hasEntry = false;
            java.util.Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (null == entry) {
                    continue;
                }
                // Backslashes are normalized first, so "..\x" is caught as "../x".
                String rawName = entry.getName().replace('\\', '/');
                if (TextUtils.isEmpty(rawName)
                        || rawName.startsWith("/")
                        || rawName.equals("..")
                        || rawName.startsWith("../")
                        || rawName.endsWith("/..")
                        || rawName.contains("/../")) {
                    return false;
                }
                if (!entry.isDirectory()) {
                    hasEntry = true;
                }
            }
            return hasEntry;
        }
    }

    /**
     * 解析资源包对应的目录名。
     */
    public final String resolveResourceName(String cacheFileName) {
        // Prefers the game's serial and falls back to an id that ResourceHelper derives from the
        // file name. An empty result makes buildImportTask report that the directory cannot be
        // identified.
        if (null == gameBean) {
            return "";
        }
        String coreType = gameBean.getCoreType();
        String gameSerial = ResourceHelper.resolveGameSerial(gameBean.getGameSerial(), "");
        if (TextUtils.isEmpty(gameSerial)) {
            gameSerial = ResourceHelper.getGameSerialOrId(coreType, cacheFileName);
        }
        return gameSerial;
    }

    /**
     * 为资源目录分配首个可用的数字后缀。
     */
    public final int findAvailableVersionCode(String resourceRootDir, String resourceDirName, String currentVersionValue) {
        // Starts from the current milliseconds modulo 100,000,000 and tries up to 1000 consecutive
        // codes. It skips a code whose "<dir>_<code>" equals the stored version value or already
        // exists under the root. For example, a start of 99999999 tries 99999999 and then wraps to
        // 0, which is clamped to 1. If all 1000 codes fail, the current time in seconds is
        // returned.
        long random = System.currentTimeMillis() % 100000000;
        for (int i = 0; i < 1000; i++) {
            int code = (int) ((random + i) % 100000000);
            // A wrapped value of 0 becomes 1, so the suffix is always positive.
            if (code <= 0) {
                code = 1;
            }
            String candidateValue = resourceDirName + "_" + code;
            if (TextUtils.equals(candidateValue, currentVersionValue)) {
                continue;
            }
            if (FileUtils.isFileExists(resourceRootDir + File.separator + candidateValue)) {
                continue;
            }
            return code;
        }
        return currentTimeSeconds();
    }

    /**
     * 仅在 BIOS 页签下导入本地文件
     */
    public final boolean importFromPath(@NonNull String path) {
        // currentTab is read here on the worker thread, so switching away from the BIOS tab before
        // the task runs makes the import return false.
        if (null == gameBean || TextUtils.isEmpty(path) || currentTab != 0) {
            return false;
        }
        return importLocalFile(path);
    }

    /**
     * 解析当前时间戳, 秒级别
     */
    public final int currentTimeSeconds() {
        long seconds = System.currentTimeMillis() / 1000L;
        // Clamps instead of letting the long-to-int cast wrap to a negative value.
        if (seconds > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return (int) seconds;
    }

    /**
     * 导入本地文件
     */
    public final boolean importLocalFile(@NonNull String filePath) {
        if (null == gameBean || null == gameBean.getSimulatorCore())
            return false;

        String coreType = gameBean.getCoreType();
        String coreDirValue = gameBean.getSimulatorCore().getCoreDirName();
        File localFile = new File(filePath);
        if (!localFile.exists() || !localFile.isFile()) {
            return false;
        }
        // For the "psp" core directory, a zip goes to PspAssetInstaller and this method returns,
        // with an IOException counted as failure. A non-zip file only writes the ini and then
        // continues into the generic copy below.
        if (TextUtils.equals(coreDirValue, "psp")) {
            if (!isZipFile(filePath)) {
                GameConfigFactory.writePspLegacyDirsIni();
            } else {
                try {
                    if (PspAssetInstaller.installFromZip(filePath)) {
                        GameConfigFactory.writePspLegacyDirsIni();
                        return true;
                    }
                } catch (IOException ignore) {
                }
                return false;
            }
        }
        // PS2 BIOS files take the CRC-named path in importBiosFile instead of keeping their
        // original name.
        if (TextUtils.equals(coreType, "ps2")) {
            return importBiosFile(localFile, coreType, coreDirValue);
        }
        String cacheFileName = localFile.getName();
        // Other cores copy the file under its original name into the core's BIOS path and record
        // it as resource type 0, with the current seconds as the version code.
        String targetBiosPath = GameConfigFactory.getBiosFilePath("",
                gameBean.getSimulatorCore().getSystemDir(),
                coreDirValue,
                cacheFileName);
        if (TextUtils.isEmpty(targetBiosPath)) {
            return false;
        }
        // Removes any file already at the target so that the copy replaces it.
        FileUtils.delete(targetBiosPath);
        if (!FileUtils.copy(filePath, targetBiosPath)) {
            return false;
        }
        int userId = ResourceHelper.currentUserId();
        int ownerGameId = ResourceHelper.normalizeAppId(sourceType, gameBean.getAppId());
        int versionCode = currentTimeSeconds();
        ResourceHelper.saveResourceRecord(
                userId,
                sourceType,
                ownerGameId,
                coreType,
                0,
                cacheFileName,
                cacheFileName,
                targetBiosPath,
                localFile.length(),
                versionCode,
                "local",
                "local_import"
        );
        return true;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10401 && resultCode == Activity.RESULT_OK) {
            List<String> path = FilePickerManager.obtainData(true);
            if (null == path || path.isEmpty()) {
                ToastHelper.showIfNotEmpty("未选择文件");
                return;
            }
            String filePath = path.get(0);
            if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
                // Texture and DLC files go to the background service. Only the BIOS tab imports
                // here, on an IO thread behind a non-cancelable dialog.
                if (currentTab == 1 || currentTab == 2) {
                    startImportTask(filePath);
                    return;
                }
                // Cleared before the worker starts so that a stale message from an earlier import
                // is not shown.
                errorMessage = "";
                MaterialDialog dialog2 = createLoadingDialog("正在导入BIOS中, 请稍等...");
                dialog2.show();
                ThreadUtils.executeByIo(
                        new ThreadUtils.SimpleTask<Boolean>() {
                            @Override
                            public Boolean doInBackground() throws Throwable {
                                return importFromPath(filePath);
                            }

                            @Override
                            public void onFail(Throwable t) {
                                super.onFail(t);
                                dialog2.dismiss();
                                ToastHelper.showIfNotEmpty(TextUtils.isEmpty(errorMessage) ? "导入失败，请重试" : errorMessage);
                                errorMessage = "";
                            }

                            @Override
                            public void onSuccess(Boolean result) {
                                dialog2.dismiss();
                                if (Boolean.TRUE.equals(result)) {
                                    ToastHelper.showIfNotEmpty("导入成功");
                                    refreshCurrentFragment();
                                } else {
                                    // When false is returned, errorMessage holds importBiosFile's
                                    // reason if one was set; otherwise a generic hint is shown.
                                    ToastHelper.showIfNotEmpty(TextUtils.isEmpty(errorMessage) ? "导入失败，请检查文件是否有效" : errorMessage);
                                }
                                errorMessage = "";
                            }
                        });
                return;
            }
            // Reached when the picked path is empty or no longer exists.
            ToastHelper.showIfNotEmpty("文件不存在");
        }
    }

    public final void refreshCurrentFragment() {
        // Null when the current tab's fragment was never created, in which case nothing is
        // refreshed.
        SimulatorGameResourceListFragment fragment = getFragmentByType(currentTab);
        if (fragment != null) {
            fragment.refreshData();
        }
    }

    public final void refreshFragmentByType(int type) {
        SimulatorGameResourceListFragment fragment = getFragmentByType(type);
        if (fragment != null) {
            fragment.refreshData();
        }
    }

    /**
     * 从文件选择器导入
     * 需要先获取存储权限
     */
    public final void importFromPicker() {
        // Storage permission is requested through a dialog first. Only a grant continues to
        // openFilePicker.
        if (!PermissionUtils2.hasAllPermissions(activity, PermissionContext.Group.STORAGE)) {
            CommonDialogs.showStoragePermissionDialog(activity, new OnPermissionCallback() {
                @Override
                public void onGranted(@NotNull List<String> grantedList, boolean allGranted) {
                    openFilePicker();
                }

                @Override
                public void onDenied(@NotNull List<String> deniedList, boolean neverAsk) {
                    // A later denial shows a tip only while the system still allows a rationale.
                    if (PermissionUtils2.shouldShowRationale(activity, PermissionContext.Group.STORAGE)) {
                        CommonDialogs.showStoragePermissionTip(activity);
                    }
                }
            });
            return;
        }
        openFilePicker();
    }

    /**
     * 校验输入文件是否是zip格式
     */
    public final boolean isZipFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (!FileUtils.isFileExists(path)) {
            return false;
        }
        try {
            // Only checks that the file opens as a zip. Entry names are validated later by
            // isValidZipPackage.
            new ZipFile(path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 将本地 zip 资源包安装到对应资源目录并记录。
     */
    public final boolean importLocalLibretroFile(@NonNull String filePath, int resourceType) {
        // Synchronous variant of the zip import: it installs on the calling thread with
        // findAvailableVersionCode instead of building a service task.
        if (null == gameBean || !isZipFile(filePath)) {
            return false;
        }
        String coreType = gameBean.getCoreType();
        String resourceRootDir = ResourceHelper.resolveResourceDir(resourceType, coreType);
        if (TextUtils.isEmpty(resourceRootDir) || !FileUtils.createOrExistsDir(resourceRootDir)) {
            return false;
        }
        File sourceFile = new File(filePath);
        String cacheFileName = sourceFile.getName();
        String resourceDirName = ResourceHelper.resolveGameSerial(gameBean.getGameSerial(), "");
        if (TextUtils.isEmpty(resourceDirName)) {
            resourceDirName = ResourceHelper.getGameSerialOrId(coreType, cacheFileName);
        }
        if (TextUtils.isEmpty(resourceDirName)) {
            return false;
        }
        int userId = ResourceHelper.currentUserId();
        String spKey = ResourceHelper.buildResourceKey(resourceType,
                coreType,
                sourceType,
                userId,
                gameBean.getAppId());
        if (TextUtils.isEmpty(spKey)) {
            return false;
        }
        // Holds the versioned directory name of the previous install, or "" if there was none.
        String currentVersionValue = SharedPrefsManager.getInstance().getStringSafe(spKey, "");
        int versionCode = findAvailableVersionCode(resourceRootDir, resourceDirName, currentVersionValue);
        // For example, directory name "ABCD" with code 42 gives version value "ABCD_42". Content
        // always lives in root/ABCD, and the versioned name is used to set a previous install
        // aside.
        String targetVersionValue = resourceDirName + "_" + versionCode;
        String targetDirPath = resourceRootDir + File.separator + resourceDirName;
        try {
            if (!installResourcePackage(resourceRootDir,
                    resourceDirName,
                    targetDirPath,
                    filePath,
                    spKey,
                    currentVersionValue,
                    targetVersionValue)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        if (!BaseSimulatorGameActivity.hasFilesInDir(targetDirPath)) {
            return false;
        }

        int ownerGameId = ResourceHelper.normalizeAppId(sourceType, gameBean.getAppId());
        // The record uses the directory name as the resource name and the whole source path in its
        // description.
        ResourceHelper.saveResourceRecord(
                userId,
                sourceType,
                ownerGameId,
                coreType,
                resourceType,
                resourceDirName,
                cacheFileName,
                targetDirPath,
                sourceFile.length(),
                versionCode,
                "local",
                "本地资源包, 路径：" + filePath
        );
        return true;
    }

    /**
     * 安装资源包并更新当前版本记录。
     * 失败时删除目标目录并还原之前的版本目录。
     */
    public final boolean installResourcePackage(String resourceRootDir,
                                                String resourceDirName,
                                                String targetDirPath,
                                                String sourceFilePath,
                                                String spKey,
                                                String currentVersionValue,
                                                String targetVersionValue) throws IOException {
        // The live content always sits at targetDirPath. An existing install is renamed to
        // root/<currentVersionValue>, and anything already at that name is first moved to a
        // pending-delete path. The zip is then unpacked into a fresh target and the new version
        // value is stored. On success only the pending-delete copy is removed, so the previous
        // install stays under its versioned name.
        if (!isValidZipPackage(sourceFilePath)) {
            return false;
        }
        String currentVersionDirPath = "";
        String tempBackupDirPath = "";
        boolean replaceDone = false;
        boolean installed = false;
        boolean targetExisted = false;
        try {
            if (FileUtils.isDir(targetDirPath)) {
                targetExisted = true;
                // A target directory with no stored version value has no name to be set aside
                // under, so the install is refused.
                if (TextUtils.isEmpty(currentVersionValue)) {
                    return false;
                }
                currentVersionDirPath = resourceRootDir + File.separator + currentVersionValue;
                if (FileUtils.isFileExists(currentVersionDirPath)) {
                    tempBackupDirPath = createPendingDeletePath(currentVersionDirPath);
                    if (!moveFile(currentVersionDirPath, tempBackupDirPath)) {
                        return false;
                    }
                }
                if (!moveFile(targetDirPath, currentVersionDirPath)) {
                    return false;
                }
                replaceDone = true;
            } else if (FileUtils.isFileExists(targetDirPath) && !FileUtils.delete(targetDirPath)) {
                return false;
            }

            if (!FileUtils.createOrExistsDir(targetDirPath)) {
                return false;
            }
            List<File> unzippedFiles = ZipUtils.unzipFile(sourceFilePath, targetDirPath);
            if (unzippedFiles == null || unzippedFiles.isEmpty()) {
                return false;
            }
            if (!BaseSimulatorGameActivity.hasFilesInDir(targetDirPath)) {
                return false;
            }
            // The preference must be written before the install counts as done; otherwise the
            // finally block rolls back.
            if (!SharedPrefsManager.getInstance().putString2(spKey, targetVersionValue)) {
                return false;
            }
            installed = true;
            if (!TextUtils.isEmpty(tempBackupDirPath)) {
                deletePath(tempBackupDirPath);
            }
            return true;
        } finally {
            // Every early return reaches this rollback. For example, with target root/X, version
            // "X_1" and an existing root/X_1: X_1 moves to pending, X moves to X_1, and the unzip
            // fails. Then X is deleted, X_1 moves back to X, and pending moves back to X_1. If the
            // swap failed before replaceDone, an existing target is left untouched.
            if (!installed) {
                if (replaceDone || !targetExisted) {
                    deletePath(targetDirPath);
                }
                if (replaceDone && !TextUtils.isEmpty(currentVersionDirPath) && FileUtils.isDir(currentVersionDirPath)) {
                    moveFile(currentVersionDirPath, targetDirPath);
                }
                if (!TextUtils.isEmpty(tempBackupDirPath) && FileUtils.isFileExists(tempBackupDirPath)) {
                    moveFile(tempBackupDirPath, currentVersionDirPath);
                }
            }
        }
    }

    /**
     * 移动目录
     */
    public final boolean moveFile(String sourcePath, String targetPath) {
        if (TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(targetPath)) {
            return false;
        }
        // A move onto the same path counts as done without touching the disk.
        if (TextUtils.equals(sourcePath, targetPath)) {
            return true;
        }
        File sourceFile = new File(sourcePath);
        if (!sourceFile.exists()) {
            return false;
        }
        File targetFile = new File(targetPath);
        File parentDir = targetFile.getParentFile();
        if (null != parentDir && !parentDir.exists()) {
            if (!FileUtils.createOrExistsDir(parentDir.getAbsolutePath())) {
                return false;
            }
        }
        // Never overwrites an existing target. renameTo also fails across filesystems, and either
        // case returns false.
        if (targetFile.exists()) {
            return false;
        }
        return sourceFile.renameTo(targetFile);
    }

    /**
     * 删除目标目录
     */
    public final boolean deletePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // A path that does not exist counts as deleted.
        return !FileUtils.isFileExists(path) || FileUtils.delete(path);
    }

    /**
     * 生成延迟删除目录
     */
    public final String createPendingDeletePath(String originalDirPath) {
        // For example, "<dir>.__pending_delete_<millis>". If that name is taken, "_1", "_2" and so
        // on are appended with a fresh timestamp until a free name is found.
        String pendingDeletePath = originalDirPath + ".__pending_delete_" + System.currentTimeMillis();
        int suffix = 0;
        while (FileUtils.isFileExists(pendingDeletePath)) {
            suffix++;
            pendingDeletePath = originalDirPath + ".__pending_delete_" + System.currentTimeMillis() + "_" + suffix;
        }
        return pendingDeletePath;
    }

    /**
     * Reads the whole file, capped at 8 MiB, and names it by its CRC32. It then writes the file
     * into the core's BIOS directory, records it with version code 0 and a version parsed from the
     * native description, and makes it the selected BIOS.
     */
    public final boolean importBiosFile(File sourceFile, String coreType, String coreDirValue) {
        Uri sourceUri = Uri.fromFile(sourceFile);
        byte[] fileBytes;
        try {
            fileBytes = readUriBytes(sourceUri);
        } catch (IOException e) {
            // Only the size-limit failure gets a specific message. Any other read error falls back
            // to the caller's generic text.
            if (e.getMessage() != null && e.getMessage().contains("too large")) {
                errorMessage = "BIOS镜像过大，不能超过8MB";
            }
            return false;
        }
        if (fileBytes == null || fileBytes.length == 0) {
            errorMessage = "导入失败，请检查文件是否有效";
            return false;
        }
        CRC32 crc32 = new CRC32();
        crc32.update(fileBytes);
        // Eight upper-case hex digits, zero-padded. For example, a CRC of 0xABC gives "00000ABC"
        // and the file name "00000ABC.bin".
        String cacheFileName = String.format(Locale.ENGLISH, "%08X", crc32.getValue());
        String cacheBiosFileName = String.format(Locale.ENGLISH, "%s.bin", cacheFileName);
        String targetBiosPath = GameConfigFactory.getBiosFilePath("",
                gameBean.getSimulatorCore().getSystemDir(),
                coreDirValue,
                cacheBiosFileName);
        if (TextUtils.isEmpty(targetBiosPath)) {
            return false;
        }
        File targetBiosFile = new File(targetBiosPath);
        // The same CRC produces the same file name, so an existing file is treated as already
        // imported.
        if (targetBiosFile.exists()) {
            errorMessage = "此BIOS镜像无效或者已经被导入";
            return false;
        }
        try (FileOutputStream outputStream = new FileOutputStream(targetBiosFile)) {
            outputStream.write(fileBytes);
        } catch (IOException e) {
            return false;
        }
        // The description is read from the written copy, and an empty result leaves the version
        // text empty.
        String biosDesc = getBiosDescription(targetBiosPath);
        String resourceName = cacheFileName;
        String versionText = "";
        if (!TextUtils.isEmpty(biosDesc)) {
            Pair<String, String> pair = GameVersionParserKt.parseNameAndVersion(biosDesc);
            if (pair != null) {
                versionText = pair.getSecond();
            }
        }
        int userId = ResourceHelper.currentUserId();
        int ownerGameId = ResourceHelper.normalizeAppId(sourceType, gameBean.getAppId());
        ResourceHelper.saveResourceRecord(
                userId,
                sourceType,
                ownerGameId,
                coreType,
                0,
                resourceName,
                cacheBiosFileName,
                targetBiosPath,
                fileBytes.length,
                0,
                versionText,
                biosDesc
        );
        // Makes the newly imported file the active BIOS in the emulator settings.
        SettingsPrefs.getInstance().putString("Filenames/BIOS", cacheBiosFileName);
        return true;
    }

    public final byte[] readUriBytes(Uri sourceUri) throws IOException {
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
             InputStream inputStream = MyApp.getInstance2().getContentResolver().openInputStream(sourceUri)) {
            // A null stream yields null, which importBiosFile reports as an invalid file.
            if (inputStream == null) {
                return null;
            }
            byte[] buffer = new byte[BUFFER_SIZE];
            int readSize;
            while ((readSize = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, readSize);
                // Checked after each chunk, so the partial data is discarded as soon as the total
                // passes MAX_BIOS_SIZE.
                if (outputStream.size() > MAX_BIOS_SIZE) {
                    throw new IOException("BIOS image too large");
                }
            }
            return outputStream.toByteArray();
        }
    }

    public final String getBiosDescription(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        try {
            String biosDesc = NativeLibrary.getBIOSDescription(filePath);
            if (null == biosDesc) {
                return "";
            }
            // Keeps the text up to and including the last "Console". For example, "Foo Console v2"
            // becomes "Foo Console", and text without the word is kept whole.
            int keywordIndex = biosDesc.lastIndexOf("Console");
            if (keywordIndex >= 0) {
                int suffixOffset = "Console".length();
                biosDesc = biosDesc.substring(0, keywordIndex + suffixOffset);
            }
            return biosDesc;
        } catch (Throwable ignore) {
            return "";
        }
    }

    public final SimulatorGameResourceListFragment getFragmentByType(int type) {
        // Tab codes 0, 1 and 2 select the cached fragment. Any other code yields null.
        switch (type) {
            case 0:
                return biosFragment;
            case 1:
                return textureFragment;
            case 2:
                return dlcFragment;
            default:
                return null;
        }
    }

    public final void setFragmentByType(int type, SimulatorGameResourceListFragment fragment) {
        switch (type) {
            case 0:
                biosFragment = fragment;
                break;
            case 1:
                textureFragment = fragment;
                break;
            case 2:
                dlcFragment = fragment;
                break;
            default:
                break;
        }
    }

    /**
     * 在 transaction 回调中隐藏当前以外的资源列表碎片。
     */
    private Unit hideOtherFragments(Fragment current, FragmentTransaction ft) {
        // Hides every cached list fragment except the one being shown, inside the same
        // transaction. The Kotlin callback type needs a Unit result, and null is returned for it.
        if (biosFragment != null && biosFragment != current) {
            ft.hide(biosFragment);
        }
        if (textureFragment != null && textureFragment != current) {
            ft.hide(textureFragment);
        }
        if (dlcFragment != null && dlcFragment != current) {
            ft.hide(dlcFragment);
        }
        return null;
    }

    /**
     * show/add 时复用同一份批量 transaction 配置。
     */
    public final Function1<FragmentTransaction, Unit> createTransactionCallback(Fragment current) {
        // Each call captures its own current fragment, so add and show share the same hiding
        // logic.
        return ft -> {
            return hideOtherFragments(current, ft);
        };
    }

    /**
     * 为资源列表页构建参数。
     */
    @androidx.annotation.NonNull
    public final Bundle createArchiveArgs(int archiveType) {
        // Works on a copy, so the child receives this fragment's arguments plus "archive_type"
        // without changing the parent's bundle.
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        } else {
            args = new Bundle(args);
        }
        args.putInt("archive_type", archiveType);
        return args;
    }

    /**
     * 创建资源子列表 fragment。
     */
    public final SimulatorGameResourceListFragment createResourceFragment(int archiveType) {
        SimulatorGameResourceListFragment fragment = new SimulatorGameResourceListFragment();
        fragment.setArguments(createArchiveArgs(archiveType));
        return fragment;
    }

    /**
     * 创建一个简单的加载对话框.
     */
    public final MaterialDialog createLoadingDialog(String content) {
        // A standalone dialog used by the BIOS import, separate from the loadingDialog field. An
        // empty content string keeps the layout's default text.
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_simulator_import_resource_loading,
                null, false);
        MaterialDialog materialDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        materialDialog.setContentView(layout);
        if (!TextUtils.isEmpty(content)) {
            TextView loadingText = layout.findViewById(R.id.idTvLoading);
            loadingText.setText(content);
        }
        return materialDialog;
    }

    public final void showStorageWarnDialog(Activity actMinActivity) {
        DialogStorageWarnBinding dialogLayout = DataBindingUtil.inflate(LayoutInflater.from(actMinActivity),
                R.layout.dialog_storage_warn, null, false);
        dialogLayout.contentText.setText("授予示例应用所有文件的管理权限");
        MaterialDialog dialog1 = new MaterialDialog(actMinActivity, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialog1.setContentView(dialogLayout.getRoot());
        // The OK button closes this dialog and requests all-files access.
        ClickUtils.applySingleDebouncing(dialogLayout.okText, view -> requestManageStoragePermission(dialog1, actMinActivity, view));
        dialog1.show();
    }

    private void requestManageStoragePermission(MaterialDialog dialog1, Activity actMinActivity, View view) {
        // Dismissed before the request so that a denial can open a fresh warning dialog.
        dialog1.dismiss();
        PermissionUtils2.with(actMinActivity)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        openFilePicker();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // A denial offers a retry that reopens the warning dialog, so the loop
                        // continues until the user chooses to give up.
                        CommonDialogs.showDefaultWarning(actMinActivity, "授权提示",
                                "授予示例应用所有文件的管理权限失败，是否允许再次授权？",
                                "放弃", "再次授权", () -> requestAgain(actMinActivity));
                    }

                    private void requestAgain(Activity activity) {
                        showStorageWarnDialog(activity);
                    }
                });
    }

    /**
     * 通过磁盘路径创建资源导入任务
     */
    public final SimulatorResourceImportTask buildImportTask(@NonNull String filePath) {
        // Each failure sets errorMessage and returns null so that startImportTask can show the
        // reason. currentTab is used as the resource type.
        if (null == gameBean || !isZipFile(filePath)) {
            errorMessage = "导入失败，请选择有效的zip资源包";
            return null;
        }
        String coreType = gameBean.getCoreType();
        String resourceRootDir = ResourceHelper.resolveResourceDir(currentTab, coreType);
        if (TextUtils.isEmpty(resourceRootDir) || !FileUtils.createOrExistsDir(resourceRootDir)) {
            errorMessage = "资源目录创建失败";
            return null;
        }
        File sourceFile = new File(filePath);
        String cacheFileName = sourceFile.getName();
        String resourceKey = resolveResourceName(cacheFileName);
        if (TextUtils.isEmpty(resourceKey)) {
            errorMessage = "无法识别资源目录";
            return null;
        }
        int userId = ResourceHelper.currentUserId();
        int ownerGameId = ResourceHelper.normalizeAppId(sourceType, gameBean.getAppId());
        String spKey = ResourceHelper.buildResourceKey(
                currentTab,
                coreType,
                sourceType,
                userId,
                gameBean.getAppId());
        if (TextUtils.isEmpty(spKey)) {
            errorMessage = "资源配置生成失败";
            return null;
        }
        String currentVersionValue = SharedPrefsManager.getInstance().getStringSafe(spKey, "");
        // The stored version value is passed so the allocated suffix avoids it, and the task
        // carries "<key>_<code>" as the version value to store.
        int versionCode = ResourceHelper.allocateTexturesSuffix(resourceRootDir, resourceKey, currentVersionValue);
        String targetVersionValue = resourceKey + "_" + versionCode;
        String resourceRootDirPath = resourceRootDir + File.separator + resourceKey;
        String tempDirPath = resourceRootDir + File.separator + resourceKey + "_tmp";
        long now = System.currentTimeMillis();
        SimulatorResourceImportTask task = new SimulatorResourceImportTask();
        // The id combines core type, tab, owner id and creation time, for example
        // "psp_1_<owner>_<millis>".
        task.setTaskId(coreType + "_" + currentTab + "_" + ownerGameId + "_" + now);
        task.setResourceType(currentTab);
        task.setSourceType(sourceType);
        task.setUserId(userId);
        task.setOwnerGameId(ownerGameId);
        task.setAppId(gameBean.getAppId());
        task.setCoreType(coreType);
        task.setResourceKey(resourceKey);
        task.setSourceFilePath(filePath);
        task.setSourceFileName(cacheFileName);
        task.setSourceFileSize(sourceFile.length());
        task.setResourceRootDir(resourceRootDir);
        task.setTempDirPath(tempDirPath);
        task.setTargetDirPath(resourceRootDirPath);
        task.setSpKey(spKey);
        task.setVersionCode(versionCode);
        task.setVersionName("local");
        task.setTargetVersionValue(targetVersionValue);
        // Starts at status 1, which onSimulatorResourceImportEvent treats as in progress.
        task.setStatus(1);
        task.setCreateTime(now);
        task.setUpdateTime(now);
        return task;
    }

    /**
     * 启动后台资源导入任务
     */
    public final void startImportTask(@NonNull String filePath) {
        // Only one import runs at a time across all games. An existing task opens a dialog that
        // offers to cancel it.
        SimulatorResourceImportTask activeTask = SimulatorImportTaskManager.getActiveTask();
        if (activeTask != null) {
            showImportInProgressDialog(activeTask);
            return;
        }
        SimulatorResourceImportTask task = buildImportTask(filePath);
        if (null == task) {
            ToastHelper.showIfNotEmpty(TextUtils.isEmpty(errorMessage) ? "导入失败，请检查文件是否有效" : errorMessage);
            errorMessage = "";
            return;
        }
        // If startImport fails, another task may have become active in the meantime, so the
        // manager is checked again before showing the generic failure.
        if (SimulatorResourceImportService.startImport(MyApp.getInstance2().getApplicationContext(), task)) {
            ToastHelper.showIfNotEmpty("已开始后台导入，可在通知栏查看进度");
            return;
        }
        SimulatorResourceImportTask startedTask = SimulatorImportTaskManager.getActiveTask();
        if (startedTask != null) {
            showImportInProgressDialog(startedTask);
            return;
        }
        ToastHelper.showIfNotEmpty("导入启动失败，请重试");
    }

    /**
     * 恢复当前游戏仍在执行的导入任务。
     */
    public final void resumeImportTask() {
        SimulatorResourceImportTask activeTask = SimulatorImportTaskManager.getActiveTask();
        // Shows progress right away when the view is rebuilt during this game's import, without
        // waiting for the next event.
        if (activeTask != null && isTaskForCurrentGame(activeTask)) {
            showImportProgress(activeTask);
        }
    }

    /**
     * 显示导入进度弹窗
     */
    public final void showImportProgress(SimulatorResourceImportTask task) {
        // Skipped once the fragment has no context.
        if (task == null || context == null) {
            return;
        }
        // Built once and then only its text is updated, so repeated progress events do not stack
        // dialogs.
        if (loadingDialog == null) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_simulator_import_resource_loading,
                    null, false);
            loadingTextView = layout.findViewById(R.id.idTvLoading);
            loadingDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .cancelable(false)
                    .cancelOnTouchOutside(false);
            loadingDialog.setContentView(layout);
        }
        if (loadingTextView != null) {
            loadingTextView.setText("正在导入"
                    + task.getResourceTypeName()
                    + "资源 "
                    + task.getProgress()
                    + "%，可切换至后台继续导入");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 显示当前导入任务进行中提示
     */
    public final void showImportInProgressDialog(SimulatorResourceImportTask task) {
        // Skipped when there is no activity or it is finishing.
        if (task == null || activity == null || activity.isFinishing()) {
            return;
        }
        String content = "当前正在导入" + task.getResourceTypeName()
                + "资源，进度 " + task.getProgress() + "%。"
                + "\n导入期间暂不支持新的资源导入。";
        CommonDialogs.showDefaultWarning(activity, "导入提示", content,
                "取消当前导入", "知道了",
                new CommonDialogs.ConfirmListener() {
                    @Override
                    public void cancel() {
                        // Only asks the service to cancel. The outcome arrives later as a bus
                        // event, and status 5 shows the cancellation toast.
                        SimulatorResourceImportService.cancelImport(MyApp.getInstance2().getApplicationContext());
                        ToastHelper.showIfNotEmpty("正在取消导入...");
                    }

                    @Override
                    public void onConfirm() {
                    }
                });
    }

    /**
     * 关闭导入进度弹窗
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared so that the next showImportProgress builds a new dialog with the current
        // context.
        loadingDialog = null;
        loadingTextView = null;
    }

    /**
     * 判断导入任务是否属于当前游戏资源页
     */
    public final boolean isTaskForCurrentGame(SimulatorResourceImportTask task) {
        // Matches on source type, normalized owner id and core type only. Resource type is not
        // compared, so any tab of the same game shows the task.
        if (task == null || gameBean == null) {
            return false;
        }
        int ownerGameId = ResourceHelper.normalizeAppId(sourceType, gameBean.getAppId());
        return task.getSourceType() == sourceType
                && task.getOwnerGameId() == ownerGameId
                && TextUtils.equals(task.getCoreType(), gameBean.getCoreType());
    }

    /**
     * 检查后台导入服务状态, 服务未运行时中断任务
     */
    public final void checkImportService() {
        SimulatorResourceImportTask task = SimulatorImportTaskManager.getActiveTask();
        if (task == null) {
            return;
        }
        // A recorded active task whose service is no longer running is passed to interruptTask
        // instead of being treated as live.
        if (!ServiceUtils.isServiceRunning(SimulatorResourceImportService.resolveServiceClass(MyApp.getInstance2().getApplicationContext()))) {
            SimulatorImportTaskManager.interruptTask();
        }
    }
}
