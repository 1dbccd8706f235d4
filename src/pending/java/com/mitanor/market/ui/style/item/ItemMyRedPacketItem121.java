/*
 * Renders one row of a red packet list and styles its status text by the item's status code.
 * Status 1 is grey, plain and not clickable. Status 2 is dark and bold and opens the detail
 * screen. Status 3 is gold and bold and opens the receive screen behind a fast-click check.
 * setPosition also sets the row background, alternating by index so the rows stripe.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.graphics.Typeface;

import com.mitanor.market.R;
import com.mitanor.market.data.json.MyRedPacketItem;
import com.mitanor.market.ui.aty.HongbaoDetailActivity;
import com.mitanor.market.ui.aty.HongbaoReceiveActivity;

import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.MyRedPacketItem121Binding;

public class ItemMyRedPacketItem121 extends BaseItem<MyRedPacketItem> {

    private static ItemHolder entryViewHolder = new ItemHolder(ItemMyRedPacketItem121.class, R.layout.item_my_red_packet_item121);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }


    public ItemMyRedPacketItem121(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindItem(MyRedPacketItem item) {
        bindItemWithStatic(item, null, null);
    }

    @Override
    public void bindItemWithStatic(MyRedPacketItem item, String statisticEvent, String extParms) {
        super.bindItemWithStatic(item, statisticEvent, extParms);
        ((MyRedPacketItem121Binding) binding).setItem(item);

        // Only codes 1 to 3 restyle the text; any other status leaves the colour, typeface and
        // listener from the row's previous bind.
        if (item.status == 1) {
            ((MyRedPacketItem121Binding) binding).txtStatus.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
            ((MyRedPacketItem121Binding) binding).txtStatus.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            ((MyRedPacketItem121Binding) binding).txtStatus.setOnClickListener(null);
        } else if (item.status == 2) {
            ((MyRedPacketItem121Binding) binding).txtStatus.setTextColor(ViewTintUtils.getColor(R.color.text_black_333));
            ((MyRedPacketItem121Binding) binding).txtStatus.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            ((MyRedPacketItem121Binding) binding).txtStatus.setOnClickListener(v -> {
                // Opens the detail screen for item.id, using the root view's context.
                HongbaoDetailActivity.startDetail(binding.getRoot().getContext(), item.id);
            });
        } else if (item.status == 3) {
            ((MyRedPacketItem121Binding) binding).txtStatus.setTextColor(ViewTintUtils.getColor(R.color.text_gold));
            ((MyRedPacketItem121Binding) binding).txtStatus.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            ((MyRedPacketItem121Binding) binding).txtStatus.setOnClickListener(v -> {
                // A tap that ClickGuard2 reports as fast is dropped before the receive screen
                // starts for item.id.
                if (ClickGuard2.isFastClick()) {
                    return;
                }
                HongbaoReceiveActivity.startReceive(binding.getRoot().getContext(), item.id);
            });

        }
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position);
        // The base setPosition runs first. Odd positions get day_white and even ones window_bg, so
        // position 0 is window_bg and position 1 is day_white.
        if (position % 2 == 1) {
            ((MyRedPacketItem121Binding) binding).rowContainer.setBackgroundColor(ViewTintUtils.getColor(R.color.day_white));
        } else {
            ((MyRedPacketItem121Binding) binding).rowContainer.setBackgroundColor(ViewTintUtils.getColor(R.color.window_bg));
        }
    }
}
