/*
 * Header row that shows the name of a review category. remarkType is kept on the item for callers
 * to read or change through its accessors. convert only passes remarkName to the binding, and the
 * layout's data binding displays it.
 */
package com.mitanor.market.viewmodel.rv.item.remark;

import adapter.item.ItemBase;
import viewmodel.BaseVM;
import android.annotation.SuppressLint;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRemarkTopBinding;

/**
 * @描述: 用于显示评论类型名称
 */
public class ItemRvRemarkTop extends ItemBase<BaseVM> {
    public int remarkType;
    public String remarkName;

    public ItemRvRemarkTop(int remarkType, String remarkName) {
        this.remarkType = remarkType;
        this.remarkName = remarkName;
    }

    public void setRemarkType(int remarkType) {
        this.remarkType = remarkType;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public int getRemarkType() {
        return remarkType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_remark_top;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvRemarkTopBinding binding = (ItemRvRemarkTopBinding) holder.getBinding();
        // This sets a layout variable rather than a view, so the text appears when the binding
        // next runs its pending updates.
        binding.setRemarkName(remarkName);
    }
}
