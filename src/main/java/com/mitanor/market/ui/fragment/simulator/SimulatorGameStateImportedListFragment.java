/*
 * Lists the save states imported for one simulator game, and lets the user rename, delete or load
 * each one. onCreate2 copies the arguments into the view model. initView sets the layout manager,
 * constraints, empty-state look and auto-load controller and stores a SrlCommonPart, and
 * onViewReady attaches the adapter to that part and calls loadFromDb. Rename and delete look up
 * the SaveRecord row by id on an IO thread, then update the shared viewModel.getItems() list in
 * the success callback. Loading a state hands it to the SimulatorCallback from setCallback, and a
 * bus event refreshes the auto-load labels when its core name matches the view model's keyword.
 */
package com.mitanor.market.ui.fragment.simulator;

import app.simulator.SimulatorCallback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.dao.SaveRecord;
import com.mitanor.market.dao.GsonUtils2;
import com.mitanor.market.databinding.DialogSimulatorEditGameStateNameBinding;
import com.mitanor.market.databinding.FragmentSimulatorGameStateImportListBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameLocalStateBinding;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.simulator.vm.GameStateImportVM;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.CommonDialogs;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.DateTimeUtils;
import app.storage2.ToastHelper;

import app.emulation.cheat.AutoLoadSettingController;

import viewmodel.BaseVM;

public class SimulatorGameStateImportedListFragment extends BaseFragment<FragmentSimulatorGameStateImportListBinding, GameStateImportVM> {
    /**
     * Assigned in initView and used in onViewReady to attach the adapter.
     */
    public SrlCommonPart srlCommonPart;
    /**
     * Set through setCallback; while it is null, tapping load returns before any confirmation
     * dialog is shown.
     */
    public SimulatorCallback simulatorCallback;
    /**
     * Created in initView; the bus handler checks it for null before updating labels.
     */
    public AutoLoadSettingController autoLoadController;

    public void setCallback(SimulatorCallback callback) {
        this.simulatorCallback = callback;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The appId value is stored as the load type.
            if (arguments.containsKey("appId")) {
                viewModel.setLoadType(arguments.getInt("appId"));
            }
            // The core_name value becomes the keyword, which the auto-load controller and the bus
            // handler both compare against.
            if (arguments.containsKey("core_name")) {
                viewModel.setKeyword(arguments.getString("core_name"));
            }
            if (arguments.containsKey("user_id")) {
                viewModel.setSelectedIndex(arguments.getInt("user_id"));
            }
            if (arguments.containsKey("app_name")) {
                viewModel.setDisplayName(arguments.getString("app_name"));
            }
            // Defaults to 0 when the key is absent; deleteState removes the file on disk only when
            // this value is 1.
            viewModel.setPageNumber(arguments.getInt("simulator_game_state_strategy_type", 0));
        }

    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    /**
     * The dialog closes for either button, even before validation, so an empty title closes it
     * with a toast and leaves the name unchanged. Only the confirm id leads to a rename.
     */
    private void onRenameClick(MaterialDialog dialog, DialogSimulatorEditGameStateNameBinding materialBinding, SimulatorGameState simulatorGameState, int position, View view) {
        dialog.dismiss();
        if (view.getId() == R.id.confirm) {
            String title = materialBinding.titleInput.getText().toString();
            if (TextUtils.isEmpty(title)) {
                ToastHelper.showIfNotEmpty("请输入标题");
                return;
            }
            renameState(simulatorGameState, title, position);
        }
    }

    public final void renameState(SimulatorGameState simulatorGameState, String title, int position) {
        // The database read and update run in doInBackground on the IO pool. An exception there
        // goes to onFail, which shows the same failure toast as a missing row.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                ToastHelper.showIfNotEmpty("重命名失败");
            }

            @Override
            public void onSuccess(Boolean success) {
                if (Boolean.TRUE.equals(success)) {
                    // Only the in-memory fileName changes here; the database row stores the title
                    // as originalFileName. Setting the item back at its current position makes the
                    // list redraw that row.
                    simulatorGameState.setFileName(title);
                    // The item's index is looked up again instead of trusting position, because
                    // the list can change while the task runs (deleteState removes items). If the
                    // item is gone, indexOf returns -1 and nothing is set.
                    int current = viewModel.getItems().indexOf(simulatorGameState);
                    if (current >= 0) {
                        viewModel.getItems().set(current, simulatorGameState);
                    }
                } else {
                    ToastHelper.showIfNotEmpty("重命名失败");
                }
            }

