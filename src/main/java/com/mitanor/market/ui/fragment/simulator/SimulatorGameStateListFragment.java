/*
 * Shows the saved game states of one emulator core as a list and lets the user load, overwrite,
 * export, delete, share and rename each one. onCreate2 copies the fragment arguments into the view
 * model and picks the save strategy. initView then builds the layout, and onViewReady binds an
 * adapter over viewModel.getItems() and starts the local load. Every row edit (insert, remove,
 * replace) goes through that one shared list, and the hasData/showEmpty flags are recomputed after
 * inserts and deletes. Load and override reach the host only through operationCallback, which must
 * be set with setOperationCallback.
 */
package com.mitanor.market.ui.fragment.simulator;

import app.simulator.core.SimulatorCoreBridge;
import app.simulator.SimulatorCallback;
import app.simulator.save.EmulationSaveStrategy;
import app.simulator.save.PpssppSaveStrategy;
import app.simulator.save.SimulatorSaveStrategy;
import app.emulation.cheat.AutoLoadSettingController;
import app.storage2.DateTimeUtils;
import app.storage2.ToastHelper;
import viewmodel.BaseVM;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.signature.ObjectKey;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorEditGameStateNameBinding;
import com.mitanor.market.databinding.FragmentSimulatorGameStateListBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameLocalStateBinding;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.settings.SystemId;
import com.mitanor.market.simulator.util.SimulatorStateExporter;
import com.mitanor.market.simulator.vm.GameStateVM;
import com.mitanor.market.ui.dialog.SimulatorShareStateDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.widget.CommonDialogs;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * The view model owns the item list and the directory, index and core-name settings; the fragment
 * only mutates that list and talks to the strategy and the host callback.
 */
public class SimulatorGameStateListFragment extends BaseFragment<FragmentSimulatorGameStateListBinding, GameStateVM> {

