/*
 * Shows one tab's list of collected simulator games, with a multi-select mode in which each row
 * shows a checkbox. The tab id and scene type from the arguments go to the view model, which loads
 * items when the tab is first lazily shown. Selection is kept as ids in selectedIds. Row clicks,
 * newly loaded pages and messages on simulator_show_multi_uninstall_tag all change that set, and
 * the adapter reads it again on every bind to draw the checkboxes. Outside multi-select mode, a
 * row click opens the game's detail page.
 */
package com.mitanor.market.ui.fragment.simulator;

import app.simulator.ResultCallback;
import viewmodel.BaseVM;

import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSimulatorDownloadManagerBinding;
import com.mitanor.market.databinding.ItemRvSimulatorNormalDownloadBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewSimulatorDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseSimulatorDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.simulator.MySimulatorGameCollectListVM;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Triple;

/**
 * <p>
 *
 * @描述: 我的-模拟器-收藏游戏列表fragment
 */
public class MySimulatorGameCollectListFragment
        extends BaseSimulatorDownloadFragment<FragmentSimulatorDownloadManagerBinding, MySimulatorGameCollectListVM> {
    /**
     * 勾选id
     */
    public Set<Integer> selectedIds;
    /**
     * 多选模式
     */
    public boolean multiSelectMode;

    public MySimulatorGameCollectListFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_download_manager;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The set is wrapped as synchronized. It is written from row clicks, page-load callbacks
        // and bus events, and membership follows AppJsonSimulator.getId().
        selectedIds = Collections.synchronizedSet(new HashSet<>());
        Bundle args = getArguments();
        if (args != null && args.containsKey("up_classify_id")) {
            // These keys match the ones written by
            // MySimulatorGameCollectHomeFragment.createTabFragment. The tab id becomes the view
            // model's type.
            viewModel.getType().set(args.getInt("up_classify_id"));
        }
        if (args != null && args.containsKey("arg_scene_type")) {
            // Scene type becomes the view model's mode. It defaults to 2, the same value as the
            // home fragment's DEFAULT_SCENE_TYPE.
            viewModel.getMode().set(args.getInt("arg_scene_type", 2));
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        // Retry shows the loading state and restarts paging in the view model.
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoading();
        // The first load runs only when the tab is lazily shown, not when the fragment is created.
        viewModel.loadData();
    }

    /**
     * Installs a per-page callback in the view model that first updates the selection and then
     * passes the result on. Passing null removes any callback set earlier.
     */
    public void loadSimulators(ResultCallback<Pair<Boolean, List<AppJsonSimulator>>> callback) {
        if (callback != null) {
            viewModel.setPageCallback(result -> dispatchLoadedSimulators(callback, result));
        } else {
            viewModel.setPageCallback(null);
        }
    }

    /**
     * In multi-select mode, every loaded item is marked selected, and the previous selection is
     * cleared first when the result's first value is true. Example: with selection {1, 2}, a
     * result of (true, [3, 4]) leaves {3, 4}, while (false, [3, 4]) leaves {1, 2, 3, 4}. The
     * callback is invoked in every case, including a null result or when multi-select is off.
     */
    private void dispatchLoadedSimulators(ResultCallback callback, Pair<?, ?> result) {
        if (result != null && multiSelectMode) {
            Boolean show = (Boolean) result.first;
            List<AppJsonSimulator> appJsonSimulators = (List<AppJsonSimulator>) result.second;
            if (show && !selectedIds.isEmpty()) {
                selectedIds.clear();
            }
            for (AppJsonSimulator appJsonSimulator : appJsonSimulators) {
                selectedIds.add(appJsonSimulator.getId());
            }
        }
        callback.onResult(result);
    }

    @Override
    public void initView() {
        super.initView();
        new SrlCommonPart<>(context, activity, viewModel)
                .setMult(false)
                .setRecyclerAdapter(new BaseRecyclerViewSimulatorDownloadBindingAdapter<ItemRvSimulatorNormalDownloadBinding, BaseVM<?>, AppJsonSimulator>(R.layout.item_rv_simulator_normal_download, viewModel.getItems(), true) {

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorNormalDownloadBinding> holder, AppJsonSimulator appJsonSimulator, int position) {
                        super.onBindItemView(holder, appJsonSimulator, position);
                        ItemRvSimulatorNormalDownloadBinding binding = holder.getBinding();
                        ViewUtils.setLabel(binding.tvGameTitle, appJsonSimulator.getTitle(), appJsonSimulator.getTitleColor());
                        // Checkbox state is read from selectedIds on every bind, so changing the
                        // set and notifying the adapter is enough to redraw it.
                        binding.cbSelected.setChecked(selectedIds.contains(appJsonSimulator.getId()));
                        // 多选时，显示checkbox
                        binding.cbSelected.setVisibility(multiSelectMode ? View.VISIBLE : View.GONE);
                        ViewUtils.setupGameLabels(appJsonSimulator.getCategories(), binding.includeGameLabel);
                        bindSimulatorDownloadHelper(retroViewData, holder, binding.dpbGame, appJsonSimulator);
                        // Root and vSelected clicks share one debounced handler, so rapid repeated
                        // taps are ignored.
                        ClickUtils.applyGlobalDebouncing(new View[]{binding.clRoot, binding.vSelected}, (View v) -> onItemClick(appJsonSimulator, binding, position, v));
                    }

                    // In multi-select mode a click toggles the row's selection; otherwise it opens
                    // the game's detail screen by id.
                    private void onItemClick(AppJsonSimulator appJsonSimulator, ItemRvSimulatorNormalDownloadBinding binding, int position, View v) {
                        int id = appJsonSimulator.getId();
                        if (multiSelectMode) {
                            boolean selected = binding.cbSelected.isChecked();
                            // When the click did not come from the view with id idCbSelected, the
                            // checkbox is flipped here. Otherwise its current checked state is
                            // taken as the new selection.
                            if (v.getId() != R.id.idCbSelected) {
                                selected = !selected;
                                binding.cbSelected.setChecked(selected);
                            }

                            // Keeps selectedIds in step with the checkbox: the id is added on
                            // select and removed on deselect.
                            if (selected && !selectedIds.contains(id)) {
                                selectedIds.add(id);
                            } else if (!selected) {
                                selectedIds.remove(id);
                            }

                            notifyItemChanged(position);
                            // Announces the change on add_uninstall_simulator_data_multi_tag with
                            // the new state, the item and the current row count.
                            BusUtils.post("add_uninstall_simulator_data_multi_tag", new Triple<>(selected, appJsonSimulator, getItemCount()));
                        } else {
                            SimulatorGameDetailActivity.start(appJsonSimulator.getId());
                        }
                    }
                }).attachBinding(binding.includeSrlCommon);
    }

    public List<AppJsonSimulator> getSimulators() {
        return viewModel.getItems();
    }

    public boolean removeSimulators(List<AppJsonSimulator> appJsonSimulatorList) {
        // Removal relies on AppJsonSimulator equality. When the list ends up empty, the view
        // model's show-empty flag is turned on and its has-data flag turned off.
        viewModel.getItems().removeAll(appJsonSimulatorList);
        boolean isShowEmpty = viewModel.getItems().isEmpty();
        if (isShowEmpty) {
            viewModel.getShowEmpty().set(true);
            viewModel.getHasData().set(false);
        }
        return isShowEmpty;
    }

    /**
     * 多选模式
     */
    @BusUtils.Bus(tag = "simulator_show_multi_uninstall_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void showSimulatorUninstall(Pair<Boolean, Boolean> modeWithBool) {
        // The pair's first value turns multi-select mode on or off. Its second value clears the
        // selection when false, and selects every current item when true and the mode is on.
        // Example: (true, true) enters the mode with all rows checked, (true, false) with none,
        // (false, false) leaves it and clears the selection, and (false, true) leaves it with the
        // selection unchanged.
        if (viewModel != null && modeWithBool != null) {
            multiSelectMode = modeWithBool.first;
            if (!modeWithBool.second) {
                if (!selectedIds.isEmpty()) {
                    selectedIds.clear();
                }
            } else {
                if (multiSelectMode) {
                    for (AppJsonSimulator appJsonSimulator : (List<AppJsonSimulator>) viewModel.getItems()) {
                        selectedIds.add(appJsonSimulator.getId());
                    }
                }
            }
            // Every row is rebound so checkbox visibility and state match the new mode and
            // selection.
            if (binding != null && binding.includeSrlCommon.rvList.getAdapter() != null) {
                binding.includeSrlCommon.rvList.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
