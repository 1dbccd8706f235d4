/*
 * Shows a dialog for binding one chosen role skill to one of five fixed keyboard slots. onCreate2
 * reads the skill list and the index of the skill being edited from the arguments. initView checks
 * them and builds one row per slot. Each row's button calls selectSkill, which binds, unbinds or
 * swaps skills by rewriting the key id and name on the skill objects themselves. Row binding and
 * selectSkill share selectedPosition, the row that holds the chosen skill, and every change ends
 * by passing the whole mutated skillList to the registered listener.
 */
package com.mitanor.market.ui.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorGameOneKeySkillSettingsBinding;
import com.mitanor.market.databinding.ItemSimulatorGameOneKeySkillSettingsBinding;
import com.mitanor.market.repository.entry.SimulatorGameRoleSkillInfo;
import com.mitanor.market.repository.entry.SimulatorSkillSettingsInfo;

import java.util.List;

import viewmodel.BaseVM;

/**
 * <p>模拟器游戏技能一键设置绑定弹窗</p>
 * <p>职责：展示技能绑定列表，支持点击绑定、替换与解除技能，并提供关闭操作</p>
 */
public class SimulatorGameOneKeySkillSettingsDialogFragment extends BaseDialogFragment<DialogSimulatorGameOneKeySkillSettingsBinding, BaseVM> {

    /**
     * Argument keys for the parcelable skill list and the index of the skill this dialog edits; if
     * the list is missing, initView dismisses the dialog.
     */
    public static final String ROLE_SKILL_KEY = "simulator_role_skill";
    public static final String ROLE_SKILL_INDEX_KEY = "simulator_role_skill_index";
    public static final String LOG_TAG = "SimulatorSkillDialog";
    /**
     * Row button labels: the row holding the selected skill offers unbinding, and every other row
     * offers putting the selected skill there.
     */
    public static final String replaceLabel = "替换";
    public static final String unequipLabel = "解除";
    /**一进来是要选择的技能索引，默认是0位置的技能*/
    public int initialSkillIndex;
    /**
     * Skills read from the arguments; their key ids and names are changed in place as keys are
     * bound and cleared, and this list is what the listener receives.
     */
    public List<SimulatorGameRoleSkillInfo> skillList;
    /**
     * Five key slots, one per row, each pointing at the skill bound to that key or at null.
     */
    public ObservableList<SimulatorSkillSettingsInfo> skillSettingsList;
    public BaseRecylerViewBindingAdapter<ItemSimulatorGameOneKeySkillSettingsBinding, BaseVM, SimulatorSkillSettingsInfo> skillAdapter;
    
    /**当前选中的技能*/
    public SimulatorGameRoleSkillInfo selectedSkill;
    
    /**当前选中的技能设置项的位置，默认是不选中*/
    public int selectedPosition = -1;

    /**
     * Optional; notifySkillChanged skips the call while it is null.
     */
    public SkillBindChangeListener skillBindChangeListener;

    public interface SkillBindChangeListener {
        void onSkillsChanged(List<SimulatorGameRoleSkillInfo> skillList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_game_one_key_skill_settings;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.initialSkillIndex = arguments.getInt(ROLE_SKILL_INDEX_KEY, 0);
            // A null list here is caught by initView, which dismisses the dialog.
            this.skillList = arguments.getParcelableArrayList(ROLE_SKILL_KEY);
        }
    }

    @Override
    public void initView() {
        super.initView();
        
        ClickUtils.applyGlobalDebouncing(binding.keyHideView, this::onCloseClick);
        
        // Guards the get below: a missing or empty list, or an index past the end, closes the
        // dialog before any row is built.
        if (skillList == null || skillList.isEmpty() || initialSkillIndex >= skillList.size()) {
            Log.w(LOG_TAG, "技能数据异常，关闭对话框");
            dismiss();
            return;
        }
        
        // Must be set before setupRecyclerView, because row binding compares every slot's skill
        // against selectedSkill.
        selectedSkill = skillList.get(initialSkillIndex);
        populateSkillSettings();
        setupRecyclerView();
    }

    /**
     * 初始化技能设置项列表
     */
    public final void populateSkillSettings() {
        skillSettingsList = new ObservableArrayList<>();
        // Slots use the fixed key ids 3001 to 3005, named S1 to S5; a skill shows in a slot only
        // when its keyBoardKeyId equals the slot's id.
        skillSettingsList.add(createSkillSettings(3001, "S1"));
        skillSettingsList.add(createSkillSettings(3002, "S2"));
        skillSettingsList.add(createSkillSettings(3003, "S3"));
        skillSettingsList.add(createSkillSettings(3004, "S4"));
        skillSettingsList.add(createSkillSettings(3005, "S5"));
    }

