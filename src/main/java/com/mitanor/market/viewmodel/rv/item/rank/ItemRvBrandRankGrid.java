/*
 * Binds one company-ranking entry into a grid cell. Its only behaviour is a debounced tap on the
 * root view that opens the company detail screen. convert casts the holder's binding and attaches
 * the listener. The company name is read from rankDetail when the tap happens, so calling
 * setRankDetail after binding changes which company opens.
 */
package com.mitanor.market.viewmodel.rv.item.rank;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvBrandRankGridBinding;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.ui.activity.personalcenter.CompanyDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;

/**
 * <p>描述：公司榜Grid类型Item</p>
 */
public class ItemRvBrandRankGrid extends ItemBase {
    // 公司详情
    public BrandRankDetail rankDetail;

    public ItemRvBrandRankGrid(BrandRankDetail rankDetail) {
        this.rankDetail = rankDetail;
    }

    /**
     * 打开公司详情页面
     * @param view 点击的View
     */
    private void openCompanyDetail(View view) {
        Bundle bundle = new Bundle();
        // The company name is the only value passed to the detail screen, under the
        // company_detail_name key.
        bundle.putString("company_detail_name", rankDetail.getName());
        ActivityNavigator.startActivity(bundle, CompanyDetailActivity.class);
    }

    public BrandRankDetail getRankDetail() {
        return rankDetail;
    }

    public void setRankDetail(BrandRankDetail rankDetail) {
        this.rankDetail = rankDetail;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_brand_rank_grid;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvBrandRankGridBinding binding = (ItemRvBrandRankGridBinding) holder.getBinding();

        // Single debouncing drops repeat taps on this view within the debounce window, so a quick
        // double tap opens one screen.
        ClickUtils.applySingleDebouncing(binding.clRoot, this::openCompanyDetail);
    }
}
