/*
 * Binds a MallTaskItem to a task row with an icon and an action button that opens the task's
 * schema target through LoginNavigator.
 */
package com.mitanor.market.ui.style.mall;

import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.mallstyle.databinding.LayoutMallItem153Binding;
import com.mitanor.market.mallstyle.mall.MallTaskItem;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.LoginNavigator;
import binding.CommonBindingAdapter;

public class ItemMall153 extends BaseItem<MallTaskItem> {

    private static ItemHolder<ItemMall153> entryViewHolder = new ItemHolder<>(ItemMall153.class
            , R.layout.layout_mall_item153);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemMall153(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(MallTaskItem item) {
        super.bindItem(item);
        ((LayoutMallItem153Binding)binding).setTask(item);
        CommonBindingAdapter.loadImage(((LayoutMallItem153Binding)binding).icon,item.image, null);

        ((LayoutMallItem153Binding)binding).btnDo.setOnClickListener((v)->{
            // Only the button carries the task's action, not the whole row, and a task without a
            // schema leaves the button doing nothing.
            if(item.schema!=null){
                LoginNavigator.openSchema(v.getContext(),item.schema.type,item.schema.id,item.schema.title);
            }
        });
    }
}
