/*
 * Shows the user's followed trading games in a list that can be refreshed but not paged further,
 * built the first time the page lazily loads. onLazyLoad attaches a TradingGamePart to the layout
 * and requests the list behind a loading page. onRetry resets paging behind the same loading page.
 */
package com.mitanor.market.ui.fragment.trading;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentTradingAttentionBinding;
import com.mitanor.market.ui.part.TradingGamePart;
import com.mitanor.market.viewmodel.fragment.trading.AttentionVM;

public class AttentionFragment extends BaseFragment<FragmentTradingAttentionBinding, AttentionVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_trading_attention;
    }

    @Override
    public int getTitleId() {
        // Binding the view model here makes it available to the layout whenever the title id is
        // read.
        binding.setSrlCommonVM(viewModel);
        return 191;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry uses the same showLoadingPage-then-load order as onLazyLoad.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // A new list part is built on each lazy load, with type 100 and a white item background,
        // and attached to the srlCommon include.
        new TradingGamePart<>(context, activity, hostFragment, viewModel).setType(100, R.drawable.app_item_white_bg)
                .setEnableRefresh(true)
                .setEnableLoadMore(false)
                .attachBinding(binding.srlCommon);

        showLoadingPage();
        viewModel.loadAttention();
    }

}
