/*
 * Shows a static placeholder row: getItemLayoutId supplies the empty-state layout, and convert
 * binds nothing, so the row appears exactly as inflated.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;

public class ItemRvHomeNewAppEmpty extends ItemBase {

    public ItemRvHomeNewAppEmpty() {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_new_app_empty;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {

    }
}
