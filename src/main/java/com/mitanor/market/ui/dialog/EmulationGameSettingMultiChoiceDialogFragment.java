/*
 * Shows the child settings of one SettingInfo as a list of toggleable items and returns the edited
 * list on save. onCreate2 reads the SettingInfo from the arguments, and initView fills cheatItems
 * with a copy of its children sorted so selected items come first, then binds the adapter. Each
 * row tap goes through toggleSelection, which moves the item to the boundary of the selected block
 * or to the end and redraws. Save passes a snapshot of cheatItems to resultCallback. Back only
 * dismisses.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorGameCheatChildListBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameCheatChildBinding;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.simulator.bean.CheatItem;
import com.mitanor.market.utils.StreamUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
public class EmulationGameSettingMultiChoiceDialogFragment extends BaseDialogFragment<DialogSimulatorGameCheatChildListBinding, BaseVM<?>> {
    /**
     * Called only from the save button, never from back, so a cancelled dialog reports nothing.
     */
    public ResultCallback<List<CheatItem>> resultCallback;
    public SettingInfo settingInfo;
    /**
     * Backing list of the adapter, kept with all selected items before all unselected ones. It is
     * created in onCreate2, so initView and toggleSelection depend on that having run first.
     */
    public ObservableList<CheatItem> cheatItems;
    // 定义一个适配器
    public BaseRecylerViewBindingAdapter<ItemRvSimulatorGameCheatChildBinding, BaseVM<?>, CheatItem> adapter;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Created before the arguments are read so it is non-null even when no SettingInfo
        // arrives; initView then leaves it empty.
        cheatItems = new ObservableArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("emulation_game_setting_info")) {
            settingInfo = bundle.getParcelable("emulation_game_setting_info");
        }
    }

    /**
     * 将选中的项目排在前面
     *
     * @param items 选项列表
     * @return 排序后的选项列表
     */
    public final List<CheatItem> sortSelectedFirst(List<CheatItem> items) {
        // Stable partition: order inside each group is kept, and null items land in the unselected
        // group. Example: [A, B*, C, D*] with * marking selected gives [B*, D*, A, C].
        List<CheatItem> selectedItems = new ArrayList<>();
        List<CheatItem> unselectedItems = new ArrayList<>();

        for (CheatItem item : items) {
            if (item != null && item.isSelected()) {
                selectedItems.add(item);
            } else {
                unselectedItems.add(item);
            }
        }

        // 将所有选中项放在列表前面，未选中项放在后面
        List<CheatItem> sortedList = new ArrayList<>();
        sortedList.addAll(selectedItems);
        sortedList.addAll(unselectedItems);
        return sortedList;
    }

    public void setResultCallback(ResultCallback<List<CheatItem>> callback) {
        this.resultCallback = callback;
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvSave.setVisibility(View.VISIBLE);
        if (settingInfo != null) {
            binding.mtvTitle.setText(settingInfo.getTitle());
            List<CheatItem> copied = new ArrayList<>();
            // If the copy throws, copied stays empty and the dialog shows the title with no rows.
            try {
                copied.addAll(StreamUtils.deepCopyList(settingInfo.getChildSettings()));
            } catch (IOException | ClassNotFoundException ignored) {
            }
            cheatItems.addAll(sortSelectedFirst(copied));
            // 初始化适配器
            adapter = new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameCheatChildBinding, BaseVM<?>, CheatItem>(R.layout.item_rv_simulator_game_cheat_child, cheatItems, true) {

                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameCheatChildBinding> holder, @SuppressLint("RecyclerView") CheatItem cheatItem, int position) {
                    super.onBindItemView(holder, cheatItem, position);
                    ItemRvSimulatorGameCheatChildBinding childBinding = holder.getBinding();
                    ClickUtils.applySingleDebouncing(new View[]{childBinding.clRoot, childBinding.tvName, childBinding.vPlace},
                            v -> onItemClick(holder, v));
                }

                private void onItemClick(BaseBindingViewHolder holder, View v) {
                    // Reads the holder's position at click time rather than the bound one, because
                    // toggleSelection moves rows and a captured index would be stale. A holder
                    // without a position yields -1, which toggleSelection rejects.
                    EmulationGameSettingMultiChoiceDialogFragment.this.toggleSelection(holder.getAbsoluteAdapterPosition());
                }
            };
            binding.rvContent.setAdapter(adapter);
        }
        // Registered even when settingInfo is null, so the dialog can always be closed.
        ClickUtils.applySingleDebouncing(binding.ivBack, v -> onCancelClick(v));
        ClickUtils.applySingleDebouncing(binding.tvSave, v -> onConfirmClick(v));
    }

    private void onCancelClick(View view) {
        dismissDialog();
    }

    private void onConfirmClick(View view) {
        if (resultCallback != null) {
            // Hands over a new list so later reordering of cheatItems does not change what the
            // caller received; the items themselves are the same objects.
            resultCallback.onResult(new ArrayList<>(cheatItems));
        }
        dismissDialog();
    }

    public final int countSelected() {
        int count = 0;
        for (CheatItem item : cheatItems) {
            if (item != null && item.isSelected()) {
                count++;
            }
        }
        return count;
    }

    public final void toggleSelection(int position) {
        // Guards against stale or missing adapter positions.
        if (position < 0 || position >= cheatItems.size()) {
            return;
        }
        CheatItem item = cheatItems.remove(position);
        item.setSelected(!item.isSelected());
        // countSelected runs after the removal, so the moved item is not counted and the count is
        // exactly the end of the selected block. Example: [S1, S2, U1, U2], toggling U1 at 2 gives
        // [S1, S2, U2], count 2, insert at 2 → [S1, S2, U1, U2]. Toggling S1 at 0 gives [S2, U1,
        // U2], then it goes to index 3 → [S2, U1, U2, S1].
        int targetIndex = item.isSelected() ? countSelected() : cheatItems.size();
        cheatItems.add(targetIndex, item);
        if (adapter != null) {
            // Full refresh because a move shifts the positions of every row between the old and
            // new index.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width wraps content; height is the screen height less two status-bar heights.
                // For example, 2000 − 2 × 60 = 1880 pixels.
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, ScreenUtils.getAppScreenHeight() - ImmersionBar.getStatusBarHeight(activity) * 2);
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_simulator_dialog_content));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_game_cheat_child_list;
    }

    @Override
    public int getTitleId() {
        return -1;
    }
}
