/*
 * Recommendation tab that shows the view model's items in a multi-type list with pull-to-refresh
 * and no load-more. The first load runs in onLazyLoad, which shows the loading page and asks the
 * view model for tab info.
 */
package com.mitanor.market.ui.fragment.simulator;

import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentHomeNewGameBinding;
import com.mitanor.market.ui.fragment.BaseSimulatorDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorHomeVM;

/**
 * 模拟器首页：推荐
 */
public class SimulatorHomeRecommendFragment
        extends BaseSimulatorDownloadFragment<FragmentHomeNewGameBinding, SimulatorHomeVM> {

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry repeats the lazy-load steps, showLoadingPage then a request, but calls resetPaging instead of
        // fetchTabInfo.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new_game;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The adapter is built over viewModel.getItems(), so the list shows whatever the view
        // model puts there; load-more is off, so only a refresh fetches data again.
        new SrlCommonPart<>(context, activity, viewModel)
                .setFooterGrey(true)
                .setMult(true)
                .setEnableLoadMore(false)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                .attachBinding(binding.includeSrlCommon);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoadingPage();
        viewModel.fetchTabInfo();
    }
}
