/*
 * List item that binds an untyped value into the item_title_none layout and adds nothing to the
 * base binding; the static holder pairs this class with that layout.
 */
package com.mitanor.market.ui.style.title;

import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import unnamed.BaseItem;
import unnamed.ItemHolder;

public class NoneStyle extends BaseItem<Object> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(NoneStyle.class, R.layout.item_title_none);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public NoneStyle(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindItem(Object data) {
        super.bindItem(data);
    }
}
