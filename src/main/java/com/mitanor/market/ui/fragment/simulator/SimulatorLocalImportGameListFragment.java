/*
 * Lists locally imported emulator games and starts them once their core and BIOS files are in
 * place. Each row shows a logo, a name and a size-and-core label. The launch button calls
 * launchGame, which uses buildGameFileMap to collect missing or outdated core files
 * (addCoreFileInfo) and BIOS files (addBiosFileInfos with checkBiosStatus). It then either starts
 * the game directly or asks for confirmation and opens a group download dialog that starts the
 * game once its task reports state 1. Tapping a row opens a bottom-sheet menu to delete the
 * import, create a desktop shortcut or edit the import, and the list reloads on lazy load and on a
 * bus event carrying a positive id.
 */
package com.mitanor.market.ui.fragment.simulator;

import app.simulator.ResultCallback;

import app.util.core.PermissionUtils2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import binding.CommonBindingAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorImport;
import com.mitanor.market.dao.SimulatorImportAdapter;
import com.mitanor.market.databinding.FragmentSimulatorDownloadManagerBinding;
import com.mitanor.market.databinding.ItemRvSimulatorLocalGameBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorCoreBean;
import com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorGameBean;
import com.mitanor.market.service.Ps2WarmupService;
import com.mitanor.market.simulator.util.BiosDataManager;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.simulator.util.GameConfigFactory.DirType;
import com.mitanor.market.simulator.util.GameConfigFactory.GameProperty;
import com.mitanor.market.simulator.util.PspAssetInstaller;
import com.mitanor.market.simulator.util.SimulatorCoreDataManager;
import com.mitanor.market.ui.activity.simulator.LocalSimulatorImportActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorTransitGameActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewSimulatorDownloadBindingAdapter;
import com.mitanor.market.ui.dialog.SimulatorCoreLocalGameMoreDialogFragment;
import com.mitanor.market.ui.dialog.SimulatorGroupFileDownloadDialogFragment;
import com.mitanor.market.ui.fragment.BaseSimulatorDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.RomPathImporter;
import com.mitanor.market.utils.ShortcutHelper;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorLocalGameListVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.download.DownloadUtils;

import app.storage2.ToastHelper;

import viewmodel.BaseVM;

/**
 * Binds the shared download-manager layout to SimulatorLocalGameListVM, whose item list backs the
 * recycler adapter and whose showEmpty/hasData flags are kept in step after deletions.
 */
