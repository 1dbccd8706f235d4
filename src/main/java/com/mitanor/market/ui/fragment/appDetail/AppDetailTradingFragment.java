/*
 * Lists trading entries for one game with page-by-page loading and opens a detail screen for each
 * entry. The game id comes from the GAME_ID argument in onCreate2. onLazyLoad styles the shared
 * refresh layout, attaches an adapter over viewModel.getItems(), routes load-more to the view
 * model and maps the view model's load state onto the layout's finish calls. It then passes the
 * game id with setMitanorId. Pull-to-refresh ends up disabled, so new rows arrive only through
 * load-more.
 */
package com.mitanor.market.ui.fragment.appDetail;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAppDetailTradingBinding;
import com.mitanor.market.databinding.ItemRvAppDetailTradingBinding;
import com.mitanor.market.repository.entry.TradingGameInfo;
import com.mitanor.market.ui.activity.trading.DiscountDetailActivity;
import com.mitanor.market.ui.activity.trading.TradingGoodsDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.appDetail.AppdetailTradingVM;

import viewmodel.BaseVM;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class AppDetailTradingFragment extends BaseFragment<FragmentAppDetailTradingBinding, AppdetailTradingVM> {
    public static final String GAME_ID_KEY = "GAME_ID";
    /**
     * Zero when the arguments or the key are missing, because Bundle.getInt defaults to 0.
     */
    public int gameId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_detail_trading;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        if (getArguments() != null) {
            gameId = getArguments().getInt(GAME_ID_KEY);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        int colorBg = ContextCompat.getColor(context, R.color.grey_F8);
        binding.includeSrlCommon.rvList.setBackgroundColor(colorBg);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        binding.includeSrlCommon.rvList.setLayoutManager(manager);
        // Both are switched on here, and refresh is turned off again below once the adapter is
        // attached.
        binding.includeSrlCommon.srlRefresh.setEnableLoadMore(true);
        binding.includeSrlCommon.srlRefresh.setEnableRefresh(true);
        // The footer is cast to BfClassicsFooter; a null footer just skips the tinting.
        BfClassicsFooter bfClassicsFooter = (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (bfClassicsFooter != null) {
            bfClassicsFooter.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        }
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_data);
        binding.includeSrlCommon.tvNoData.setText("暂无交易信息");
        binding.includeSrlCommon.rvList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppDetailTradingBinding, BaseVM, TradingGameInfo>(R.layout.item_rv_app_detail_trading,
                viewModel.getItems(), true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppDetailTradingBinding> holder, TradingGameInfo tradingInfo, int position) {
                super.onBindItemView(holder, tradingInfo, position);
                ItemRvAppDetailTradingBinding binding = holder.getBinding();
                // trding_release_time is a format string that takes the entry's createdAt value.
                String time = AppDetailTradingFragment.this.context.getResources().getString(R.string.trding_release_time);
                time = String.format(time, tradingInfo.getCreatedAt());
                binding.sellingTime.setText(time);

                // Global debouncing means taps on any row share one debounce window.
                ClickUtils.applyGlobalDebouncing(binding.contentView, view -> openTradingDetail(tradingInfo, view));
            }

            // 跳到发布的商品详情页面
            private void openTradingDetail(TradingGameInfo tradingInfo, View view) {
                // Buyer type 1 opens TradingGoodsDetailActivity as a published item, with trading
                // type 202, status 0 and the goods id. Every other type opens
                // DiscountDetailActivity with the id put as a long under "appId".
                if (tradingInfo.getBuyerType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("buyGameStatus", 0);
                    // 发布的交易商品类型
                    bundle.putInt("tradingType", 202);
                    // 商品编号
                    bundle.putInt("goodsId", tradingInfo.getId());
                    ActivityNavigator.startActivity(bundle, TradingGoodsDetailActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putLong("appId", tradingInfo.getId());
                    ActivityNavigator.startActivity(bundle, DiscountDetailActivity.class);
                }
            }
        });

        binding.includeSrlCommon.srlRefresh.setEnableRefresh(false);
        // Each load-more gesture calls onRefresh, which only switches the view model to its
        // load-more mode.
        binding.includeSrlCommon.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });

        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableInt observableInt = (ObservableInt) sender;
                // The load state is reduced modulo 6 to pick a finish call. For example, 8 gives 2
                // and finishes load-more successfully, while 11 gives 5 and ends load-more with no
                // more data. A negative value leaves a negative remainder and reaches default.
                switch (observableInt.get() % 6) {
                    case 0:
                        binding.includeSrlCommon.srlRefresh.finishRefresh();
                        break;
                    case 1:
                        binding.includeSrlCommon.srlRefresh.finishRefresh(false);
                        break;
                    case 2:
                        binding.includeSrlCommon.srlRefresh.finishLoadMore();
                        break;
                    case 3:
                        binding.includeSrlCommon.srlRefresh.finishLoadMore(false);
                        break;
                    case 4:
                        binding.includeSrlCommon.srlRefresh.finishRefreshWithNoMoreData();
                        break;
                    case 5:
                        binding.includeSrlCommon.srlRefresh.finishLoadMoreWithNoMoreData();
                        break;
                    default:
                        break;
                }
            }
        });
        // Called last, after the adapter, the load-more listener and the load-state callback are
        // in place.
        viewModel.setMitanorId(gameId);
    }

    public int currentPage = 0;

    /**
     * The layout argument is ignored; the view model loads the next page and appends it.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.setLoadMoreMode();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds viewModel into the layout's srlCommonVm
        // variable.
        binding.setSrlCommonVm(viewModel);
        return 191;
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
    public void onDestroyView() {
        super.onDestroyView();
    }
}
