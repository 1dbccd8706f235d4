/*
 * Shows one paged list of items for a category and sub-category pair read from the fragment
 * arguments, inside a pull-to-refresh layout. initView builds the RecyclerView with a multi-type
 * adapter over the view model's item list, gives the pair to the view model, and forwards
 * pull-down and pull-up gestures to it. The view model reports progress through an integer load
 * state. The callback at the end of initView turns each value into the matching finish call on the
 * refresh layout, and that call is what ends the spinner a gesture started.
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import adapter.item.ItemBase;
import com.mitanor.market.download.ItemDownloadHelper;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentClassifyChildBinding;
import com.mitanor.market.databinding.ItemRvAdGameDownloadBinding;
import com.mitanor.market.viewmodel.fragment.home.ClassifyChildVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

public class ClassifyChildFragment extends BaseFragment<FragmentClassifyChildBinding, ClassifyChildVM> {

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_child;
    }

    /**
     * Besides returning its value, this method sets the view model on the layout binding, so
     * binding must already exist whenever it is called.
     */
    @Override
    public int getTitleId() {
        binding.setViewModel(viewModel);
        return 1;
    }

    @Override
    public void initView() {
        super.initView();
        // Bundle.getInt gives 0 for a missing key, so an absent "type" or "subType" reaches
        // setCategory as 0.
        Bundle bundle = getArguments();
        int type = bundle.getInt("type");
        int subType = bundle.getInt("subType");
        viewModel.setAdSlot(3001);
        binding.srlCommonBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Rows are separated by a 0.5 dp line, converted to pixels, drawn in the white_dd color.
        binding.srlCommonBinding.rvList.addItemDecoration(new GameDownloadDecoration(null,
                SizeUtils.dp2px(0.5F), ContextCompat.getColor(context, R.color.white_dd)));

        BaseMultItemRvBindingAdapter<ItemBase> rvAdapter = new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
            @Override
            public void bindItemVariables(BaseBindingViewHolder<ViewDataBinding> holder, ItemBase item, int i) {
                super.bindItemVariables(holder, item, i);
            }

            // When a download row is handed back for reuse, the ItemDownloadHelper kept in its
            // root view's tag is unbound before the holder shows another item. Rows of other
            // binding types and rows without such a tag are left untouched.
            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                super.onViewRecycled(holder);
                if (holder.getBinding() instanceof ItemRvAdGameDownloadBinding) {
                    ItemRvAdGameDownloadBinding binding = (ItemRvAdGameDownloadBinding) holder.getBinding();
                    if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                        ((ItemDownloadHelper) binding.getRoot().getTag()).unBind();
                    }
                }
            }
        };

        viewModel.setCategory(type, subType);

        binding.srlCommonBinding.srlRefresh.setEnableLoadMore(true);
        binding.srlCommonBinding.srlRefresh.setEnableRefresh(true);
        binding.srlCommonBinding.rvList.setAdapter(rvAdapter);

        showLoadingPage();

        // A pull-down restarts paging and a pull-up asks for the next page. Neither listener ends
        // the spinner itself; only the load-state callback below does that.
        binding.srlCommonBinding.srlRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> viewModel.resetPaging());
        binding.srlCommonBinding.srlRefresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> viewModel.setLoadMoreMode());
        // 根据状态改变 UI
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The state is reduced modulo 6, so the values cycle through the six cases. For
                // example, state 7 gives 7 % 6 = 1, a failed refresh, and state 10 gives 4, a
                // refresh with no more data. A negative state leaves a negative remainder and
                // falls to default, which changes nothing.
                int state = ((ObservableInt) observable).get();
                switch (state % 6) {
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
                        // Codes 4 and 5 also mark the list as having no more data: code 4 after a
                        // refresh, code 5 after a load-more.
                        binding.srlCommonBinding.srlRefresh.finishRefreshWithNoMoreData();
                        break;
                    case 5:
                        binding.srlCommonBinding.srlRefresh.finishLoadMoreWithNoMoreData();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }
}
