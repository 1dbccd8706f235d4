/*
 * A list item that only supplies its layout and binds no data for any position.
 */
package com.mitanor.market.viewmodel.rv.item.recommend;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRecommendTopDesc extends BaseItemMineMultItem {
    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_recommend_top_desc;
    }

    /**
     * The view stays exactly as inflated, whatever the position.
     */
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {

    }
}
