/*
 * A recycler row that only supplies its layout id; convert binds nothing, so the row shows exactly
 * what the layout defines.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import viewmodel.BaseVM;

public class ItemRvWelfareActivityInfiniteCouponTop extends BaseItemMineMultItem<BaseVM> {
    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_welfare_activity_infinite_coupon_top;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {

    }
}
