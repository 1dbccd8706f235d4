/*
 * Binds a rounded image carousel of official app entries with a circle page indicator. The banners
 * list must be set through setBanners or the field before the row is bound, since convert reads it
 * on each bind and builds a fresh HomeBannerAdapter over it.
 */
package com.mitanor.market.viewmodel.rv.item;

import adapter.item.ItemBase;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOnlineGameBannerBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.adapter.HomeBannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class ItemOnlineGameBanner extends ItemBase {
    public List<AppJsonOfficial> banners;

    public List<AppJsonOfficial> getBanners() {
        return banners;
    }

    public void setBanners(List<AppJsonOfficial> banners) {
        this.banners = banners;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_game_banner;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemOnlineGameBannerBinding binding = (ItemOnlineGameBannerBinding) holder.getBinding();
        // A new indicator on each bind, created from the row's context.
        binding.imageBanner.setIndicator(new CircleIndicator(holder.itemView.getContext()));
        // Corner radius is 7dp converted to pixels.
        binding.imageBanner.setBannerRound(SizeUtils.dp2px(7));
        binding.imageBanner.setAdapter(new HomeBannerAdapter(banners));
    }
}
