/*
 * Header row for topic search; it only inflates its layout and binds no data, so all of its
 * content comes from the layout.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.annotation.SuppressLint;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

/**
 * 头部
 */
public class ItemRvCommunityTopicSearchTop extends BaseItemMineMultItem {


    /**
     * The same layout is used for every instance.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_community_topic_search_top;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
    }
}
