/*
 * Builds the home mini-game tab as a list with several item types. Pull-to-refresh and the empty
 * view are on, and load-more is off. All list setup and the first loadHomeData call happen in
 * lazyInit. Later reloads, whether from a retry or from the "mini_game_history_del_tag" bus event,
 * go through onLoadMore.
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentHomeClassifyBinding;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.minigame.MiniGameVM;

public class MiniGameWxFragment extends BaseDownloadFragment<FragmentHomeClassifyBinding, MiniGameVM> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_classify;
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 171;
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // Tunes the list for a long, mixed feed: fixed size, no nested scrolling, and a cache of
        // 100 off-screen views.
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(activity));
        binding.srlCommon.rvList.setHasFixedSize(true);
        binding.srlCommon.rvList.setNestedScrollingEnabled(false);
        binding.srlCommon.rvList.setItemViewCacheSize(100);
        // This fragment gets its own pool, which keeps up to 60 recycled views of view type 0.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 60);
        binding.srlCommon.rvList.setRecycledViewPool(pool);
        SrlCommonPart srlCommonPart = new SrlCommonPart(activity, context, viewModel);
        srlCommonPart.setEnableRefresh(true)
                .setEmptyViewEnabled(true)
                .setLoadMoreEnabled(false)
                .setMultiAdapter(new BaseMultItemRvBindingAdapter(viewModel.getItems(), true))
                .bind(binding.srlCommon);
        showLoading();
        viewModel.loadHomeData();
    }

    /**
     * Runs on the main thread, so new Handler() binds to the main looper. The reload waits 500 ms
     * after the event.
     */
    @BusUtils.Bus(tag = "mini_game_history_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshData() {
        new Handler().postDelayed(this::reload, 500);
    }

    /**
     * Reloads with onLoadMore instead of loadHomeData, so it follows the same path as onRetry.
     */
    private void reload() {
        viewModel.onLoadMore();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        viewModel.onLoadMore();
    }
}
