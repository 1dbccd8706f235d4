/*
 * Binds a MallTaskItem to a task row in its own layout. The action button opens the task's schema
 * target through LoginNavigator, and the icon image is loaded after the listener is set.
 */
package com.mitanor.market.ui.style.mall;

import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.mallstyle.databinding.LayoutMallItem156Binding;
import com.mitanor.market.mallstyle.mall.MallTaskItem;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.LoginNavigator;
import binding.CommonBindingAdapter;

public class ItemMall156 extends BaseItem<MallTaskItem> {

    private static ItemHolder<ItemMall156> entryViewHolder = new ItemHolder<>(ItemMall156.class
            , R.layout.layout_mall_item156);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemMall156(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(MallTaskItem item) {
        super.bindItem(item);
        ((LayoutMallItem156Binding) binding).setTask(item);
        ((LayoutMallItem156Binding) binding).btnDo.setOnClickListener((v) -> {
            // When a task has no schema, the tap is ignored instead of navigating.
            if (item.schema == null) {
                return;
            }
            LoginNavigator.openSchema(v.getContext(), item.schema.type, item.schema.id, item.schema.title);
        });
        CommonBindingAdapter.loadImage(((LayoutMallItem156Binding) binding).icon, item.image, null);
    }
}
