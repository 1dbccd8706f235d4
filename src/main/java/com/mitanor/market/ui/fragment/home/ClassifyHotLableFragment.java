/*
 * Lists items under one label whose name arrives in the "labelName" argument. It uses the same
 * refresh-and-paging wiring as ClassifyChildFragment, but with its own layout, binding names and
 * ad slot. initView sets up the RecyclerView, row decoration and multi-type adapter, passes the
 * label to the view model, and links pull-down to resetPaging and pull-up to setLoadMoreMode. Each
 * change of the view model's integer load state is mapped, modulo 6, to one finish call on the
 * refresh layout, which is how both gestures end.
 */
package com.mitanor.market.ui.fragment.home;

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
import com.mitanor.market.databinding.FragmentHotLableGameBinding;
import com.mitanor.market.databinding.ItemRvAdGameDownloadBinding;
import com.mitanor.market.viewmodel.fragment.home.ClassifyHotLableVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

public class ClassifyHotLableFragment extends BaseFragment<FragmentHotLableGameBinding, ClassifyHotLableVM> {
    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_lable_game;
    }

    @Override
    public int getTitleId() {
        // Setting the view model on the binding here means binding must already be created when
        // getTitleId runs.
        binding.setSrlCommonVM(viewModel);
        return 1;
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.setAdSlot(3101);
        // Bundle.getString returns null for an absent key, and that null is passed unchanged to
        // setLabelName further down.
        String labelName = getArguments().getString("labelName");
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null,
                SizeUtils.dp2px(0.5F), ContextCompat.getColor(context, R.color.white_dd)));

        BaseMultItemRvBindingAdapter<ItemBase> rvAdapter = new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
            @Override
            public void bindItemVariables(BaseBindingViewHolder<ViewDataBinding> holder, ItemBase item, int i) {
                super.bindItemVariables(holder, item, i);
            }

            // Before a download row is reused, the ItemDownloadHelper found in its root view's tag
            // is unbound. Other row types, and rows whose tag is empty or of another class, are
            // skipped.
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

        viewModel.setLabelName(labelName);

        binding.includeSrlCommon.srlRefresh.setEnableLoadMore(true);
        binding.includeSrlCommon.srlRefresh.setEnableRefresh(true);
        binding.includeSrlCommon.rvList.setAdapter(rvAdapter);

        showLoadingPage();

        // Pull-down resets paging and pull-up switches the view model to load-more. The spinners
        // are finished only by the state callback that follows.
        binding.includeSrlCommon.srlRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> viewModel.resetPaging());
        binding.includeSrlCommon.srlRefresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> viewModel.setLoadMoreMode());
        // 根据状态改变 UI
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The modulo keeps the value within the six cases. For example, state 8 gives 2, a
                // successful load-more, and state 11 gives 5, a load-more with no more data.
                // Negative states give negative remainders and hit default, so nothing happens.
                int state = ((ObservableInt) observable).get();
                switch (state % 6) {
                    case 0:
                        binding.includeSrlCommon.srlRefresh.finishRefresh();
                        break;
                    case 1:
                        binding.includeSrlCommon.srlRefresh.finishRefresh(false);
                        break;
                    case 2:
                        binding.includeSrlCommon.srlRefresh.finishLoadMore();
                        break;
                    case 3:
                        binding.includeSrlCommon.srlRefresh.finishLoadMore(false);
                        break;
                    case 4:
                        binding.includeSrlCommon.srlRefresh.finishRefreshWithNoMoreData();
                        break;
                    case 5:
                        binding.includeSrlCommon.srlRefresh.finishLoadMoreWithNoMoreData();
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
