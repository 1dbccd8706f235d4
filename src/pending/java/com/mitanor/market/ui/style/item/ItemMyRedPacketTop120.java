/*
 * Binds a MyRedPacketTop summary into the item_my_red_packet_top120 layout through data binding
 * alone, with no listeners or extra styling.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.data.json.MyRedPacketTop;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.MyRedPacketTop120Binding;

public class ItemMyRedPacketTop120 extends BaseItem<MyRedPacketTop> {

    private static ItemHolder entryViewHolder = new ItemHolder(ItemMyRedPacketTop120.class, R.layout.item_my_red_packet_top120);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }


    public ItemMyRedPacketTop120(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindItem(MyRedPacketTop item) {
        // Forwards with null analytics arguments.
        bindItemWithStatic(item, null, null);
    }

    @Override
    public void bindItemWithStatic(MyRedPacketTop  item, String statisticEvent, String extParms) {
        // The base class handles the item and the analytics arguments before the item is handed to
        // the binding.
        super.bindItemWithStatic(item, statisticEvent, extParms);
        ((MyRedPacketTop120Binding) binding).setItem(item);
    }
}
