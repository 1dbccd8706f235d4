/*
 * Shows the mini-game home as a multi-type list that loads in one go, with no paging on scroll.
 * onLazyLoad tunes the RecyclerView, wires a SrlCommonPart with load-more turned off, and calls
 * loadWxHome behind the loading page. A retry, or a bus event tagged mini_game_history_del_tag,
 * reloads the list through resetPaging.
 */
package com.mitanor.market.ui.fragment.minigame;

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
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * <p>
 * 小游戏 页面
 */
public class MiniGameWxFragment extends BaseDownloadFragment<FragmentHomeClassifyBinding, MiniGameVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_classify;
    }

    @Override
    public int getTitleId() {
        return 185;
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
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Fixed size and no nested scrolling: the list's own size does not change with its
        // content, and it does not pass scroll events to a parent.
        binding.srlCommon.rvList.setHasFixedSize(true);
        binding.srlCommon.rvList.setNestedScrollingEnabled(false);
        // Keeps up to 100 off-screen item views ready without rebinding. The pool below holds up
        // to 60 recycled views of view type 0.
        binding.srlCommon.rvList.setItemViewCacheSize(100);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 60);
        binding.srlCommon.rvList.setRecycledViewPool(pool);
        SrlCommonPart srlCommonPart = new SrlCommonPart<>(context, activity, (SrlCommonVM) viewModel);
        srlCommonPart.setFooterGrey(true);
        srlCommonPart.setMult(true);
        // Load-more is off, so only resetPaging and the initial loadWxHome fill the list.
        srlCommonPart.setEnableLoadMore(false);
        srlCommonPart.setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true));
        srlCommonPart.attachBinding(binding.srlCommon);
        showLoadingPage();
        viewModel.loadWxHome();
    }

    private void reloadList() {
        viewModel.resetPaging();
    }

    @BusUtils.Bus(tag = "mini_game_history_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshData() {
        // The bus delivers this on the main thread, so the no-argument Handler uses the main
        // looper. The reload runs 500 ms after the event rather than at once.
        new Handler().postDelayed(this::reloadList, 500);
    }

}
