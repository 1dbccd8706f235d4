/*
 * Lists earlier special collections, and tapping a row's icon opens CollectionDetailActivity for
 * that collection. initView creates the SrlCommonPart. onLazyLoad attaches a single-type adapter
 * over viewModel.getItems() and calls loadData, and onRetry restarts paging. getTitleId also binds
 * the view model into the layout.
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmnetBeforeSpecialBinding;
import com.mitanor.market.databinding.ItemRvBeforeSpecialBinding;
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.home.BeforeSpecialVM;

import viewmodel.BaseVM;

public class BeforeSpecialFragment extends BaseFragment<FragmnetBeforeSpecialBinding, BeforeSpecialVM> {
    /**
     * Null until initView runs; onLazyLoad dereferences it, so initView must come first.
     */
    public SrlCommonPart commonPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragmnet_before_special;
    }

    @Override
    public void initView() {
        super.initView();
        commonPart = new SrlCommonPart(context, activity, hostFragment, viewModel);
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
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        commonPart
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvBeforeSpecialBinding, BaseVM, WeekGameInfo>(R.layout.item_rv_before_special,viewModel.getItems(),true){

                    // Passes only the item's id, under the collection_id key, to
                    // CollectionDetailActivity through ActivityNavigator.
                    static void openCollection(WeekGameInfo weekGameInfo, View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("collection_id", weekGameInfo.getId());
                        ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
                    }

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvBeforeSpecialBinding> holder, WeekGameInfo weekGameInfo, int position) {
                        super.onBindItemView(holder, weekGameInfo, position);
                        // Only the icon gets a click handler; the rest of the row does not react
                        // to taps.
                        ItemRvBeforeSpecialBinding specialBinding = holder.getBinding();
                        // Single debouncing applies only to this icon view, unlike the global
                        // variant used in the other lists, so a rapid second tap on it is ignored.
                        ClickUtils.applySingleDebouncing(specialBinding.icon, view -> {
                            openCollection(weekGameInfo, view);
                        });
                    }
                })
                .attachBinding(binding.includeSrlCommon);
        showLoadingPage();
        viewModel.loadData();
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this sets the srlCommonVM layout variable, so binding
        // must already exist whenever the base class asks for the title.
        binding.setSrlCommonVM(viewModel);
        return 208;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
