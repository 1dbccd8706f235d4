/*
 * Lists the simulator cores from the app-wide core map as single-select rows and returns the
 * chosen core's bean on confirm. The core whose map key equals the "Type" argument starts out
 * selected. selectedPosition is the state shared by addCoreItem, which sets it during the build,
 * by the adapter's selectItem, which moves it, and by onConfirmClick, which reads it. The sheet
 * expands fully the first time it starts.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFullBottomSheetFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentBottomDailogSelectCoreListBinding;
import com.mitanor.market.databinding.ItemRvSimulatorCoreItemBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.bean.CheatItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import viewmodel.BaseVM;

public class SelectCoreListBottomDialogFragment extends BaseFullBottomSheetFragment<FragmentBottomDailogSelectCoreListBinding, BaseVM<?>> {

    public ObservableList<CheatItem> cheatItems; // 模拟器核心列表
    /**
     * -1 means nothing is selected, and confirm then just closes the sheet.
     */
    public int selectedPosition = -1; // 选中项的位置
    public ResultCallback<AppJsonSimulator.SimulatorCoreBean> selectCallback;
    /**
     * Set in onCreate2 and cleared after the first expansion, so a later onStart, for example
     * after returning from the background, does not force the sheet open again.
     */
    public boolean expandOnStart;
    public String type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_select_core_list;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        expandOnStart = true;
        cheatItems = new ObservableArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("Type")) {
            // Stays null without the argument, and then no row is pre-selected unless a core key
            // is itself null.
            type = bundle.getString("Type");
        }
    }

    public void setSelectCallback(ResultCallback<AppJsonSimulator.SimulatorCoreBean> selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (bottomSheetBehavior != null && expandOnStart) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            expandOnStart = false;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The counter is an AtomicInteger because the lambda below cannot reassign a local int. It
        // numbers items in the map's iteration order, so with three cores where the second matches
        // type, the items get 0, 1 and 2 and selectedPosition becomes 1.
        AtomicInteger atomicInteger = new AtomicInteger();
        List<CheatItem> cheatItemList = new ArrayList<>();
        MyApp.getInstance2().getSimulatorCores().forEach((s, simulatorCoreBean) -> {
            addCoreItem(cheatItemList, atomicInteger, s, simulatorCoreBean);
        });
        cheatItems.addAll(cheatItemList);
        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorCoreItemBinding, BaseVM<?>, CheatItem>(R.layout.item_rv_simulator_core_item, cheatItems, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorCoreItemBinding> holder, @SuppressLint("RecyclerView") CheatItem cheatItem, int position) {
                super.onBindItemView(holder, cheatItem, position);
                ItemRvSimulatorCoreItemBinding bd = holder.getBinding();
                ClickUtils.applySingleDebouncing(new View[] { bd.rootLayout, bd.nameText, bd.placeholderView }, view -> onItemClick(cheatItem, position, view));
            }

            private void onItemClick(CheatItem cheatItem, int position, View view) {
                // Tapping the row that is already selected does nothing, so selectedPosition never
                // points at a deselected item.
                if (cheatItem.isSelected()) return;
                selectItem(cheatItem, position);
            }

            public final void selectItem(CheatItem cheatItem, int position) {
                // 取消前一个选中项
                if (selectedPosition >= 0) {
                    CheatItem cheatItem1 = items.get(selectedPosition);
                    if (cheatItem1 != null && cheatItem1.isSelected()) {
                        cheatItem1.setSelected(false);
                        cheatItems.set(selectedPosition, cheatItem1);
                        notifyItemChanged(selectedPosition);
                    }
                }
                // 选择当前项
                cheatItem.setSelected(true);
                cheatItems.set(position, cheatItem);
                notifyItemChanged(position);
                selectedPosition = position;
            }

        });
        ClickUtils.applySingleDebouncing(binding.ivBack, this::onCloseClick);
        ClickUtils.applySingleDebouncing(binding.tvOk, this::onConfirmClick);
    }

    private void addCoreItem(List<CheatItem> cheatItemList, AtomicInteger atomicInteger, String s, AppJsonSimulator.SimulatorCoreBean simulatorCoreBean) {
        if (TextUtils.equals(s, type)) {
            cheatItemList.add(new CheatItem(atomicInteger.get(), simulatorCoreBean.getTitle(), simulatorCoreBean.getCoreType(), true));
            selectedPosition = atomicInteger.get();
        } else {
            cheatItemList.add(new CheatItem(atomicInteger.get(), simulatorCoreBean.getTitle(), simulatorCoreBean.getCoreType(), false));
        }
        // Incremented for every entry, matching or not, so each item's index equals its position
        // in cheatItemList.
        atomicInteger.addAndGet(1);
    }

    private void onCloseClick(View view) {
        dismissDialog();
    }

    private void onConfirmClick(View view) {
        // 点击确定
        if (selectedPosition < 0) {
            dismissDialog();
            return;
        }
        if (selectCallback != null) {
            // 通知外部
            List<CheatItem> cheatItems = new ArrayList<>(this.cheatItems);
            CheatItem selectedItem = cheatItems.get(selectedPosition);
            selectCallback.onResult(MyApp.getInstance2().getSimulatorCores().get(selectedItem.getCheatData()));
        }
        dismissDialog();
    }
}
