/*
 * Manages an emulator game's save states: it reads the launch arguments to pick a save strategy,
 * shows up to four list tabs in one child container, writes new state slots from the running retro
 * view, imports a state file picked from storage, and exports states after permission checks. Each
 * tab fragment is created on first display and then kept in a field, and each switch hides every
 * other created tab in the same transaction. The strategy built in onCreate2 is shared by slot
 * creation and import. The callback must be set before a tab is created, because each tab receives
 * it only when it is built. Import runs through a login check, an optional warning dialog, storage
 * permission, all-files permission on Android 11+, the file picker, onActivityResult, the strategy
 * check, a database slot lookup and finally fetchSlotInfo.
 */
package com.mitanor.market.ui.fragment.simulator;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import app.simulator.core.SimulatorCoreBridge;

import app.simulator.save.EmulationSaveStrategy;
import app.simulator.save.PpssppSaveStrategy;
import app.simulator.save.SimulatorSaveStrategy;

import app.simulator.SimulatorCallback;

import permission.PermissionContext;
import permission.OnPermissionCallback;
import app.util.core.PermissionUtils2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.dao.SaveRecord;
import com.mitanor.market.dao.GsonUtils2;
import com.mitanor.market.databinding.DialogSimulatorGameStateImportWarnBinding;
import com.mitanor.market.databinding.DialogStorageWarnBinding;
import com.mitanor.market.databinding.FragmentSimulatorGameStateManagerBinding;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.bean.SimulatorIpsInfo;
import com.mitanor.market.simulator.settings.SystemId;
import com.mitanor.market.simulator.util.FragmentExtensionKt;
import com.mitanor.market.simulator.util.SimulatorStateExporter;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.SharedPrefsManager;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.retrodroid.GLRetroView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.ToastHelper;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import annotation.NotNull;

import viewmodel.BaseVM;

import xyz.calvevia.android.FileHelper;

