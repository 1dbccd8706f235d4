/*
 * Static row for the item_mobile_important_param_hit layout. convert binds nothing, so the row
 * shows only what the layout holds.
 */
package com.mitanor.market.viewmodel.rv.item.model;

import adapter.item.ItemBase;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;

/**
 * <p>
 * explain：重要参数
 */
public class ItemMobileImportantParamHit extends ItemBase {
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_mobile_important_param_hit;
    }
}
