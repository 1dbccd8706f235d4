/*
 * Shows a recommendation row as a nested four-column grid of apps that does not scroll on its own.
 * Callers fill the shared observable list through addRecommend. Each call to convert sets up the
 * row's inner RecyclerView with a new layout manager, one spacing decoration and a new adapter
 * over that same list. Tapping an entry first sends a click log through the repository, then opens
 * the detail screen with the entry's id and type.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemProductsRecommendBinding;
import com.mitanor.market.databinding.ItemRvRecommendStyleBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.home.HomeChoicenessRePo;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.widget.recyclerview.GridVerticalItemDecoration;

import adapter.item.ItemBase;
import viewmodel.BaseVM;
import app.http.callback.ApiSubscriber;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

/**
 * 首页推荐
 */

public class ItemProductsRecommendStyle extends ItemBase {

    private ObservableList<AppJson> items = new ObservableArrayList<>();

    private HomeChoicenessRePo repo;

    /**
     * A null repository is replaced with a new HomeChoicenessRePo, so click logging always has a
     * repository to call.
     */
    public ItemProductsRecommendStyle(HomeChoicenessRePo repo) {
        this.repo = repo;
        if (this.repo == null) {
            this.repo = new HomeChoicenessRePo();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_products_recommend;
    }

    public ObservableList<AppJson> getItems() {
        return items;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {

        ItemProductsRecommendBinding binding = (ItemProductsRecommendBinding) holder.getBinding();
        // Returning false from canScrollVertically stops the grid from scrolling vertically by
        // itself.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(holder.itemView.getContext(),4,GridLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // A recycled holder already carries the previous decoration, so it is removed first;
        // otherwise the spacing would stack up with each rebind.
        if(binding.recyclerView.getItemDecorationCount()>0){
            binding.recyclerView.removeItemDecorationAt(0);
        }
        binding.recyclerView.addItemDecoration(new GridVerticalItemDecoration(4,SizeUtils.dp2px(10.0F),true));
        // The adapter is given the items field itself, not a copy.
        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvRecommendStyleBinding, BaseVM, AppJson>(R.layout.item_rv_recommend_style,items,true){

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvRecommendStyleBinding> holder, AppJson info, int position) {
                super.onBindItemView(holder, info, position);
                // Debouncing keeps rapid repeat taps from logging and navigating more than once.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().layoutRecommend, view -> openDetail(info,view));
            }

            private void openDetail(AppJson appJson,View v){
                if (repo == null) repo = new HomeChoicenessRePo();
                // onError is left empty, so a failed log call is dropped.
                repo.logRecommendAppClick(String.valueOf(appJson.getId()), new ApiSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        //暂不处理
                    }
                });
                AppDetailActivity.start(appJson.getId(), appJson.getType());
            }
        });

    }

    /**
     * Appends without clearing, so passing the same data twice leaves duplicate entries.
     */
    public void addRecommend(List<AppJson> mRecommend){
        items.addAll(mRecommend);
    }

}
