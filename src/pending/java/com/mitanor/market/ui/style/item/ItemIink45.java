/*
 * Binds an ItemLinkJson into the item_link45 layout by handing it to the data binding, and sets no
 * click handling of its own.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.data.json.ItemLinkJson;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.ItemLink45Binding;

public class ItemIink45 extends BaseItem<ItemLinkJson> {
    private static ItemHolder entryViewHolder = new ItemHolder(ItemIink45.class, R.layout.item_link45);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemIink45(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindItem(ItemLinkJson item) {
        // A plain bind forwards with no analytics event and no parameters.
        bindItemWithStatic(item, null, null);
    }

    @Override
    public void bindItemWithStatic(ItemLinkJson item, String statisticEvent, String extParms) {
        // The base class receives the item and the analytics arguments before the link is set on
        // the binding.
        super.bindItemWithStatic(item, statisticEvent, extParms);
        ((ItemLink45Binding) binding).setLink(item);
    }
}
