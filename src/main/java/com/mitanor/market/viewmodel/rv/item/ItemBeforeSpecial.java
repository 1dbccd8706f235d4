/*
 * Recycler list item that keeps an observable list of collection entries and names the row layout
 * it inflates; convert writes nothing to the holder.
 */
package com.mitanor.market.viewmodel.rv.item;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CollectionInfo;

import adapter.item.ItemBase;

import java.util.List;

public class ItemBeforeSpecial extends ItemBase {
    /**
     * Observable, so a layout bound to it sees each added entry; it starts empty and is never
     * replaced.
     */
    private ObservableList<CollectionInfo> specials = new ObservableArrayList<>();

    public ObservableList<CollectionInfo> getSpecials() {
        return specials;
    }

    /**
     * Appends to the existing entries rather than replacing them, so passing the same list twice
     * duplicates its entries.
     */
    public void addSpecials(List<CollectionInfo> mSpecial) {
        specials.addAll(mSpecial);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_before_special;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {

    }
}
