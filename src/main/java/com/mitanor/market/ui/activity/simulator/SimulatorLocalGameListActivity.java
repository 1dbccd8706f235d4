/*
 * Shows the user's locally imported emulator games in a refreshable list and gets each one ready
 * to run. Tapping launch calls prepareLaunch, which uses buildFileMap to collect the core and BIOS
 * files that are missing or outdated, grouped by type. An empty map launches the game straight
 * away; otherwise the map's contents decide which prompt leads into
 * SimulatorGroupFileDownloadDialogFragment, and a completed download launches the game. Tapping a
 * row offers to delete its import record on an IO thread, while a long press creates a desktop
 * shortcut carrying the same launch Bundle as launchGame. The list reloads when a local-import
 * success event arrives on the bus.
 */
package com.mitanor.market.ui.activity.simulator;

import app.timing.Throttle;

import app.simulator.ResultCallback;

import com.mitanor.market.utils.ActivityNavigator;

import com.mitanor.market.utils.ShortcutHelper;

import com.mitanor.market.utils.RomPathImporter;

import com.mitanor.market.utils.AppHelper;

import com.mitanor.market.widget.CommonDialogs;

import com.mitanor.market.simulator.util.BiosDataManager;

import com.mitanor.market.simulator.util.PspAssetInstaller;

import com.mitanor.market.simulator.util.SimulatorCoreDataManager;

import com.mitanor.market.dao.SimulatorImportAdapter;

import com.mitanor.market.dao.SimulatorImport;

import app.account.LoginHelper;

import app.storage2.SpUtils;

import app.storage2.ToastHelper;

import app.download.DownloadUtils;

import binding.CommonBindingAdapter;

import app.util.core.PermissionUtils2;

import viewmodel.BaseVM;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.core.inf.IEntity;
import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityMyAttentionTopicBinding;
import com.mitanor.market.databinding.ItemRvSimulatorLocalGameBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.service.Ps2WarmupService;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.activity.BaseSimulatorDownloadActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewSimulatorDownloadBindingAdapter;
import com.mitanor.market.ui.dialog.SimulatorGroupFileDownloadDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorLocalGameListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.retrodroid.Variable;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The view model is cast to SrlCommonVM in initView, so at runtime it must be both a
 * SimulatorLocalGameListVM and an SrlCommonVM.
 */
