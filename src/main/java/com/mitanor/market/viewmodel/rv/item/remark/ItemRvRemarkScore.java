/*
 * Wraps a DetailScore for the score row of the review list, with a getter and setter to swap the
 * held score. convert only casts the holder's binding to the generated score-row type and writes
 * nothing to it, so the row shows what its layout declares.
 */
package com.mitanor.market.viewmodel.rv.item.remark;

import adapter.item.ItemBase;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRemarkScoreBinding;
import com.mitanor.market.repository.entry.DetailScore;

/**
 * @描述: 打分和评论列表
 */
public class ItemRvRemarkScore extends ItemBase {
    public DetailScore detailScore;

    public ItemRvRemarkScore(DetailScore detailScore) {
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
        return R.layout.item_rv_remark_score;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvRemarkScoreBinding binding = (ItemRvRemarkScoreBinding) holder.getBinding();
    }
}
