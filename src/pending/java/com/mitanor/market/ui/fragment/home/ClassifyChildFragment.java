package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import c.e.a.b.b0;
import com.app.base.adapter.entity.MultItemEntity;
import com.app.market.download.GameDownloadHolder;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.databinding.FragmentClassifyChildBinding;
import com.mitanor.market.databinding.ItemRvAdGameDownloadBinding;
import com.mitanor.market.viewmodel.fragment.home.ClassifyChildVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

/**
 * Shows one category tab's list. It needs arguments with "type" and "subType", which
 * ClassifyParentFragment sets for each tab.
 */
public class ClassifyChildFragment extends BaseFragment<FragmentClassifyChildBinding, ClassifyChildVM> {

    @Override
    public boolean useStateView() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131492995;
    }

    @Override
    public int getTitleId() {
        binding.setSrlCommonVM(viewModel);
        return 1;
    }

    @Override
    public void initView() {
        super.initView();
        // Arguments are required: a null bundle fails on the next line. A missing "type" or
        // "subType" key reads as 0.
        Bundle bundle = getArguments();
        int type = bundle.getInt("type");
        int subType = bundle.getInt("subType");
        viewModel.setAdSlot(3001);
        binding.includeSrlCommon.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.recyclerView.addItemDecoration(new GameDownloadDecoration(null,
                b0.a(0.5F), ContextCompat.getColor(context, 2131099715)));

        BaseMultItemRvBindingAdapter<MultItemEntity> rvAdapter = new BaseMultItemRvBindingAdapter<MultItemEntity>(viewModel.getItems(), true) {
            @Override
            public void bindItem(BaseBindingViewHolder<ViewDataBinding> holder, MultItemEntity item, int i) {
                super.bindItem(holder, item, i);
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                super.onViewRecycled(holder);
                // Only a GameDownloadHolder kept in the download view's tag is recycled. Rows of
                // other binding types, and tags that are null or of another type, are skipped.
                if (holder.getBinding() instanceof ItemRvAdGameDownloadBinding) {
                    ItemRvAdGameDownloadBinding binding = (ItemRvAdGameDownloadBinding) holder.getBinding();
                    if (binding.downloadItem.getTag() != null && binding.downloadItem.getTag() instanceof GameDownloadHolder) {
                        ((GameDownloadHolder) binding.downloadItem.getTag()).recycle();
                    }
                }
            }
        };

        viewModel.setCategory(type, subType);

        binding.includeSrlCommon.refreshLayout.setEnableLoadMore(true);
        binding.includeSrlCommon.refreshLayout.setEnableRefresh(true);
        binding.includeSrlCommon.recyclerView.setAdapter(rvAdapter);

        initLoadState();

        // These listeners only call the view model. The refresh layout is updated solely by the
        // load-state callback below.
        binding.includeSrlCommon.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> viewModel.refresh());
        binding.includeSrlCommon.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> viewModel.loadMore());
        // 根据状态改变 UI
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                int state = ((ObservableInt) observable).get();
                // The remainder maps any state to one of six cases, e.g. 7 % 6 = 1. A negative
                // state gives a negative remainder, falls to default and leaves the layout as it
                // is.
                switch (state % 6) {
                    case 0:
                        binding.includeSrlCommon.refreshLayout.finishRefresh();
                        break;
                    case 1:
                        binding.includeSrlCommon.refreshLayout.finishRefresh(false);
                        break;
                    case 2:
                        binding.includeSrlCommon.refreshLayout.finishLoadMore();
                        break;
                    case 3:
                        binding.includeSrlCommon.refreshLayout.finishLoadMore(false);
                        break;
                    case 4:
                        binding.includeSrlCommon.refreshLayout.finishRefreshWithNoMoreData();
                        break;
                    case 5:
                        binding.includeSrlCommon.refreshLayout.finishLoadMoreWithNoMoreData();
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
    public void onDestroy2() {
        super.onDestroy2();
    }
}
