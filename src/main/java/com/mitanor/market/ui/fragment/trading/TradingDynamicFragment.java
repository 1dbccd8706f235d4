/*
 * Shows the trading activity feed in a paged, refreshable list that is built only when the
 * fragment is first lazily loaded. onLazyLoad makes the list background transparent, sets up a
 * TradingGamePart with the host fragment and view model, attaches it to the list layout and
 * requests the feed. A retry shows the loading page and resets the view model's paging. The
 * fragment also opts into event-bus delivery and load-state handling.
 */
package com.mitanor.market.ui.fragment.trading;

import androidx.core.content.ContextCompat;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentTradingDynamicBinding;
import com.mitanor.market.ui.part.TradingGamePart;
import com.mitanor.market.viewmodel.fragment.trading.DynamicVM;

/** 交易 动态信息 */
public class TradingDynamicFragment
        extends BaseFragment<FragmentTradingDynamicBinding, DynamicVM> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trading_dynamic;
    }

    // Binds the list view model to the layout and returns its binding variable id.
    @Override
    public int getTitleId() {
        binding.setSrlCommonVM(viewModel);
        return 66;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning true registers this fragment with the base class's event bus handling.
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        // The list is set up here, on the first lazy load, rather than in initView.
        super.onLazyLoad();
        binding.srlCommon.rvList.setBackgroundColor(
                ContextCompat.getColor(context, R.color.transparent));
        // The part receives the host fragment as well as the activity, and is given a type code
        // and a white item background before attaching.
        new TradingGamePart(context, activity, hostFragment, viewModel)
                .setType(
                        101,
                        R.drawable.app_item_white_bg)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .attachBinding(binding.srlCommon);
        viewModel.loadDynamics();
    }

    @Override
    public void onRetry() {
        // The loading page is shown before paging is reset, so the list is covered while the
        // reload runs.
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }
}
