/*
 * Lists simulator games that have local updates. On lazy load the fragment shows a loading page
 * and loadLocalUpdates fills the view model's items. An inline adapter binds each game's colored
 * title, its category labels, and its download progress through bindSimulatorDownloadHelper with
 * the fragment's holder cache. Tapping a row opens the game detail screen. Unlike the completed
 * list, rows hold bare AppJsonSimulator entries and have no long-press uninstall.
 */
package com.mitanor.market.ui.fragment.simulator;

import androidx.collection.SparseArrayCompat;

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
import com.mitanor.market.viewmodel.fragment.simulator.SimulatorGameUpdateMangerVM;

import viewmodel.BaseVM;
/**
 * des:游戏更新
 */
public class SimulatorDownloadGameUpdateFragment extends BaseSimulatorDownloadFragment<FragmentSimulatorDownloadManagerBinding, SimulatorGameUpdateMangerVM> {

    //供列表适配器访问
    public static SparseArrayCompat getHolderCache(SimulatorDownloadGameUpdateFragment fragment) {
        // Returns retroViewData, which the inline adapter hands to bindSimulatorDownloadHelper on
        // every bind.
        return fragment.retroViewData;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // showLoadingPage runs before loadLocalUpdates, in the same order as the completed-download
        // fragment.
        showLoadingPage();
        viewModel.loadLocalUpdates();
    }

    @Override
    public void initView() {
        super.initView();
        SrlCommonPart srlCommonPart = new SrlCommonPart<>(context, activity, viewModel);
        srlCommonPart.setMult(false).
                setEnableLoadMore(false).
                setRecyclerAdapter(new BaseRecyclerViewSimulatorDownloadBindingAdapter<ItemRvSimulatorNormalDownloadBinding, BaseVM<?>, AppJsonSimulator>(R.layout.item_rv_simulator_normal_download, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorNormalDownloadBinding> holder, AppJsonSimulator item, int position) {
                        super.onBindItemView(holder, item, position);
                        ItemRvSimulatorNormalDownloadBinding downloading = holder.getBinding();

                        ViewUtils.setLabel(downloading.tvGameTitle, item.getTitle(), item.getTitleColor());

                        ViewUtils.setupGameLabels(item.getCategories(), downloading.includeGameLabel);

                        // The qualified this is needed because, inside the anonymous adapter,
                        // plain this refers to the adapter and not the fragment.
                        bindSimulatorDownloadHelper(SimulatorDownloadGameUpdateFragment.getHolderCache(SimulatorDownloadGameUpdateFragment.this), holder, downloading.dpbGame, item);
                        // Global debouncing shares one cooldown across all globally debounced
                        // views, so a quick second tap on any of them is dropped.
                        ClickUtils.applyGlobalDebouncing(downloading.clRoot, v -> {
                            SimulatorGameDetailActivity.start(item.getId());
                        });
                    }
                }).
                attachBinding(binding.includeSrlCommon);
    }

    @Override
    public boolean isEventBusEnabled() {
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
