/*
 * Lists online games in a vertical list inside the shared pull-to-refresh part, with refresh
 * turned off and load-more on but not automatic. The view model's loadGameInfo supplies the data,
 * both on the first data setup and again from onReload. When recent-app rows are recycled, the
 * adapter unregisters any ItemOnlineAppRecommend held in their root tag from BusUtils.
 */
package com.mitanor.market.ui.activity.appDetail;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityOnlineAppListBinding;
import com.mitanor.market.databinding.ItemOnlineAppRecentBinding;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.appDetail.OnlineAppListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemOnlineAppRecommend;

import common.core.base.model.item.BaseMultItem;

/**
 * @ClassName OnlineAppListActivity
 * @Description 网游页面
 */
public class OnlineAppListActivity extends BaseActivity<ActivityOnlineAppListBinding, OnlineAppListVM> {

    /**
     * Created in initParts and configured in initData.
     */
    private SrlCommonPart srlCommonPart;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_app_list;
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the view model into the layout as its
        // SrlCommonVM variable, so the layout's list bindings rely on this call.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 20;
    }

    @Override
    public void initParts() {
        super.initParts();
        // The cast requires OnlineAppListVM to be a SrlCommonVM.
        srlCommonPart = new SrlCommonPart<>(appContext, srlContext, (SrlCommonVM) viewModel);
    }

    @Override
    public boolean isObserveLogin() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.includeAppToolbarCommon.toolbar, "网游", R.drawable.ic_title_back);
    }

    @Override
    public void onReload() {
        super.onReload();
        showLoading();
        viewModel.loadGameInfo();
    }

    @Override
    public void initData() {
        super.initData();
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(appContext,R.color.white));
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        // Only the user's pull-up at the list end loads more, and pull-to-refresh is disabled.
        srlCommonPart.setEnableLoadMore(true).setAutoLoadMoreEnabled(false).setRefreshEnabled(false).setMultAdapter(new BaseMultItemRvBindingAdapter<BaseMultItem>(viewModel.getItems(), true) {
            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                super.onViewRecycled(holder);
                // Only recent-app rows are handled. If their root view's tag holds an
                // ItemOnlineAppRecommend, it is unregistered from BusUtils, so the item no longer
                // receives bus events once its row is reused.
                if (holder.getBinding() instanceof ItemOnlineAppRecentBinding){
                    ItemOnlineAppRecentBinding itemOnlineAppRecentBinding = (ItemOnlineAppRecentBinding) holder.getBinding();
                    if (itemOnlineAppRecentBinding.getRoot().getTag() != null) {
                        if (itemOnlineAppRecentBinding.getRoot().getTag() instanceof ItemOnlineAppRecommend) {
                            BusUtils.unregister(itemOnlineAppRecentBinding.getRoot().getTag());
                        }
                    }
                }
            }
        }).bind(binding.includeSrlCommon);
        // Shows the loading state before the first request.
        showLoading();
        viewModel.loadGameInfo();
    }
}
