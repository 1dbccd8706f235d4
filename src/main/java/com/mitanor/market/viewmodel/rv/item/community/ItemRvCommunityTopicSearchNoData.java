/*
 * Inflates the empty search result layout; convert binds nothing, since the layout has no data to
 * fill.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.annotation.SuppressLint;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRvCommunityTopicSearchNoData extends BaseItemMineMultItem {

    /**
     * The layout is fixed, so every instance looks identical.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_community_topic_search_no_data;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
    }
}
