/*
 * Pending home-page screen for online games: a vertical multi-type list with pull-to-refresh
 * enabled and load-more disabled. initView wires the adapter and the refresh listener, starts the
 * first load, and then watches the view model's load state to close the refresh animation.
 * getBindingVariableId also hands the view model to the layout as its SrlCommonVM before returning
 * the id.
 */
package com.mitanor.market.ui.fragment.home;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import c.f.a.c.a.a_2;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOnlineGameBinding;
import com.mitanor.market.viewmodel.fragment.home.OnlineGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * @desc: 首页 - 在线游戏
 */
public class OnlineGameFragment extends BaseFragment<FragmentOnlineGameBinding, OnlineGameVM> {

    @Override
    public void initView() {
        super.initView();
        // Items are typed a_2; the onViewRecycled override only delegates to super.
        BaseMultItemRvBindingAdapter adapter = new BaseMultItemRvBindingAdapter<a_2>(viewModel.getItems(), true) {
            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                super.onViewRecycled(holder);
            }
        };
        binding.includeSrlCommon.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.refreshLayout.setEnableLoadMore(false);
        binding.includeSrlCommon.refreshLayout.setEnableRefresh(true);
        binding.includeSrlCommon.recyclerView.setAdapter(adapter);

        // This runs before the load-state callback is registered, so any state change made before
        // loadData returns is not seen below.
        viewModel.loadData();

        // A pull calls the view model's refresh; the cast needs viewModel to be an OnlineGameVM.
        binding.includeSrlCommon.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> ((OnlineGameVM) viewModel).refresh());

        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only the value mod 4 matters: 0 ends the refresh as a success, 1 ends it as a
                // failure, and 2 or 3 do nothing. For example, 5 gives 1 and a failed finish.
                // Java's % keeps the sign, so negative values match no case.
                int index = ((ObservableInt)sender).get() % 4;
                switch (index) {
                    case 0:
                        binding.includeSrlCommon.refreshLayout.finishRefresh();
                        break;
                    case 1:
                        binding.includeSrlCommon.refreshLayout.finishRefresh(false);
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_game;
    }

    @Override
    public int getBindingVariableId() {
        // The cast throws ClassCastException unless OnlineGameVM is a SrlCommonVM.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        // data binding variable id of the view model
        return 121;
    }
}