    /**
     * 创建技能设置项
     *
     * @param keyBoardKeyId   KeyBoardKeyId参数
     * @param keyBoardKeyName KeyBoardKeyName参数
     * @return 技能设置项
     */
    public final SimulatorSkillSettingsInfo createSkillSettings(int keyBoardKeyId, String keyBoardKeyName) {
        SimulatorSkillSettingsInfo settingsInfo = new SimulatorSkillSettingsInfo();
        settingsInfo.setKeyBoardKeyId(keyBoardKeyId);
        settingsInfo.setKeyBoardKeyName(keyBoardKeyName);
        
        // Takes the first skill with a matching key id and stops, so if two skills share an id,
        // only the earlier one in skillList fills this slot; a skill with id 0 fills no slot.
        for (SimulatorGameRoleSkillInfo skill : skillList) {
            if (keyBoardKeyId == skill.getKeyBoardKeyId()) {
                settingsInfo.setSkill(skill);
                break;
            }
        }
        
        return settingsInfo;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * 初始化RecyclerView
     */
    public final void setupRecyclerView() {
        binding.rvSkill.setLayoutManager(new LinearLayoutManager(getContext()));
        skillAdapter = new BaseRecylerViewBindingAdapter<ItemSimulatorGameOneKeySkillSettingsBinding, BaseVM, SimulatorSkillSettingsInfo>(
                R.layout.item_simulator_game_one_key_skill_settings, skillSettingsList, false) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemSimulatorGameOneKeySkillSettingsBinding> holder,
                                       SimulatorSkillSettingsInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ItemSimulatorGameOneKeySkillSettingsBinding itemBinding = holder.getBinding();
                
                // A row holds the selected skill only if its skill has the same key id and is also
                // equal to selectedSkill.
                boolean hasSkill = item.getSkill() != null
                        && item.getSkill().getKeyBoardKeyId() == selectedSkill.getKeyBoardKeyId()
                        && item.getSkill().equals(selectedSkill);
                
                if (hasSkill) {
                    // Binding records which row holds the selected skill, so that selectSkill
                    // knows which row to swap with; a non-matching row leaves the value alone, and
                    // selectSkill resets it itself.
                    selectedPosition = position;
                    itemBinding.keyHideView.setText(unequipLabel);
                } else {
                    itemBinding.keyHideView.setText(replaceLabel);
                }
                
                // Each rebind attaches a new handler carrying the current item and position.
                ClickUtils.applySingleDebouncing(itemBinding.keyHideView, view -> onSkillButtonClick(item, position, view));
            }

            private void onSkillButtonClick(SimulatorSkillSettingsInfo item, int position, View view) {
                selectSkill(item, position);
            }
        };
        binding.rvSkill.setAdapter(skillAdapter);
    }

    /**
     * 选择技能并实现交换逻辑
     *
     * @param targetItem     目标技能设置项
     * @param targetPosition 目标技能设置项位置
     */
    public final void selectSkill(SimulatorSkillSettingsInfo targetItem, int targetPosition) {
        // There are three cases: clicking the row that holds the selected skill unbinds it; with
        // no recorded row, or the same row, the selected skill moves onto the target key;
        // otherwise the skills of the recorded row and the target row swap.
        boolean isTargetSelected = targetItem.getSkill() != null
                && targetItem.getSkill().getKeyBoardKeyId() == selectedSkill.getKeyBoardKeyId()
                && targetItem.getSkill().equals(selectedSkill);
        
        if (isTargetSelected) {
            targetItem.setSkill(null);
            selectedSkill.setKeyBoardKeyId(0);
            selectedSkill.setKeyBoardKeyName("");
            // Resets any other skill still carrying this slot's key id, so no skill keeps a key
            // whose slot is now empty.
            clearSkillByKeyId(targetItem.getKeyBoardKeyId());
            
            skillSettingsList.set(targetPosition, targetItem);
            skillAdapter.notifyItemChanged(targetPosition);
            // -1 marks that the selected skill is in no row, so the next click takes the move
            // branch.
            selectedPosition = -1;
            notifySkillChanged();
            return;
        }
        
        if (selectedPosition == -1 || selectedPosition == targetPosition) {
            // Clearing must run before the new id is written, or it would reset selectedSkill too.
            // Example: target S3 holds skill B with id 3003; B drops to 0 and leaves the slot, and
            // selectedSkill becomes 3003/S3.
            clearSkillByKeyId(targetItem.getKeyBoardKeyId());
            
            targetItem.setSkill(selectedSkill);
            selectedSkill.setKeyBoardKeyId(targetItem.getKeyBoardKeyId());
            selectedSkill.setKeyBoardKeyName(targetItem.getKeyBoardKeyName());
            
            skillSettingsList.set(targetPosition, targetItem);
            skillAdapter.notifyItemChanged(targetPosition);
            selectedPosition = targetPosition;
            notifySkillChanged();
            return;
        }

        // Swap case. Example: the recorded row S1 (3001) holds A and the target row S4 (3004)
        // holds B; afterwards A has 3004/S4, B has 3001/S1, and selectedPosition is 3. Either
        // skill may be null, so an empty target simply receives A.
        SimulatorSkillSettingsInfo selectedItem = skillSettingsList.get(selectedPosition);
        SimulatorGameRoleSkillInfo tempSkill = selectedItem.getSkill();
        SimulatorGameRoleSkillInfo replaceSkill = targetItem.getSkill();
        
        // Both keys are cleared before the new ids are written, for the same reason as in the move
        // branch; any other skill in skillList holding either key also loses it.
        clearSkillByKeyId(selectedItem.getKeyBoardKeyId());
        clearSkillByKeyId(targetItem.getKeyBoardKeyId());
        
        selectedItem.setSkill(replaceSkill);
        targetItem.setSkill(tempSkill);
        
        if (tempSkill != null) {
            tempSkill.setKeyBoardKeyId(targetItem.getKeyBoardKeyId());
            tempSkill.setKeyBoardKeyName(targetItem.getKeyBoardKeyName());
        }
        
        if (replaceSkill != null) {
            replaceSkill.setKeyBoardKeyId(selectedItem.getKeyBoardKeyId());
            replaceSkill.setKeyBoardKeyName(selectedItem.getKeyBoardKeyName());
        }
        
        // selectedSkill is matched with equals, so its key id and name are set again to the row it
        // now sits in.
        if (selectedSkill.equals(tempSkill)) {
            selectedSkill.setKeyBoardKeyId(targetItem.getKeyBoardKeyId());
            selectedSkill.setKeyBoardKeyName(targetItem.getKeyBoardKeyName());
        } else if (selectedSkill.equals(replaceSkill)) {
            selectedSkill.setKeyBoardKeyId(selectedItem.getKeyBoardKeyId());
            selectedSkill.setKeyBoardKeyName(selectedItem.getKeyBoardKeyName());
        }
        
        // Both rows are rebound so that their labels and selectedPosition reflect the swap.
        skillSettingsList.set(selectedPosition, selectedItem);
        skillSettingsList.set(targetPosition, targetItem);
        skillAdapter.notifyItemChanged(selectedPosition);
        skillAdapter.notifyItemChanged(targetPosition);
        
        selectedPosition = targetPosition;
        notifySkillChanged();
    }

    /**
     * 清除持有指定绑定键的技能，确保每个键只绑定一个技能
     *
     * @param keyBoardKeyId 键盘按键ID参数
     */
    public final void clearSkillByKeyId(int keyBoardKeyId) {
        // Nothing to clear when the list is missing, as it is after onDestroyView.
        if (skillList == null || skillList.isEmpty()) {
            return;
        }

        for (SimulatorGameRoleSkillInfo skill : skillList) {
            // Every matching skill is reset, not just the first; id 0 with an empty name means
            // unbound.
            if (skill.getKeyBoardKeyId() == keyBoardKeyId) {
                skill.setKeyBoardKeyId(0);
                skill.setKeyBoardKeyName("");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With skillList null, notifySkillChanged stops calling the listener; selectedPosition
        // returns to -1, so no row is recorded.
        skillList = null;
        selectedSkill = null;
        skillSettingsList = null;
        skillAdapter = null;
        selectedPosition = -1;
    }

    public void setOnSkillBindChangeListener(SkillBindChangeListener listener) {
        skillBindChangeListener = listener;
    }

    /**
     * Sends the full list after each change, not only the skills that moved.
     */
    public final void notifySkillChanged() {
        if (skillBindChangeListener != null && skillList != null) {
            skillBindChangeListener.onSkillsChanged(skillList);
        }
    }
}
