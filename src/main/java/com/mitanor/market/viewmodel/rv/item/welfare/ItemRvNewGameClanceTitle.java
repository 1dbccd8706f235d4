/*
 * A recycler row that shows a title held in an observable field; convert does no work, so the row
 * shows only its layout and that field.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import androidx.databinding.ObservableField;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import viewmodel.BaseVM;

/**
 * <p>
 * 功能描述：通用标题
 */
public class ItemRvNewGameClanceTitle extends BaseItemMineMultItem<BaseVM> {
    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> getTitle() {
        return title;
    }

    /**
     * Sets the value inside the existing field, so anything observing title sees the change.
     */
    public void setTitle(String title) {
        this.title.set(title);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_new_game_clance_title;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {

    }
}
