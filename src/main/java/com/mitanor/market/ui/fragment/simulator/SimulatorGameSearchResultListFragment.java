/*
 * Shows simulator-game search results as a list where each row can download the game or open its
 * detail screen. onCreate2 copies the classify id and search keyword from the fragment arguments
 * into the view model. onLazyLoad shows the loading page and calls search(), and onRetry shows it
 * again and goes through resetPaging(). initView builds the list part, whose adapter is backed
 * directly by viewModel.getItems(), so changes to that list drive the rows.
 */
package com.mitanor.market.ui.fragment.simulator;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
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
import com.mitanor.market.viewmodel.fragment.simulator.SimulatorGameSearchListVM;

import viewmodel.BaseVM;

/**
 * 模拟器游戏搜索结果页面
 */
public class SimulatorGameSearchResultListFragment extends BaseSimulatorDownloadFragment<FragmentSimulatorDownloadManagerBinding, SimulatorGameSearchListVM> {
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Arguments can be null when the fragment is created without a bundle; type and keyword
        // then keep their view-model values. containsKey guards each read because getInt would
        // otherwise store 0 and getString null for an absent key.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("up_classify_id")) {
                viewModel.getType().set(arguments.getInt("up_classify_id"));
            }
            if (arguments.containsKey("search_edit_key")) {
                viewModel.getKeyword().set(arguments.getString("search_edit_key"));
            }
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The loading page is shown first so the retry has visible feedback; the reload itself
        // goes through viewModel.resetPaging().
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoadingPage();
        viewModel.search();
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter holds viewModel.getItems() itself rather than a copy, and the part is
        // attached to the included refresh layout.
        new SrlCommonPart<>(context, activity, viewModel).setMult(false)
                .setRecyclerAdapter(new BaseRecyclerViewSimulatorDownloadBindingAdapter<ItemRvSimulatorNormalDownloadBinding, BaseVM<?>, AppJsonSimulator>(R.layout.item_rv_simulator_normal_download, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorNormalDownloadBinding> holder, AppJsonSimulator appJsonSimulator, int position) {
                        super.onBindItemView(holder, appJsonSimulator, position);
                        ItemRvSimulatorNormalDownloadBinding binding = holder.getBinding();
                        //标签
                        ViewUtils.setupGameLabels(appJsonSimulator.getCategories(), binding.includeGameLabel);
                        //游戏标题
                        ViewUtils.setLabel(binding.tvGameTitle, appJsonSimulator.getTitle(), appJsonSimulator.getTitleColor());
                        //下载进度
                        bindSimulatorDownloadHelper(SimulatorGameSearchResultListFragment.this.retroViewData, holder, binding.dpbGame, appJsonSimulator);

                        // Tapping either the row root or its checkbox opens the detail screen, and
                        // global debouncing shares one window across all views, so a quick second
                        // tap anywhere is ignored.
                        ClickUtils.applyGlobalDebouncing(
                                new View[]{binding.clRoot, binding.cbSelected},
                                view -> onDetailClick(appJsonSimulator, view)
                        );
                    }

                    private void onDetailClick(AppJsonSimulator appJsonSimulator, View view) {
                        SimulatorGameDetailActivity.start(appJsonSimulator.getId());
                    }
                })
                .attachBinding(binding.includeSrlCommon);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simulator_download_manager;
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}
