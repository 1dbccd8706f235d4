/*
 * Home category page that, when first lazily loaded, sets up a multi-type list through
 * SrlCommonPart and asks the view model for category data. Load-more is turned on only when the
 * list has items and the view model's show type equals 1. An attention bus event or a login change
 * restarts paging, and a missing or non-positive user id clears user data first.
 */
package com.mitanor.market.ui.fragment.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentHomeClassifyBinding;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.home.HomeClassifyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * 首页=>分类
 */
public class HomeClassifyFragment extends BaseDownloadFragment<FragmentHomeClassifyBinding, HomeClassifyVM> {

    @Override
    public void onRetry() {
        // Shows the loading page, then restarts paging from the first page.
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    /**
     * 懒加载
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommon.rvList.setHasFixedSize(true);
        // Nested scrolling is disabled so the list does not pass its scroll on to an enclosing
        // scrolling parent.
        binding.srlCommon.rvList.setNestedScrollingEnabled(false);
        binding.srlCommon.rvList.setItemViewCacheSize(200);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // View type 0 may keep up to 60 pooled views; other types keep RecyclerView's default
        // limit.
        recycledViewPool.setMaxRecycledViews(0, 60);

        binding.srlCommon.rvList.setRecycledViewPool(recycledViewPool);
        new SrlCommonPart(context, activity, (SrlCommonVM) viewModel) {
            @Override
            public void onLoadingChanged(boolean isSuccess) {
                // Runs after each load whatever isSuccess is: load-more stays off for an empty
                // list or when the show type is anything but 1.
                int itemCount = multAdapter.getItems().size();
                HomeClassifyFragment.this.binding.srlCommon.srlRefresh.setEnableLoadMore(itemCount > 0
                        && HomeClassifyFragment.this.viewModel.getShowTypeObservable().get() == 1);
            }
        }
                .setFooterGrey(true)
                .setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                .attachBinding(binding.srlCommon);


        showLoadingPage();
        viewModel.loadClassifyData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_classify;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @BusUtils.Bus(tag = "add_attention_classify", threadMode = BusUtils.ThreadMode.MAIN)
    public void addAttentionClassify() {
        viewModel.resetPaging();
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // A null user or a user id of 0 or less counts as logged out, and user data is cleared
        // before paging restarts.
        if (user == null || user.getUserId() <= 0) {
            viewModel.clearUserData();
        }
        // Paging restarts on every login state change, whether or not data was cleared.
        viewModel.resetPaging();
    }
}
