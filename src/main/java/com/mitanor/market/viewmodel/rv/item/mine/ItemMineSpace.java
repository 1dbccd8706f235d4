/*
 * A spacer row in the mine list: it supplies only its layout, and `convert` binds nothing.
 */
package com.mitanor.market.viewmodel.rv.item.mine;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;

/**
 * 间隔Item
 */
public class ItemMineSpace extends BaseItemMineMultItem {
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mine_space;
    }
}
