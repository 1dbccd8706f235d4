/*
 * List item for a TitleJson that inflates the same item_title_none layout as the untyped variant
 * and only runs the base binding; getHolder returns the static class-and-layout pairing used to
 * create it.
 */
package com.mitanor.market.ui.style.title;

import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.data.json.TitleJson;

import unnamed.BaseItem;
import unnamed.ItemHolder;

public class TitleStyleNone extends BaseItem<TitleJson> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(TitleStyleNone.class, R.layout.item_title_none);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public TitleStyleNone(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindItem(TitleJson data) {
        super.bindItem(data);
    }
}
