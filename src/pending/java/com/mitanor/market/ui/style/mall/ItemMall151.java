/*
 * Binds a MallTaskImage to an image banner row, loads its image and makes the whole row open the
 * banner's schema target through LoginNavigator.
 */
package com.mitanor.market.ui.style.mall;

import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.mallstyle.databinding.LayoutImageBanner151Binding;
import com.mitanor.market.mallstyle.mall.MallTaskImage;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.LoginNavigator;
import binding.CommonBindingAdapter;

public class ItemMall151 extends BaseItem<MallTaskImage> {

    private static ItemHolder<ItemMall151> entryViewHolder = new ItemHolder<>(ItemMall151.class
            , R.layout.layout_image_banner151);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemMall151(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(MallTaskImage itemData) {
        super.bindItem(itemData);
        ((LayoutImageBanner151Binding)binding).setTaskImage(itemData);
        CommonBindingAdapter.loadImage(((LayoutImageBanner151Binding)binding).image,itemData.image, null);

        binding.getRoot().setOnClickListener((v)->{
            // The schema's type, id and title are passed on as they are, and taps are not
            // throttled, so each tap triggers a navigation.
            LoginNavigator.openSchema(v.getContext(),itemData.schema.type,itemData.schema.id,itemData.schema.title);
        });
    }

}
