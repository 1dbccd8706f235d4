/*
 * Lists label-filtered items for an app detail page in a RecyclerView inside a refresh layout that
 * supports both pull-to-refresh and load more. initView hands the label from the arguments to the
 * view model. It then wires refresh to resetPaging and load more to setLoadMoreMode. The view
 * model reports each outcome through an ObservableInt load state, and a callback maps it to the
 * matching finish call so the layout's indicator stops.
 */
package com.mitanor.market.ui.fragment.appDetail;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import adapter.item.ItemBase;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAppDetailLabelChildBinding;
import com.mitanor.market.viewmodel.fragment.appDetail.AppDetailLabelVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

public class AppDetailLabelChildFragment extends BaseFragment<FragmentAppDetailLabelChildBinding, AppDetailLabelVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_detail_label_child;
    }

    @Override
    public int getTitleId() {
        // Binding happens inside getTitleId, so the layout gets its SrlCommonVM whenever the base
        // class asks for the title id; the cast throws ClassCastException if the view model is not
        // an SrlCommonVM.
        binding.setViewModel((SrlCommonVM) viewModel);
        return 1;
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.setAppIdAndLoad(5001);
        // The label name is read from the fragment arguments and passed to setLabelId before the
        // refresh and load-more listeners are attached.
        String labelName = getArguments().getString("labelName");

        binding.srlCommonBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Draws a divider 0.5dp thick, converted to pixels by SizeUtils, in the white_dd color
        // between rows.
        binding.srlCommonBinding.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.white_dd)));
        // Backed by the view model's item list, so changes the view model makes to that list are
        // what the rows show; both overrides only call the base behaviour.
        BaseMultItemRvBindingAdapter adapter = new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
            @Override
            public void bindItemVariables(BaseBindingViewHolder<ViewDataBinding> holder, ItemBase item, int position) {
                super.bindItemVariables(holder, item, position);

            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                super.onViewRecycled(holder);

            }
        };
        viewModel.setLabelId(labelName);
        binding.srlCommonBinding.srlRefresh.setEnableLoadMore(true);
        binding.srlCommonBinding.srlRefresh.setEnableRefresh(true);
        binding.srlCommonBinding.rvList.setAdapter(adapter);

        showLoading();

        // 下拉刷新事件
        binding.srlCommonBinding.srlRefresh.setOnRefreshListener((OnRefreshListener) (RefreshLayout refreshLayout) -> {
            viewModel.resetPaging();
        });
        // 上啦加载事件
        binding.srlCommonBinding.srlRefresh.setOnLoadMoreListener((OnLoadMoreListener) (RefreshLayout refreshLayout) -> {
            viewModel.setLoadMoreMode();
        });

        // 根据状态结束刷新或加载
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int id = ((ObservableInt) sender).get();
                // The load state is reduced modulo 6 into six outcomes: 0 and 1 end a refresh as
                // success or failure, 2 and 3 do the same for load more, and 4 and 5 end a refresh
                // or a load more with no more data. For example, a state of 9 gives 3 and calls
                // finishLoadMore(false). A negative state leaves a negative remainder in Java,
                // matches no case, and finishes nothing.
                switch (id % 6) {
                    case 0:
                        binding.srlCommonBinding.srlRefresh.finishRefresh();
                        break;
                    case 1:
                        binding.srlCommonBinding.srlRefresh.finishRefresh(false);
                        break;
                    case 2:
                        binding.srlCommonBinding.srlRefresh.finishLoadMore();
                        break;
                    case 3:
                        binding.srlCommonBinding.srlRefresh.finishLoadMore(false);
                        break;
                    case 4:
                        binding.srlCommonBinding.srlRefresh.finishRefreshWithNoMoreData();
                        break;
                    case 5:
                        binding.srlCommonBinding.srlRefresh.finishLoadMoreWithNoMoreData();
                        break;
                }
            }
        });
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }

    /**
     * Tells the base fragment that this page uses lazy loading.
     */
    @Override
    public boolean shouldLazyLoad() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
