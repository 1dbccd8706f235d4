/*
 * Binds an AdvertLoopImageJson into a rolling banner pager backed by an AdvertLoopAdapter, with a
 * dot hint view and a play delay taken from the advert. The pager is set up only while the item
 * view has no tag. Setup stores the advert as that tag, so any later bind that finds a tag leaves
 * the pager as it was configured.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.graphics.Color;

import com.mitanor.market.R;
import com.mitanor.market.data.json.AdvertLoopImageJson;
import com.mitanor.market.ui.adpter.AdvertLoopAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import unnamed.BaseItem;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.ItemCarouselAds18Binding;
import unnamed.ItemHolder;

public class ItemCarouselAds18 extends BaseItem<AdvertLoopImageJson> {
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemCarouselAds18.class, R.layout.item_carousel_ads18);
    /**
     * Typed copy of the binding, cast once in the constructor so the pager can be reached without
     * casting again.
     */
    private ItemCarouselAds18Binding binding;

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemCarouselAds18(ViewDataBinding binding) {
        super(binding);
        this.binding = (ItemCarouselAds18Binding) binding;
    }

    @Override
    public void bindItem(AdvertLoopImageJson advert) {
        super.bindItem(advert);
        bindItemWithStatic(advert, null, null);
    }

    @Override
    public void bindItemWithStatic(AdvertLoopImageJson advert, String EventId, String EventParams) {
        super.bindItemWithStatic(advert, EventId, EventParams);

        // The null test alone decides this branch. Whenever it is true, the instanceof test is
        // also true, because null is never an instance.
        if (itemView.getTag() == null && !(itemView.getTag() instanceof AdvertLoopImageJson)) {
            AdvertLoopAdapter adapter = new AdvertLoopAdapter(binding.bannerPager);
            binding.bannerPager.setAdapter(adapter);
            // step is in seconds and converted to milliseconds; e.g. a step of 3 gives a 3000 ms
            // play delay.
            binding.bannerPager.setPlayDelay(advert.step * 1000);
            // The two hint colours are colorPrimary and a translucent white, #88ffffff.
            binding.bannerPager.setHintView(new ColorPointHintView(itemView.getContext(), ViewTintUtils.getColor(R.color.colorPrimary), Color.parseColor("#88ffffff")));
            adapter.setData(advert.images);
            adapter.notifyDataSetChanged();
            itemView.setTag(advert);
        }

    }
}
