/*
 * Shows a game's cloud save states in a paged, refreshable list where each row can be loaded,
 * exported, deleted or shared. onCreate2 copies the fragment arguments into GameOnlineStateVM and
 * builds the save strategy in archiveManager, which the row actions consult. A row that the
 * strategy does not report as playable is downloaded first: pendingState holds it, pendingTaskKey
 * holds a key built from its URL, and exportPending says whether to export or load it afterwards.
 * startDownload starts an Aria group download, and the annotated callbacks, reached through
 * SimulatorGameStateOnlineListFragment$$DownloadGroupListenerProxy, act only on the matching task
 * and clear the pending fields once it is handled.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.annotations.DownloadGroup;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadGroupTask;
import com.arialyy.aria.util.CommonUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentSimulatorOnlineGameStateListBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameOnlineStateBinding;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.settings.SystemId;
import com.mitanor.market.simulator.vm.GameOnlineStateVM;
import com.mitanor.market.ui.dialog.SimulatorEditShareStateDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.widget.CommonDialogs;

import app.simulator.SimulatorCallback;
import app.simulator.core.SimulatorCoreBridge;
import app.simulator.save.EmulationSaveStrategy;
import app.simulator.save.PpssppSaveStrategy;
import app.simulator.save.SimulatorSaveStrategy;
import app.storage2.DateTimeUtils;
import app.storage2.ToastHelper;
import app.download.DownloadUtils;
import app.http.callback.ApiSubscriber;

import viewmodel.BaseVM;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 描述:在线云存档
 */
public class SimulatorGameStateOnlineListFragment extends BaseFragment<FragmentSimulatorOnlineGameStateListBinding, GameOnlineStateVM> {

    /**
     * Created in initView and given the list adapter in onViewReady, so initView must run first.
     */
    public SrlCommonPart refreshPart;
    /**
     * Save strategy chosen in onCreate2. It supplies the isPlayable and canPlayState checks, the
     * getLastCoreName prefix used whenever a state has no file path, and getMissAppIds for export.
     */
    public SimulatorCoreBridge archiveManager;
    /**
     * Set through setOperationCallback. When it is null, loading an already playable state does
     * nothing, and a finished load download goes straight to cleanup.
     */
    public SimulatorCallback operationCallback;
    /**
     * Only one state waits for download at a time. Starting another replaces it along with
     * pendingTaskKey, so callbacks for the earlier task fail the key check and are ignored.
     */
    public SimulatorGameState pendingState;
    /**
     * Compared with task.getKey() in every download callback. It is reset to an empty string, not
     * null, after a handled completion, failure or cancel.
     */
    public String pendingTaskKey;
    /**
     * Chooses the completion action: true exports the downloaded file, and false passes it to
     * operationCallback.
     */
    public boolean exportPending;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_online_game_state_list;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    /**
     * Each argument is applied only when its key is present, so missing keys leave the view
     * model's defaults. The strategy choice reads getSearchKeyword and getSaveDir, so the setters
     * above must run first. The PSP core takes precedence over strategy type 1. Every other case,
     * including a missing type (default 0), uses SimulatorSaveStrategy, whose label defaults to
     * empty.
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("archive_type")) {
                int onlineType = args.getInt("archive_type");
                viewModel.getOnlineType().set(onlineType);
            }

            if (args.containsKey("appId")) {
                int gameId = args.getInt("appId");
                viewModel.setGameId(gameId);
            }
            if (args.containsKey("ips_id")) {
                int ipsId = args.getInt("ips_id");
                viewModel.setSortType(ipsId);
            }
            if (args.containsKey("core_name")) {
                String coreName = args.getString("core_name");
                viewModel.setSearchKeyword(coreName);
            }
            if (args.containsKey("app_archive_path")) {
                viewModel.setSaveDir(args.getString("app_archive_path"));
            }
            if (args.containsKey("app_map_archive_path")) {
                viewModel.setGameName(args.getString("app_map_archive_path"));
            }
            // Read without a containsKey check, so it is null when absent; it is passed as the
            // name to whichever strategy is built.
            String gameNameForState = args.getString("app_name");
            int saveStrategyType = args.getInt("simulator_game_state_strategy_type", 0);
            viewModel.setSaveSource(saveStrategyType);
            if (TextUtils.equals(SystemId.PSP.getCoreName(), viewModel.getSearchKeyword())) {
                archiveManager = new PpssppSaveStrategy(gameNameForState, viewModel.getSaveDir());
            } else if (saveStrategyType == 1) {
                archiveManager = new EmulationSaveStrategy(gameNameForState, viewModel.getSaveDir(), viewModel.getGameName());
            } else {
                String label = args.getString("label_title", "");
                archiveManager = new SimulatorSaveStrategy(viewModel.getGameId(), gameNameForState, viewModel.getSaveDir(), viewModel.getSortType(), label);
            }
        }
    }

    /**
     * Resolves the file the same way onDownloadComplete does: the state's own path, or
     * getLastCoreName plus its file name when that path is empty. The export name is the title, or
     * else the file name without extension, e.g. "slot1.state" gives "slot1". The resulting path
     * is reported through showExportResult.
     */
    public final void exportArchiveToFile(SimulatorGameState archive) {
        String localPath = archive.getFilePath();
        if (TextUtils.isEmpty(localPath)) {
            localPath = archiveManager.getLastCoreName() + archive.getFileName();
        }
        String fileName = !TextUtils.isEmpty(archive.getTitle()) ? archive.getTitle() : FileUtils.getFileNameNoExtension(archive.getFileName());
        SimulatorGameStateManagerFragment.exportWithPermission(activity, viewModel.getSearchKeyword(),
                archiveManager.getMissAppIds(), fileName, localPath,
                SimulatorGameStateOnlineListFragment::showExportResult);
    }

