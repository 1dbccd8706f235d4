/*
 * Renders a horizontal strip of brand ranking cards inside one row of a multi-type list. Callers
 * fill the observable rankDetails list through addBrandRanks. Each time convert binds the row, it
 * rebuilds the layout manager, the spacing decoration and the adapter around that same list. A
 * debounced tap on a card opens the company detail screen, passing only the brand's name in the
 * extras.
 */
package com.mitanor.market.viewmodel.rv.item.online;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOnlineBrandRankBinding;
import com.mitanor.market.databinding.ItemRvOnlineBrandRankBinding;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.ui.activity.personalcenter.CompanyDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.widget.HorizontalItemDecoration;

import java.util.List;

import viewmodel.BaseVM;

public class ItemOnlineBrandRankStyle extends ItemBase {
    /**
     * The same list instance is handed to every inner adapter created in convert, so its contents
     * outlive any single bind of the row.
     */
    public ObservableList<BrandRankDetail> rankDetails = new ObservableArrayList<>();

    /**
     * Appends rather than replaces, so calling it twice with the same data lists those brands
     * twice.
     */
    public void addBrandRanks(List<BrandRankDetail> list) {
        rankDetails.addAll(list);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_brand_rank;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemOnlineBrandRankBinding binding = (ItemOnlineBrandRankBinding) holder.getBinding();
        // Vertical scrolling is turned off so vertical drags go to the enclosing list, while the
        // strip itself scrolls sideways.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A recycled row is converted again on the same RecyclerView; removing the first
        // decoration before adding a new one keeps the spacing from stacking up on each rebind.
        if (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0);
        }
        binding.recyclerView.addItemDecoration(new HorizontalItemDecoration(10, 10));
        BaseRecylerViewBindingAdapter<ItemRvOnlineBrandRankBinding, BaseVM, BrandRankDetail> adapter = new BaseRecylerViewBindingAdapter<ItemRvOnlineBrandRankBinding, BaseVM, BrandRankDetail>(R.layout.item_rv_online_brand_rank, rankDetails, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineBrandRankBinding> holder, BrandRankDetail info, int position) {
                super.onBindItemView(holder, info, position);
                // Debounced so that quick repeated taps do not launch the company screen several
                // times.
                ClickUtils.applyGlobalDebouncing(holder.itemView, v -> onItemClick(info, v));
            }

            private void onItemClick(BrandRankDetail brandRankInfo, View v) {
                Bundle bundle = new Bundle();
                // The detail screen receives nothing but the brand name under this key.
                bundle.putString("company_detail_name", brandRankInfo.getName());
                ActivityNavigator.startActivity(bundle, CompanyDetailActivity.class);
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

}