public class SimulatorLocalImportGameListFragment extends BaseSimulatorDownloadFragment<FragmentSimulatorDownloadManagerBinding, SimulatorLocalGameListVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_download_manager;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The loading page is shown before paging is reset, so the retry starts from the loading
        // state rather than the error page.
        showLoadingPage();
        // 重新初始化数据
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoadingPage();
        // The first visible load fetches the local games; the same two calls are repeated by
        // refreshLocalGameList after an import.
        viewModel.loadLocalGames();
    }

    @Override
    public void initView() {
        // After base setup, a SrlCommonPart wires the view model's item list into a single-select
        // adapter on the included refresh layout, with load-more turned off so rows only come from
        // loadLocalGames.
        super.initView();

        // 创建 SrlCommonPart
        new SrlCommonPart<>(context, activity, viewModel)
                .setMult(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecyclerViewSimulatorDownloadBindingAdapter<ItemRvSimulatorLocalGameBinding, BaseVM<?>, AppJsonSimulator>(
                        R.layout.item_rv_simulator_local_game,
                        viewModel.getItems(), true) {

                    // Binds one row: logo, name, size-and-core label, and two debounced click
                    // targets that hand the same item to the launch path or the menu path.
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorLocalGameBinding> holder,
                                               @SuppressLint("RecyclerView") AppJsonSimulator item,
                                               int position) {
                        super.onBindItemView(holder, item, position);

                        final ItemRvSimulatorLocalGameBinding binding = holder.getBinding();
                        // Without its own logo, the row shows the core's logo when there is one.
                        if (TextUtils.isEmpty(item.getLogo()) && item.getSimulatorGameBean() != null && item.getSimulatorGameBean().getSimulatorCore() != null) {
                            CommonBindingAdapter.loadRoundedImageDefault(binding.appLogo,
                                    item.getSimulatorGameBean().getSimulatorCore().getCoreLogo(),
                                    ContextCompat.getDrawable(binding.appLogo.getContext(), R.drawable.icon_default),
                                    SizeUtils.dp2px(16));
                        } else {
                            // Also reached when the item has no logo and no core, in which case
                            // the empty logo value is passed on and the default icon drawable
                            // serves as the fallback.
                            CommonBindingAdapter.loadRoundedImageDefault(binding.appLogo,
                                    item.getLogo(),
                                    ContextCompat.getDrawable(binding.appLogo.getContext(), R.drawable.icon_default),
                                    SizeUtils.dp2px(16));
                        }

                        binding.appName.setText(item.getName());

                        // The core title stays empty when the game bean or its core is null, so
                        // the label then ends with " · " and nothing after it.
                        String coreTitle = "";
                        if (item.getSimulatorGameBean() != null && item.getSimulatorGameBean().getSimulatorCore() != null) {
                            coreTitle = item.getSimulatorGameBean().getSimulatorCore().getTitle();
                        }
                        binding.appSize.setText(AppHelper.formatFileSize(item.getBytes()) + " · " + coreTitle);

                        // Global debouncing means one fast double tap on launch or on the row
                        // produces a single handler call.
                        ClickUtils.applyGlobalDebouncing(binding.launchButton, v -> onLaunchClick(item, v));

                        ClickUtils.applyGlobalDebouncing(binding.rootLayout, v -> showMoreDialog(item, binding, v));
                    }
                    // 处理菜单项点击
                    private void handleMenuItem(AppJsonSimulator appResult, ItemRvSimulatorLocalGameBinding binding, int option) {
                        // Option 0 deletes the import after confirmation, 1 creates a desktop
                        // shortcut from the row's current logo, and 2 opens the import editor; any
                        // other value does nothing.
                        switch (option) {
                            case 0:
                                // The confirm action runs the database work on the IO pool, so the
                                // warning dialog's callback never blocks the main thread.
                                CommonDialogs.showWarning(context, "是否删除该条游戏？", "再想想", "删除", () ->
                                    {
                                        // 切换到子线程执行删除操作
                                        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {

                                            // Looks up the import row by the absolute value of the
                                            // list item's id, the same id conversion used for
                                            // editing; a successful delete then refreshes that
                                            // user's imports before reporting true.
                                            @Override
                                            public Boolean doInBackground() throws Throwable {
                                                // 在子线程中执行数据库操作
                                                SimulatorImport record = SQLite.select()
                                                        .from(SimulatorImport.class)
                                                        .where(SimulatorImportAdapter.id.eq(Math.abs(appResult.getId())))
                                                        .querySingle();

                                                // A missing row or a failed delete returns false,
                                                // which leaves the visible list untouched in
                                                // onSuccess.
                                                if (record != null && record.delete()) {
                                                    RomPathImporter.refreshImportsForUser(record.getUserId());
                                                    return true;
                                                }
                                                return false;
                                            }

                                            // Runs on the main thread; after removing the item the
                                            // two flags are recomputed from the remaining size,
                                            // e.g. deleting the only row gives size 0, so
                                            // showEmpty becomes true and hasData false.
                                            @Override
                                            public void onSuccess(Boolean result) {
                                                // 切换回主线程更新UI
                                                if (Boolean.TRUE.equals(result)) {
                                                    SimulatorLocalImportGameListFragment.this.viewModel.getItems().remove(appResult);
                                                    int size = SimulatorLocalImportGameListFragment.this.viewModel.getItems().size();
                                                    SimulatorLocalImportGameListFragment.this.viewModel.getShowEmpty().set(size == 0);
                                                    SimulatorLocalImportGameListFragment.this.viewModel.getHasData().set(size > 0);
                                                }
                                            }
                                        });
                                    });
                                break;
                            case 1:
                                // The bitmap comes from whatever the row's logo view currently
                                // shows; when it has no drawable the result is null and
                                // createDesktopShortcut stops with a toast.
                                createDesktopShortcut(appResult, imageViewToBitmap(binding.appLogo));
                                break;

                            case 2:
                                Bundle bundle = new Bundle();
                                // The editor receives the positive record id under
                                // "simulator_import_edit_id", matching the id used by the delete
                                // lookup.
                                bundle.putInt("simulator_import_edit_id", Math.abs(appResult.getId()));
                                ActivityNavigator.startActivity(bundle, LocalSimulatorImportActivity.class);
                                break;
                        }
                    }

                    // 显示更多选项对话框
                    private void showMoreDialog(AppJsonSimulator appResult, ItemRvSimulatorLocalGameBinding binding, View v) {
                        // 检查Activity是否有效
                        if (activity == null || activity.isFinishing()) return;

                        // Reuses a menu fragment already registered under the tag, so repeated
                        // taps do not stack new instances in the child fragment manager.
                        SimulatorCoreLocalGameMoreDialogFragment fragment = (SimulatorCoreLocalGameMoreDialogFragment)
                                getChildFragmentManager().findFragmentByTag("simulator_core_local_game_more");
                        if (fragment == null) {
                            fragment = new SimulatorCoreLocalGameMoreDialogFragment();
                        }

                        // Arguments and the callback are replaced on every call, so a reused
                        // fragment always acts on the row that was tapped last; source type 1 is
                        // the same value the shortcut and game bundle use.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("app_detail", appResult);
                        bundle.putInt("simulator_source_type", 1);
                        fragment.setArguments(bundle);

                        // The callback carries the chosen option index straight into
                        // handleMenuItem together with this row's binding.
                        fragment.setCallback(what -> {
                            handleMenuItem(appResult, binding, what);
                        });

                        // A visible instance is dismissed first so show can add it again under the
                        // same tag.
                        if (fragment.isVisible()) {
                            fragment.dismiss();
                        }

                        fragment.show(getChildFragmentManager(), "simulator_core_local_game_more");
                        // Flushing the pending transaction makes getDialog return the created
                        // dialog, which the following cast to BottomSheetDialog needs.
                        getChildFragmentManager().executePendingTransactions();

                        // 设置点击外部可取消
                        ((BottomSheetDialog) fragment.getDialog()).setCanceledOnTouchOutside(true);
                    }

                    // 处理启动按钮点击
                    private void onLaunchClick(AppJsonSimulator appResult, View v) {
                        // Skips launching when the host activity is gone or finishing, since
                        // launchGame may show dialogs on it.
                        if (activity == null || activity.isFinishing()) return;

                        launchGame(appResult);
                    }
                })
                .attachBinding(binding.includeSrlCommon);
    }


    /**
     * 构建游戏文件映射表，处理文件下载、更新状态
     *
     * @param appResult 游戏信息
     * @return 包含所有需要下载的文件信息的Map，key为文件类型
     */
    @SuppressLint("DefaultLocale")
    public final HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> buildGameFileMap(AppJsonSimulator appResult) {
        // 前置条件检查
        if (appResult == null) return null;

        // A null game bean or unresolved core yields null, which launchGame treats as "do
        // nothing"; an empty map instead means every file is in place.
        SimulatorGameBean gameBean = appResult.getSimulatorGameBean();
        if (gameBean == null) return null;

        // Resolves the core from the game first and falls back to the application-wide core table,
        // see getCoreForGame.
        SimulatorCoreBean coreBean = getCoreForGame(gameBean);
        if (coreBean == null) return null;

        // 初始化结果集
        HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> resultMap = new HashMap<>();

        // 1. 处理核心文件
        addCoreFileInfo(coreBean, resultMap);

        // 2. 处理BIOS文件
        addBiosFileInfos(gameBean, coreBean, resultMap);

        // Keys are the CORE and BIOS property values; a key is present only when at least one file
        // under it needs downloading or updating.
        return resultMap;
    }

    /**
     * Prefers the core attached to the game bean; otherwise looks it up by the game's core type in
     * the app's core map, returning null when the map is empty or has no entry.
     */
    public final SimulatorCoreBean getCoreForGame(SimulatorGameBean gameBean) {
        SimulatorCoreBean coreBean = gameBean.getSimulatorCore();
        if (coreBean == null) {
            Map<String, SimulatorCoreBean> coreBeanMap = MyApp.getInstance2().getSimulatorCores();
            if (!coreBeanMap.isEmpty()) {
                coreBean = coreBeanMap.get(gameBean.getCoreType());
            }
        }
        return coreBean;
    }



    /**
     * Starts the PS2 warmup (the call is made for every game), then builds the launch bundle from
     * the game config, adds the full item under "app_detail", and opens the transit activity.
     */
    public final void startGame(AppJsonSimulator appResult) {
        Ps2WarmupService.startWarmupIfPs2(context, appResult);
        Bundle bundle = createGameBundle(appResult);
        bundle.putParcelable("app_detail", appResult);
        ActivityNavigator.startActivity(bundle, SimulatorTransitGameActivity.class);
    }


    /**
     * 检查文件是否需要下载或更新
     *
     * @param fileName 文件名
     * @param filePath 文件路径
     * @return true 需要下载或更新，false 不需要
     */
    public final boolean isFileMissing(String fileName, String filePath) {

        // When the target path is missing, a non-empty copy at "<cache path>/cache/<fileName>" is
        // copied over, and a successful copy counts as present; otherwise the file must be
        // fetched.
        if (!FileUtils.isFileExists(filePath)) {
            final String cacheDir = MyApp.getInstance2().getCachePath() + File.separator + "cache";
            // 检查缓存目录中是否已存在文件
            String cacheFile = cacheDir + File.separator + fileName;
            // 如果缓存文件存在且不为空，尝试复制到目标路径
            if (FileUtils.isFileExists(cacheFile) && FileUtils.getLength(cacheFile) > 0) {
                // 复制失败则需要下载
                return !FileUtils.copy(cacheFile, filePath);
            }
            // 需要下载
            return true;
        }
        // 文件大小为0需要更新
        try {
            // An existing file of length 0 counts as missing, and any exception while reading its
            // length is treated the same way.
            return FileUtils.getLength(filePath) == 0;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * 检查BIOS状态
     *
     * @return BIOS状态码，-1表示不需要处理
     */
    public final int checkBiosStatus(
            AppJsonSimulator.SimulatorBiosBean bios,
            Map<String, Integer> biosVersions,
            boolean isPsp,
            SimulatorCoreBean core) {

        // The returned code depends on the platform branch, file presence and the recorded
        // version: 300 when there is no usable file or no record, 301 when the record is older,
        // and -1 when nothing is needed.
        String biosName = bios.getBiosName();
        int versionCode = bios.getVersionCode();
        boolean containsKey = biosVersions.containsKey(biosName);
        // An absent name reads as version 0, which avoids unboxing a null from the map.
        int existingVersion = containsKey ? biosVersions.get(biosName) : 0;

        // PSP特殊处理
        if (isPsp) {
            // PSP checks the whole asset directory instead of one BIOS path; e.g. assets present,
            // recorded version 2 and BIOS version 3 gives 301, recorded 3 gives -1, and no record
            // gives 300.
            if (!PspAssetInstaller.hasRequiredAssets(new File(PspAssetInstaller.getPspDirectory()))) {
                return containsKey ? 301 : 300;
            }
            if (containsKey) {
                return existingVersion < versionCode ? 301 : -1;
            }
            return 300;
        }
        // The BIOS path is derived from the BIOS's own path, the core's system and directory
        // names, and the file name.
        String biosPath = GameConfigFactory.getBiosFilePath(bios.getBiosPath(), core.getSystemDir(), core.getCoreDirName(), bios.getFileName());
        // 检查文件是否存在
        if (isFileMissing(bios.getFileName(), biosPath)) {
            // A missing file gives 300 even when a version is recorded, so the download path takes
            // priority over the version check.
            return 300;
        }

        // 版本检查
        if (containsKey) {
            // A present file with a recorded version below the BIOS's version code gives 301; an
            // equal or newer record needs nothing.
            return existingVersion < versionCode ? 301 : -1;
        }

        // 没有已记录的版本，需要下载
        return 300;
    }


    /**
     * 添加核心文件信息到结果集
     */
    public final void addCoreFileInfo(SimulatorCoreBean core, HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> resultMap) {
        // A missing core file adds an entry with state 200; a present one is compared against the
        // stored core version and adds state 201 only when it is older.
        String coreFileName = core.getFileName();
        // The entry's relative path is built from the separator, the CORES directory value and the
        // file name, independent of this absolute path.
        String corePath = GameConfigFactory.getCorePath(coreFileName);
        long coreSize = core.getCoreSize();
        if (isFileMissing(coreFileName, corePath)) {
            addFileInfo(
                    resultMap,
                    200,
                    core.getCoreName(),
                    GameProperty.CORE.getValue(),
                    coreFileName,
                    File.separator + DirType.CORES.getValue() + File.separator + coreFileName,
                    core.getCoreUrl(),
                    coreSize,
                    core.getVersionCode(),
                    core.getVersionName()
            );
        } else {
            // 检查核心更新
            int coreVersionCode = SimulatorCoreDataManager.INSTANCE.getCoreValueOrDefault(core.getCoreName(), 0);
            // The stored version defaults to 0, so a core file that exists without a stored
            // version is still listed as an update whenever the server version is above 0.
            if (coreVersionCode < core.getVersionCode()) {
                addFileInfo(
                        resultMap,
                        201,
                        core.getCoreName(),
                        GameProperty.CORE.getValue(),
                        coreFileName,
                        File.separator + DirType.CORES.getValue() + File.separator + coreFileName,
                        core.getCoreUrl(),
                        coreSize,
                        core.getVersionCode(),
                        core.getVersionName()
                );
            }
        }
    }

    /**
     * 添加BIOS文件信息到结果集
     */
    public final void addBiosFileInfos(
            SimulatorGameBean gameBean,
            SimulatorCoreBean coreBean,
            HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> resultMap) {

        // The BIOS list is derived from both the game and its core; a null or empty list leaves
        // the map without a BIOS key.
        List<AppJsonSimulator.SimulatorBiosBean> biosList = GameConfigFactory.getBiosList(gameBean, coreBean);

        // 处理BIOS列表为空的情况
        if (CollectionUtils.isEmpty(biosList)) {
            return;
        }

        String biosKey = GameProperty.BIOS.getValue();
        // The recorded versions are read once here and shared across every checkBiosStatus call in
        // the loop.
        final Map<String, Integer> biosVersions = BiosDataManager.INSTANCE.getAll();
        // The PSP branch of checkBiosStatus is chosen only when the core directory name equals
        // "psp" exactly.
        boolean isPsp = TextUtils.equals(coreBean.getCoreDirName(), "psp");
        List<AppJsonSimulator.SimulatorGameFileInfo> fileInfos = new ArrayList<>(biosList.size());

        // Each BIOS keeps its own state, so one list can mix 300 and 301 entries, in the order of
        // the source list.
        for (AppJsonSimulator.SimulatorBiosBean bios : biosList) {
            int status = checkBiosStatus(bios, biosVersions, isPsp, coreBean);

            if (status != -1) {
                fileInfos.add(createFileInfo(
                        status,
                        bios.getBiosName(),
                        biosKey,
                        bios.getFileName(),
                        bios.getBiosPath(),
                        bios.getBiosUrl(),
                        bios.getBiosSize(),
                        bios.getVersionCode(),
                        bios.getVersionName()
                ));
            }
        }

        // The key is added only when some BIOS needs work, so an all-current BIOS set leaves the
        // map empty and lets launchGame start the game directly.
        if(!fileInfos.isEmpty()) {
            resultMap.put(biosKey, fileInfos);
        }
    }


    /**
     * 添加单个文件信息到结果集
     */
    public final void addFileInfo(
            HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> resultMap,
            int status, String key, String fileType, String fileName,
            String filePath, String fileUrl, long fileSize, int versionCode, String versionName) {

        // Creates the per-type list on first use and appends, so several files of the same type
        // share one list in insertion order.
        resultMap.computeIfAbsent(fileType, k -> new ArrayList<>())
                .add(createFileInfo(
                        status, key, fileType, fileName, filePath, fileUrl,
                        fileSize, versionCode, versionName
                ));
    }


    /**
     * 生成文件信息对象
     */
    public final AppJsonSimulator.SimulatorGameFileInfo createFileInfo(int state, String key, String type,
                                                           String fileName, String srcPath,
                                                           String fileUrl, long size,
                                                           int versionCode, String versionName) {
        // The srcPath argument becomes the info's file path; all nine fields are copied as given
        // with no checks.
        AppJsonSimulator.SimulatorGameFileInfo info = new AppJsonSimulator.SimulatorGameFileInfo();
        info.setState(state);
        info.setKey(key);
        info.setFileType(type);
        info.setFileName(fileName);
        info.setFilePath(srcPath);
        info.setFileUrl(fileUrl);
        info.setFileSize(size);
        info.setVersionCode(versionCode);
        info.setVersionName(versionName);
        return info;
    }

    /**
     * 显示下载确认对话框
     * @param activity    上下文
     * @param text        对话框提示文本
     * @param appResult   相关游戏模拟器信息
     * @param map         待下载文件映射表
     * @param callback    取消时的回调接口
     */
    public final void showDownloadConfirmDialog(Activity activity, String text,
              String cancelText, String okText,
              AppJsonSimulator appResult,
              HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> map,
              ResultCallback<Void> callback) {
        // Confirming opens the group download dialog; cancelling only reports back through the
        // callback, which launchGame uses to start the game anyway when an update is declined.
        CommonDialogs.showWarning(activity, text, cancelText, okText, new CommonDialogs.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The warning may outlive the activity, so a finishing activity aborts before any
                // fragment transaction.
                if (activity.isFinishing()) return;

                // The cast assumes the caller passes an AppCompatActivity; the download dialog is
                // hosted by the activity's fragment manager, not this fragment's.
                FragmentManager manager = ((AppCompatActivity) activity).getSupportFragmentManager();
                final String tag = "file_group_download";
                SimulatorGroupFileDownloadDialogFragment dialog =
                        (SimulatorGroupFileDownloadDialogFragment) manager.findFragmentByTag(tag);

                // A visible dialog is left alone and the confirmation is ignored; a dialog that is
                // added but not visible is removed first so it can be shown again with new
                // arguments.
                if (dialog == null) {
                    dialog = new SimulatorGroupFileDownloadDialogFragment();
                } else if (dialog.isVisible()) {
                    return;
                } else if (dialog.isAdded()) {
                    manager.beginTransaction().remove(dialog).commitAllowingStateLoss();
                }

                Bundle args = new Bundle();

                // 构建列表时直接转换为ArrayList
                ArrayList<AppJsonSimulator.SimulatorGameFileInfo> sameAppList = new ArrayList<>();

                // 用于存储文件总大小，初始化为0
                AtomicLong totalSize = new AtomicLong(0);

                // 统计所有文件的大小，插件以外的文件加入列表
                map.forEach((fileType, fileList) -> {
                    // The total counts every file type, e.g. a 3 MB core plus two 1 MB BIOS files
                    // gives 5 MB in the clone's byte count.
                    totalSize.addAndGet(fileList.stream()
                            .mapToLong(info -> Optional.of(info.getFileSize()).orElse(0L))
                            .sum());
                    // Files under the PLUGIN type still add to the total size but are left out of
                    // the list passed to the dialog.
                    if (!TextUtils.equals(fileType, GameProperty.PLUGIN.getValue())) {
                        sameAppList.addAll(fileList);
                    }
                });

                // A deep clone is changed instead of the list item, so the row's own byte count
                // and flags stay as they were.
                AppJsonSimulator clone = CloneUtils.deepClone(appResult, AppJsonSimulator.class);
                clone.setBytes(totalSize.get());
                clone.setDownloadCore(true);
                args.putParcelable("app_detail", clone);
                args.putParcelableArrayList("same_app_list", sameAppList);
                dialog.setArguments(args);

                dialog.setDownloadCallback(downloadGroupTask -> {
                    // Only a non-null task in state 1 continues; any other state leaves the game
                    // unstarted.
                    if (downloadGroupTask == null || downloadGroupTask.getState() != 1) return;

                    // 查看任务状态，准备跳转游戏
                    ToastHelper.showIfNotEmpty("游戏需要的核心加载完成, 准备启动游戏, 请稍等片刻...");

                    // The group record is removed 50 ms later and only when the task entity has a
                    // group hash; any error there is ignored.
                    new Handler().postDelayed(() -> {
                        try {
                            if (!TextUtils.isEmpty(downloadGroupTask.getEntity().getGroupHash())) {
                                DownloadUtils.removeGroupRecord(SimulatorLocalImportGameListFragment.this, downloadGroupTask.getEntity().getId());
                            }
                        } catch (Exception ignored) {
                        }
                    }, 50);

                    // The game starts right away and does not wait for the delayed record removal.
                    startGame(appResult);
                });

                // Flushing transactions after show makes getDialog available, so the dialog can be
                // made non-cancelable by touch or back.
                dialog.show(manager, tag);

                manager.executePendingTransactions();

                MaterialDialog materialDialog = (MaterialDialog) dialog.getDialog();
                if (materialDialog != null) {
                    materialDialog.cancelOnTouchOutside(false);
                    materialDialog.cancelable(false);
                }
            }

            @Override
            public void cancel() {
                // The callback receives null because it only signals that the user declined.
                CommonDialogs.ConfirmListener.super.cancel();
                if (callback != null)
                    callback.onResult(null);
            }
        });
    }


    /**
     * Delivered on the main thread; null or non-positive ids are ignored, and any positive id
     * reloads the whole list behind the loading page.
     */
    @BusUtils.Bus(tag = "simulator_from_local_import_success_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshLocalGameList(Integer idA) {
        if (idA != null && idA > 0) {
            showLoadingPage();
            viewModel.loadLocalGames();
        }
    }

    /**
     * Null app info or a null logo bitmap stops early with a centered toast and creates nothing.
     */
    public final void createDesktopShortcut(AppJsonSimulator app, Bitmap appLogoBitmap) {

        if (app == null) {
            ToastHelper.showCenter("应用信息为空，无法创建");
            return;
        }

        if(appLogoBitmap == null)
        {
            ToastHelper.showCenter("图标为空，无法创建");
            return;
        }

        // The logo is scaled to 192×192 with filtering before it is handed to the shortcut helper.
        Bitmap appLogoBitmap2 = Bitmap.createScaledBitmap(appLogoBitmap, 192, 192, true);

        // 创建启动桌面快捷方式的 Intent
        Intent intent = new Intent(activity, SimulatorTransitGameActivity.class);

        // The shortcut intent targets the transit activity, the same one startGame opens, with the
        // id, name, logo and source type 1 as extras.
        intent.setAction(Intent.ACTION_VIEW);

        // 添加应用ID用于标识快捷方式
        intent.putExtra("appId", app.getId());
        intent.putExtra("app_name", app.getName());
        intent.putExtra("app_icon", app.getLogo());
        intent.putExtra("simulator_source_type", 1);

        // The game config bundle is merged in, so launching from the shortcut carries the same
        // config extras that startGame builds.
        intent.putExtras(createGameBundle(app));

        // Uses the item's id and name for the shortcut, then shows a dialog whose action opens the
        // app's settings through PermissionUtils2.
        ShortcutHelper.createDesktopShortcut(context, intent, app.getId(), app.getName(), appLogoBitmap2);

        CommonDialogs.showAddDesktopDialog(context, v -> PermissionUtils2.openSettings(activity));
    }

    /**
     * Returns the drawable's own bitmap for a BitmapDrawable. Any other drawable is drawn into a
     * new ARGB_8888 bitmap of its intrinsic size, or the view's size when it has none. Returns
     * null when the view has no drawable.
     */
    public final Bitmap imageViewToBitmap(ImageView imageView) {
        if (imageView.getDrawable() == null) {
            return null;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            // 如果是其他类型的Drawable，则手动创建Bitmap
            int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(imageView.getWidth(), 1);
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(imageView.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The drawable is stretched to the new bitmap's full size; a drawable without an
            // intrinsic size and an unlaid-out view falls back to a 1×1 bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    /**
     * Converts the game config to a bundle and tags it with source type 1; both startGame and the
     * shortcut intent use this.
     */
    public final Bundle createGameBundle(AppJsonSimulator app)
    {
        Bundle bid = GameConfigFactory.createGameConfig(app).toBundle();
        bid.putInt("simulator_source_type", 1);
        return bid;
    }

    /**
     * 启动游戏
     */
    public void launchGame(AppJsonSimulator app) {
        // 构建游戏文件映射表
        HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> map = buildGameFileMap(app);
        // A null map means the game or core could not be resolved, so the tap does nothing.
        if (map == null) {
            return;
        }

        // 如果映射表为空，直接启动游戏
        if (map.isEmpty()) {
            startGame(app);
            return;
        }
        // Core handling comes before BIOS handling because its outcome decides which prompt
        // appears.
        String coreKey = GameProperty.CORE.getValue();
        AtomicBoolean needUpdateCore = new AtomicBoolean(false);
        if (map.containsKey(coreKey)) {
            List<AppJsonSimulator.SimulatorGameFileInfo> coreInfoList = map.get(coreKey);

            // A core key without a usable first entry ends the launch without any prompt.
            if (coreInfoList == null || coreInfoList.isEmpty()) return;

            AppJsonSimulator.SimulatorGameFileInfo coreInfo = coreInfoList.get(0);
            if (coreInfo == null) return;

            // Only the first core entry is read, since addCoreFileInfo adds one entry per core.
            needUpdateCore.set(coreInfo.getState() == 201);

            // 仅处理单纯的核心更新情况
            if (needUpdateCore.get() && map.size() == 1) {
                showDownloadConfirmDialog(activity, "该游戏有最新的核心插件, 是否确定更新到最新的核心？",
                        "放弃", "更新", app, map, (Void) -> startGame(app));
                return;
            }
            // 有文件待下载, 且有核心需要更新时, 跳过核心更新
            if (needUpdateCore.get())
                map.remove(coreKey);
        }
        // Past this point the core key remains only when the core itself is missing (state 200),
        // since an outdated core entry was just removed.
        AtomicBoolean needUpdateBio = new AtomicBoolean(false);
        String bioKey = GameProperty.BIOS.getValue();
        if (map.containsKey(bioKey)) {
            List<AppJsonSimulator.SimulatorGameFileInfo> bioInfoList = map.get(bioKey);
            // A BIOS key without entries ends the launch without any prompt.
            if (bioInfoList == null || bioInfoList.isEmpty()) return;

            // E.g. BIOS states [301, 301] leave the flag true, while [301, 300] end with it false,
            // so any missing BIOS forces the default download prompt.
            for (int i = 0; i < bioInfoList.size(); i++) {
                AppJsonSimulator.SimulatorGameFileInfo bioInfo = bioInfoList.get(i);
                if (bioInfo == null) continue;

                // The flag is overwritten on every entry, so the break on the first entry that is
                // not 301 keeps it false.
                needUpdateBio.set(bioInfo.getState() == 301);
                // 找到必须下载的BIOS即停止检查
                if (!needUpdateBio.get()) break;
            }
            // 有BIOS需要更新时提示更新
            if (needUpdateBio.get() && !map.containsKey(coreKey)) {
                // Offered only when every checked BIOS is an update and no core download is
                // pending; declining starts the game. Otherwise the default prompt below downloads
                // the remaining map, and its null callback means declining just closes the dialog,
                // e.g. {core: [201], bios: [300]} prompts for the BIOS download alone.
                showDownloadConfirmDialog(activity, "该游戏有最新的BIOS文件, 是否确定更新最新的BIOS？",
                        "放弃", "更新", app, map, (Void) -> startGame(app));
                return;
            }
        }

        // 默认下载确认
        showDownloadConfirmDialog(activity, "启动该游戏需要下载游戏核心, 是否下载？",
                "取消", "下载", app, map, /* callback = */null);
    }
}
