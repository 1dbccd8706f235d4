/*
 * Footer row of the mine page; it supplies only its layout and binds no data or listeners.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;

/**
 * 我的 -- 底部
 */
public class ItemMineBottom
        extends BaseItemMineMultItem {

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mine_bottom;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {

    }
}