    /**
     * An empty path signals a failed export and shows a hint to check the download; otherwise the
     * toast shows where the file was written.
     */
    public static void showExportResult(String exportPath) {
        if (TextUtils.isEmpty(exportPath)) {
            ToastHelper.showIfNotEmpty("导出失败，请检查存档文件是否已下载");
        } else {
            ToastHelper.showIfNotEmpty("已导出到：" + exportPath);
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Returns to the loading page and asks the view model to reset paging so the list is fetched
     * again.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();
        binding.iSrl.rvList.setLayoutManager(new LinearLayoutManager(context));

        // online type 2 shows the top hint above the list
        boolean isExport = viewModel.getOnlineType().get() == 2;
        if (isExport) {
            binding.tvTopHint.setVisibility(View.VISIBLE);
        } else {
            binding.tvTopHint.setVisibility(View.GONE);
        }

        // Cloning copies the layout's current constraints, so only the ones set here change. The
        // empty-state text is pinned to both parent edges with a 0.75 bias, which places it three
        // quarters of the way down. The list starts below the top hint in type 2 and at the parent
        // top otherwise.
        ConstraintSet baseSet = new ConstraintSet();
        baseSet.clone(binding.clRoot);
        baseSet.connect(R.id.idTvNoData, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        baseSet.connect(R.id.idTvNoData, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        baseSet.setVerticalBias(R.id.idTvNoData, 0.75f);
        if (isExport) {
            baseSet.connect(R.id.idSrl, ConstraintSet.TOP, R.id.idTvTopHint, ConstraintSet.BOTTOM);
        } else {
            baseSet.connect(R.id.idSrl, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        }
        baseSet.applyTo(binding.clRoot);

        binding.iSrl.ivNoData.setImageResource(R.drawable.ic_simulator_state_no_data);
        binding.iSrl.tvNoData.setText("暂无存档");
        binding.iSrl.tvNoData.setTextColor(ContextCompat.getColor(context, R.color.black_9));
        binding.clRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.iSrl.srlRefresh.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.iSrl.rvList.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));

        // refreshPart ties the refresh layout to the view model. The footer is styled only when
        // the refresh layout returns one.
        refreshPart = new SrlCommonPart(context, activity, viewModel).setFooterBgResId(R.color.transparent_fixed);
        BfClassicsFooter footer = (BfClassicsFooter) binding.iSrl.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setPrimaryColorId(R.color.transparent_fixed);
            footer.setTextNothing("暂无更多存档");
            footer.setTextSizeTitle(12);
            footer.setAccentColorId(R.color.black_9);
        }
    }

    /**
     * Builds the row adapter over viewModel.getItems(), the same list that addGameState,
     * deleteState and updateStateAfterEdit change. It attaches the adapter to the list binding,
     * then shows the loading page and requests the first states.
     */
    @Override
    public void onViewReady() {
        refreshPart.setMult(false).setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameOnlineStateBinding, BaseVM<?>, SimulatorGameState>(R.layout.item_rv_simulator_game_online_state, viewModel.getItems(), true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameOnlineStateBinding> holder, @SuppressLint("RecyclerView") SimulatorGameState item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvSimulatorGameOnlineStateBinding binding = holder.getBinding();

                // Delete is hidden in online type 1, and onItemClick also rejects it there.
                binding.tvDel.setVisibility(SimulatorGameStateOnlineListFragment.this.viewModel.getOnlineType().get() == 1 ? View.GONE : View.VISIBLE);

                // updatedAt is in seconds and is scaled to milliseconds before formatting to the
                // minute, e.g. 90 becomes 90000.
                String stateTime = DateTimeUtils.formatMillisWith(item.getUpdatedAt() * 1000L, "yyyy-MM-dd HH:mm");
                // When IPS info exists, its title follows the time after a middle dot; otherwise
                // only the time is shown.
                String combined = stateTime + (item.getIpsInfo() != null ? " · IPS名称: " + item.getIpsInfo().getTitle() : "");
                binding.tvModifyTime.setText(combined);

                // Thumbnails are center-cropped and given 5 dp rounded corners on all sides; rows
                // without an image URL hide the view instead.
                if (!TextUtils.isEmpty(item.getImageUrl())) {
                    Glide.with(binding.ivThumb.getContext())
                            .load(item.getImageUrl())
                            .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(SizeUtils.dp2px(5.0F), 0, RoundedCornersTransformation.CornerType.ALL)))
                            .into(binding.ivThumb);
                    binding.ivThumb.setVisibility(View.VISIBLE);
                } else {
                    binding.ivThumb.setVisibility(View.GONE);
                }
                // The author's name, in parentheses, appears only in online type 1, and only when
                // a user object is present and userId is positive.
                if (SimulatorGameStateOnlineListFragment.this.viewModel.getOnlineType().get() == 1) {
                    if (item.getUser() != null && item.getUserId() > 0) {
                        binding.tvAuthor.setText("(" + item.getUser().getName() + ")");
                        binding.tvAuthor.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvAuthor.setVisibility(View.GONE);
                    }
                } else {
                    binding.tvAuthor.setVisibility(View.GONE);
                }
                // Posted so the widths are read after layout. The name may use the spacer width
                // minus the author label and a 5 dp gap, e.g. 300 px minus 80 px minus 15 px at 3x
                // density leaves 205 px.
                binding.spaceName.post(() -> {
                    binding.tvName.setMaxWidth(binding.spaceName.getMeasuredWidth() - binding.tvAuthor.getMeasuredWidth() - SizeUtils.dp2px(5.0F));
                });
                // One debounced listener serves all four buttons and dispatches by view id; item
                // and position are the ones captured at bind time.
                ClickUtils.applyGlobalDebouncing(new View[]{binding.tvLoad, binding.tvExport, binding.tvDel, binding.tvShare},
                        v -> onItemClick(item, position, v)
                );
            }

