/*
 * Shows one-key skill settings for a simulator game: a stored on/off switch, a horizontal strip of
 * roles and a three-column grid of the chosen role's skills. Both strips are built over lists
 * returned by the view model. Picking a role clears the skill list, asks the view model to select
 * that role and refreshes the grid. Tapping a skill opens a settings dialog with a copy of the
 * skills; a bound result replaces the grid's data, and closing the dialog asks the view model to
 * cache. When the view is destroyed, the saved skill map goes to the registered listener, which
 * also hears switch changes.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorCameOneKeySkillBinding;
import com.mitanor.market.databinding.ItemSimulatorGameRoleBinding;
import com.mitanor.market.databinding.ItemSimulatorGameRoleSkillBinding;
import com.mitanor.market.repository.entry.SimulatorGameRoleInfo;
import com.mitanor.market.repository.entry.SimulatorGameRoleSkillInfo;
import com.mitanor.market.ui.dialog.SimulatorGameOneKeySkillSettingsDialogFragment;
import com.mitanor.market.utils.StreamUtils;
import com.mitanor.market.viewmodel.fragment.simulator.SimulatorGameOneKeySkillVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import viewmodel.BaseVM;

public class SimulatorGameOneKeySkillFragment
        extends BaseFragment<FragmentSimulatorCameOneKeySkillBinding, SimulatorGameOneKeySkillVM> {
    public static final String KEYBOARD_SCENE_TAG = "simulator_game_core_keyboard";
    /**
     * Adapter position of the enlarged role, or -1 when no role is chosen; it is compared on every
     * role bind.
     */
    public int selectedIndex = -1;
    /**
     * Host callback. It is cleared in onDestroyView after it receives the saved skills, so it must
     * be set again for a recreated view.
     */
    public SkillChangeListener skillChangeListener;
    /**
     * Kept as a field so the role click and the dialog callback can refresh the grid; it exists
     * only after initSkillGrid runs.
     */
    public BaseRecylerViewBindingAdapter<ItemSimulatorGameRoleSkillBinding, BaseVM, SimulatorGameRoleSkillInfo> skillAdapter;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) return;
        // The appId is read only when the key is present; setupSkillSwitch later builds its
        // storage key from it.
        if (arguments.containsKey("appId")) {
            viewModel.setAppId(arguments.getInt("appId", 0));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_came_one_key_skill;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
        setupSkillSwitch();
        setupRoleList();
        initSkillGrid();
        viewModel.loadSkillsFromServer();
        ClickUtils.applyGlobalDebouncing(binding.resetText, this::onResetClicked);
    }

    /**
     * 连招开关：key 使用 "simulator_keyboard_skill_switch_" + appId
     */
    public final void setupSkillSwitch() {
        // The state is stored per app and defaults to off; for example, appId 7 gives the key
        // simulator_keyboard_skill_switch_7.
        String switchKey = "simulator_keyboard_skill_switch_" + viewModel.getAppId();
        binding.skillSwitch.setChecked(SPUtils.getInstance().getBoolean(switchKey, false));

        // The listener is attached after setChecked, so restoring the stored state neither writes
        // it back nor notifies the host.
        binding.skillSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                onSkillSwitchChanged(switchKey, buttonView, isChecked));
    }

    private void onSkillSwitchChanged(String key, CompoundButton buttonView, boolean isChecked) {
        // Each toggle is stored first, then passed to the host if one is registered.
        SPUtils.getInstance().put(key, isChecked);
        if (skillChangeListener != null) {
            skillChangeListener.onSwitchChanged(isChecked);
        }
    }

    public final void setupRoleList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.gameRoleRv.setLayoutManager(layoutManager);
        BaseRecylerViewBindingAdapter<ItemSimulatorGameRoleBinding, BaseVM, SimulatorGameRoleInfo> gameRoleAdapter =
                new BaseRecylerViewBindingAdapter<ItemSimulatorGameRoleBinding, BaseVM, SimulatorGameRoleInfo>(
                        R.layout.item_simulator_game_role, viewModel.getRoles(), true) {

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemSimulatorGameRoleBinding> holder,
                                               SimulatorGameRoleInfo item, int pos) {
                        ItemSimulatorGameRoleBinding bind = holder.getBinding();
                        // Holders are recycled, so every bind resets the scale to normal, and only
                        // the selected position is enlarged again.
                        holder.itemView.setScaleX(1.0f);
                        holder.itemView.setScaleY(1.0f);
                        // The scale-up is posted so it starts after the item is laid out, growing
                        // from 1.0 to 1.1.
                        if (selectedIndex == pos) {
                            // 恢复视图项放大
                            holder.itemView.post(() -> animateScale(holder.itemView, true));
                        }
                        ClickUtils.applySingleDebouncing(bind.roleIcon, view -> onRoleClicked(pos, item, view));
                        holder.itemView.setOnTouchListener((v, event) -> onRoleTouch(pos, v, event));
                    }

                    private void onRoleClicked(int adapterPosition, SimulatorGameRoleInfo item, View view) {
                        // Tapping the role that is already selected does nothing, so its skill
                        // list is not cleared and reloaded.
                        if (selectedIndex == adapterPosition) {
                            return;
                        }
                        // 清除上一个选中项放大
                        int oldIndex = selectedIndex;
                        // Rebinding the old position shrinks it and rebinding the new one enlarges
                        // it; for example, moving from 2 to 5 returns item 2 to normal size and
                        // grows item 5.
                        selectedIndex = adapterPosition;
                        notifyItemChanged(oldIndex);
                        // 设置新选中项放大
                        notifyItemChanged(selectedIndex);
                        // The shared skill list is emptied before the new role is selected, and
                        // the grid is refreshed right after.
                        SimulatorGameOneKeySkillFragment.this.viewModel.getSkills().clear();
                        SimulatorGameOneKeySkillFragment.this.viewModel.selectRole(item.getChaValue());
                        skillAdapter.notifyDataSetChanged();
                    }

                    private boolean onRoleTouch(int adapterPosition, View v, MotionEvent event) {
                        // Only when the finger lifts or the gesture is cancelled does a role that
                        // is not selected ease back to normal size.
                        if (event.getAction() == MotionEvent.ACTION_CANCEL
                                || event.getAction() == MotionEvent.ACTION_UP) {
                            // 非选中项恢复
                            if (selectedIndex != adapterPosition) {
                                animateScale(v, false);
                            }
                        }
                        // Returning false leaves the touch unconsumed, so normal handling
                        // continues.
                        return false;
                    }
                };
        binding.gameRoleRv.setAdapter(gameRoleAdapter);
    }

    public final void animateScale(View target, boolean scaleUp) {
        target.clearAnimation();
        // Each axis animates from the view's current scale over 200 ms, so an interrupted grow or
        // shrink continues from where it stopped.
        float targetScale = scaleUp ? 1.1f : 1.0f;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", target.getScaleX(), targetScale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", target.getScaleY(), targetScale);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(200);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
    }

    /**
     * 初始化技能列表（3列网格）
     */
    public final void initSkillGrid() {
        // With no item animator and a fixed size, the notifyDataSetChanged calls redraw the grid
        // without change animations.
        binding.gameRoleSkillsRv.setItemAnimator(null);
        binding.gameRoleSkillsRv.setHasFixedSize(true);
        binding.gameRoleSkillsRv.setLayoutManager(new GridLayoutManager(context, 3));
        skillAdapter =
                new BaseRecylerViewBindingAdapter<ItemSimulatorGameRoleSkillBinding, BaseVM, SimulatorGameRoleSkillInfo>(
                        R.layout.item_simulator_game_role_skill, viewModel.getSkills(), true) {
                    @Override
                    public void onBindItemView(
                            BaseBindingViewHolder<ItemSimulatorGameRoleSkillBinding> holder,
                            SimulatorGameRoleSkillInfo item,
                            int pos) {
                        // Global debouncing blocks rapid repeated taps, so several dialogs are not
                        // opened at once.
                        ClickUtils.applyGlobalDebouncing(holder.itemView, view -> onSkillClicked(pos, view));
                    }

                    private void onSkillClicked(int adapterPosition, View view) {
                        // 点击技能项：弹出对话框进行绑定
                        List<SimulatorGameRoleSkillInfo> raw = SimulatorGameOneKeySkillFragment.this.viewModel.getSkills();
                        // The live list is passed on; showSkillSettingsDialog copies it before
                        // handing it to the dialog.
                        showSkillSettingsDialog(adapterPosition, raw);
                    }
                };
        binding.gameRoleSkillsRv.setAdapter(skillAdapter);
    }

    public final void showSkillSettingsDialog(int viewPos, List<SimulatorGameRoleSkillInfo> skills) {
        FragmentManager fm = getChildFragmentManager();
        String tag = "skill_settings_dialog";
        // A dialog already registered under this tag is reused instead of creating a second
        // instance.
        SimulatorGameOneKeySkillSettingsDialogFragment dlg =
                (SimulatorGameOneKeySkillSettingsDialogFragment) fm.findFragmentByTag(tag);
        if (dlg == null) {
            dlg = new SimulatorGameOneKeySkillSettingsDialogFragment();
        }
        List<SimulatorGameRoleSkillInfo> copy;
        try {
            // The dialog receives a deep copy, so the grid's objects stay unchanged until a bound
            // result comes back. If copying throws, a new list holding the same objects is used
            // instead.
            copy = StreamUtils.deepCopyList(skills);
        } catch (Exception e) {
            copy = new ArrayList<>(skills);
        }
        Bundle args = new Bundle();
        args.putParcelableArrayList("simulator_role_skill", (ArrayList<? extends Parcelable>) copy);
        // The index tells the dialog which skill was tapped.
        args.putInt("simulator_role_skill_index", viewPos);
        dlg.setArguments(args);
        // 监听绑定变化，更新主列表
        dlg.setOnSkillBindChangeListener(newSkills -> onSkillListBound(skills, newSkills));
        // 监听对话框 dismiss，触发缓存
        dlg.setOnDismissListener(dialog -> onSettingsDismissed(dialog));
        // A fragment that is already added cannot be shown again, so it is removed first.
        if (dlg.isAdded()) {
            fm.beginTransaction().remove(dlg).commitAllowingStateLoss();
        }
        dlg.show(fm, tag);
        // Running the pending transactions now creates the dialog, so getDialog can return it for
        // the outside-touch setting.
        fm.executePendingTransactions();
        MaterialDialog md = (MaterialDialog) dlg.getDialog();
        if (md != null) {
            md.setCanceledOnTouchOutside(false);
        }
    }

    private void onSettingsDismissed(DialogInterface dialog) {
        // 对话框关闭时立即触发缓存
        viewModel.cacheCurrentSkills();
    }

    private void onSkillListBound(List<SimulatorGameRoleSkillInfo> skills, List<SimulatorGameRoleSkillInfo> newSkills) {
        // Only a non-null result the same size as the list that was sent replaces the grid data;
        // for example, six skills sent and five returned leave the grid unchanged.
        if (newSkills != null && newSkills.size() == skills.size()) {
            viewModel.getSkills().clear();
            viewModel.getSkills().addAll(newSkills);
            skillAdapter.notifyDataSetChanged();
        }
    }

    private void onResetClicked(View v) {
        // Reset clears the enlarged-role marker and leaves the skill data to the view model.
        selectedIndex = -1;
        viewModel.reset();
    }

    @Override
    public void onDestroyView() {
        if (skillChangeListener != null) {
            // The saved skill map goes to the host once, and then the listener is dropped.
            skillChangeListener.onSkillsSaved(viewModel.saveSkills());
            skillChangeListener = null;
        }
        super.onDestroyView();
    }

    public void setOnSkillChangeListener(SkillChangeListener listener) {
        this.skillChangeListener = listener;
    }

/**
 * Callback for switch toggles and for the per-key skill lists saved when the view is destroyed.
 */
public interface SkillChangeListener {
        void onSwitchChanged(boolean enabled);

        void onSkillsSaved(HashMap<Integer, List<SimulatorGameRoleSkillInfo>> skillsData);
    }
}