public class SimulatorLocalGameListActivity extends
        BaseSimulatorDownloadActivity<ActivityMyAttentionTopicBinding, SimulatorLocalGameListVM> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attention_topic;
    }

    @Override
    public boolean isSupportImmersive() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idVLine);
        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        // Paging is single-type and load-more is off, so the whole list comes from one
        // loadLocalGames call. The adapter shows viewModel.getItems(), which is the same list the
        // delete handler removes from.
        new SrlCommonPart<>(appContext, hostActivity, (SrlCommonVM) viewModel)
                .setMult(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecyclerViewSimulatorDownloadBindingAdapter<ItemRvSimulatorLocalGameBinding, BaseVM<?>, AppJsonSimulator>(
                        R.layout.item_rv_simulator_local_game,
                        viewModel.getItems(),
                        true
                ) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorLocalGameBinding> holder, @SuppressLint("RecyclerView") final AppJsonSimulator appJsonSimulator, final int position) {
                        super.onBindItemView(holder, appJsonSimulator, position);
                        ItemRvSimulatorLocalGameBinding binding = holder.getBinding();

                        //加载logo
                        if (TextUtils.isEmpty(appJsonSimulator.getLogo())) {
                            // An item without a logo falls back to a fixed default logo URL. Both
                            // branches use icon_default as the placeholder and a 16dp corner
                            // radius.
                            CommonBindingAdapter.loadRoundedImageDefault(binding.appLogo, "https://h5.market.example/images/app/common/logo.png",
                                    ContextCompat.getDrawable(binding.appLogo.getContext(), R.drawable.icon_default),
                                    SizeUtils.dp2px(16));
                        } else {
                            CommonBindingAdapter.loadRoundedImageDefault(binding.appLogo, appJsonSimulator.getLogo(),
                                    ContextCompat.getDrawable(binding.appLogo.getContext(), R.drawable.icon_default),
                                    SizeUtils.dp2px(16));
                        }

                        binding.appName.setText(appJsonSimulator.getName());
                        // Starts empty so the size line still renders when the game has no bean or
                        // no bundled core; the separator is then followed by nothing.
                        String coreTitle = "";
                        if (appJsonSimulator.getSimulatorGameBean() != null && appJsonSimulator.getSimulatorGameBean().getSimulatorCore() != null) {
                            coreTitle = appJsonSimulator.getSimulatorGameBean().getSimulatorCore().getTitle();
                        }
                        binding.appSize.setText(AppHelper.formatFileSize(appJsonSimulator.getBytes()) + " · " + coreTitle);

                        ClickUtils.applyGlobalDebouncing(binding.launchButton, v -> {
                            // Both guards read hostActivity. A null or finishing host drops the
                            // tap, so prepareLaunch never opens dialogs on an activity that is
                            // going away.
                            if (SimulatorLocalGameListActivity.getHostActivity(SimulatorLocalGameListActivity.this) == null) return;
                            if (SimulatorLocalGameListActivity.getActivityForFinish(SimulatorLocalGameListActivity.this).isFinishing()) {
                                return;
                            }
                            prepareLaunch(appJsonSimulator);
                        });

                        // A plain tap on the row asks to delete the game instead of launching it;
                        // launching has its own button handler above.
                        ClickUtils.applyGlobalDebouncing(binding.rootLayout, v -> {
                            if (SimulatorLocalGameListActivity.getActivityForNullCheck(SimulatorLocalGameListActivity.this) == null
                                    || SimulatorLocalGameListActivity.getActivityForCheck(SimulatorLocalGameListActivity.this).isFinishing()) {
                                return;
                            }
                            CommonDialogs.showWarning(appContext, "是否删除该条游戏？",
                                    "再想想", "删除",
                                    () -> {
                                        // The database delete runs on an IO thread and onSuccess
                                        // runs back on the main thread. The item leaves the list
                                        // only when doInBackground reports true.
                                        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean r) {
                                                if (Boolean.TRUE.equals(r)) {
                                                    ((SimulatorLocalGameListVM) SimulatorLocalGameListActivity.getViewModel(SimulatorLocalGameListActivity.this))
                                                            .getItems().remove(appJsonSimulator);
                                                }
                                            }

                                            @Override
                                            public Boolean doInBackground() throws Throwable {
                                                // The import row is looked up by the absolute value
                                                // of the item id, so an item whose id is negative
                                                // still matches a row stored under the positive id.
                                                SimulatorImport simulatorImport = SQLite.select()
                                                        .from(SimulatorImport.class)
                                                        .where(SimulatorImportAdapter.id.eq(Math.abs(appJsonSimulator.getId())))
                                                        .querySingle();
                                                if (simulatorImport != null && simulatorImport.delete()) {
                                                    // After a successful delete, the imports of that
                                                    // row's user are refreshed before the list item is
                                                    // removed in onSuccess.
                                                    RomPathImporter.refreshImportsForUser(simulatorImport.getUserId());
                                                    return true;
                                                }
                                                // A missing row or a failed delete returns false,
                                                // which leaves the list unchanged.
                                                return false;
                                            }
                                        });

                                    }
                            );

                        });

                        // Returning true consumes the long press, so the debounced click that
                        // opens the delete prompt does not also fire.
                        binding.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                CommonDialogs.showSimpleWarning(SimulatorLocalGameListActivity.getActivityForDialog(SimulatorLocalGameListActivity.this), "是否添加到桌面？", () -> {
                                    // The icon comes from whatever the logo ImageView holds at
                                    // this moment. A null result makes createShortcut show a toast
                                    // and stop.
                                    Bitmap iconBitmap = drawableToBitmap(binding.appLogo);
                                    createShortcut(appJsonSimulator, iconBitmap);
                                });
                                return true;
                            }
                        });
                    }
                })
                .attachBinding(binding.includeSrl);

        // Loading is shown before the first load. refreshLocalGameList repeats the same pair of
        // calls after an import.
        showLoading();
        viewModel.loadLocalGames();
    }

    /**
     * These static accessors let the anonymous adapter and listener classes reach instance state.
     * Most of them return the same hostActivity field, and getViewModel returns the raw viewModel,
     * which callers cast back.
     */
    public static BaseActivity getHostActivity(SimulatorLocalGameListActivity activity){return activity.hostActivity;}
    public static void launchGameFor(SimulatorLocalGameListActivity activity,AppJsonSimulator app){activity.launchGame(app);}
    public static void createShortcutFor(SimulatorLocalGameListActivity activity,AppJsonSimulator app,Bitmap bitmap){activity.createShortcut(app,bitmap);}
    public static BaseActivity getActivityForRefresh(SimulatorLocalGameListActivity activity){return activity.hostActivity;}
    public static BaseActivity getActivityForDialog(SimulatorLocalGameListActivity activity){return activity.hostActivity;}
    public static BaseActivity getActivityForFinish(SimulatorLocalGameListActivity activity){return activity.hostActivity;}
    public static BaseVM getViewModel(SimulatorLocalGameListActivity activity){return activity.viewModel;}
    public static BaseActivity getActivityForNullCheck(SimulatorLocalGameListActivity activity){return activity.hostActivity;}
    public static BaseActivity getActivityForCheck(SimulatorLocalGameListActivity activity){return activity.hostActivity;}
    public static BaseActivity getActivityForLoad(SimulatorLocalGameListActivity activity){return activity.hostActivity;}
    public static Bitmap getIconBitmap(SimulatorLocalGameListActivity activity,ImageView iv){return activity.drawableToBitmap(iv);}
    /**
     * Serves as the factory for computeIfAbsent in addFileInfo. The key is ignored, and each call
     * returns a new empty list.
     */
    public static List newFileList(String key){return new ArrayList<>();}

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.includeToolbar.toolbar, "本地游戏列表", R.drawable.ic_title_back);
    }

    @Override
    public int getTitleId() {
        // Besides returning the variable id, this sets the layout's baseVm variable to the view
        // model.
        binding.setBaseVm(viewModel);
        // 绑定变量的 BR id
        return 185;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_publish_collection, menu);
        // The inflated menu's first item is reused as an icon-only add button: its title is
        // cleared and the collection-add icon is set.
        menu.getItem(0).setTitle("");
        menu.getItem(0).setIcon(R.mipmap.ic_collection_add);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_publish_collection) {
            // Rapid repeat taps are swallowed by returning true without opening anything.
            if (Throttle.isRapidCall()) {
                return true;
            } else {
                // An empty stored userInfo string counts as logged out and opens the login page
                // instead of the import page.
                String userInfo = SpUtils.getInstance().getString("userInfo");
                if (TextUtils.isEmpty(userInfo)) {
                    LoginHelper.getInstance().initLoginPage();
                    return true;
                } else {
                    // 打开本地游戏导入页面
                    Bundle bundle = new Bundle();
                    // Assumes viewModel.getUser() holds a user whenever userInfo is stored,
                    // because its value is dereferenced directly to pass user_id to the import
                    // page.
                    bundle.putInt("user_id", viewModel.getUser().get().getUserId());
                    ActivityNavigator.startActivity(bundle, LocalSimulatorImportActivity.class);
                }
            }
        }
        // Every other item falls through to the superclass, and so does the publish item after the
        // import page is opened.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRetry() {
        // Retry shows loading and resets the view model's paging instead of calling loadLocalGames
        // directly.
        super.onRetry();
        showLoading();
        viewModel.resetPaging();
    }

    /**
     * Runs on the main thread for the local-import success tag. A null, zero or negative file id
     * is ignored, so only a positive imported id triggers a reload.
     */
    @BusUtils.Bus(tag = "simulator_from_local_import_success_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshLocalGameList(Integer simulatorGameFileId) {
        //本地导入成功后刷新列表
        if (simulatorGameFileId != null && simulatorGameFileId > 0) {
            showLoading();
            viewModel.loadLocalGames();
        }
    }

    /**
     * Returns null when the game cannot be checked: no simulator, no game bean, or no core from
     * either the bean or the global table. prepareLaunch treats null as do nothing. Otherwise it
     * returns a map from file type to entries, which is empty when every file is present and
     * current.
     */
    @SuppressLint("DefaultLocale")
    public final HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> buildFileMap (AppJsonSimulator simulator) {

        //必须含有有效核心, bios可以没有
        if(simulator==null || simulator.getSimulatorGameBean() == null) {
            return null;
        }

        AppJsonSimulator.SimulatorGameBean simulatorGameBean = simulator.getSimulatorGameBean();
        AppJsonSimulator.SimulatorCoreBean simulatorCoreBean = resolveCoreBean(simulatorGameBean);
        if (simulatorCoreBean == null) {
            return null;
        }

        HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> resultHashMap = new HashMap<>();

        // Core entries are added before BIOS entries. Each helper adds a key only when it has at
        // least one entry, which keeps isEmpty() meaning nothing to fetch.
        addCoreFiles(simulatorCoreBean, resultHashMap);
        addBiosFiles(simulatorGameBean, simulatorCoreBean, resultHashMap);

        return resultHashMap;
    }

     /** 判定单个 BIOS 文件的安装状态：300 需下载，301 需更新，-1 无需处理。 */
    public final int getBiosState(AppJsonSimulator.SimulatorBiosBean biosBean,
                             Map<String, Integer> allBiosDefMap,
                             boolean isPSPCore,
                             AppJsonSimulator.SimulatorCoreBean coreBean) {
        String biosFileName = biosBean.getBiosName();
        int biosVersionCode = biosBean.getVersionCode();
        boolean containsBios = allBiosDefMap.containsKey(biosFileName);
        // A BIOS absent from the map counts as installed version 0. The containsKey check keeps a
        // null Integer from being unboxed.
        int installedBiosVersionCode = containsBios ? allBiosDefMap.get(biosFileName) : 0;

        // PSP 特殊分支：检查子目录资源
        if (isPSPCore) {
            // For the PSP core the check looks at the asset directory, not the BIOS file. With
            // assets present: recorded version 2 and bean version 3 gives 301, and recorded 3
            // gives -1. With assets absent, the result is 300 without a record and 301 with one,
            // so missing assets always lead to a download entry.
            File pspDir = new File(PspAssetInstaller.getPspDirectory());
            return PspAssetInstaller.hasRequiredAssets(pspDir)
                    ? !containsBios ? 300 : installedBiosVersionCode < biosVersionCode ? 301 : -1
                    : !containsBios ? 300 : 301;
        }

        // 一般 core：检查本地文件
        String biosPath = GameConfigFactory.getBiosFilePath(
                biosBean.getBiosPath(),
                coreBean.getSystemDir(),
                coreBean.getCoreDirName(),
                biosBean.getFileName());
        // A missing or empty file forces 300 whatever version is recorded. isFileMissing may first
        // restore the file from the cache.
        if (isFileMissing(biosBean.getFileName(), biosPath)) {
            return 300;
        }

        // The file is present here: no record gives 300, a record older than the bean gives 301,
        // and an equal or newer record gives -1.
        return !containsBios ? 300 : installedBiosVersionCode < biosVersionCode ? 301 : -1;
    }

    /** 将单个 {@link AppJsonSimulator.SimulatorGameFileInfo} 按 type 分组加入 resultMap。 */
    public final void addFileInfo(HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> resultMap,
                             int state, String name, String type, String fileName, String path, String url,
                             long fileSize, int versionCode, String versionName) {
        // For example, two calls with the core type produce one key holding both entries in call
        // order.
        List<AppJsonSimulator.SimulatorGameFileInfo> list = resultMap
                .computeIfAbsent(type, SimulatorLocalGameListActivity::newFileList);
        list.add(createFileInfo(state, name, type, fileName, path, url, fileSize, versionCode, versionName));
    }

    public final AppJsonSimulator.SimulatorGameFileInfo createFileInfo(int state, String name, String type,
                                                                       String fileName, String path, String url,
                                                                       long fileSize, int versionCode, String versionName) {
        AppJsonSimulator.SimulatorGameFileInfo fileInfo = new AppJsonSimulator.SimulatorGameFileInfo();
        fileInfo.setState(state);
        // The display name becomes the entry's key; state is one of the codes produced by
        // addCoreFiles or getBiosState.
        fileInfo.setKey(name);
        fileInfo.setFileType(type);
        fileInfo.setFileName(fileName);
        fileInfo.setFilePath(path);
        fileInfo.setFileUrl(url);
        fileInfo.setFileSize(fileSize);
        fileInfo.setVersionCode(versionCode);
        fileInfo.setVersionName(versionName);
        return fileInfo;
    }

    /** 优先使用游戏自带核心，否则按 coreType 从全局核心表中查找 */
    public final AppJsonSimulator.SimulatorCoreBean resolveCoreBean(AppJsonSimulator.SimulatorGameBean gameBean) {
        AppJsonSimulator.SimulatorCoreBean coreBean = gameBean.getSimulatorCore();
        if (coreBean == null) {
            // The global table is consulted only when the game bean has no core. An empty table or
            // an unknown coreType leaves the result null, which makes buildFileMap return null.
            Map<String, AppJsonSimulator.SimulatorCoreBean> simulatorCores = MyApp.getInstance2().getSimulatorCores();
            if (!simulatorCores.isEmpty()) {
                coreBean = simulatorCores.get(gameBean.getCoreType());
            }
        }
        return coreBean;
    }

    /** 检查游戏是否需要下载核心或 BIOS，无需时直接启动 */
    public void prepareLaunch(AppJsonSimulator appJsonSimulator) {
        HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> resultHashMap = buildFileMap(appJsonSimulator);
        if (resultHashMap == null) {
            //若数据解析校验失败，则不处理
            return;
        }

        if (resultHashMap.isEmpty()) {
            //若无需更新BIOS和核心，则可以直接启动游戏
            launchGame(appJsonSimulator);
            return;
        } else {
            //对于BIOS和核心更新，进行分场景提示
            boolean updateCore = false;
            boolean updateBios = false;
            // The core list is read first. updateCore ends true when the list's first entry has
            // state 201, meaning installed but older. A null list, an empty list or a null first
            // entry ends the launch with no prompt.
            String type = GameConfigFactory.GameProperty.CORE.getValue();
            if (resultHashMap.containsKey(type)) {
                List<AppJsonSimulator.SimulatorGameFileInfo> simulatorGameFileInfoList = resultHashMap.get(type);
                if (simulatorGameFileInfoList == null || simulatorGameFileInfoList.isEmpty()) {
                    return;
                }
                for (int i = 0; i < simulatorGameFileInfoList.size(); i++) {
                    AppJsonSimulator.SimulatorGameFileInfo fileInfo = simulatorGameFileInfoList.get(0);
                    if (fileInfo == null) {
                        return;
                    } else {
                        updateCore = fileInfo.getState() == 201;
                        if (updateCore) {
                            break;
                        }
                    }
                }
            }

            // When a core update is the only entry, this prompt is shown. Declining runs the
            // callback, which still launches with the installed core; accepting downloads the
            // update and launches on completion.
            if (updateCore && resultHashMap.size() == 1) {
                showConfirmDialog(hostActivity, "该游戏有最新的核心插件, 是否确定更新到最新的核心？"
                        , "放弃", "更新"
                        , appJsonSimulator, resultHashMap
                        , r -> onCoreUpdateConfirmed(appJsonSimulator, r));
                return;
            }

            if (updateCore) {
                // With other entries present, a pending core update is dropped from the map, so
                // only the remaining files are offered and the installed core is kept.
                resultHashMap.remove(type);
            }

            type = GameConfigFactory.GameProperty.BIOS.getValue();
            // updateBios ends true only when every non-null BIOS entry has state 301; the first
            // entry with another state stops the loop with updateBios false. A null or empty BIOS
            // list ends the launch.
            if (resultHashMap.containsKey(type)) {
                List<AppJsonSimulator.SimulatorGameFileInfo> simulatorGameFileInfoList = resultHashMap.get(type);
                if (simulatorGameFileInfoList == null || simulatorGameFileInfoList.isEmpty()) {
                    return;
                }
                for (int i = 0; i < simulatorGameFileInfoList.size(); i++) {
                    AppJsonSimulator.SimulatorGameFileInfo fileInfo = simulatorGameFileInfoList.get(i);
                    if (fileInfo != null) {
                        updateBios = fileInfo.getState() == 301;
                        if (!updateBios) {
                            break;
                        }
                    }
                }
            }

            // The BIOS-update prompt is used only when no core entry remains. For example, core
            // 201 with BIOS 301 drops the core and reaches this prompt. Core 200 with BIOS 301
            // keeps the core and falls through to the download prompt, whose null callback makes
            // declining end the flow.
            if (updateBios && !resultHashMap.containsKey(GameConfigFactory.GameProperty.CORE.getValue())) {
                showConfirmDialog(hostActivity, "该游戏有最新的BIOS文件, 是否确定更新最新的BIOS？"
                        , "放弃", "更新"
                        , appJsonSimulator, resultHashMap
                        , r -> onBiosUpdateConfirmed(appJsonSimulator, r));

                return;
            }

            //若未经过BIOS更新确认，则由此确保模拟器核心文件的安装
            showConfirmDialog(hostActivity, "启动该游戏需要下载游戏核心, 是否下载？"
                    , "取消", "下载"
                    , appJsonSimulator, resultHashMap, null);
        }
    }


    /**
     * Called from showConfirmDialog's cancel path, so declining the BIOS update launches the game
     * with the BIOS files already present.
     */
    private void onBiosUpdateConfirmed(AppJsonSimulator app, Void o) {
        launchGame(app);
    }

    /**
     * Called from the cancel path of the core-only prompt, so declining the update launches with
     * the installed core.
     */
    private void onCoreUpdateConfirmed(AppJsonSimulator app, Void o) {
        launchGame(app);
    }

    /**
     * Confirming opens the group download dialog for the files in resultMap; cancelling only runs
     * callback, which may be null. The activity is cast to AppCompatActivity to obtain its support
     * FragmentManager.
     */
    public final void showConfirmDialog(Activity activity, String warn, String Cancel, String OK, AppJsonSimulator simulator, HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> resultMap, ResultCallback<Void> callback) {
        CommonDialogs.showWarning(activity, warn
                , Cancel, OK, new CommonDialogs.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // A finishing activity skips the download dialog entirely.
                        if (!activity.isFinishing()) {
                            FragmentManager fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
                            // One dialog instance is shared under a fixed tag. If it is visible,
                            // this confirm does nothing; if it is added but not visible, it is
                            // removed before being shown again with new arguments.
                            SimulatorGroupFileDownloadDialogFragment fileGroupDownloadDialogFragment =
                                    (SimulatorGroupFileDownloadDialogFragment) fragmentManager
                                            .findFragmentByTag("file_group_download");
                            if (fileGroupDownloadDialogFragment == null) {
                                fileGroupDownloadDialogFragment = new SimulatorGroupFileDownloadDialogFragment();
                            }

                            if (fileGroupDownloadDialogFragment.isVisible()) return;

                            //若已添加则先移除
                            if (fileGroupDownloadDialogFragment.isAdded()) {
                                fragmentManager.beginTransaction()
                                        .remove(fileGroupDownloadDialogFragment).commitAllowingStateLoss();
                            }

                            Bundle arguments = new Bundle();
                            ArrayList<AppJsonSimulator.SimulatorGameFileInfo> sameAppList = new ArrayList<>();
                            //累计总大小, 插件以外的文件加入下载列表
                            AtomicLong size = new AtomicLong();
                            // The total size counts every group, plugins included, but plugin
                            // entries are left out of the list passed to the dialog. For example,
                            // a 10-byte core and a 5-byte plugin give bytes 15 with only the core
                            // listed. An AtomicLong holds the sum because the lambda cannot
                            // reassign a local.
                            resultMap.forEach((k, infos) -> {
                                size.addAndGet(infos.stream().mapToLong(item -> Optional.of(item.getFileSize()).orElse(0L)).sum());
                                if(!TextUtils.equals(k, GameConfigFactory.GameProperty.PLUGIN.getValue())) {
                                    sameAppList.addAll(infos);
                                }
                            });

                            //复制一个新的 simulator 用于描述本次下载
                            AppJsonSimulator appJsonSimulator = CloneUtils.deepClone(simulator, AppJsonSimulator.class);
                            // The deep clone carries the summed size and the download-core flag
                            // into the dialog, leaving the list item's own bytes as they were.
                            appJsonSimulator.setBytes(size.get());
                            appJsonSimulator.setDownloadCore(true);
                            arguments.putParcelable("app_detail", appJsonSimulator);
                            arguments.putParcelableArrayList("same_app_list", sameAppList);
                            fileGroupDownloadDialogFragment.setArguments(arguments);
                            // Only the complete state is handled. On completion the group record
                            // is removed 50 ms later through a new Handler, while launchGame runs
                            // right away with the original simulator rather than the clone.
                            fileGroupDownloadDialogFragment.setDownloadCallback(downloadGroupTask -> {
                                if (downloadGroupTask != null) {
                                    switch (downloadGroupTask.getState()) {
                                        case IEntity.STATE_COMPLETE -> {
                                            ToastHelper.showIfNotEmpty("游戏需要的核心加载完成, 准备启动游戏, 请稍等片刻...");
                                            new Handler().postDelayed(() -> {
                                              //   休息50毫秒
                                                try {
                                                    // Removal is attempted only for a group with a
                                                    // non-empty hash, and any exception it throws is
                                                    // swallowed.
                                                    if (!TextUtils.isEmpty(downloadGroupTask.getEntity().getGroupHash())) {
                                                        DownloadUtils.removeGroupRecord(SimulatorLocalGameListActivity.this, downloadGroupTask.getEntity().getId());
                                                    }
                                                } catch (Exception ignored) {

                                                }
                                            }, 50);

                                            launchGame(simulator);
                                        } // 下载完成
                                    }
                                }
                            });
                            fileGroupDownloadDialogFragment.show(fragmentManager, "file_group_download");
                            // Executing pending transactions makes the show take effect now, so
                            // getDialog can return the dialog and it can be made non-cancelable by
                            // touch outside or back.
                            fragmentManager.executePendingTransactions();
                            MaterialDialog dialog = (MaterialDialog) fileGroupDownloadDialogFragment.getDialog();
                            if (dialog != null) {
                                dialog.cancelOnTouchOutside(false);
                                dialog.cancelable(false);
                            }
                        }
                    }

                    @Override
                    public void cancel() {
                        // The listener's default cancel runs first. A null callback, as used for
                        // the plain download prompt, means declining simply ends the flow.
                        CommonDialogs.ConfirmListener.super.cancel();
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                });
    }

    public final Bitmap drawableToBitmap(ImageView appLogo) {
        if (appLogo.getDrawable() == null) {
            return null;
        }
        Drawable drawable = appLogo.getDrawable();
        // A BitmapDrawable's own bitmap is returned as is, and other drawables are rendered once
        // at their intrinsic size, or the view's size when they have none.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Each dimension falls back to the view's size and then to at least 1, because
        // Bitmap.createBitmap rejects a zero width or height.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(appLogo.getWidth(), 1);
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(appLogo.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** 创建桌面快捷方式，跳转到 SimulatorTransitGameActivity。 */
    public final void createShortcut(AppJsonSimulator app, Bitmap icon) {
        if (app == null) {
            ToastHelper.showCenter("应用信息为空，无法创建");
            return;
        }
        if (icon == null) {
            ToastHelper.showCenter("图标为空，无法创建");
            return;
        }

        // The icon is scaled to 192 by 192 pixels with filtering, whatever the logo's own size.
        Bitmap shortcutIcon = Bitmap.createScaledBitmap(icon, 192, 192, true);

        // The shortcut intent carries the app id, name, logo and source type 1 as extras, plus the
        // full launch Bundle, so the transit activity gets the same configuration that launchGame
        // builds. The app id and name are also passed to ShortcutHelper.
        Intent shortcutIntent = new Intent(this, SimulatorTransitGameActivity.class);
        shortcutIntent.setAction(Intent.ACTION_VIEW);
        shortcutIntent.putExtra("appId", app.getId());
        shortcutIntent.putExtra("app_name", app.getName());
        shortcutIntent.putExtra("app_icon", app.getLogo());
        shortcutIntent.putExtra("simulator_source_type", 1);
        shortcutIntent.putExtras(createLaunchBundle(app));
        ShortcutHelper.createDesktopShortcut(this, shortcutIntent,
                app.getId(), app.getName(), shortcutIcon);

        // After the shortcut request, a dialog is shown whose callback, onShortcutCreated,
        // requests a permission through PermissionUtils2.
        CommonDialogs.showAddDesktopDialog(this, this::onShortcutCreated);
    }

    private void onShortcutCreated(Object iFragment) {
        PermissionUtils2.requestPermission(this);
    }

    public final void launchGame(AppJsonSimulator appJsonSimulator) {
        // Ps2WarmupService.startWarmupIfPs2 is called with the same game before navigating.
        Ps2WarmupService.startWarmupIfPs2(this, appJsonSimulator);
        Bundle bundle = createLaunchBundle(appJsonSimulator);
        ActivityNavigator.startActivity(bundle, SimulatorTransitGameActivity.class);
    }

    /** 构建模拟器启动所需的 Bundle（供 launchGame 和 createShortcut 共用）。 */
    public final Bundle createLaunchBundle(AppJsonSimulator app) {
        // The game config is built from the app with no extra Variable entries. The app itself and
        // source type 1 are then added on top, matching the shortcut's extras.
        Bundle bundle = GameConfigFactory.createGameConfig(app, new Variable[0]).toBundle();
        bundle.putParcelable("app_detail", app);
        bundle.putInt("simulator_source_type", 1);
        return bundle;
    }

    public final void addCoreFiles(AppJsonSimulator.SimulatorCoreBean simulatorCoreBean, HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> resultHashMap) {
        String fileName = simulatorCoreBean.getFileName();
        // The core file is checked at GameConfigFactory.getCorePath. Its download entry records a
        // path made of separator, cores directory, separator and file name.
        String corePath = GameConfigFactory.getCorePath(fileName);
        long fileSize = simulatorCoreBean.getCoreSize();
        // A missing or empty core file yields state 200. An existing one yields 201 only when the
        // version recorded in SimulatorCoreDataManager, which is 0 when none is recorded, is below
        // the bean's version, for example recorded 3 and bean 4. A current core adds nothing.
        if (isFileMissing(fileName, corePath)) {
            // 核心文件不存在，先下载
            addFileInfo(resultHashMap, 200, simulatorCoreBean.getCoreName(), GameConfigFactory.GameProperty.CORE.getValue(), fileName
                    , File.separator + GameConfigFactory.DirType.CORES.getValue() + File.separator + fileName
                    , simulatorCoreBean.getCoreUrl(), fileSize, simulatorCoreBean.getVersionCode(), simulatorCoreBean.getVersionName());

        } else if (SimulatorCoreDataManager.INSTANCE.getCoreValueOrDefault(simulatorCoreBean.getCoreName(), 0) < simulatorCoreBean.getVersionCode()) {
            // 核心文件存在,但需要更新
            addFileInfo(resultHashMap, 201, simulatorCoreBean.getCoreName(), GameConfigFactory.GameProperty.CORE.getValue(), fileName
                    , File.separator + GameConfigFactory.DirType.CORES.getValue() + File.separator + fileName
                    , simulatorCoreBean.getCoreUrl(), fileSize, simulatorCoreBean.getVersionCode(), simulatorCoreBean.getVersionName());
        }
    }

    /** 判断文件是否缺失或为空；缺失时尝试从 cache 目录拷贝同名文件 */
    public final boolean isFileMissing(String fileName, String path) {
        // A file missing at path is restored from a same-named, non-empty file in the cache folder
        // under the files root. The file then counts as missing only if the copy fails.
        if (!FileUtils.isFileExists(path)) {
            //若本地文件不存在，且cache中有同名文件, 则直接拷贝并继续
            String cacheFile = MyApp.getInstance2().getFilesRoot() + File.separator + "cache"
                    + File.separator + fileName;
            if (FileUtils.isFileExists(cacheFile) && FileUtils.getLength(cacheFile) > 0) {
                return !FileUtils.copy(cacheFile, path);
            }
            return true;
        }

        // An existing file still counts as missing when it is empty or when its length cannot be
        // read.
        try {
            long length = FileUtils.getLength(path);
            return length == 0;
        } catch (Exception ignored) {
            return true;
        }
    }

    public final void addBiosFiles(AppJsonSimulator.SimulatorGameBean simulatorGameBean, AppJsonSimulator.SimulatorCoreBean simulatorCoreBean, HashMap<String, List<AppJsonSimulator.SimulatorGameFileInfo>> resultHashMap) {
        // No BIOS list means no BIOS key is added to the map.
        List<AppJsonSimulator.SimulatorBiosBean> simulatorBiosBeans = GameConfigFactory.getBiosList(simulatorGameBean, simulatorCoreBean);
        if (CollectionUtils.isEmpty(simulatorBiosBeans))
            return;

        String type = GameConfigFactory.GameProperty.BIOS.getValue();
        BiosDataManager biosDataManager = BiosDataManager.INSTANCE;
        List<AppJsonSimulator.SimulatorGameFileInfo> simulatorGameFileInfos = new ArrayList<>(simulatorBiosBeans.size());

        // The installed BIOS map is fetched once and shared by every getBiosState call in the loop
        // below.
        Map<String, Integer> allBiosDefMap = biosDataManager.filterByMinValue(Integer.MIN_VALUE);
        // The PSP branch is chosen when the core directory name equals psp exactly.
        boolean isPSPCore = TextUtils.equals(simulatorCoreBean.getCoreDirName(), "psp");

        for (AppJsonSimulator.SimulatorBiosBean biosBean : simulatorBiosBeans) {
            int state = getBiosState(biosBean, allBiosDefMap, isPSPCore, simulatorCoreBean);
            // Up-to-date BIOS files (-1) are skipped. The rest store the bean's own BIOS path
            // instead of a built path, unlike core entries.
            if (state == -1) continue;
            simulatorGameFileInfos.add(createFileInfo(state, biosBean.getBiosName(),
                    type, biosBean.getFileName(), biosBean.getBiosPath(),
                    biosBean.getBiosUrl(), biosBean.getBiosSize(), biosBean.getVersionCode(),
                    biosBean.getVersionName()));
        }
        // The key is added only when an entry exists, so an empty map in prepareLaunch means
        // nothing to fetch.
        if (!simulatorGameFileInfos.isEmpty()) {
            resultHashMap.put(type, simulatorGameFileInfos);
        }
    }
}
