/*
 * Shows the home feed in a RecyclerView inside a refresh layout that allows pull-to-refresh but
 * not load more. initView shows the loading view and calls loadHomeData, and reload repeats those
 * two steps. A pull calls onRefresh, and the view model's ObservableInt load state then ends the
 * refresh as success or failure. When a hot-game or daily-recommend row is recycled, the
 * DownloadButtonHelper stored as a button's tag is released, and pausing the fragment pauses Jzvd
 * playback.
 */
package com.mitanor.market.ui.fragment;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import cn.jzvd.Jzvd;

import com.app.base.adapter.mult.MultItemRvModel;
import com.app.market.download.DownloadButtonHelper;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.databinding.FragmentHomeBinding;
import com.mitanor.market.databinding.ItemHomeEveryDayRecommendBinding;
import com.mitanor.market.databinding.ItemHomeHotGameBinding;
import com.mitanor.market.viewmodel.fragment.HomeVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeVM> {
    @Override
    public int getLayoutId() {
        return 2131493006;
    }

    @Override
    public int getTitleId() {
        // Binding is done inside getTitleId, so the included refresh layout receives the view
        // model as its SrlCommonVM whenever the base class asks for the title id.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 10;
    }

    @Override
    public void initView() {
        super.initView();


        BaseMultItemRvBindingAdapter homeAdapter = new BaseMultItemRvBindingAdapter<MultItemRvModel>(viewModel.getItems(), true) {


            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                super.onViewRecycled(holder);
                // Hot-game rows carry three download buttons; the checks run in the order
                // downloadButton, downloadButton3, downloadButton2 and release only the first
                // tagged helper found.
                if (holder.getBinding() instanceof ItemHomeHotGameBinding) {
                    ItemHomeHotGameBinding binding = (ItemHomeHotGameBinding) holder.getBinding();
                    if (binding.downloadButton.getTag() != null && binding.downloadButton.getTag() instanceof DownloadButtonHelper) {
                        ((DownloadButtonHelper) binding.downloadButton.getTag()).release();
                    } else if (binding.downloadButton3.getTag() != null && binding.downloadButton3.getTag() instanceof DownloadButtonHelper) {
                        ((DownloadButtonHelper) binding.downloadButton3.getTag()).release();
                    } else if (binding.downloadButton2.getTag() != null && binding.downloadButton2.getTag() instanceof DownloadButtonHelper) {
                        ((DownloadButtonHelper) binding.downloadButton2.getTag()).release();
                    }
                } else if (holder.getBinding() instanceof ItemHomeEveryDayRecommendBinding) {
                    // Daily-recommend rows have a single download button, so at most one helper is
                    // released per recycled row.
                    ItemHomeEveryDayRecommendBinding binding = (ItemHomeEveryDayRecommendBinding) holder.getBinding();
                    if (binding.downloadButton.getTag() != null && binding.downloadButton.getTag() instanceof DownloadButtonHelper) {
                        ((DownloadButtonHelper) binding.downloadButton.getTag()).release();
                    }
                }
            }


        };

        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Load more is off, so only the refresh outcomes of the load state below are ever acted
        // on.
        binding.includeSrlCommon.srlRefresh.setEnableLoadMore(false);
        binding.includeSrlCommon.srlRefresh.setEnableRefresh(true);
        binding.includeSrlCommon.rvList.setAdapter(homeAdapter);

        showLoading();
        viewModel.loadHomeData();

        // 下拉刷新事件
        binding.includeSrlCommon.srlRefresh.setOnRefreshListener((OnRefreshListener) (RefreshLayout refreshLayout) -> {
            viewModel.onRefresh();
        });

        // 根据状态结束刷新
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int id = ((ObservableInt) sender).get();
                // The load state is taken modulo 4: a remainder of 0 finishes the refresh as
                // successful and 1 as failed, while 2, 3 and the negative remainders of negative
                // states finish nothing. For example, a state of 5 gives 1 and calls
                // finishRefresh(false).
                switch (id % 4) {
                    case 0:
                        binding.includeSrlCommon.srlRefresh.finishRefresh();
                        break;
                    case 1:
                        binding.includeSrlCommon.srlRefresh.finishRefresh(false);
                        break;
                }
            }
        });
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public void reload() {
        // Runs after the base class's own reload and repeats the initial load, showing the loading
        // view before loadHomeData is called again.
        super.reload();
        showLoading();
        viewModel.loadHomeData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current Jzvd video when the fragment pauses, so a video in the feed does not
        // keep playing while the page is in the background.
        Jzvd.goOnPlayOnPause();
    }

}
