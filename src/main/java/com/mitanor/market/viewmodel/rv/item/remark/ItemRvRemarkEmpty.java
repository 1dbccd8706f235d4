/*
 * Row shown when there are no reviews: it shows a message, "暂无数据" by default, and can swap in its
 * own image and text color.
 */
package com.mitanor.market.viewmodel.rv.item.remark;

import adapter.item.ItemBase;
import viewmodel.BaseVM;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRemarkEmptyBinding;

/**
 * @描述: 没有更多评论
 */
public class ItemRvRemarkEmpty extends ItemBase<BaseVM> {

    public String noData;

    /**
     * A value of -1 in bgResId or noDataTextColorId keeps the layout's own image or color.
     */
    public int bgResId;
    /**
     * Passed straight to setTextColor, so it works as a packed ARGB value. Opaque white equals -1,
     * so that color can't be set through this field.
     */
    public int noDataTextColorId;

    public ItemRvRemarkEmpty() {
        this.noData = "暂无数据";
        this.bgResId = -1;
        this.noDataTextColorId = -1;
    }

    public ItemRvRemarkEmpty(String noData, int bgResId, int noDataTextColorId) {
        this.noData = noData;
        this.bgResId = bgResId;
        this.noDataTextColorId = noDataTextColorId;
    }

    public String getNoData() {
        return noData;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_remark_empty;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvRemarkEmptyBinding binding = (ItemRvRemarkEmptyBinding) holder.getBinding();
        // Sets the root view's tag to the fixed value -1001, which any code reading view tags can
        // compare against.
        binding.getRoot().setTag(-1001);
        binding.idTvNoData.setText(noData);
        if (bgResId != -1) {
            binding.idIvNoData.setImageResource(bgResId);
        }
        if (noDataTextColorId != -1) {
            binding.idTvNoData.setTextColor(noDataTextColorId);
        }
    }
}
