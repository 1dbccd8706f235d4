/*
 * Adds a blank spacer row at the bottom of the classify page. The spacing comes entirely from its
 * layout, so convert binds nothing.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

/**
 * 分类页底部间距
 */

public class ItemHomeClassifyBottomSpace extends BaseItemMineMultItem {

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_classify_bottom_space;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
    }

}
