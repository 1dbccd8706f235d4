/*
 * Header row for the other topic categories in the followed-topics list. It exposes an observable
 * title string through a field and a getter. convert only casts the holder's binding and sets
 * nothing, so the row shows whatever the title field holds.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import androidx.databinding.ObservableField;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMyAttentionTopicTitleOtherBinding;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

// 我关注的话题类别中的标题 主要是其他类别展示
public class ItemMyAttentionTopicTitleOther extends BaseItemMineMultItem {
    /**
     * Starts null; this class never sets it, so a value comes only through the field or getTitle.
     */
    public final ObservableField<String> title = new ObservableField<>();

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_my_attention_topic_title_other;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    @Override
    public void convert(BaseBindingViewHolder helper, int position) {
        ItemRvMyAttentionTopicTitleOtherBinding itemBd = (ItemRvMyAttentionTopicTitleOtherBinding) helper.getBinding();
    }
}