            // Load, export and delete each open a confirmation dialog and pass their action to it
            // as a callback; share opens the edit dialog directly.
            private void onItemClick(SimulatorGameState item, int position, View view) {
                switch (view.getId()) {
                    case R.id.idTvLoad:
                        CommonDialogs.showSimulatorWarning(
                                context,
                                "温馨提示",
                                "是否读取此存档？",
                                "取消",
                                "确定",
                                () -> loadStateItem(item)
                        );
                        break;
                    case R.id.idTvExport:
                        CommonDialogs.showSimulatorWarning(
                                context,
                                "温馨提示",
                                "是否将该存档导出到本地文件夹？",
                                "取消",
                                "确定",
                                () -> exportStateItem(item)
                        );
                        break;
                    case R.id.idTvDel:
                        if (SimulatorGameStateOnlineListFragment.this.viewModel.getOnlineType().get() == 1) {
                            return;
                        }
                        CommonDialogs.showSimulatorWarning(
                                context,
                                "温馨提示",
                                "是否确定删除该条云存档(删除后云存档将无法恢复)？",
                                "取消",
                                "确定",
                                () -> deleteState(item)
                        );
                        break;
                    case R.id.idTvShare:
                        // The share dialog is looked up by tag and reused. If it is still added,
                        // it is removed first so show does not add it twice.
                        FragmentManager fm = getChildFragmentManager();
                        String tag = "game_state_share";
                        SimulatorEditShareStateDialogFragment shareFragment = (SimulatorEditShareStateDialogFragment) fm.findFragmentByTag(tag);
                        if (shareFragment == null) {
                            shareFragment = new SimulatorEditShareStateDialogFragment();
                        }
                        Bundle arg = new Bundle();
                        arg.putParcelable("share_app_archive", item);
                        shareFragment.setArguments(arg);
                        shareFragment.setShareCallback(state -> updateStateAfterEdit(position, item, state));
                        if (shareFragment.isAdded()) {
                            fm.beginTransaction().remove(shareFragment).commitAllowingStateLoss();
                        }
                        shareFragment.show(fm, tag);
                        // Running pending transactions makes show take effect now, so getDialog
                        // can return the dialog in time to turn off cancel on outside touch.
                        fm.executePendingTransactions();

                        MaterialDialog dialog = (MaterialDialog) shareFragment.getDialog();
                        if (dialog != null) {
                            dialog.cancelOnTouchOutside(false);
                        }
                        break;
                }
            }

