/*
 * Shows a shop-style list of combination keys for a simulator game and lets the user edit, delete,
 * share or add them. setKeyboardInfos splits the incoming entries by type, and only type 5 entries
 * go into the observable list behind the adapter. Edits and additions come back from a child
 * dialog and flow through saveKeyboardInfo. Every change to that list is followed by
 * refreshEmptyState, which flips the view model's data and empty flags, and then by an optional
 * listener callback. initView must run before onViewReady, because onViewReady uses the
 * srlCommonPart that initView creates.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.adapter.decoration.MultiTypeItemDecoration;
import com.mitanor.market.databinding.DialogSimulatorCombinationKeyBinding;
import com.mitanor.market.databinding.ItemRvSimulatorCombinationKeyBinding;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;
import com.mitanor.market.repository.entry.SimulatorShareCombinationKeyInfo;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.dialog.SimulatorAddCombinationKeyDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorCombinationKeyVM;
import com.mitanor.market.widget.CommonDialogs;

import app.simulator.ResultCallback;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import viewmodel.BaseVM;

public class SimulatorCombinationKeyFragment
        extends BaseFragment<DialogSimulatorCombinationKeyBinding, SimulatorCombinationKeyVM> {
    /**
     * Type 5 entries from the last setKeyboardInfos call; they are copied into keyboardInfos
     * rather than shown directly.
     */
    private List<SimulatorCoreKeyboardInfo> comboKeys = new ArrayList<>();
    /**
     * Type 4 entries from the last setKeyboardInfos call; a copy is handed to the add/edit dialog
     * under "PADBUTTON_KEY".
     */
    private List<SimulatorCoreKeyboardInfo> shareKeys = new ArrayList<>();
    private SrlCommonPart srlCommonPart;
    /**
     * List the adapter is built over; each add, remove or set in this class is followed by
     * refreshEmptyState so the empty view matches its size.
     */
    private ObservableList<SimulatorCoreKeyboardInfo> keyboardInfos = new ObservableArrayList<>();
    /**
     * Optional; every callback site checks it for null, so changes still apply locally when nobody
     * listens.
     */
    private CombinationKeyListener listener;
    private int appId;
    /**
     * Read from arguments and only forwarded unchanged to the add/edit dialog.
     */
    private boolean gameCoreType;

    /**
     * Add, remove and update fire after the local list has changed; onShareSuccess fires only when
     * the view model returns a share result.
     */
    public interface CombinationKeyListener {
        void onKeyboardInfoAdded(SimulatorCoreKeyboardInfo info);

        void onKeyboardInfoRemoved(SimulatorCoreKeyboardInfo info);

        void onKeyboardInfoUpdated(SimulatorCoreKeyboardInfo info);

        void onShareSuccess();
    }

    @Override
    public void onCreate2(final Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Without arguments, appId stays 0 and gameCoreType stays false.
        Bundle args = getArguments();
        if (args != null) {
            gameCoreType = args.getBoolean("GAME_CORE_TYPE");
            appId = args.getInt("appId");
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Refresh and load-more are switched off, so the list content comes only from
        // setKeyboardInfos and local edits, not from paging.
        srlCommonPart.setMult(false).setEnableRefresh(false).setEnableLoadMore(false).setAutoLoadMore(false)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvSimulatorCombinationKeyBinding, BaseVM,
                        SimulatorCoreKeyboardInfo>(R.layout.item_rv_simulator_combination_key,
                        keyboardInfos, true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorCombinationKeyBinding> holder,
                                               SimulatorCoreKeyboardInfo simulatorCoreKeyboardInfo, int pos) {
                        ItemRvSimulatorCombinationKeyBinding binding = holder.getBinding();
                        // One 300 ms debounce covers all three buttons, which blocks rapid double
                        // taps; pos is the position captured when the row was bound.
                        ClickUtils.applySingleDebouncing(new View[]{binding.ivEditor, binding.ivDelete, binding.ivShare}, 300,
                                view -> onChildClick(pos, simulatorCoreKeyboardInfo, view));
                    }

                    /**
                     * 条目子控件点击
                     */
                    private void onChildClick(int pos, SimulatorCoreKeyboardInfo simulatorCoreKeyboardInfo, View view) {
                        int id = view.getId();
                        if (id == R.id.idIvEditor) {
                            onEditClick(pos, simulatorCoreKeyboardInfo);
                        } else if (id == R.id.idIvDelete) {
                            // Delete and share go through a confirmation dialog, while edit opens
                            // the add/edit dialog directly.
                            CommonDialogs.showTipDialog(context, "温馨提示", "是否删除该组合键?", "取消"
                                    , "确定", () -> {
                                        deleteKeyboardInfo(simulatorCoreKeyboardInfo);
                                    });
                        } else if (id == R.id.idIvShare) {
                            CommonDialogs.showTipDialog(context, "温馨提示", "是否分享该组合键?", "取消"
                                    , "确定", () -> {
                                        shareKeyboardInfo(simulatorCoreKeyboardInfo);
                                    });
                        }
                    }

                    /**
                     * 分享组合键
                     */
                    private void shareKeyboardInfo(SimulatorCoreKeyboardInfo keyboardInfo) {
                        // The request carries the app id and the whole entry object as "hotkey".
                        HashMap<String, Object> parameters = new HashMap<>();
                        parameters.put("app_id", appId);
                        parameters.put("hotkey", keyboardInfo);
                        // Sharing leaves the local list untouched; only the listener learns of
                        // success.
                        SimulatorCombinationKeyFragment.this.viewModel.loadCombinationKey(parameters,
                                new ResultCallback<SimulatorShareCombinationKeyInfo>() {
                                    @Override
                                    public void onResult(SimulatorShareCombinationKeyInfo result) {
                                        if (listener != null) {
                                            listener.onShareSuccess();
                                        }
                                    }
                                });
                    }

                    /**
                     * 删除组合键
                     */
                    private void deleteKeyboardInfo(SimulatorCoreKeyboardInfo keyboardInfo) {
                        // Removal matches the entry object; the empty state is updated before the
                        // listener is told.
                        keyboardInfos.remove(keyboardInfo);
                        refreshEmptyState();
                        if (listener != null) {
                            listener.onKeyboardInfoRemoved(keyboardInfo);
                        }
                    }
                }).attachBinding(binding.srlCommon);
        binding.srlCommon.rvList.addItemDecoration(new MultiTypeItemDecoration());
        viewModel.resetPaging();
        // Runs once with the list still empty, so the empty view shows until setKeyboardInfos
        // supplies entries.
        refreshEmptyState();
    }

    private void showAddDialog(int pos, SimulatorCoreKeyboardInfo coreKeyboardInfo) {
        // Reuses a dialog already registered under the tag; if it is added or visible, the method
        // returns so a second tap cannot show it twice.
        SimulatorAddCombinationKeyDialogFragment dialogFragment = (SimulatorAddCombinationKeyDialogFragment) getChildFragmentManager().findFragmentByTag("addCombinationKey");
        if (dialogFragment == null) {
            dialogFragment = new SimulatorAddCombinationKeyDialogFragment();
        }

        if (dialogFragment.isAdded() || dialogFragment.isVisible()) {
            return;
        }

        // The save listener is set again on each show, so a reused dialog still routes saves to
        // saveKeyboardInfo.
        dialogFragment.setOnSaveCombinationKeyListener((position1, coreKeyboardInfo1) -> {
            saveKeyboardInfo(position1, coreKeyboardInfo1);
        });
        Bundle mBundle = new Bundle();
        // A fresh copy is passed, so the dialog never holds the fragment's own list.
        mBundle.putParcelableArrayList("PADBUTTON_KEY", new ArrayList<>(shareKeys));
        // With no COMBINATION_KEY and position -1, the dialog works in add mode.
        if (coreKeyboardInfo != null) // 说明是编辑
            mBundle.putParcelable("COMBINATION_KEY", coreKeyboardInfo);
        mBundle.putInt("position", pos);
        // Id of the last row, or 2000 when empty; for example, rows with ids 2001 and 2002 give
        // 2002.
        int lastId = keyboardInfos.isEmpty() ? 2000 : keyboardInfos.get(keyboardInfos.size() - 1).getId();
        mBundle.putInt("lastId", lastId);
        mBundle.putBoolean("GAME_CORE_TYPE", gameCoreType);
        dialogFragment.setArguments(mBundle);
        dialogFragment.show(getChildFragmentManager(), "addCombinationKey");
    }

    private void saveKeyboardInfo(int position, SimulatorCoreKeyboardInfo coreKeyboardInfo) {
        // A non-negative position replaces the row in place without a duplicate check; a negative
        // one goes through addKeyboardInfo, which checks duplicates and assigns the id.
        if (position >= 0) {
            keyboardInfos.set(position, coreKeyboardInfo);
            if (listener != null) {
                listener.onKeyboardInfoUpdated(coreKeyboardInfo);
            }
        }else {
            addKeyboardInfo(coreKeyboardInfo);
        }
        refreshEmptyState();
    }

    /**
     * Replaces all content and fires no listener callbacks. For example, types [5,4,5,3] give two
     * shown rows and one type 4 entry, and the type 3 entry is dropped.
     */
    public void setKeyboardInfos(List<SimulatorCoreKeyboardInfo> mKeyboardInfos) {
        if (this.keyboardInfos == null || this.comboKeys == null || this.shareKeys == null || mKeyboardInfos == null) {
            return;
        }
        this.keyboardInfos.clear();
        this.comboKeys.clear();
        this.shareKeys.clear();
        for (SimulatorCoreKeyboardInfo keyboardInfo : mKeyboardInfos) {
            if (keyboardInfo.getType() == 5) {
                this.comboKeys.add(keyboardInfo);
            } else if (keyboardInfo.getType() == 4) {
                this.shareKeys.add(keyboardInfo);
            }
        }
        this.keyboardInfos.addAll(comboKeys);
        refreshEmptyState();
    }

    public void onEditClick(int pos, SimulatorCoreKeyboardInfo simulatorCoreKeyboardInfo) {
        showAddDialog(pos, simulatorCoreKeyboardInfo);
    }

    @Override
    public void initView() {
        super.initView();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Pins the no-data text to the parent's top and bottom, then sets a 0.75 vertical bias to
        // place it below center.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.root);
        constraintSet.connect(R.id.idTvNoData, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                ConstraintSet.TOP);
        constraintSet.connect(R.id.idTvNoData, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM);
        constraintSet.setVerticalBias(R.id.idTvNoData, 0.75F);
        constraintSet.applyTo(binding.root);
        binding.srlCommon.ivNoData.setImageResource(R.drawable.ic_simulator_state_no_data);
        binding.srlCommon.tvNoData.setText("暂无组合键");
        binding.srlCommon.tvNoData.setTextColor(ContextCompat.getColor(context, R.color.black_9));
        binding.root.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.srlCommon.srlRefresh.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.srlCommon.rvList.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        // Must exist before onViewReady configures the adapter through it.
        srlCommonPart = new SrlCommonPart<>(context, activity, viewModel)
                .setFooterBgResId(R.color.transparent_fixed);
        // Styling is skipped when the refresh layout has no footer.
        BfClassicsFooter footer = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setPrimaryColorId(R.color.transparent_fixed);
            footer.setTextNothing("暂无更多组合键");
            footer.setTextSizeTitle(12);
            footer.setAccentColorId(R.color.black_9);
        }
    }

    private void refreshEmptyState() {
        // Guards calls from setKeyboardInfos that arrive before the view model is attached.
        if (viewModel == null) {
            return;
        }
        // hasData and showEmpty are always set as opposites.
        viewModel.getHasData().set(keyboardInfos.size() > 0);
        viewModel.getShowEmpty().set(keyboardInfos.size() == 0);
    }

    public void addKeyboardInfo(SimulatorCoreKeyboardInfo keyboardInfo) {
        // Duplicates are detected by skillkey with TextUtils.equals, so two null skillkeys count
        // as equal; the toast names the existing entry's label.
        for (SimulatorCoreKeyboardInfo info : keyboardInfos) {
            if (TextUtils.equals(keyboardInfo.getSkillkey(), info.getSkillkey())) {
                ToastHelper.showToast("该组合键已存在，组合键名字：" + info.getLabel());
                return;
            }
        }
        // The new id is the last row's id plus one, or 2001 when the list is empty. It is based on
        // the last element, not the maximum: a last id of 2005 yields 2006.
        int id = keyboardInfos.isEmpty() ? 2001 : (keyboardInfos.get(keyboardInfos.size() - 1).getId() + 1);
        keyboardInfo.setId(id);
        keyboardInfos.add(keyboardInfo);
        refreshEmptyState();

        if (listener != null) {
            listener.onKeyboardInfoAdded(keyboardInfo);
        }
    }

    public void setOnCombinationKeyListener(CombinationKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_combination_key;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    /**
     * Position -1 with no entry makes a save from the dialog land in addKeyboardInfo via
     * saveKeyboardInfo.
     */
    public void showAddDialogForNew() {
        showAddDialog(-1, null);
    }
}