            @Override
            public Boolean doInBackground() {
                // querySingle returns null when no row has this id, which makes the task report
                // false.
                SaveRecord simulatorImportState = SQLite.select()
                        .from(SaveRecord.class)
                        .where(GsonUtils2.idProperty.eq(simulatorGameState.getId()))
                        .querySingle();
                if (simulatorImportState == null) {
                    return false;
                }
                simulatorImportState.setOriginalFileName(title);
                simulatorImportState.update();
                return true;
            }
        });
    }

    public final void showRenameDialog(SimulatorGameState simulatorGameState, int position) {
        DialogSimulatorEditGameStateNameBinding materialBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_simulator_edit_game_state_name, null, false);
        // Touching outside does not close the dialog, so only the two buttons dismiss it.
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelOnTouchOutside(false);
        materialBinding.titleInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable s) {
                // The counter is refreshed on every edit. Typing a 17th character gives length 17,
                // so a toast shows and the text is cut to its first 16 characters with the cursor
                // at 16. That setText fires this method again with length 16, which only updates
                // the counter to (16/16).
                materialBinding.titleLengthText.setText(String.format("(%d/16)", s.length()));
                if (s.length() > 16) {
                    ToastHelper.showIfNotEmpty("标题最大字符数为16个");
                    materialBinding.titleInput.setText(s.subSequence(0, 16));
                    materialBinding.titleInput.setSelection(16);
                }
            }
        });
        dialog.setContentView(materialBinding.getRoot());
        // Single debouncing times each button separately, and both buttons route through
        // onRenameClick, which tells them apart by view id.
        ClickUtils.applySingleDebouncing(
                new View[]{materialBinding.cancelText, materialBinding.confirmText},
                view -> onRenameClick(dialog, materialBinding, simulatorGameState, position, view)
        );
        dialog.show();
    }

    public final void deleteState(SimulatorGameState simulatorGameState, int position) {
        // The activity's loading page is hidden in both onSuccess and onFail, so it does not stay
        // up after the task ends.
        activity.showLoadingPage();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                activity.hideLoading();
                ToastHelper.showIfNotEmpty("删除失败");
            }

            @Override
            public void onSuccess(Boolean success) {
                activity.hideLoading();
                if (Boolean.TRUE.equals(success)) {
                    ToastHelper.showIfNotEmpty("删除成功");
                    // The item is removed by object rather than by position, and hasData and
                    // showEmpty are then recomputed. Removing the last item sets hasData false and
                    // showEmpty true.
                    viewModel.getItems().remove(simulatorGameState);
                    viewModel.getHasData().set(viewModel.getItems().size() > 0);
                    viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
                } else {
                    ToastHelper.showIfNotEmpty("删除失败");
                }
            }

            @Override
            public Boolean doInBackground() {
                SaveRecord simulatorImportState = SQLite.select()
                        .from(SaveRecord.class)
                        .where(GsonUtils2.idProperty.eq(simulatorGameState.getId()))
                        .querySingle();
                if (simulatorImportState == null) {
                    return false;
                }
                // When the value from onCreate2 is 1 and the record has a path, the file is
                // deleted before the row. The result of FileUtils.delete is not checked, so the
                // row is removed either way.
                if (viewModel.getPageNumber() == 1 && !TextUtils.isEmpty(simulatorImportState.getFilePath())) {
                    FileUtils.delete(simulatorImportState.getFilePath());
                }
                // The success result only reflects that the row was found; delete() is called
                // without checking its outcome.
                simulatorImportState.delete();
                return true;
            }
        });
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Load-more is turned off, so the list holds only what loadFromDb supplies.
        srlCommonPart.setMult(false)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameLocalStateBinding, BaseVM<?>, SimulatorGameState>(R.layout.item_rv_simulator_game_local_state, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameLocalStateBinding> holder, @SuppressLint("RecyclerView") SimulatorGameState simulatorGameState, int position) {
                        super.onBindItemView(holder, simulatorGameState, position);
                        ItemRvSimulatorGameLocalStateBinding binding = holder.getBinding();
                        binding.modifyTimeText.setMaxLines(2);
                        // The name line is the file name, two spaces, then a slot suffix built
                        // from getLikeNum() in 12sp green. For example, file name "Boss" with
                        // likeNum 3 shows "Boss" followed by the styled "(本地槽位：3)".
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(simulatorGameState.getFileName());
                        spannableStringBuilder.append("  ");
                        SpannableString spannableString = new SpannableString("(本地槽位：" + simulatorGameState.getLikeNum() + ")");
                        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(12.0F)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_31BC63)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableStringBuilder.append(spannableString);
                        binding.nameText.setText(spannableStringBuilder);
                        // In this list the delete and load actions stay visible, while the edit
                        // icon, thumbnail, app name and size are hidden.
                        binding.editIcon.setVisibility(View.GONE);
                        binding.deleteText.setVisibility(View.VISIBLE);
                        binding.thumbImage.setVisibility(View.GONE);
                        binding.appNameText.setVisibility(View.GONE);
                        binding.sizeText.setVisibility(View.GONE);
                        // Two lines, the mapped file path and the update time formatted as
                        // yyyy-MM-dd HH:mm, fit the two-line cap set above.
                        binding.modifyTimeText.setText("本地路径：" + simulatorGameState.getMapFilePath() + "\n导入时间：" + DateTimeUtils.formatMillisWith(simulatorGameState.getUpdatedAt(), "yyyy-MM-dd HH:mm"));
                        ClickUtils.applyGlobalDebouncing(
                                new View[]{binding.editIcon, binding.deleteText, binding.loadText},
                                view -> onItemClick(simulatorGameState, position, view)
                        );
                        binding.divider.setVisibility(View.GONE);
                    }

                    private void onItemClick(SimulatorGameState simulatorGameState, int position, View view) {
                        // Dispatch is by view id. Delete and load both ask for confirmation first,
                        // and load needs a callback before it even shows the dialog.
                        switch (view.getId()) {
                            case R.id.idIvEdit:
                                showRenameDialog(simulatorGameState, position);
                                break;
                            case R.id.idTvDel:
                                CommonDialogs.showSimulatorWarning(context,
                                        "温馨提示",
                                        "是否确定删除该条存档(删除后无法恢复)？",
                                        "取消",
                                        "确定",
                                        () -> deleteState(simulatorGameState, position));
                                break;
                            case R.id.idTvLoad:
                                if (simulatorCallback == null) {
                                    return;
                                }
                                CommonDialogs.showSimulatorWarning(context,
                                        "温馨提示",
                                        "是否读取此存档？",
                                        "取消",
                                        "确定",
                                        () -> loadState(simulatorGameState));
                                break;
                        }
                    }

                    private void loadState(SimulatorGameState simulatorGameState) {
                        // The chosen state is handed to the callback's onGameSaved.
                        simulatorCallback.onGameSaved(simulatorGameState);
                    }
                })
                .attachBinding(binding.srlCommon);
        // Runs after the adapter is attached, so the rows loaded from the database have a bound
        // adapter to show in.
        showLoadingPage();
        viewModel.loadFromDb();
    }

    @Override
    public void initView() {
        super.initView();
        // The layout manager is set here, before onViewReady attaches the adapter.
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // The controller is bound to the keyword, the same core name the bus handler matches on.
        autoLoadController = new AutoLoadSettingController(this, binding.autoLoadSetting, viewModel.getKeyword());
        autoLoadController.setupViews();
        // The empty-state text is pinned to the parent's top and bottom with a vertical bias of
        // 0.75, which places it in the lower part. The refresh layout is placed below the top
        // hint.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.clRoot);
        constraintSet.connect(R.id.idTvNoData, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(R.id.idTvNoData, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.setVerticalBias(R.id.idTvNoData, 0.75f);
        constraintSet.connect(R.id.idSrl, ConstraintSet.TOP, R.id.idTvTopHint, ConstraintSet.BOTTOM);
        constraintSet.applyTo(binding.clRoot);
        binding.srlCommon.ivNoData.setImageResource(R.drawable.ic_simulator_state_no_data);
        binding.srlCommon.tvNoData.setText("暂无导入存档");
        binding.srlCommon.tvNoData.setTextColor(ContextCompat.getColor(context, R.color.black_9));
        binding.clRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.srlCommon.srlRefresh.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.srlCommon.rvList.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        // The part is kept in a field because onViewReady later attaches the adapter through it. If
        // initView has not run by then, the field is null.
        srlCommonPart = new SrlCommonPart<>(context, activity, (SrlCommonVM) viewModel).setFooterBgResId(R.color.transparent_fixed);
        // The footer is cast to BfClassicsFooter, and when no footer is set the styling is
        // skipped.
        BfClassicsFooter refreshFooter = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (refreshFooter != null) {
            refreshFooter.setTextNothing("暂无更多存档");
            refreshFooter.setTextSizeTitle(12.0F);
            refreshFooter.setAccentColorId(R.color.black_9);
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Delivered on the main thread. TextUtils.equals treats two nulls as equal, so a null core
     * name matches a null keyword.
     */
    @BusUtils.Bus(tag = "simulator_auto_load_setting_change_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void onAutoLoadSettingChange(String coreName) {
        if (TextUtils.equals(coreName, viewModel.getKeyword())) {
            if (autoLoadController != null) {
                autoLoadController.updateLabels();
            }
        }
    }

    /**
     * Calls the same resetPaging as onRetry but shows no loading page.
     */
    public void refreshData() {
        viewModel.resetPaging();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_state_import_list;
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}
