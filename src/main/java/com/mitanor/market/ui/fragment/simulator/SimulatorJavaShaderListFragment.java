/*
 * Lists Java emulator shader settings as switch rows for one shader type, read from the
 * archive_type and java_game_config_dir arguments and handed to the view model. onViewReady shows
 * the loading page and calls loadShaderList. Tapping a row checks the index and whether that
 * shader is enabled, passes the view model's shader infos to Canvas.setShaderFilters, then moves
 * the single selected mark from the old row to the tapped row. The top hint text depends on
 * archiveType through describeFilter.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorGameCheatListBinding;
import com.mitanor.market.databinding.ItemRvEmuJavaShaderSettingSwitchBinding;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.simulator.vm.JavaShaderListVM;
import com.mitanor.market.ui.part.SrlCommonPart;

import app.storage2.ToastHelper;

import javax.microedition.lcdui.Canvas;

import viewmodel.BaseVM;

/**
 * Java 模拟器滤镜列表
 */
public class SimulatorJavaShaderListFragment extends BaseFragment<FragmentSimulatorGameCheatListBinding, JavaShaderListVM> {
    /**
     * Stays null when the fragment has no arguments; becomes "" when the arguments lack the key.
     */
    public String configDir;
    /**
     * Defaults to 0 when absent, which describeFilter treats as the high-definition filter type.
     */
    public int archiveType;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            archiveType = bundle.getInt("archive_type", 0);
            configDir = bundle.getString("java_game_config_dir", "");
        }
        // Type and path are set here, before onViewReady starts loadShaderList.
        viewModel.setShaderType(archiveType);
        viewModel.setConfigPath(configDir);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_game_cheat_list;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Unlike onViewReady, retry calls resetPaging and does not show the loading page first.
        viewModel.resetPaging();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        showLoadingPage();
        viewModel.loadShaderList();
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        super.initView();
        binding.srlBinding.rvList.setLayoutManager(new LinearLayoutManager(context));

        // 列表排在顶部提示下方，空数据提示在父布局中靠下显示
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.clRoot);
        set.connect(R.id.idSrl, ConstraintSet.TOP, R.id.idTvTopHint, ConstraintSet.BOTTOM);
        set.connect(R.id.idTvNoData, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(R.id.idTvNoData, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        // A bias of 0.75 puts the empty-state text three quarters of the way from the parent's top
        // to its bottom.
        set.setVerticalBias(R.id.idTvNoData, 0.75f);
        set.applyTo(binding.clRoot);
        binding.tvTopHint.setText(describeFilter());
        binding.srlBinding.ivNoData.setImageResource(R.drawable.ic_simulator_state_no_data);
        binding.srlBinding.tvNoData.setText("暂无相关滤镜");
        binding.srlBinding.tvNoData.setTextColor(ContextCompat.getColor(context, R.color.black_9));
        // 10 dp is converted to pixels for the top padding, so the first row sits below the hint
        // with a gap.
        binding.srlBinding.rvList.setPadding(0, SizeUtils.dp2px(10.0f), 0, 0);
        binding.clRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.srlBinding.srlRefresh.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));
        binding.srlBinding.rvList.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_simulator_game_menu_content));

        // Single-type adapter over viewModel.getItems(); each row is bound as a
        // SettingInfo.BooleanSetting, and load-more is disabled because the whole list comes from
        // one load.
        new SrlCommonPart<>(context, activity, viewModel)
                .setMult(false)
                .setFooterBgResId(R.color.transparent_fixed)
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmuJavaShaderSettingSwitchBinding, BaseVM<?>, SettingInfo.BooleanSetting>(
                        R.layout.item_rv_emu_java_shader_setting_switch,
                        viewModel.getItems(),
                        true) {
                    @Override
                    public void onBindItemView(
                            BaseBindingViewHolder<ItemRvEmuJavaShaderSettingSwitchBinding> holder,
                            @SuppressLint("RecyclerView") SettingInfo.BooleanSetting itemData,
                            int position) {
                        super.onBindItemView(holder, itemData, position);
                        ItemRvEmuJavaShaderSettingSwitchBinding itemBinding = holder.getBinding();
                        // Both the row and its switch lead to the same handler; global debouncing
                        // shares one interval across all views, so quick taps on different rows
                        // count as one.
                        ClickUtils.applyGlobalDebouncing(new View[]{itemBinding.rootLayout, itemBinding.enableView},
                                v -> onSettingClicked(itemData, position, v));
                    }

                    private void onSettingClicked(SettingInfo.BooleanSetting itemData, int position, View v) {
                        applyShaderSetting(itemData, position);
                    }

                    // Steps run in order: an invalid index stops silently, a disabled shader shows
                    // the save-failed toast and leaves selection unchanged, and only after Canvas
                    // receives the shader infos does the selection move.
                    public final void applyShaderSetting(SettingInfo.BooleanSetting itemData, int position) {
                        if (!SimulatorJavaShaderListFragment.this.viewModel.isValidIndex(position)) {
                            return;
                        }
                        if (!SimulatorJavaShaderListFragment.this.viewModel.isShaderEnabled(position)) {
                            ToastHelper.showIfNotEmpty("滤镜保存失败");
                            return;
                        }
                        Canvas.setShaderFilters(SimulatorJavaShaderListFragment.this.viewModel.getShaderInfos());
                        updateSelection(itemData, position);
                    }

                    // Keeps at most one selected row: with selectedIndex 1 and a tap on row 3, row
                    // 1 is cleared and rebound, row 3 is marked and rebound, and selectedIndex
                    // becomes 3; a negative index means nothing was selected, and tapping the
                    // selected row clears it and then marks it again.
                    public final void updateSelection(SettingInfo.BooleanSetting itemData, int position) {
                        int selectedIndex = SimulatorJavaShaderListFragment.this.viewModel.getSelectedIndex();
                        if (selectedIndex >= 0) {
                            SettingInfo.BooleanSetting selected = (SettingInfo.BooleanSetting) SimulatorJavaShaderListFragment.this.viewModel.getItems().get(selectedIndex);
                            if (selected != null && selected.isSelected()) {
                                selected.setSelected(false);
                                SimulatorJavaShaderListFragment.this.viewModel.getItems().set(selectedIndex, selected);
                                notifyItemChanged(selectedIndex);
                            }
                        }
                        itemData.setSelected(true);
                        SimulatorJavaShaderListFragment.this.viewModel.getItems().set(position, itemData);
                        notifyItemChanged(position);
                        SimulatorJavaShaderListFragment.this.viewModel.setSelectedIndex(position);
                    }
                })
                .attachBinding(binding.srlBinding);
    }

    /**
     * Maps archiveType 0 to the high-definition hint and 2 to the LUT hint; any other value, such
     * as 1, gets the effects hint.
     */
    public final String describeFilter() {
        if (archiveType == 0) {
            return "高清滤镜适合像素游戏，建议关闭双线性过滤。";
        }
        if (archiveType == 2) {
            return "LUT 滤镜用于调整画面色彩，可与高清和特效滤镜组合。";
        }
        return "特效滤镜包含 CRT、LCD、扫描线、锐化等效果。";
    }
}
