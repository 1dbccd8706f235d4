/*
 * Holds a DetailScore for the score row in the remark list. convert only casts the holder's
 * binding and sets nothing on it.
 */
package com.mitanor.market.viewmodel.rv.item.remark;

import adapter.item.ItemBase;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvAppDetailRemarkScoreBinding;
import com.mitanor.market.repository.entry.DetailScore;

public class ItemRvAppDetailRemarkScore extends ItemBase {
    /**
     * Set by the constructor, replaced by setDetailScore and read back through getDetailScore.
     */
    public DetailScore detailScore;

    public ItemRvAppDetailRemarkScore(DetailScore detailScore) {
        this.detailScore = detailScore;
    }

    public DetailScore getDetailScore() {
        return detailScore;
    }

    public void setDetailScore(DetailScore detailScore) {
        this.detailScore = detailScore;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_app_detail_remark_score;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvAppDetailRemarkScoreBinding binding = (ItemRvAppDetailRemarkScoreBinding) holder.getBinding();
    }
}
