/*
 * Shows a list of AppJson banners in a rolling banner view with a circle indicator and rounded
 * corners. convert keeps the row's binding in a field so that setBannerPaused can later stop or
 * restart the rolling.
 */
package com.mitanor.market.viewmodel.rv.item.online;

import adapter.item.ItemBase;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOnlineBannerBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.adapter.OnlineBannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class ItemOnlineItemBannerStyle extends ItemBase {

    public List<AppJson> banners;
    /**
     * Set only by convert, so it points at the view this item was last bound to.
     */
    public ItemOnlineBannerBinding binding;

    /**
     * Does nothing until convert has run, because binding is still null then. Passing true stops
     * the rolling and false starts it.
     */
    public void setBannerPaused(boolean stopAutoRoll){
        if(binding == null){
            return;
        }
        if(stopAutoRoll){
            binding.imageBanner.stop();
        }else{
            binding.imageBanner.start();
        }
    }

    public List<AppJson> getBanners() {
        return banners;
    }

    public void setBanners(List<AppJson> banners) {
        this.banners = banners;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_banner;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = (ItemOnlineBannerBinding) holder.getBinding();
        binding.imageBanner.setIndicator(new CircleIndicator(holder.itemView.getContext()));
        binding.imageBanner.setBannerRound(SizeUtils.dp2px(7.0F));
        // A new adapter wraps the current banners list on each bind, so a list passed to
        // setBanners shows up at the next bind.
        binding.imageBanner.setAdapter(new OnlineBannerAdapter(banners));
    }
}