public class SimulatorGameStateManagerFragment
        extends BaseFragment<FragmentSimulatorGameStateManagerBinding, BaseVM<?>> {

    /**
     * Each tab fragment stays null until its tab is first shown, so notifyStateAdded,
     * refreshDefaultList, onImportResult and invoke all test for null before using it.
     */
    public SimulatorGameStateListFragment defaultListFragment;
    public SimulatorGameStateOnlineListFragment shareListFragment;
    public SimulatorGameStateOnlineListFragment myListFragment;
    public SimulatorGameStateImportedListFragment importedListFragment;

    /**
     * These values are filled from the arguments in onCreate2. When a key is absent, the int
     * default of 0 remains, so a missing user_id makes onCreateStateClick treat the user as logged
     * out.
     */
    public int appId;
    public int userId;
    public int simulatorSourceType;
    public String appName, coreName, gameFilePath;

    /**
     * The field starts as true, and the argument read in onCreate2 also falls back to true, so
     * loading stays allowed unless the caller passes false.
     */
    public boolean allowLoad = true;
    /**
     * initView shows the default tab through switchTab without calling selectTab, so this field
     * keeps its initial 0 (TYPE_LIST) and matches the tab on screen.
     */
    public int currentType; // 0=默认存档，1=共享列表，2=我的列表, 3=本地导入
    /**
     * Each tab receives this reference only when createTabFragment builds it, and createNewState
     * does nothing while it is null.
     */
    public SimulatorCallback callback;
    /**
     * This is assigned only inside onCreate2 when arguments exist. Slot creation, import checks
     * and slot fetching all go through it.
     */
    public SimulatorCoreBridge strategy;
    public static final int TYPE_LIST = 0;
    public static final int TYPE_SHARE = 1;
    /**
     * The core name is appended to this prefix, so the don't-remind choice is stored separately
     * for each core.
     */
    public static final String AUTO_LOAD_IMPORT_TIP_OFF_PREFIX = "auto_load_import_tip_off_";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_state_manager;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // Each key is read only when present, so fields whose key is absent keep their defaults.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("appId")) {
                appId = args.getInt("appId");
            }
            if (args.containsKey("user_id")) {
                userId = args.getInt("user_id");
            }
            if (args.containsKey("simulator_source_type")) {
                simulatorSourceType = args.getInt("simulator_source_type");
            }
            allowLoad = args.getBoolean("simulator_game_state_allow_load", true);
            // The archive path stays an empty string when the key is absent, and it is passed to
            // whichever strategy is built.
            String bundleArchivePath = "";
            if (args.containsKey("app_archive_path")) {
                bundleArchivePath = args.getString("app_archive_path");
            }
            if (args.containsKey("core_name")) {
                coreName = args.getString("core_name");
            }
            if (args.containsKey("app_name")) {
                appName = args.getString("app_name");
            }
            if (args.containsKey("game_file_path")) {
                gameFilePath = args.getString("game_file_path");
            }
            int strategyType = args.getInt("simulator_game_state_strategy_type", 0);

            // The PSP core name is checked first, so it wins over strategyType. For example, a PSP
            // core with strategy type 1 still gets PpssppSaveStrategy. Type 1 selects
            // EmulationSaveStrategy, and any other value builds SimulatorSaveStrategy with ips_id
            // defaulting to 0 and label_title defaulting to "".
            if (TextUtils.equals(SystemId.PSP.getCoreName(), coreName)) {
                strategy = new PpssppSaveStrategy(appName, bundleArchivePath);
            } else if (strategyType == 1) {
                strategy = new EmulationSaveStrategy(
                        appName, bundleArchivePath, args.getString("app_map_archive_path"));
            } else {
                int ipsId = args.getInt("ips_id", 0);
                String labelTitle = args.getString("label_title", "");

                strategy = new SimulatorSaveStrategy(
                        appId, appName, bundleArchivePath, ipsId, labelTitle);
            }
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId", "DefaultLocale"})
    @Override
    public void initView() {
        super.initView();

        // This builds and shows the default tab directly. The checked state of the tab buttons
        // therefore comes from the layout, not from selectTab.
        switchTab(TYPE_LIST);

        // Hiding the share and my tabs here is backed by guards in onTabClick, selectTab and
        // buildTabArguments, so a local source never reaches the online lists.
        if (isLocalSource()) {
            binding.tvShare.setVisibility(View.GONE);
            binding.tvMy.setVisibility(View.GONE);
        }

        if (!allowLoad) {
            binding.tvShare.setVisibility(View.GONE);
            binding.tvMy.setVisibility(View.GONE);
            binding.tvLocalImport.setVisibility(View.GONE);  // 不允许加载时隐藏本地导入
        }

        // Java 核心不显示本地导入
        if (TextUtils.equals(SystemId.JAVA.getCoreName(), coreName)) {
            binding.tvLocalImport.setVisibility(View.GONE);
        }

        // All five views share one global 500 ms debounce window, so a quick tap on a second
        // button right after the first is also ignored.
        ClickUtils.applyGlobalDebouncing(new View[]{
                binding.tvCreate,
                binding.tvDefault,
                binding.tvLocalImport,
                binding.tvMy,
                binding.tvShare
        }, 500L, this::onTabClick);
    }

    @SuppressLint("NonConstantResourceId")
    private void onTabClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.idTvCreate:
                // 本地导入标签页时，点击跳转文件选择；其他标签页时保持原有逻辑
                if (currentType == TYPE_LOCAL_IMPORT) {
                    onCreateStateClick();
                } else {
                    createNewState();
                }
                break;
            case R.id.idTvDefault:
                selectTab(TYPE_LIST, id);
                break;
            case R.id.idTvLocalImport:
                selectTab(TYPE_LOCAL_IMPORT, id);
                break;
            case R.id.idTvShare:
                // This repeats the local-source guard in case a hidden tab view still receives a
                // click.
                if (isLocalSource()) {
                    return;
                }
                selectTab(TYPE_SHARE, id);
                break;
            case R.id.idTvMy:
                if (isLocalSource()) {
                    return;
                }
                selectTab(TYPE_MY, id);
                break;
            default:
                break;
        }
    }

    /**
     * The tab type values 0 to 3 are both the cases of getTabFragment and bindTabFragment and the
     * archive_type passed to each tab.
     */
    private static final int TYPE_MY = 2;
    private static final int TYPE_LOCAL_IMPORT = 3;

    /**
     * For a local source, share and my requests are rewritten to the default tab together with its
     * view id, so the checked flags stay consistent with the type shown.
     */
    public final void selectTab(int type, int curViewId) {
        if (isLocalSource() && (type == TYPE_SHARE || type == TYPE_MY)) {
            type = TYPE_LIST;
            curViewId = R.id.idTvDefault;
        }
        // 更新按钮文字
        binding.tvCreate.setText(type == TYPE_LOCAL_IMPORT ? "导入存档" : "+新建存档");

        // The button label above is set before this early return, so it stays correct even when
        // the same tab is selected again.
        if (currentType == type) return;
        currentType = type;

        // Checked flags are derived from the view id and not from the type, so callers must pass a
        // matching pair, such as TYPE_LIST with idTvDefault.
        binding.tvDefault.setChecked(curViewId == R.id.idTvDefault);
        binding.tvLocalImport.setChecked(curViewId == R.id.idTvLocalImport);
        binding.tvShare.setChecked(curViewId == R.id.idTvShare);
        binding.tvMy.setChecked(curViewId == R.id.idTvMy);

        switchTab(type);
    }

    /**
     * 显示指定类型的列表，首次显示时创建并添加
     * @param type 当前选项卡类型
     */
    public final void switchTab(int type) {
        // On the first show, the fragment is created, stored in its field by bindTabFragment and
        // added to the content container. Later calls only show it. Both paths pass the block that
        // hides the other tabs.
        Fragment targetFragment = getTabFragment(type);
        if (targetFragment == null) {
            targetFragment = createTabFragment(type);
            bindTabFragment(type, targetFragment);

            FragmentExtensionKt.addFragment(getChildFragmentManager(), R.id.idFcvContent, targetFragment, null, false, null, true, buildHideOthersBlock(targetFragment));
        } else {
            FragmentExtensionKt.showFragment(getChildFragmentManager(), targetFragment, true, buildHideOthersBlock(targetFragment));
        }
    }

    /**
     * This wraps invoke as a Kotlin function so the fragment extension helpers can run it inside
     * their transaction.
     */
    public final Function1<FragmentTransaction, Unit> buildHideOthersBlock(Fragment curShowFragment) {
        return fragmentTransaction -> invoke(curShowFragment, fragmentTransaction);
    }

    /**
     * Any type other than the four tab constants returns null.
     */
    public final Fragment getTabFragment(int type) {
        switch (type) {
            case TYPE_LIST: return defaultListFragment;
            case TYPE_SHARE: return shareListFragment;
            case TYPE_MY: return myListFragment;
            case TYPE_LOCAL_IMPORT: return importedListFragment;
            default: return null;
        }
    }

    /**
     * 创建对应类型的列表Fragment
     */
    public final Fragment createTabFragment(int type) {
        BaseFragment fragment;
        if (type == TYPE_LIST) {
            fragment = new SimulatorGameStateListFragment();
            ((SimulatorGameStateListFragment) fragment).setOperationCallback(callback);
            fragment.setArguments(buildTabArguments(type));
        } else if (type == TYPE_LOCAL_IMPORT) {
            fragment = new SimulatorGameStateImportedListFragment();
            ((SimulatorGameStateImportedListFragment) fragment).setCallback(callback);
            fragment.setArguments(buildTabArguments(type));
        } else {
            fragment = new SimulatorGameStateOnlineListFragment();
            ((SimulatorGameStateOnlineListFragment) fragment).setOperationCallback(callback);
            fragment.setArguments(buildTabArguments(type));
        }
        return fragment;
    }

    /**
     * The casts rely on createTabFragment having built the matching class for the same type. A
     * type outside the four constants stores nothing.
     */
    public final void bindTabFragment(int type, Fragment fragment) {
        switch (type) {
            case TYPE_LIST: defaultListFragment = (SimulatorGameStateListFragment) fragment; break;
            case TYPE_SHARE: shareListFragment = (SimulatorGameStateOnlineListFragment) fragment; break;
            case TYPE_MY: myListFragment = (SimulatorGameStateOnlineListFragment) fragment; break;
            case TYPE_LOCAL_IMPORT: importedListFragment = (SimulatorGameStateImportedListFragment) fragment; break;
        }
    }

    @NonNull
    public final Bundle buildTabArguments(int type) {
        // When the fragment has arguments, a copy of that Bundle is written to and handed to the
        // tab. Otherwise a new empty Bundle is used.
        Bundle args = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
        // For example, a local source asking for TYPE_MY (2) gets archive_type 0, so the tab lists
        // default states instead of online ones.
        boolean localSourceBlock = isLocalSource() && (type == TYPE_SHARE || type == TYPE_MY);
        args.putInt("archive_type", localSourceBlock ? TYPE_LIST : type);
        // The allow-load flag is overwritten with the field, so the tab always sees the value
        // settled in onCreate2.
        args.putBoolean("simulator_game_state_allow_load", allowLoad);
        return args;
    }

    public final boolean isLocalSource() {
        // Source type 1 is the only value treated as local.
        return simulatorSourceType == 1;
    }

    /**
     * Only states with isPublic equal to 1 go to the share tab, while the my tab receives every
     * state. A tab that has not been created yet is skipped.
     */
    public void notifyStateAdded(SimulatorGameState state) {
        if (shareListFragment != null && state.isPublic() == 1) {
            shareListFragment.addGameState(state);
        }
        if (myListFragment != null) {
            myListFragment.addGameState(state);
        }
    }

    public void refreshDefaultList() {
        if (defaultListFragment != null) {
            defaultListFragment.refreshData();
        }
    }

    public void setCallback(SimulatorCallback callback) {
        this.callback = callback;
    }

    // 从存档文件名中解析槽位号，无法解析时返回 -1
    public static int parseStateIndex(String stateFilePath) {
        // The slot number is read from capture group 2 only. For "save.state3", group 2 gives 3.
        // A number too large for int fails to parse, so the index stays -1.
        Matcher matcher = Pattern.compile("(.+)\\.state(\\d+)$").matcher(stateFilePath);
        boolean matches = matcher.matches();
        int index = -1;
        if (matches) {
            int group = 2;
            try {
                // The pattern has two groups, so this loop tries only group 2. When parsing fails,
                // the group moves to 3 and the loop ends with the index still -1.
                while (group <= matcher.groupCount()) {
                    try {
                        index = Integer.parseInt(matcher.group(group));
                        break;
                    } catch (NumberFormatException e) {
                        group++;
                    }
                }
            } catch (Exception e) {
            }
        }
        // This PPSSPP pattern is tried only when the first one gave no index. For example,
        // "game_3.ppst" gives 3, and "notes.txt" stays -1.
        if (index < 0) {
            Matcher ppssppMatcher = Pattern.compile(".+_(\\d+)\\.ppst$").matcher(stateFilePath);
            if (ppssppMatcher.matches()) {
                try {
                    index = Integer.parseInt(ppssppMatcher.group(1));
                } catch (NumberFormatException e) {
                }
            }
        }
        return index;
    }

    // ==================== 创建新存档 ====================

    public final void createNewState() {
        // These early returns come before the loading page appears.
        if (callback == null) return;
        GLRetroView retroView = callback.getRetroView();
        if (retroView == null) return;

        String path = strategy.getCoreDirectory();
        File dir = new File(path);
        // This return happens before showLoadingPage, so nothing needs dismissing here.
        if (!dir.exists() || !FileUtils.isDir(path)) return;

        activity.showLoadingPage();

        // listFiles can return null, for example when the directory cannot be read, and that case
        // is treated like an empty directory.
        File[] files = dir.listFiles();
        TreeSet<Integer> stateIndexSet = new TreeSet<>();

        if (files != null && files.length > 0) {
            // This is the same pattern as parseStateIndex, applied to bare file names. Only
            // ".stateN" files count as occupied, and any other file in the directory is ignored.
            Pattern pattern = Pattern.compile("(.+)\\.state(\\d+)$");
            for (File file : files) {
                String fileName = file.getName();
                Matcher matcher = pattern.matcher(fileName);
                if (matcher.matches()) {
                    try {
                        String group = matcher.group(2);
                        if (!TextUtils.isEmpty(group)) {
                            stateIndexSet.add(Integer.parseInt(group));
                        }
                    } catch (NumberFormatException e) {
                        Log.w(className, "Error parsing state file: " + fileName, e);
                    }
                }
            }
        }

        // 文件名为stateN，N表示存档号，要求1-10，从stateIndexSet里面找不到的最小值
        if (stateIndexSet.isEmpty()) {
            saveStateSlot(1, retroView);
            // The new state is added to the default list, so that tab is brought forward unless it
            // is already both checked and current.
            if (!binding.tvDefault.isChecked() || currentType != TYPE_LIST) {
                selectTab(TYPE_LIST, R.id.idTvDefault);
            }
        } else {
            // For example, existing slots {1, 2, 4} give 3, and a full set {1..10} gives -1.
            int slotNo = findFreeStateIndex(stateIndexSet);
            if (slotNo > 0) {
                saveStateSlot(slotNo, retroView);
                if (!binding.tvDefault.isChecked() || currentType != TYPE_LIST) {
                    selectTab(TYPE_LIST, R.id.idTvDefault);
                }
            } else {
                // This is the only branch after showLoadingPage that saves nothing, so it dismisses the
                // loading itself. In the other branches, the save callbacks dismiss it on both
                // success and failure.
                activity.hideLoading();
                ToastUtils.showShort("存档数已经达到最大值!!!");
            }
        }
    }

    /**
     * Only slots 1 to 10 are considered. Occupied numbers above 10 are ignored, so {1..10, 11}
     * still returns -1.
     */
    public final int findFreeStateIndex(Set<Integer> occupiedStates) {
        for (int i = 1; i <= 10; i++) {
            if (!occupiedStates.contains(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The slot is written through the strategy. On success, parseCoreInfo's triple supplies the
     * release date, the upload time (used for two fields) and the timestamp, and the entry label
     * is "state" plus the slot number, such as "state3" for slot 3.
     */
    public final void saveStateSlot(int slotNo, GLRetroView retroView) {
        strategy.resetSlot(slotNo, retroView, new SimulatorCoreBridge.OperationCallback() {
            @Override
            public void onSuccess(String filePath, String mapFilePath, String imgFilePath) {
                // Without a default list fragment or strategy, the list update is skipped but the
                // loading page is still hidden below.
                if (defaultListFragment != null && strategy != null) {
                    Triple<String, Long, Long> infoTriple = strategy.parseCoreInfo(filePath, mapFilePath);
                    String releaseDate = infoTriple.getFirst();
                    long uploadTime = infoTriple.getSecond();
                    long timestamp = infoTriple.getThird();

                    SimulatorGameState gameState = new SimulatorGameState(
                            appId,
                            null,
                            "",
                            coreName,
                            uploadTime,
                            "",
                            releaseDate,
                            0,
                            "",
                            0,
                            0,
                            false,
                            "",
                            "",
                            timestamp,
                            uploadTime,
                            0,
                            userId,
                            null,
                            "",
                            strategy.getSlotSelection(),
                            new SimulatorIpsInfo(appId, "", "", null,
                                    strategy.getSlotSelection(), "", null, 0,
                                    strategy.getSaveRootPath(), false),
                            appName,
                            filePath,
                            mapFilePath,
                            FileHelper.format("state%d", slotNo),
                            imgFilePath
                    );

                    defaultListFragment.addStateToTop(gameState);
                }
                activity.hideLoading();
            }

            @Override
            public void onFailure(String error) {
                activity.hideLoading();
            }
        });
    }

    // ==================== 文件导入 ====================

    @SuppressLint("NonConstantResourceId")
    public final boolean onCreateStateClick() {
        // A user id of 0 or below, which includes a missing user_id argument, sends the user to
        // the login page instead of importing.
        if (userId <= 0) {
            ToastHelper.showIfNotEmpty("请先登录后再导入存档");
            LoginHelper.getInstance().initLoginPage();
            return false;
        }
        // The preference is set only when the user ticks the don't-remind checkbox and confirms
        // the warning, so this skips the dialog and goes straight to the permission check.
        if (isImportTipSuppressed()) {
            startFilePickerWithPermission();
            return true;
        }
        // The dialog is built on the current top activity, and a missing or finishing activity
        // cannot host it.
        Activity existingTopActivity = ActivityNavigator.getCurrentActivity();
        if (existingTopActivity == null || existingTopActivity.isFinishing()) {
            return false;
        }
        final Activity tipActivity = existingTopActivity;
        DialogSimulatorGameStateImportWarnBinding dialogBinding =
                DataBindingUtil.inflate(LayoutInflater.from(tipActivity),
                        R.layout.dialog_simulator_game_state_import_warn, null, false);
        MaterialDialog dialog = new MaterialDialog(tipActivity, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelOnTouchOutside(true);
        dialog.setContentView(dialogBinding.getRoot());
        // Both dialog buttons route to onImportWarnClick, with single debouncing on each view.
        ClickUtils.applySingleDebouncing(new View[]{
                dialogBinding.tvBtnCancel,
                dialogBinding.tvBtnConfirm
        }, view -> onImportWarnClick(dialog, dialogBinding, view));
        dialog.show();
        return true;
    }

    /**
     * 从文件选择器返回后导入选中的存档文件
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This value is the same one launchFilePicker passes to forResult as
        // FILE_PICKER_REQUEST_CODE, and only an OK result is handled.
        if (requestCode == 10401 && resultCode == Activity.RESULT_OK) {
            List<String> selectedPathList = me.renranex.filepicker.config.FilePickerManager.obtainData(true);

            if (selectedPathList == null || selectedPathList.isEmpty()) {
                ToastHelper.showIfNotEmpty("未选择文件");
                return;
            }

            // The picker runs in single-choice mode, so only the first path is used. It must be
            // non-empty and point to an existing file.
            String fileUri = selectedPathList.get(0);
            if (TextUtils.isEmpty(fileUri) || !FileUtils.isFileExists(fileUri)) {
                ToastHelper.showIfNotEmpty("文件不存在");
                return;
            }

            importFromSource(fileUri);
        }
    }

    public final void importFromSource(String fileUri) {
        if (strategy == null) {
            ToastHelper.showIfNotEmpty("导入失败，存档策略未初始化");
            return;
        }
        // The strategy decides whether the file is acceptable. A rejection shows its warnMessage,
        // or a generic message when that text is empty.
        SimulatorCoreBridge.CheckResult checkResult = strategy.checkSaveFile(fileUri);
        if (!checkResult.isOk) {
            String msg = TextUtils.isEmpty(checkResult.warnMessage) ? "该文件不能作为存档导入" : checkResult.warnMessage;
            ToastHelper.showIfNotEmpty(msg);
            return;
        }
        // A file that passes but needs a warning is imported only after the user chooses to import
        // anyway. Otherwise it is imported at once.
        if (checkResult.needWarn) {
            CommonDialogs.showSimulatorWarning(
                    context,
                    "温馨提示",
                    checkResult.warnMessage,
                    "取消",
                    "仍然导入",
                    () -> importArchiveFromPath(fileUri));
            return;
        }
        importArchive(fileUri);
    }

    private void importArchiveFromPath(String fileUri) {
        importArchive(fileUri);
    }


    public final String getAutoLoadTipKey() {
        // A null or empty core name maps to "unknown", giving the key
        // "auto_load_import_tip_off_unknown".
        String key = TextUtils.isEmpty(coreName) ? "unknown" : coreName;
        return AUTO_LOAD_IMPORT_TIP_OFF_PREFIX + key;
    }

    public final boolean isImportTipSuppressed() {
        // The default of false means the import warning shows until the user turns it off.
        return SharedPrefsManager.getInstance().getBooleanSafe(getAutoLoadTipKey(), false);
    }

    public final void startFilePickerWithPermission() {
        // The storage permission group is checked first. On grant, launchFilePicker still checks
        // the all-files permission on Android 11+. On denial, a tip appears only when a rationale
        // should be shown.
        if (!PermissionUtils2.hasAllPermissions(activity, PermissionContext.ActivityHolder.STORAGE)) {
            CommonDialogs.showStoragePermissionDialog(activity, new OnPermissionCallback() {
                @Override
                public void onGranted(@NotNull List<String> permissions, boolean all) {
                    launchFilePicker();
                }

                @Override
                public void onDenied(@NotNull List<String> permissions, boolean never) {
                    if (PermissionUtils2.shouldShowRationale(activity, PermissionContext.ActivityHolder.STORAGE)) {
                        CommonDialogs.showStoragePermissionTip(activity);
                    }
                }
            });
            return;
        }
        launchFilePicker();
    }

    /**
     * This static bridge lets the permission callback in onStoragePermissionDialogConfirm reach
     * the instance method.
     */
    public static void launchFilePicker(SimulatorGameStateManagerFragment self) {
        self.launchFilePicker();
    }

    public final void launchFilePicker() {
        // 先检查是否有所有文件管理权限（Android 11+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!PermissionUtils2.hasPermission(activity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                showStorageWarnDialog(activity);
                return;
            }
        }

        me.renranex.filepicker.config.FilePickerManager.from(hostFragment)
                .enableSingleChoice()
                .forResult(FILE_PICKER_REQUEST_CODE);
    }

    /**
     * This static bridge is the retry action of the denial warning in
     * onStoragePermissionDialogConfirm.
     */
    public static void showStorageWarnFromPermission(
            SimulatorGameStateManagerFragment self, Activity act) {
        self.showStorageWarnDialog(act);
    }

    /**
     * 显示所有文件管理权限提示弹框
     */
    public final void showStorageWarnDialog(Activity act) {
        DialogStorageWarnBinding dialogBinding =
                DataBindingUtil.inflate(LayoutInflater.from(act), R.layout.dialog_storage_warn, null, false);
        dialogBinding.titleText02.setText("授予示例应用所有文件的管理权限");
        // The dialog cannot be cancelled by back press or an outside touch, so okText is its only
        // exit, and that button starts the request.
        MaterialDialog dialog = new MaterialDialog(act, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialog.setContentView(dialogBinding.getRoot());

        ClickUtils.applySingleDebouncing(dialogBinding.okText, view ->
            onStoragePermissionDialogConfirm(dialog, act, view)
        );
        dialog.show();
    }

    private void onStoragePermissionDialogConfirm(MaterialDialog dialog, Activity act, View view) {
        // The dialog is dismissed before the request. A grant re-enters launchFilePicker, which
        // checks the permission again. A denial offers a retry that reopens this dialog, so the
        // cycle repeats until the user gives up.
        dialog.dismiss();
        PermissionUtils2.with(act).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                launchFilePicker(SimulatorGameStateManagerFragment.this);
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                CommonDialogs.showDefaultWarning(act,
                        "授权提示",
                        "授予示例应用所有文件的管理权限失败，是否允许再次授权？",
                        "放弃",
                        "再次授权",
                        () -> showStorageWarnFromPermission(SimulatorGameStateManagerFragment.this, act));
            }
        });
    }

    private void onImportWarnClick(MaterialDialog dialog, DialogSimulatorGameStateImportWarnBinding dialogBinding, View view) {
        int id = view.getId();
        switch (id) {
            // Cancel only closes the dialog. Confirm stores the don't-remind choice when its box
            // is ticked and then continues to the permission and picker flow.
            case R.id.idBtnCancel:
                dialog.dismiss();
                break;
            case R.id.idBtnConfirm:
                dialog.dismiss();
                if (dialogBinding.cbNoRemind.isChecked()) {
                    SharedPrefsManager.getInstance().putBoolean2(getAutoLoadTipKey(), true, true);
                }
                startFilePickerWithPermission();
                break;
            default:
                break;
        }
    }

    public final void importArchive(String filePath) {
        // The blocking dialog is shown first, then dismissed either on the full-slot path below or
        // in onImportResult.
        MaterialDialog dialog = createLoadingDialog("正在导入存档, 请稍等...");
        dialog.show();

        // The slot lookup runs its database queries synchronously on the calling thread before the
        // strategy is asked to import.
        int targetSlot = findFreeStateSlot();
        if (targetSlot < 0) {
            dialog.dismiss();
            ToastHelper.showIfNotEmpty("本地导入槽位已满，请先删除部分导入存档");
            return;
        }

        SimulatorCoreBridge.SimulatorSlot slot =
                new SimulatorCoreBridge.SimulatorSlot(appId, userId, coreName, targetSlot);

        // The strategy receives the picked path and a slot carrying app, user, core and slot
        // number, and it reports the resulting record, or null on failure, to onImportResult.
        strategy.fetchSlotInfo(filePath, slot, importedState -> {
            onImportResult(dialog, importedState);
        });
    }

    public final int findFreeStateSlot() {
        // Slots 1 to 30 are probed in order, one query each, for a record with the same app, user
        // and core. For example, records in slots 1 and 2 give 3, and all 30 taken gives -1.
        for (int slot = 1; slot <= 30; slot++) {
            SaveRecord existed = SQLite.select()
                    .from(SaveRecord.class)
                    .where(GsonUtils2.appIdProperty.eq(appId))
                    .and(GsonUtils2.userIdProperty.eq(userId))
                    .and(GsonUtils2.coreNameProperty.eq(coreName))
                    .and(GsonUtils2.importSlotProperty.eq(slot))
                    .querySingle();
            if (existed == null) {
                return slot;
            }
        }
        return -1;
    }

    private void onImportResult(MaterialDialog dialog, SaveRecord importedState) {
        // The loading dialog is always dismissed first, whether the import failed or succeeded.
        dialog.dismiss();
        if (importedState == null) {
            ToastHelper.showIfNotEmpty("导入失败，请检查文件是否有效");
            return;
        }

        ToastHelper.showIfNotEmpty("导入成功");
        // Switching to the import tab either creates it or shows the existing one. When that tab
        // is already current, its data is refreshed in place instead.
        if (currentType != TYPE_LOCAL_IMPORT) {
            selectTab(TYPE_LOCAL_IMPORT, R.id.idTvLocalImport);
        } else if (importedListFragment != null) {
            importedListFragment.refreshData();
        }
    }

    public final MaterialDialog createLoadingDialog(String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simulator_import_resource_loading, null, false);
        // The dialog cannot be cancelled by back press or an outside touch, so the caller must
        // dismiss it.
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialog.setContentView(view);
        // Empty text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(text)) {
            ((TextView) view.findViewById(R.id.idTvLoading)).setText(text);
        }
        return dialog;
    }

    /**
     * Every created tab except the one being shown is hidden in the given transaction, so at most
     * one tab stays visible in the container.
     */
    private Unit invoke(Fragment fragment, FragmentTransaction transaction) {
        if (defaultListFragment != null && defaultListFragment != fragment) {
            transaction.hide(defaultListFragment);
        }
        if (shareListFragment != null && shareListFragment != fragment) {
            transaction.hide(shareListFragment);
        }
        if (myListFragment != null && myListFragment != fragment) {
            transaction.hide(myListFragment);
        }
        if (importedListFragment != null && importedListFragment != fragment) {
            transaction.hide(importedListFragment);
        }
        return null;
    }


    /**
     * This is the code passed to the picker. onActivityResult compares against the same value.
     */
    private static final int FILE_PICKER_REQUEST_CODE = 10401;

    /**
     * This export needs no fragment instance and follows the same two permission stages as import.
     * A storage grant calls the method again so the all-files check still runs. A denial only may
     * show a tip and never calls the callback.
     */
    public static void exportWithPermission(
            Activity act,
            String savePath,
            String uniqueName,
            String coreId,
            String scrBtn,
            ResultCallback<String> callback) {
        if (!PermissionUtils2.hasAllPermissions(act, PermissionContext.ActivityHolder.STORAGE)) {
            CommonDialogs.showStoragePermissionDialog(act, new OnPermissionCallback() {
                @Override
                public void onGranted(@NotNull List<String> permissions, boolean all) {
                    exportWithPermission(act, savePath, uniqueName, coreId, scrBtn, callback);
                }

                @Override
                public void onDenied(@NotNull List<String> permissions, boolean never) {
                    if (PermissionUtils2.shouldShowRationale(act, PermissionContext.ActivityHolder.STORAGE)) {
                        CommonDialogs.showStoragePermissionTip(act);
                    }
                }
            });
            return;
        }

        // On Android 11+, a missing all-files permission leads to a warning whose confirm action
        // requests it through requestManageStoragePermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!PermissionUtils2.hasPermission(act, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                CommonDialogs.showDefaultWarning(act, "授权提示", "导出存档到手机外置内存需要所有文件的管理权限，是否前往授权？", "取消", "去授权",
                        () -> requestManageStoragePermission(act, savePath, uniqueName, coreId, scrBtn, callback));
                return;
            }
        }

        SimulatorStateExporter.exportStateAsync(savePath, uniqueName, coreId, scrBtn, callback);
    }

    public static void requestManageStoragePermission(
            Activity act,
            String savePath,
            String uniqueName,
            String coreId,
            String scrBtn,
            ResultCallback<String> callback) {
        // A grant exports directly without repeating the storage group check. A denial only shows
        // a toast, and the result callback is not invoked.
        PermissionUtils2.with(act).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                SimulatorStateExporter.exportStateAsync(savePath, uniqueName, coreId, scrBtn, callback);
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                ToastHelper.showIfNotEmpty("未获得所有文件管理权限，导出已取消");
            }
        });
    }
}
