/*
 * Shows a bottom sheet of filter groups, each a row of tabs where exactly one tab per group is
 * meant to be selected, and hands the result back through a callback. onCreate2 creates the shared
 * state and reads optional preset groups from the arguments; initView then either uses those
 * groups or builds three default groups, and setupFilterList binds them to a nested list.
 * filterParams, selectedPositions and filterValues are shared by initial setup, tab clicks and
 * reset, and are kept in step by initParamSelection and updateTabSelection. Confirm and close both
 * report through onSureCallback before dismissing.
 */
package com.mitanor.market.ui.dialog;

import viewmodel.BaseVM;
import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorGameClassifyFilterBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameClassifyFilterBinding;
import com.mitanor.market.repository.entry.simulaotr.SimulatorClassifyFilterParam;
import com.mitanor.market.simulator.bean.Tab;
import com.mitanor.market.ui.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 新的筛选对话框
 */
public class AppTypeNewFilterBottomDialogFragment
        extends BaseBottomDialogFragment<DialogSimulatorGameClassifyFilterBinding, BaseVM<?>> {
    /**
     * Receives the group list paired with the key-to-value map on confirm; on close the map half
     * is null.
     */
    public ResultCallback<Pair<List<SimulatorClassifyFilterParam>, Map<String, String>>> onSureCallback;
    public List<SimulatorClassifyFilterParam> officialFilters;
    /**
     * Rows shown by the outer list; a row's index here is the key used in selectedPositions.
     */
    public ObservableList<SimulatorClassifyFilterParam> filterParams;
    /**
     * Maps a row index to the index of the selected tab in that row; reading a missing row gives
     * -1.
     */
    public SparseIntArray selectedPositions;
    /**
     * Maps each group's paramKey to the value of its selected tab, so a later selection in a group
     * overwrites the earlier one.
     */
    public Map<String, String> filterValues;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // These are created before the arguments are read, so they exist even when the early
        // return below is taken; initView and the click handlers assume they are non-null.
        filterParams = new ObservableArrayList<>();
        selectedPositions = new SparseIntArray();
        filterValues = new HashMap<>();

        Bundle bundle = getArguments();
        // Without this argument officialFilters stays null and initView falls back to the default
        // groups.
        if (bundle == null || !bundle.containsKey("official_game_filter")) {
            return;
        }
        officialFilters = bundle.getParcelableArrayList("official_game_filter");
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // 使用传入的过滤器或创建默认过滤器
        if (officialFilters != null && !officialFilters.isEmpty()) {
            // Passing false keeps whatever selection flags the supplied tabs already carry.
            setupFilterList(officialFilters, false);
        } else {
            List<SimulatorClassifyFilterParam> defaultFilters = new ArrayList<>();
            defaultFilters.add(createGameTypeParam());
            defaultFilters.add(createLanguageParam());
            defaultFilters.add(createGameSizeParam());
            // Passing true marks the first tab of each group selected, so filterValues starts as
            // game_type to "0", language to "all" and size to "all".
            setupFilterList(defaultFilters, true);
        }

        ClickUtils.applySingleDebouncing(
                new View[] {binding.ivClose, binding.tvReset, binding.tvSure}, view -> handleClick(view));
    }

    /** 创建游戏类型筛选参数 */
    @NonNull
    public final SimulatorClassifyFilterParam createGameTypeParam() {
        // Each factory builds new objects on every call, so groups built by separate calls share
        // no tabs.
        SimulatorClassifyFilterParam param = new SimulatorClassifyFilterParam();
        param.setParamKey("game_type");
        param.setTitle("游戏类型");
        List<Tab> dataList = new ArrayList<>();
        dataList.add(new Tab(0, "", "全部", "0", true));
        dataList.add(new Tab(1, "", "BT服", "1", false));
        dataList.add(new Tab(2, "", "官服", "2", false));
        dataList.add(new Tab(3, "", "单机", "3", false));
        dataList.add(new Tab(4, "", "模拟器", "4", false));
        param.setDataList(dataList);
        return param;
    }

    /** 创建游戏语言筛选参数 */
    @NonNull
    public final SimulatorClassifyFilterParam createLanguageParam() {
        SimulatorClassifyFilterParam param = new SimulatorClassifyFilterParam();
        param.setParamKey("language");
        param.setTitle("游戏语言");
        List<Tab> dataList = new ArrayList<>();
        dataList.add(new Tab(0, "", "全部", "all", true));
        dataList.add(new Tab(1, "", "简中", "zh_cn", false));
        dataList.add(new Tab(2, "", "繁中", "zh_tw", false));
        dataList.add(new Tab(3, "", "日文", "ja", false));
        dataList.add(new Tab(4, "", "英文", "en", false));
        dataList.add(new Tab(5, "", "韩语", "ko", false));
        dataList.add(new Tab(6, "", "欧洲版", "eu", false));
        param.setDataList(dataList);
        return param;
    }

    /** 创建游戏大小筛选参数 */
    @NonNull
    public final SimulatorClassifyFilterParam createGameSizeParam() {
        SimulatorClassifyFilterParam param = new SimulatorClassifyFilterParam();
        param.setParamKey("size");
        param.setTitle("游戏大小");
        List<Tab> dataList = new ArrayList<>();
        dataList.add(new Tab(0, "", "全部", "all", true));
        dataList.add(new Tab(1, "", "100M以下", "100", false));
        dataList.add(new Tab(2, "", "100M-300M", "100-300", false));
        dataList.add(new Tab(3, "", "300M-500M", "300-500", false));
        dataList.add(new Tab(4, "", "500M-1G", "500-1024", false));
        dataList.add(new Tab(4, "", "1G以上", "1024+", false));
        param.setDataList(dataList);
        return param;
    }

    /** 设置过滤器列表 */
    public final void setupFilterList(
            List<SimulatorClassifyFilterParam> simulatorClassifyFilterParamList,
            boolean hasDefaultSelected) {
        // With no groups nothing is added and no adapter is set.
        if (simulatorClassifyFilterParamList == null || simulatorClassifyFilterParamList.isEmpty()) {
            return;
        }

        for (int i = 0; i < simulatorClassifyFilterParamList.size(); i++) {
            SimulatorClassifyFilterParam simulatorClassifyFilterParam =
                    simulatorClassifyFilterParamList.get(i);
            if (simulatorClassifyFilterParam != null) {
                // The row index comes from filterParams.size() rather than i, so skipped nulls
                // leave no gaps: input [A, null, B] puts A at row 0 and B at row 1, matching the
                // adapter positions.
                filterParams.add(
                        initParamSelection(
                                simulatorClassifyFilterParam,
                                filterParams.size(),
                                hasDefaultSelected));
            }
        }

        // Each outer row binds its own inner adapter over that group's tabs; the inner click
        // handler below captures the row position from this bind.
        binding.rvContent.setAdapter(
                new BaseRecylerViewBindingAdapter<
                        ItemRvSimulatorGameClassifyFilterBinding,
                        BaseVM<?>,
                        SimulatorClassifyFilterParam>(
                        R.layout.item_rv_simulator_game_classify_filter, filterParams, false) {

                    @Override
                    public void onBindItemView(
                            BaseBindingViewHolder<ItemRvSimulatorGameClassifyFilterBinding>
                                    viewHolder,
                            @SuppressLint("RecyclerView") SimulatorClassifyFilterParam param,
                            int position) {
                        super.onBindItemView(viewHolder, param, position);
                        ItemRvSimulatorGameClassifyFilterBinding itemBinding =
                                viewHolder.getBinding();
                        List<Tab> dataList = param.getDataList();
                        // A group with no tab list shows an empty row instead of failing.
                        if (dataList == null) {
                            dataList = new ArrayList<>();
                        }

                        itemBinding.flvContent.setAdapter(
                                new BaseListAdapter<Tab>(dataList, R.layout.item_rv_app_type_size) {
                                    @Override
                                    public void bindItem(ItemHolder holder, int childPosition) {
                                        Tab tab = getItemSafe(childPosition);
                                        if (tab == null) {
                                            return;
                                        }

                                        final TextView textView =
                                                (TextView) holder.findView(R.id.idTvAppTypeSizeName);
                                        textView.setText(tab.getName());

                                        // A null selection flag counts as unselected.
                                        boolean isSelected = Boolean.TRUE.equals(tab.isSelected());
                                        setTabBackground(textView, isSelected);

                                        // The row position and the tab index are captured when the
                                        // tab is bound and are used as the keys into
                                        // selectedPositions.
                                        ClickUtils.applySingleDebouncing(
                                                textView,
                                                v ->
                                                        updateTabSelection(
                                                                tab,
                                                                position,
                                                                childPosition,
                                                                param,
                                                                v));
                                    }

                                    /** 更新标签选中状态 */
                                    private void updateTabSelection(
                                            Tab tab,
                                            int paramPosition,
                                            int tabPosition,
                                            SimulatorClassifyFilterParam param,
                                            View v) {
                                        // Tapping the selected tab does nothing, so a group cannot
                                        // be left empty by tapping; only reset changes it back to
                                        // the first tab.
                                        if (Boolean.TRUE.equals(tab.isSelected())) {
                                            return; // 如果已经选中，不处理
                                        }

                                        // 取消之前选中的标签
                                        int oldSelectedIndex =
                                                selectedPositions.get(paramPosition, -1);
                                        if (oldSelectedIndex >= 0
                                                && oldSelectedIndex < getData().size()) {
                                            Tab oldTab = getItemSafe(oldSelectedIndex);
                                            if (oldTab != null
                                                    && Boolean.TRUE.equals(oldTab.isSelected())) {
                                                oldTab.setSelected(false);
                                                setItem(oldSelectedIndex, oldTab);
                                            }
                                        }

                                        // 选中新的标签
                                        tab.setSelected(true);
                                        setItem(tabPosition, tab);
                                        // Both maps are updated before the tab list is written
                                        // back, and setting the row in the observable filterParams
                                        // is what notifies the outer list of the change.
                                        filterValues.put(param.getParamKey(), tab.getValue());
                                        selectedPositions.put(paramPosition, tabPosition);
                                        param.setDataList(getData());
                                        filterParams.set(paramPosition, param);
                                    }
                                });
                    }
                });
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    public void setOnSureCallback(
            ResultCallback<Pair<List<SimulatorClassifyFilterParam>, Map<String, String>>>
                    onSureCallback) {
        this.onSureCallback = onSureCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_game_classify_filter;
    }

    /** 初始化参数选择状态 */
    public final SimulatorClassifyFilterParam initParamSelection(
            SimulatorClassifyFilterParam param, int position, boolean hasDefaultSelected) {
        List<Tab> dataList = param.getDataList();
        for (int i = 0; i < dataList.size(); i++) {
            Tab tab = dataList.get(i);
            // 设置默认选中状态（第一个为默认）
            if (hasDefaultSelected) {
                // In default mode every tab is overwritten: index 0 becomes selected and all
                // others unselected, whatever they held before.
                tab.setSelected(i == 0);
            }
            // 确保value已设置
            if (TextUtils.isEmpty(tab.getValue())) {
                // A tab with an empty value falls back to its id as text, so a tab with id 3 and
                // no value reports "3".
                tab.setValue(String.valueOf(tab.getId()));
            }
            // 记录选中项
            if (Boolean.TRUE.equals(tab.isSelected())) {
                selectedPositions.put(position, i);
                filterValues.put(param.getParamKey(), tab.getValue());
            }
            // 更新数据状态
            dataList.set(i, tab);
        }
        param.setDataList(dataList);
        return param;
    }

    /** 设置标签背景样式 */
    public final void setTabBackground(TextView textView, boolean isSelected) {
        Context context = textView.getContext();
        Drawable background =
                ContextCompat.getDrawable(
                        context,
                        isSelected
                                ? R.drawable.shape_bg_app_type_selected_3
                                : R.drawable.shape_bg_app_type_unselected_3);
        // Selected tabs get the selected drawable with white text, others the unselected drawable
        // with black_6 text.
        int textColor =
                ContextCompat.getColor(context, isSelected ? R.color.white : R.color.black_6);

        textView.setBackground(background);
        textView.setTextColor(textColor);
    }

    private void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.idTvSure) {
            if (onSureCallback != null) {
                // The live filterParams and filterValues objects are passed, not copies.
                onSureCallback.onResult(new Pair<>(filterParams, filterValues));
            }
            dismissDialog();
        } else if (id == R.id.idTvReset) {
            // Reset is a no-op when there are no rows.
            if (filterParams == null || filterParams.isEmpty()) {
                return;
            }

            if (selectedPositions.size() > 0) {
                // Both maps are emptied first, so after the loop each group contributes exactly
                // the entry for its first tab.
                selectedPositions.clear();
            }

            if (!filterValues.isEmpty()) {
                filterValues.clear();
            }

            List<SimulatorClassifyFilterParam> resetFilterParams = new ObservableArrayList<>();
            for (int i = 0; i < filterParams.size(); i++) {
                SimulatorClassifyFilterParam param = filterParams.get(i);
                // Each group is re-initialised at its existing row index with default selection,
                // which also refills selectedPositions and filterValues.
                resetFilterParams.add(initParamSelection(param, i, true));
            }

            // 更新适配器数据
            if (binding.rvContent.getAdapter() != null) {
                ((BaseRecylerViewBindingAdapter)
                                binding.rvContent.getAdapter())
                        .replaceItems(resetFilterParams);
            }
        } else if (id == R.id.idIvClose) {
            if (onSureCallback != null) {
                // Closing reports the groups with a null map, letting the caller tell close apart
                // from confirm.
                onSureCallback.onResult(new Pair<>(filterParams, null));
            }
            dismissDialog();
        }
    }
}
