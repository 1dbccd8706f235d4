/*
 * Lists discount accounts for one sort tab and an optional game name, both read from the arguments
 * in onCreate2 and handed to the view model before any load. onLazyLoad sets up the empty state,
 * the 10 dp item spacing and a binding adapter over the view model's item list. It then attaches
 * everything through SrlCommonPart and starts the first load. Tapping a row opens
 * DiscountDetailActivity, and the tradingSearchResults bus event replaces the game name and resets
 * paging.
 */
package com.mitanor.market.ui.fragment.trading;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentDiscountAccountBinding;
import com.mitanor.market.databinding.ItemRvDiscountAccountBinding;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.ui.activity.trading.DiscountDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.trading.DiscountAccountVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.AppDetailRemarkDecoration;

import viewmodel.BaseVM;
/**
 * <p>
 * 说明：一折小号列表
 */
public class DiscountAccountFragment extends BaseFragment<FragmentDiscountAccountBinding, DiscountAccountVM> {
    /**
     * Read from the index argument. It stays 0 when that key or the whole bundle is missing.
     */
    public int tabIndex = 0;
    public SrlCommonPart listPart;
    public String appName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discount_account;
    }

    @Override
    public int getTitleId() {
        // Binds the view model into the layout as a SrlCommonVM, and the cast throws if the view
        // model is not one.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 60;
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
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            tabIndex = bundle.getInt("index");
            viewModel.setSortType(tabIndex);
            // getString yields null when app_name is missing, and that null is passed to the view
            // model as the game name.
            appName = bundle.getString("app_name");
            viewModel.setGameName(appName);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        listPart = new SrlCommonPart(context, activity, viewModel);
        binding.includeSrlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrlCommon.tvNoData.setText("暂无一折小号");

        binding.includeSrlCommon.rvList.addItemDecoration(new AppDetailRemarkDecoration(SizeUtils.dp2px(10.0F)));

        listPart.setMult(false)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setFooterGrey(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvDiscountAccountBinding, BaseVM, AccountRecycleInfo>(R.layout.item_rv_discount_account, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvDiscountAccountBinding> holder, AccountRecycleInfo item, int position) {
                        super.onBindItemView(holder, item, position);
                        ItemRvDiscountAccountBinding itemBinding = holder.getBinding();

                        // Title text and color both come from the nested app object, so every item
                        // needs a non-null getApp().
                        ViewUtils.setLabel(itemBinding.tvGameTitle, item.getApp().getTitle(), item.getApp().getTitleColor());

                        // All three views share one debounced handler, and each leads to the same
                        // detail page.
                        ClickUtils.applySingleDebouncing(new View[]{itemBinding.clView, itemBinding.tvSnapUp, itemBinding.tvMoney},
                                view -> onItemClick(item, view));
                    }

                    private void onItemClick(AccountRecycleInfo item, View view) {
                        switch (view.getId()) {
                            case R.id.idClView:
                            case R.id.idTvMoney:
                            case R.id.idTvSnapUp:
                                Bundle bundle = new Bundle();
                                // Stores the item's own getId() under the key appId.
                                bundle.putLong("appId", item.getId());
                                ActivityNavigator.startActivity(bundle, DiscountDetailActivity.class);
                                break;
                        }
                    }
                }).attachBinding(binding.includeSrlCommon);

        // showLoadingPage runs only after the adapter and list are bound, and the first load follows it.
        showLoadingPage();

        viewModel.loadRecycleDetail();
    }

    /**
     * 接收搜索返回结果
     *
     * @param data key->关键字 ，value->显示在输入框的内容
     */
    @BusUtils.Bus(tag = "tradingSearchResults", threadMode = BusUtils.ThreadMode.MAIN)
    public void isScroll(Pair<String, String> data) {
        // Uses the display text (second), not the keyword (first), as the game name, then resets
        // paging so the list starts over under the new name.
        viewModel.setGameName(data.second);
        viewModel.resetPaging();
    }
}
