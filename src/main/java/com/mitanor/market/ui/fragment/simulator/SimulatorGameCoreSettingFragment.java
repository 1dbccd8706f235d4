/*
 * Shows the choosable values of one emulator core variable as a single-choice list, and can also
 * show a second variable as an on/off switch. onCreate2 reads the core name and the two variables
 * from the arguments. initView works out the current choice from the system preferences, fills the
 * list and wires the row and switch clicks. Each click saves the new value to preferences and
 * passes the updated variable to the listener, which must be set through setListener to receive
 * changes. The main variable argument must be supplied, because initView reads it with no null
 * check.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorGameCoreSettingBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameCoreSettingBinding;
import com.mitanor.market.simulator.bean.CoreVariable;
import com.mitanor.market.simulator.bean.VariableItem;

import java.util.List;

import viewmodel.BaseVM;

import app.prefs.PrefFileNames;

public class SimulatorGameCoreSettingFragment extends BaseFragment<FragmentSimulatorGameCoreSettingBinding, BaseVM<?>> {
    /**
     * Optional variable shown as the top-right switch; when it is null, the switch group is
     * hidden.
     */
    public CoreVariable topRightCoreVariable;

    public interface CoreSettingListener {
        void onVariableChanged(String coreName, CoreVariable variable);
    }

    /**
     * When this is null, a row click still saves the value to preferences, but coreVariable is not
     * updated and no one is notified.
     */
    public CoreSettingListener listener;
    public String coreName;
    public ObservableList<VariableItem> variableItems;
    public CoreVariable coreVariable;
    /**
     * Index in variableItems of the row now marked selected, or -1 for none; a row click uses it
     * to clear the old row.
     */
    public int selectedPosition = -1;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Each key is read only when present, so an absent key leaves its field null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("simulator_game_core_name")) {
                coreName = arguments.getString("simulator_game_core_name");
            }
            if (arguments.containsKey("simulator_game_top_right_core_variable")) {
                topRightCoreVariable = arguments.getParcelable("simulator_game_top_right_core_variable");
            }
            if (arguments.containsKey("simulator_game_core_variable")) {
                coreVariable = arguments.getParcelable("simulator_game_core_variable");
            }
        }
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_core_setting;
    }

    public void setListener(CoreSettingListener listener) {
        this.listener = listener;
    }

    @NonNull
    public final Pair<Integer, List<VariableItem>> resolveSelection(CoreVariable coreVariable) {
        List<VariableItem> cachedVariablesItemList = coreVariable.getVariables();
        String value = SPUtils.getInstance(PrefFileNames.systemPrefsName).getString(coreVariable.getSpKey(), coreVariable.getValue());
        int newSelectedPosition = coreVariable.getSelectedIndex();
        // When the stored index is not below the list size, the items are left as they are and
        // that index is returned as is.
        if (newSelectedPosition < cachedVariablesItemList.size()) {
            for (int i = 0; i < cachedVariablesItemList.size(); i++) {
                VariableItem variableItem = cachedVariablesItemList.get(i);
                // TextUtils.equals also counts two null values as equal.
                boolean isItemSelected = TextUtils.equals(variableItem.getValue(), value);
                if (isItemSelected) {
                    newSelectedPosition = i;
                    variableItem.setSelected(true);
                } else {
                    variableItem.setSelected(false);
                }
                cachedVariablesItemList.set(i, variableItem);
            }
        }
        coreVariable.setSelectedIndex(newSelectedPosition);
        coreVariable.setVariables(cachedVariablesItemList);
        return new Pair<>(newSelectedPosition, cachedVariablesItemList);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();
        binding.mtvTitle.setText(coreVariable.getDescription());
        variableItems = new ObservableArrayList<>();
        // With an empty server key the list stays empty and selectedPosition stays -1.
        if (!TextUtils.isEmpty(coreVariable.getServerKey())) {
            Pair<Integer, List<VariableItem>> selected = resolveSelection(coreVariable);

            selectedPosition = selected.first;
            variableItems.addAll(selected.second);
        }
        if (topRightCoreVariable != null) {
            Pair<Integer, List<VariableItem>> selected = resolveSelection(topRightCoreVariable);
            binding.tvDesc.setText(topRightCoreVariable.getDescription());
            // The switch shows as on only when the resolved index is 1, that is, when the stored
            // value matches the second item.
            binding.scOpen.setChecked(selected.first == 1);
            binding.groupTopRight.setVisibility(View.VISIBLE);
        } else {
            binding.groupTopRight.setVisibility(View.GONE);
        }


        // 先创建LinearLayoutManager对象
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.rvContent.getContext());
        // Scrolls to the index that resolveSelection just wrote back, so the selected row is in
        // view when the list opens.
        linearLayoutManager.scrollToPosition(coreVariable.getSelectedIndex());
        binding.rvContent.setLayoutManager(linearLayoutManager);
        binding.rvContent.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameCoreSettingBinding, BaseVM<?>, VariableItem>(R.layout.item_rv_simulator_game_core_setting, variableItems, true) {

            @Override
            public void onBindItemView(@NonNull BaseBindingViewHolder<ItemRvSimulatorGameCoreSettingBinding> holder, @SuppressLint("RecyclerView") VariableItem item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvSimulatorGameCoreSettingBinding binding = holder.getBinding();
                // Debouncing all three views of the row means a quick double tap counts as one
                // click.
                ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.tvName, binding.vPlace}, view -> {
                    onItemClick(item, position, view);
                });
            }

            private void onItemClick(VariableItem item, int position, View view) {
                // Tapping a row that is already selected does nothing.
                if (!item.isSelected()) {
                    // The bounds check skips the clearing step when nothing was selected (-1).
                    if (selectedPosition >= 0 && selectedPosition < variableItems.size()) {
                        VariableItem defaultVariableItem = items.get(selectedPosition);
                        if (defaultVariableItem != null && defaultVariableItem.isSelected()) {
                            defaultVariableItem.setSelected(false);
                            variableItems.set(selectedPosition, defaultVariableItem);
                            notifyItemChanged(selectedPosition);

                        }
                    }
                    item.setSelected(true);
                    variableItems.set(position, item);
                    notifyItemChanged(position);
                    selectedPosition = position;

                    // The value is saved before the listener check, so it is kept even when no
                    // listener is set.
                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put(coreVariable.getSpKey(), item.getValue());
                    if (listener != null) {
                        // Only the resolution setting is also written to the simulator preferences
                        // under the variable's plain key, and the user sees a toast.
                        if (TextUtils.equals(coreVariable.getServerKey(), "menu_psp_internal_resolution")) {
                            SPUtils.getInstance(PrefFileNames.simulatorPrefsName).put(coreVariable.getKey(), item.getValue());
                            Toast.makeText(context, "分辨率已改变, 正在适配中....", Toast.LENGTH_SHORT).show();
                        }
                        coreVariable.setSelectedIndex(position);
                        coreVariable.setValue(item.getValue());
                        coreVariable.setVariables(variableItems);
                        listener.onVariableChanged(coreName, coreVariable);
                    }
                }
            }
        });

        ClickUtils.applySingleDebouncing(binding.viewOpen, view -> {
            onSwitchClick(view);
        });
    }

    private void onSwitchClick(View view) {
        // The switch is flipped first, so the position is read from the new state: on selects the
        // second item (1), off selects the first (0).
        binding.scOpen.setChecked(!binding.scOpen.isChecked());
        // 开关打开对应第二项，关闭对应第一项
        int position = binding.scOpen.isChecked() ? 1 : 0;
        List<VariableItem> variables = topRightCoreVariable.getVariables();
        for (int i = 0; i < variables.size(); i++) {
            variables.get(i).setSelected(i == position);
        }
        VariableItem currentItem = variables.get(position);
        currentItem.setSelected(true);
        topRightCoreVariable.setSelectedIndex(position);
        topRightCoreVariable.setValue(currentItem.getValue());
        variables.set(position, currentItem);
        topRightCoreVariable.setVariables(variables);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put(topRightCoreVariable.getSpKey(), currentItem.getValue());
        if (listener != null) {
            // A Handler created here posts to the current thread's looper and calls notifyListener
            // 50 ms later.
            new Handler().postDelayed(this::notifyListener, 50);
        }
    }

    /**
     * Runs only from the delayed post in onSwitchClick, after listener was checked for null.
     */
    private void notifyListener() {
        listener.onVariableChanged(coreName, topRightCoreVariable);
    }
}
