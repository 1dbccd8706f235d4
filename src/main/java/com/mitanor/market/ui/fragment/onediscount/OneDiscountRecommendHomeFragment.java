/*
 * Shows the home page of the discount section as a refreshable list. Rows come from the view
 * model's items through a multi-item adapter, so they can use different layouts. Loading starts in
 * onLazyLoad with loadHomeData and restarts from onRetry through resetPaging. This fragment
 * installs its own LinearLayoutManager, which the scroll listener's cast relies on, and it
 * preloads with the same rule as the category list.
 */
package com.mitanor.market.ui.fragment.onediscount;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentRankListBinding;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.onediscount.OneDiscountRecommendHomeVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class OneDiscountRecommendHomeFragment extends BaseFragment<FragmentRankListBinding, OneDiscountRecommendHomeVM> {

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_list;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // Covers the list with the loading page, then resets paging so the home data is fetched
        // again.
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoadingPage();
        viewModel.loadHomeData();
    }

    @Override
    public void initView() {
        super.initView();
        binding.includeSrlCommon.srlRefresh.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        // RecyclerView 背景
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        // layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Set here so the scroll listener's cast finds a LinearLayoutManager.
        binding.includeSrlCommon.rvList.setLayoutManager(layoutManager);
        //config recyclerview
        binding.includeSrlCommon.rvList.setHasFixedSize(true);
        binding.includeSrlCommon.rvList.setItemViewCacheSize(200);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 50);
        binding.includeSrlCommon.rvList.setRecycledViewPool(recycledViewPool);
        binding.includeSrlCommon.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int itemCount = layoutManager.getItemCount();
                int lastItem = layoutManager.findLastVisibleItemPosition();
                // A preload fires when the last visible row is within 15 of the end. It is skipped
                // while a load runs or when the page number leaves 4 or 5 modulo 6. For example,
                // 30 items with row 20 visible at page 3 triggers it.
                boolean isAdEnd = itemCount <= lastItem + 15;
                if (viewModel.isLoading()) {
                    return;
                }
                if (isAdEnd) {
                    int pageNumber = viewModel.getPage().get();
                    if (pageNumber % 6 != 4 && pageNumber % 6 != 5) {
                        // 预加载下一页
                        viewModel.setLoading(true);
                        viewModel.setLoadMoreMode();
                    }
                }
            }
        });
        // setMult(true) with a BaseMultItemRvBindingAdapter lets each item pick its own layout,
        // unlike the single-layout category pages.
        new SrlCommonPart<>(context, activity, hostFragment, (SrlCommonVM) viewModel)
                .setFooterGrey(true)
                .setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                .attachBinding(binding.includeSrlCommon);
    }
}