            // A null result from the share dialog changes nothing; otherwise the bound item is
            // written back at its bound position.
            private void updateStateAfterEdit(int position, SimulatorGameState item, SimulatorGameState editedState) {
                if (editedState == null) return;
                SimulatorGameStateOnlineListFragment.this.viewModel.getItems().set(position, item);
            }

            // Shows the loading page and sends the item id through requestGameInfo. showSuccess
            // receives the server message whether or not the response succeeds. Only a success
            // removes the row, deletes the local state file if it exists and the map file if a
            // path is set, and recomputes hasData and showEmpty, which are always opposites.
            private void deleteState(SimulatorGameState item) {
                SimulatorGameStateOnlineListFragment.this.showLoadingPage();

                SimulatorGameStateOnlineListFragment.this.viewModel.requestGameInfo(item.getId(), new ApiSubscriber<Object>() {
                    @Override
                    public void onData(BaseResponse<Object> response) {
                        super.onData(response);
                        SimulatorGameStateOnlineListFragment.this.showSuccess(response.getMsg());
                        if (!response.isSuccess()) {
                            return;
                        }

                        SimulatorGameStateOnlineListFragment.this.viewModel.getItems().remove(item);
                        String localPath = item.getFilePath();
                        if (FileUtils.isFileExists(localPath)) {
                            FileUtils.delete(localPath);
                        }
                        String localMapPath = item.getMapFilePath();
                        if (!TextUtils.isEmpty(localMapPath)) {
                            FileUtils.delete(localMapPath);
                        }
                        SimulatorGameStateOnlineListFragment.this.viewModel.getHasData().set(!SimulatorGameStateOnlineListFragment.this.viewModel.getItems().isEmpty());
                        SimulatorGameStateOnlineListFragment.this.viewModel.getShowEmpty().set(SimulatorGameStateOnlineListFragment.this.viewModel.getItems().isEmpty());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // There is no response on error, so showSuccess receives null as its
                        // message.
                        SimulatorGameStateOnlineListFragment.this.showSuccess(null);
                    }
                });
            }