    /**
     * Host hooks for load, override and share-start. While it is null, the load and override
     * buttons show no dialog and do nothing.
     */
    public SimulatorCallback operationCallback;
    /**
     * Created in initView and used in onViewReady, so initView must run before onViewReady.
     */
    public SrlCommonPart refreshPart;
    /**
     * Assigned only in onCreate2 and only when the arguments bundle is non-null; without arguments
     * it stays null.
     */
    public SimulatorCoreBridge stateStrategy;
    /**
     * A value of 1 hides the share button on every row (see isSourceTypeOne).
     */
    public int sourceType;
    /**
     * Shows or hides both the auto-load header and each current row's load button; stays true
     * unless the argument says otherwise.
     */
    public boolean allowLoad = true;
    /**
     * Built in initView with the core name, so it is null until the view exists; the bus handler
     * checks for that.
     */
    public AutoLoadSettingController stateHelper;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // 获取 Fragment 参数
        Bundle bundle = getArguments();
        // Each key is copied only when present, so any view model default survives a missing
        // argument.
        if (bundle != null) {
            if (bundle.containsKey("app_archive_path")) {
                viewModel.setStateDirectory(bundle.getString("app_archive_path"));
            }
            if (bundle.containsKey("app_map_archive_path")) {
                viewModel.setSaveDirectory(bundle.getString("app_map_archive_path"));
            }
            if (bundle.containsKey("simulator_source_type")) {
                sourceType = bundle.getInt("simulator_source_type");
            }

            // Defaults to true when the key is absent, matching the field's initial value.
            allowLoad = bundle.getBoolean("simulator_game_state_allow_load", true);

            if (bundle.containsKey("appId")) {
                viewModel.setStateIndex(bundle.getInt("appId"));
            }
            if (bundle.containsKey("ips_id")) {
                viewModel.setSelectedIndex(bundle.getInt("ips_id"));
            }
            if (bundle.containsKey("core_name")) {
                viewModel.setCoreName(bundle.getString("core_name"));
            }
            // May be null when "app_name" is absent; the same value goes to whichever strategy is
            // built below.
            String appName = bundle.getString("app_name");
            if (bundle.containsKey("simulator_screen_shot_file_path")) {
                viewModel.setBackupDirectory(bundle.getString("simulator_screen_shot_file_path"));
            }
            if (bundle.containsKey("user_id")) {
                viewModel.setStateSlot(bundle.getInt("user_id"));
            }
            // Defaults to 0 when absent. Only the value 1 selects EmulationSaveStrategy, and only
            // for non-PSP cores.
            int sourceMode = bundle.getInt("simulator_game_state_strategy_type", 0);
            viewModel.setSourceMode(sourceMode);
            // ✅ 判断是否为 PSP，决定使用哪种策略
            if (TextUtils.equals(SystemId.PSP.getCoreName(), viewModel.getCoreName())) {
                stateStrategy = new PpssppSaveStrategy(appName, viewModel.getStateDirectory());
            } else if (sourceMode == 1) {
                stateStrategy = new EmulationSaveStrategy(appName, viewModel.getStateDirectory(), viewModel.getSaveDirectory());
            } else {
                // Read again with a default of 0, independently of setSelectedIndex above, which
                // runs only when the key exists.
                int ipsId = bundle.getInt("ips_id", 0);
                String appTitle = bundle.getString("label_title", "");
                stateStrategy = new SimulatorSaveStrategy(viewModel.getStateIndex(), appName, viewModel.getStateDirectory(), ipsId, appTitle);
            }
        }
    }

    /**
     * Inserts at index 0 and then recomputes both flags, which are always hasData true and
     * showEmpty false after an insert. It scrolls to the top so the new row is visible. It needs
     * initView to have set the layout manager, or getLayoutManager() returns null.
     */
    public void addStateToTop(SimulatorGameState item) {
        viewModel.getItems().add(0, item);
        viewModel.getHasData().set(!viewModel.getItems().isEmpty());
        viewModel.getShowEmpty().set(viewModel.getItems().isEmpty());
        binding.srlCommon.rvList.getLayoutManager().scrollToPosition(0);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();

        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Uses the core name set in onCreate2, so the arguments must be applied before the view is
        // built.
        stateHelper = new AutoLoadSettingController(this, binding.autoLoadSettingHeader, viewModel.getCoreName());
        stateHelper.setupViews();
        binding.autoLoadSettingHeader.getRoot().setVisibility(allowLoad ? View.VISIBLE : View.GONE);

        // The set is cloned from the current layout and takes effect only at applyTo. It pins the
        // no-data text to both parent edges with a bias of 0.75, which puts it below centre. It
        // also places the refresh list under the auto-load header.
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.clRoot);
        set.connect(R.id.idTvNoData, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(R.id.idTvNoData, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        set.setVerticalBias(R.id.idTvNoData, 0.75f);
        set.connect(R.id.idSrl, ConstraintSet.TOP, R.id.idAutoLoadSetting, ConstraintSet.BOTTOM);
        set.applyTo(binding.clRoot);

        binding.srlCommon.ivNoData.setImageResource(R.drawable.ic_simulator_state_no_data);
        binding.srlCommon.tvNoData.setText("暂无存档");
        binding.srlCommon.tvNoData.setTextColor(ContextCompat.getColor(context, R.color.black_9));
        binding.clRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.srlCommon.srlRefresh.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.srlCommon.rvList.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));

        // The footer background is transparent so the rounded content background drawn above shows
        // through.
        refreshPart = new SrlCommonPart<>(context, activity, viewModel).setFooterBgResId(R.color.transparent_fixed);
        // The footer is configured only if one is attached; with no footer, these text and colour
        // settings are skipped.
        BfClassicsFooter footer = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("暂无更多存档");
            footer.setTextSizeTitle(12.0f);
            footer.setAccentColorId(R.color.black_9);
        }
    }

    /**
     * Delivered on the main thread. Only an event for this fragment's core refreshes the labels,
     * and not before initView has created stateHelper.
     */
    @BusUtils.Bus(tag = "simulator_auto_load_setting_change_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void onAutoLoadSettingChange(String coreName) {
        if (TextUtils.equals(coreName, viewModel.getCoreName()) && stateHelper != null) {
            stateHelper.updateLabels();
        }
    }

    /**
     * Public reload entry for hosts; it resets paging the same way onRetry does, but without
     * showing the loading page.
     */
    public void refreshData() {
        viewModel.resetPaging();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // The adapter wraps viewModel.getItems() directly, so the add, remove and set calls
        // elsewhere in this class change what it shows. Multi-select and load-more are both off.
        refreshPart.setMult(false).setEnableLoadMore(false).setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameLocalStateBinding, BaseVM<?>, SimulatorGameState>(R.layout.item_rv_simulator_game_local_state, viewModel.getItems(), true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameLocalStateBinding> holder, @SuppressLint("RecyclerView") SimulatorGameState item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvSimulatorGameLocalStateBinding binding = holder.getBinding();
                binding.nameText.setText(item.getFileName());
                binding.modifyTimeText.setMaxLines(1);
                // A row counts as current when its ips id equals the selected index from "ips_id".
                // For example, with selectedIndex 3 a row with ipsId 3 shows the tag, while a row
                // with ipsId 0 hides the tag, load and override.
                if (item.getIpsId().intValue() == SimulatorGameStateListFragment.this.viewModel.getSelectedIndex()) {
                    binding.currentTag.setVisibility(View.VISIBLE);
                    binding.loadText.setVisibility(allowLoad ? View.VISIBLE : View.GONE);
                    // Even on the current row, the override action is hidden for the file
                    // extension "state0".
                    binding.overrideText.setVisibility(!TextUtils.equals(item.getFileExt(), "state0") ? View.VISIBLE : View.GONE);
                } else {
                    binding.currentTag.setVisibility(View.GONE);
                    binding.loadText.setVisibility(View.GONE);
                    binding.overrideText.setVisibility(View.GONE);
                }

                binding.shareText.setVisibility(isSourceTypeOne() ? View.GONE : View.VISIBLE);
                // The info line is the update time in "yyyy-MM-dd HH:mm" format. The " · IPS名称: "
                // part and the title are appended only when ipsInfo exists and its title is
                // non-empty.
                StringBuilder info = new StringBuilder();
                info.append(DateTimeUtils.formatMillisWith(item.getUpdatedAt(), "yyyy-MM-dd HH:mm"));
                if (item.getIpsInfo() != null) {
                    String ipsTitle = item.getIpsInfo().getTitle();
                    if (!TextUtils.isEmpty(ipsTitle)) {
                        info.append(" · IPS名称: ");
                        info.append(ipsTitle);
                    }
                }
                binding.modifyTimeText.setText(info);

                String thumbnailPath = item.getStateThumbnailPath();
                // If the file is missing, the thumbnail view is hidden instead of keeping a
                // recycled image.
                if (FileUtils.isFileExists(thumbnailPath)) {
                    File file = new File(thumbnailPath);
                    Glide.with(binding.thumbImage.getContext())
                            .load(file)
                            .signature(new ObjectKey(file.lastModified()))
                            .transform(new MultiTransformation(
                                    new CenterCrop(),
                                    new RoundedCornersTransformation(
                                            SizeUtils.dp2px(5.0F),
                                            0,
                                            RoundedCornersTransformation.CornerType.ALL)
                            ))
                            .into(binding.thumbImage);
                    binding.thumbImage.setVisibility(View.VISIBLE);
                } else {
                    binding.thumbImage.setVisibility(View.GONE);
                }

                // One handler for all seven views; onItemAction dispatches on the view id.
                ClickUtils.applyGlobalDebouncing(new View[]{binding.currentTag, binding.loadText, binding.overrideText, binding.exportText, binding.deleteText, binding.shareText, binding.editIcon}, v -> onItemAction(item, position, v));
            }

            // Dispatches on the clicked view's id. Load, override, export and delete each ask for
            // confirmation in a dialog first. Load and override show nothing while
            // operationCallback is null.
            private void onItemAction(SimulatorGameState item, int position, View v) {
                switch (v.getId()) {
                    case R.id.idTvLoad:
                        if (operationCallback != null) {
                            CommonDialogs.showSimulatorWarning(context, "温馨提示", "是否读取此存档？", "取消", "确定", () -> {
                                loadState(item);
                            });
                        }
                        break;
                    case R.id.idTvOverride:
                        if (operationCallback != null) {
                            CommonDialogs.showSimulatorWarning(context, "温馨提示", "是否确定要覆盖当前存档？", "取消", "确定", () -> {
                                overrideState(item, position);
                            });
                        }
                        break;
                    case R.id.idTvExport:
                        // The confirmation text includes the export target directory so the user
                        // sees where the file goes.
                        CommonDialogs.showSimulatorWarning(context, "温馨提示", "是否将该存档导出到本地文件夹？\n导出目录：" + SimulatorStateExporter.getMarketDirectory(), "取消", "确定", () -> {
                            exportArchive(item);
                        });
                        break;
                    case R.id.idTvDel:
                        CommonDialogs.showSimulatorWarning(context, "温馨提示", "是否确定删除该条存档(删除后无法恢复)？", "取消", "确定", () -> {
                            deleteArchive(item);
                        });
                        break;
                    case R.id.idTvShare:
                        // Reuses a share dialog found under the tag, or makes a new one. Its
                        // arguments are rebuilt on every click so it always describes the tapped
                        // row.
                        FragmentManager fm = getChildFragmentManager();
                        SimulatorShareStateDialogFragment fragment = (SimulatorShareStateDialogFragment) fm.findFragmentByTag("game_state_share");
                        if (fragment == null) {
                            fragment = new SimulatorShareStateDialogFragment();
                        }
                        Bundle args = new Bundle();
                        args.putParcelable("share_app_archive", item);
                        // The ips id is passed only when positive; the dialog gets no "ips_id" key
                        // for 0 or less.
                        if (item.getIpsId() > 0) {
                            args.putInt("ips_id", item.getIpsId());
                        }
                        fragment.setArguments(args);
                        fragment.setShareCallback(this::startGame);
                        // An instance that is already added is removed first, because show()
                        // re-adds the fragment under the same tag.
                        if (fragment.isAdded()) {
                            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
                        }
                        fragment.show(fm, "game_state_share");
                        // Running pending transactions makes the dialog exist right away, so
                        // getDialog() can return it for the outside-touch setting below.
                        fm.executePendingTransactions();
                        MaterialDialog shareDialog = (MaterialDialog) fragment.getDialog();
                        if (shareDialog != null) {
                            shareDialog.cancelOnTouchOutside(false);
                        }
                        break;
                    case R.id.idIvEdit:
                        showEditDialog(item, position);
                        break;
                }
            }

            // The export name joins the base name and extension with a dash. For example, "slot1"
            // with extension "state" becomes "slot1-state". The source file is the item's file
            // path.
            private void exportArchive(SimulatorGameState item) {
                SimulatorGameStateManagerFragment.exportWithPermission(activity,
                        SimulatorGameStateListFragment.this.viewModel.getCoreName(),
                        stateStrategy.getMissAppIds(),
                        item.getFileNameNoExt() + "-" + item.getFileExt(),
                        item.getFilePath(),
                        exportPath -> showExportResult(exportPath));
            }

            // A null or empty path means the export failed; otherwise the toast shows where the
            // file was written.
            public static void showExportResult(String exportPath) {
                if (TextUtils.isEmpty(exportPath)) {
                    ToastHelper.showIfNotEmpty("导出失败，请检查存储空间与权限");
                } else {
                    ToastHelper.showIfNotEmpty("已导出到：" + exportPath);
                }
            }

            // Deletion runs in order: save file, then thumbnail, then the map file. The map file
            // is deleted only if both earlier deletes succeeded, and its own result does not
            // change success. The row is removed only on success. showSuccess(null) runs either
            // way and ends the loading state.
            private void deleteArchive(SimulatorGameState item) {
                activity.showLoading();
                boolean success = FileUtils.delete(item.getFilePath());
                if (success) success = FileUtils.delete(item.getStateThumbnailPath());
                if (success) {
                    String mapFilePath = item.getMapFilePath();
                    if (!TextUtils.isEmpty(mapFilePath)) {
                        FileUtils.delete(mapFilePath);
                    }
                }
                if (success) {
                    ToastHelper.showIfNotEmpty("删除成功");
                    // Removes by equality rather than by the bound position, so the row is found
                    // even if earlier rows shifted.
                    SimulatorGameStateListFragment.this.viewModel.getItems().remove(item);
                    SimulatorGameStateListFragment.this.viewModel.getHasData().set(SimulatorGameStateListFragment.this.viewModel.getItems().size() > 0);
                    SimulatorGameStateListFragment.this.viewModel.getShowEmpty().set(SimulatorGameStateListFragment.this.viewModel.getItems().size() == 0);
                } else {
                    ToastHelper.showIfNotEmpty("删除失败");
                }
                activity.showSuccess(null);
            }

            // The share dialog's callback; it passes the item to the host only when a callback is
            // set.
            private void startGame(SimulatorGameState item) {
                if (operationCallback != null) {
                    operationCallback.onGameStarted(item);
                }
            }

            // Hands the item's file and map paths and the host's retro view to the strategy. This
            // is reached only from the override dialog, which is shown only when operationCallback
            // is non-null.
            private void overrideState(SimulatorGameState item, int position) {
                activity.showLoading();
                stateStrategy.importSave(item.getFilePath(), item.getMapFilePath(), operationCallback.getRetroView(), new SimulatorCoreBridge.OperationCallback() {
                    @Override
                    public void onSuccess(String appArchive, String mapArchive, String coverArchive) {
                        // The row takes the new cover and the timestamp read from the written
                        // archive, then is set back at its current position to rebind.
                        item.setStateThumbnailPath(coverArchive);
                        item.setUpdatedAt(FileUtils.getFileLastModified(appArchive));
                        // The host is told the base file name, without the extension, along with
                        // the updated item.
                        operationCallback.onGameStateLoaded(item, item.getFileNameNoExt());
                        updateStateAt(item);
                        activity.showSuccess(null);
                    }

                    @Override
                    public void onFailure(String message) {
                        // Failure passes the strategy's message to showSuccess, which ends the
                        // loading state; the row is left unchanged.
                        activity.showSuccess(message);
                    }
                });
            }

            private void loadState(SimulatorGameState item) {
                // Loading only forwards the item to the host's onGameSaved; the host does the
                // work.
                operationCallback.onGameSaved(item);
            }
        }).attachBinding(binding.srlCommon);

        // The loading page is shown before the local load so the list starts in a loading state
        // rather than empty.
        showLoadingPage();
        viewModel.loadLocalGameStates();
    }

    // 来源类型是否为 1
    public final boolean isSourceTypeOne() {
        return sourceType == 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_state_list;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Must be called before load, override or share-start can have any effect.
     */
    public void setOperationCallback(SimulatorCallback operationCallback) {
        this.operationCallback = operationCallback;
    }

    /**
     * The dialog ignores outside touches, so only its two buttons close it. Both buttons go
     * through onEditConfirmClick, which decides what to do from the view id.
     */
    public final void showEditDialog(SimulatorGameState item, int position) {
        DialogSimulatorEditGameStateNameBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_simulator_edit_game_state_name, null, false);
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelOnTouchOutside(false);

        dialogBinding.titleInput.addTextChangedListener(new TextWatcher() {
            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable s) {
                // The counter tracks the length. Typing a 17th character shows "(17/16)", shows a
                // toast and cuts the text to its first 16 characters. That setText fires this
                // listener again, which shows "(16/16)" and does not cut again, and the cursor
                // moves to the end.
                dialogBinding.titleLengthText.setText(String.format("(%d/16)", s.length()));
                if (s.length() > 16) {
                    ToastHelper.showIfNotEmpty("标题最大字符数为16个");
                    dialogBinding.titleInput.setText(s.subSequence(0, 16));
                    dialogBinding.titleInput.setSelection(16);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        dialog.setContentView(dialogBinding.getRoot());
        // Debouncing is shared across the two buttons, so a fast second tap on either one is
        // ignored.
        ClickUtils.applySingleDebouncing(new View[]{dialogBinding.cancelText, dialogBinding.confirmText}, v -> {
            onEditConfirmClick(dialog, dialogBinding, item, position, v);
        });
        dialog.show();
    }

    private void onEditConfirmClick(MaterialDialog dialog, DialogSimulatorEditGameStateNameBinding dialogBinding, SimulatorGameState item, int actualPosition, View v) {
        // The dialog closes on every click first, so cancel simply closes it. An empty title also
        // closes it and keeps the old name.
        dialog.dismiss();
        if (v.getId() == R.id.confirm) {
            String title = dialogBinding.titleInput.getText().toString();
            if (TextUtils.isEmpty(title)) {
                ToastHelper.showIfNotEmpty("请输入标题");
                return;
            }

            // The item is renamed in place before the strategy runs. Its result then replaces the
            // list entry at the item's current position.
            item.setFileNameNoExt(title);
            // Whatever item the strategy returns is located by equality in updateStateAt, not at
            // the position captured when the dialog opened.
            stateStrategy.queryPlayState(item, appArchive -> updateStateAt(appArchive));
        }
    }

    /**
     * Looks up the position with indexOf instead of trusting a stored index, because rows can
     * shift. For example, a row at index 2 is at 3 after addStateToTop. If the item is no longer
     * in the list (after a delete), nothing happens.
     */
    private void updateStateAt(SimulatorGameState item) {
        int position = viewModel.getItems().indexOf(item);
        if (position >= 0) {
            viewModel.getItems().set(position, item);
        }
    }
}
