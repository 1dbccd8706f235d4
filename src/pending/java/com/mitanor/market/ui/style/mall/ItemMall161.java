/*
 * Binds a MallUserCouponJson to a coupon row whose use button opens the coupon's schema target
 * through LoginNavigator.
 */
package com.mitanor.market.ui.style.mall;

import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.mallstyle.databinding.LayoutMallItem161Binding;
import com.mitanor.market.mallstyle.mall.MallUserCouponJson;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.LoginNavigator;

public class ItemMall161 extends BaseItem<MallUserCouponJson> {

    private static ItemHolder<ItemMall161> entryViewHolder = new ItemHolder<>(ItemMall161.class
            , R.layout.layout_mall_item161);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemMall161(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(MallUserCouponJson itemData) {
        super.bindItem(itemData);
        ((LayoutMallItem161Binding)binding).setCoupon(itemData);

        ((LayoutMallItem161Binding)binding).btnToUse.setOnClickListener((v)->{
            // A coupon without a schema leaves the use button doing nothing, and no click action
            // is set here for the rest of the row.
            if(itemData.schema==null) return;
            LoginNavigator.openSchema(v.getContext(),itemData.schema.type,itemData.schema.id,itemData.schema.title);
        });
    }
}