            // A playable state is exported at once. Otherwise it becomes the pending state with
            // exportPending true, and onDownloadComplete exports it once the file checks pass.
            private void exportStateItem(SimulatorGameState item) {
                if (archiveManager.isPlayable(item)) {
                    exportArchiveToFile(item);
                } else {
                    ToastHelper.showCenter("存档正在下载中, 下载完成后将自动导出...");
                    exportPending = true;
                    pendingState = item;
                    List<String> urls = new ArrayList<>();
                    urls.add(pendingState.getStateUrl());
                    // Derived from a one-element list holding the state URL, mirroring the list
                    // that startDownload passes to loadGroup.
                    pendingTaskKey = CommonUtil.getMd5Code(urls);
                    startDownload();
                }
            }

            // Follows the same flow as exportStateItem but with exportPending false, so the
            // finished download goes to operationCallback instead of being exported. A playable
            // state goes there directly.
            private void loadStateItem(SimulatorGameState item) {
                if (archiveManager.isPlayable(item)) {
                    if (operationCallback != null) {
                        operationCallback.onGameSaved(item);
                    }
                } else {
                    ToastHelper.showCenter("存档正在加载中, 请耐心等待...");
                    exportPending = false;
                    pendingState = item;
                    List<String> urls = new ArrayList<>();
                    urls.add(pendingState.getStateUrl());
                    pendingTaskKey = CommonUtil.getMd5Code(urls);
                    startDownload();
                }
            }
        }).attachBinding(binding.iSrl);
        showLoadingPage();
        viewModel.loadStates();
    }

    public void setOperationCallback(SimulatorCallback gameStateOperationCallback) {
        this.operationCallback = gameStateOperationCallback;
    }

    /**
     * Inserts the new state at the top, recomputes the hasData/showEmpty pair and scrolls to
     * position 0 so it is in view.
     */
    public void addGameState(SimulatorGameState appArchive) {
        viewModel.getItems().add(0, appArchive);
        viewModel.getHasData().set(!viewModel.getItems().isEmpty());
        viewModel.getShowEmpty().set(viewModel.getItems().isEmpty());
        binding.iSrl.rvList.getLayoutManager().scrollToPosition(0);
    }

    /**
     * Requires pendingState with a non-empty state URL; otherwise it only shows an error toast. It
     * registers this fragment with Aria so the annotated callbacks below receive group events,
     * makes sure the target directory exists, and starts a one-file group that stores pendingState
     * as JSON in the extend field.
     */
    public final void startDownload() {
        if (pendingState == null) {
            ToastHelper.showCenter("下载存档丢失，请联系管理员！");
            return;
        }
        if (TextUtils.isEmpty(pendingState.getStateUrl())) {
            ToastHelper.showCenter("下载存档丢失，请联系管理员！");
            return;
        }
        List<String> urls = new ArrayList<>();
        urls.add(pendingState.getStateUrl());
        List<String> filenames = new ArrayList<>();
        filenames.add(pendingState.getFileName());
        String localPath = pendingState.getFilePath();

        Aria.download(this).register();
        // With no file path, the strategy's getLastCoreName is the directory; otherwise the file
        // name is cut out of the path, e.g. "/saves/a/slot1.state" gives "/saves/a/".
        final String savePath = (localPath == null) ?
                archiveManager.getLastCoreName() :
                localPath.replace(pendingState.getFileName(), "");
        File saveDir = new File(savePath);
        FileStorageUtils.createParentDirs(saveDir, MyApp.getInstance2().getCachePath());
        // The size is marked unknown here, while the option receives the state id and the expected
        // size. Permission and file-path-occupied checks are skipped.
        Aria.download(this)
                .loadGroup(urls)
                .setDirPath(savePath)
                .setSubFileName(filenames).setExtendField(GsonUtils.toJson(pendingState)).unknownSize()
                .option(DownloadUtils.buildDownloadOption(String.valueOf(pendingState.getId()), pendingState.getFileSize()))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .create();
    }

    /**
     * Ignores tasks that are not complete, that finish with no pending state, or whose key differs
     * from pendingTaskKey. A fallback path is written back into pendingState. The file must exist
     * with exactly getFileSize bytes: expecting 2048, a 2048-byte file proceeds, a 0-byte file
     * shows a toast, and a 1000-byte file returns silently. Both early returns leave the pending
     * fields set.
     */
    @DownloadGroup.onTaskComplete
    public void onDownloadComplete(DownloadGroupTask task) {
        // 1: task completed
        if (task.getState() != 1) {
            return;
        }
        if (pendingState == null) {
            return;
        }
        if (!TextUtils.equals(pendingTaskKey, task.getKey())) {
            return;
        }
        String path = pendingState.getFilePath();
        if (TextUtils.isEmpty(path)) {
            path = archiveManager.getLastCoreName() + pendingState.getFileName();
            pendingState.setFilePath(path);
        }
        File file = new File(path);
        boolean fileOk = file.exists()
                && file.isFile()
                && file.length() == pendingState.getFileSize();

        boolean zeroSize = file.exists()
                && file.isFile()
                && file.length() == 0;

        // The empty-file check runs before the size check, so a zero-length file is reported even
        // when the expected size is also zero.
        if (zeroSize) {
            ToastHelper.showCenter("下载文件不存在,请联系示例应用客服人员!!");
            return;
        }
        if (!fileOk) {
            return;
        }
        if (exportPending) {
            exportPending = false;
            exportArchiveToFile(pendingState);
        } else if (operationCallback != null) {
            // In the load branch, deleteSaveState runs with the state id whether or not
            // canPlayState allowed the callback.
            if (archiveManager.canPlayState(pendingState)) {
                operationCallback.onGameSaved(pendingState);
            }
            viewModel.deleteSaveState(pendingState.getId());
        }
        // Cleanup runs after either branch: the task record is removed, Aria stops sending events
        // to this fragment, and the pending key and state are cleared.
        removeTaskRecord(task);
        Aria.download(this).unRegister();
        pendingTaskKey = "";
        pendingState = null;
    }

    /**
     * Records with a group hash are removed through DownloadUtils by entity id; others are
     * cancelled through Aria by the same id. A task without an entity is left alone.
     */
    public final void removeTaskRecord(DownloadGroupTask task) {
        if (task.getEntity() != null) {
            if (!TextUtils.isEmpty(task.getEntity().getGroupHash())) {
                DownloadUtils.removeGroupRecord(this, task.getEntity().getId());
            } else {
                Aria.download(this).loadGroup(task.getEntity()
                        .getId()).ignoreCheckPermissions().cancel();
            }
        }
    }

    /**
     * The failure toast appears for every failed task, before any check. Only the pending task
     * then has its record removed, Aria unregistered and all three pending fields reset, so a
     * later row action starts fresh.
     */
    @DownloadGroup.onTaskFail
    public void onDownloadFail(DownloadGroupTask task, Exception e) {
        ToastHelper.showCenter("下载任务失败：" + e.getMessage());
        if (task == null || task.getEntity() == null) {
            return;
        }
        if (!TextUtils.equals(pendingTaskKey, task.getKey())) {
            return;
        }
        removeTaskRecord(task);
        Aria.download(this).unRegister();
        pendingTaskKey = "";
        pendingState = null;
        exportPending = false;
    }

    /**
     * Mirrors onDownloadFail for cancellation, including the toast shown before the task is
     * matched.
     */
    @DownloadGroup.onTaskCancel
    public void onDownloadCancel(DownloadGroupTask task) {
        ToastHelper.showCenter("下载任务取消");
        if (task == null || task.getEntity() == null) {
            return;
        }
        if (!TextUtils.equals(pendingTaskKey, task.getKey())) {
            return;
        }
        removeTaskRecord(task);
        Aria.download(this).unRegister();
        pendingTaskKey = "";
        pendingState = null;
        exportPending = false;
    }
}
