/*
 * Shows a centred dialog listing the child cheat items of one SettingInfo and lets the user switch
 * which item is selected. onCreate2 reads the SettingInfo, and initView copies its children
 * through DeepCopyUtils into a fresh list. It then resolves one selected index, marks only that
 * item as selected and binds the list to the RecyclerView. Tapping an unselected row moves the
 * selection in the shared observable list, writes the new index and list back into settingInfo,
 * reports it through settingCallback and dismisses. onStart sizes and centres the window.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorGameCheatChildListBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameCheatChildBinding;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.simulator.bean.CheatItem;
import com.mitanor.market.utils.DeepCopyUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;

public class EmulationGameSettingChildListDialogFragment extends BaseDialogFragment<DialogSimulatorGameCheatChildListBinding, BaseVM<?>> {
    public SettingInfo settingInfo;
    public ObservableList<CheatItem> cheatItems;
    /**
     * -1 means no item is selected; after initView it holds the position of the only selected
     * item.
     */
    public int selectedIndex = -1;
    /**
     * When this is unset, tapping a row changes nothing and only closes the dialog.
     */
    public ResultCallback<SettingInfo> settingCallback;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The list is created here so it exists before initView fills it and hands it to the
        // adapter.
        cheatItems = new ObservableArrayList<>();
        Bundle arguments = getArguments();
        if (null != arguments) {
            if (arguments.containsKey("emulation_game_setting_info")) {
                settingInfo = arguments.getParcelable("emulation_game_setting_info");
            }
        }
    }

    /**
     * The first item flagged as selected wins. Otherwise the given index is used if it is in
     * range, else 0, or -1 for an empty list. Example: with three unflagged items a fallback of 5
     * gives 0, and with the second item flagged any fallback gives 1.
     */
    public final int findSelectedIndex(List<CheatItem> cheatItems, int selectedIndex) {
        for (int i = 0; i < cheatItems.size(); i++) {
            CheatItem childSetting = cheatItems.get(i);
            if (null != childSetting && childSetting.isSelected()) {
                return i;
            }
        }
        return selectedIndex >= 0 && selectedIndex < cheatItems.size()
                ? selectedIndex
                : !cheatItems.isEmpty() ? 0 : -1; // 无选中项时默认首项
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_game_cheat_child_list;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvSave.setVisibility(View.GONE);
        if (null != settingInfo) {
            binding.mtvTitle.setText(settingInfo.getTitle());
            List<CheatItem> cheatItems = new ArrayList<>();
            try {
                // If copying throws, the list stays empty, findSelectedIndex returns -1 and no
                // rows are shown.
                cheatItems.addAll(DeepCopyUtils.deepCopyList(settingInfo.getChildSettings()));
            } catch (IOException e) {
                // ignore
            } catch (ClassNotFoundException e) {
                // ignore
            }
            selectedIndex = findSelectedIndex(cheatItems, settingInfo.getIndex());
            // Every other item is cleared here, so at most one item reaches the adapter with the
            // selected flag set.
            if (selectedIndex >= 0) {
                for (int i = 0; i < cheatItems.size(); i++) {
                    cheatItems.get(i).setSelected(i == selectedIndex);
                }
            }
            this.cheatItems.addAll(cheatItems);
            binding.rvContent.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameCheatChildBinding, BaseVM<?>, CheatItem>(R.layout.item_rv_simulator_game_cheat_child, this.cheatItems, true) {
                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameCheatChildBinding> holder, @SuppressLint("RecyclerView") CheatItem cheatItem, int position) {
                    super.onBindItemView(holder, cheatItem, position);
                    final ItemRvSimulatorGameCheatChildBinding include = holder.getBinding();
                    // The row root, its name and its placeholder view share one handler, so a tap
                    // anywhere on the row acts the same.
                    ClickUtils.applySingleDebouncing(new View[]{include.clRoot, include.tvName, include.vPlace}, v -> {
                        // Tapping the row that is already selected does nothing.
                        if (!cheatItem.isSelected()) {
                            if (selectedIndex < 0) {
                                dismissDialog();
                                return;
                            }
                            if (null != settingCallback) {
                                // The previously selected item is cleared first, so only one item
                                // is flagged when settingInfo is sent back.
                                CheatItem cheatItem1 = items.get(selectedIndex);
                                if (null != cheatItem1 && cheatItem1.isSelected()) {
                                    cheatItem1.setSelected(false);
                                    // Writing back with set() makes the ObservableArrayList notify
                                    // its observers of the changed position.
                                    EmulationGameSettingChildListDialogFragment.this.cheatItems.set(selectedIndex, cheatItem1);
                                }
                                cheatItem.setSelected(true);
                                EmulationGameSettingChildListDialogFragment.this.cheatItems.set(position, cheatItem);
                                // The index and the edited list are stored in settingInfo before
                                // the callback, so the receiver sees the new selection.
                                settingInfo.setIndex(position);
                                settingInfo.setChildSettings(EmulationGameSettingChildListDialogFragment.this.cheatItems);
                                selectedIndex = position;
                                settingCallback.onResult(settingInfo);
                            }
                            dismissDialog();
                        }
                    });
                }

                // 切换选中项并刷新对应条目
                public final void selectItem(CheatItem cheatItem, int position) {
                    // Unlike the row click handler, this path refreshes both the old and the new
                    // row through notifyItemChanged.
                    if (selectedIndex >= 0) {
                        CheatItem selectedItem = items.get(selectedIndex);
                        if (null != selectedItem && selectedItem.isSelected()) {
                            selectedItem.setSelected(false);
                            EmulationGameSettingChildListDialogFragment.this.cheatItems.set(selectedIndex, selectedItem);
                            notifyItemChanged(selectedIndex);
                        }
                    }
                    cheatItem.setSelected(true);
                    EmulationGameSettingChildListDialogFragment.this.cheatItems.set(position, cheatItem);
                    notifyItemChanged(position);
                    selectedIndex = position;
                }
            });
            if (selectedIndex >= 0) {
                // Scrolls so the current selection is visible when the dialog opens.
                binding.rvContent.getLayoutManager().scrollToPosition(selectedIndex);
            }
        }

        ClickUtils.applySingleDebouncing(binding.ivBack, this::onCancelClick);
    }

    private void onCancelClick(View v) {
        dismissDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Example: an app screen height of 2340 with an 80 px status bar gives a window
                // 2180 px tall. The width wraps the content.
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.getAppScreenHeight() - ImmersionBar.getStatusBarHeight(activity) * 2);
                window.setGravity(Gravity.CENTER);
                // The window background is replaced with the dialog content shape drawable.
                window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_simulator_dialog_content));
            }
        }
    }

    public void setSettingCallback(ResultCallback<SettingInfo> settingCallback) {
        this.settingCallback = settingCallback;
    }
}
