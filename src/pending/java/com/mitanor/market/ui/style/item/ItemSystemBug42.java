/*
 * Binds an AppBugJson into the item_system_bug42 row purely through data binding. There is no
 * click handling or view logic here, so the layout's binding expressions do all of the rendering.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.data.json.AppBugJson;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.ItemSystemBug42Binding;

/**
 * 系统-bug
 */
public class ItemSystemBug42 extends BaseItem<AppBugJson> {

	/**
	 * One static holder is shared by every row of this type and pairs the class with its layout.
	 */
	private static ItemHolder entryViewHolder = new ItemHolder<>(ItemSystemBug42.class, R.layout.item_system_bug42);
	public static ItemHolder getHolder() {
		return entryViewHolder;
	}

	public ItemSystemBug42(ViewDataBinding viewDataBinding) {
		super(viewDataBinding);
	}

	@Override
	public void bindItem(AppBugJson data) {
		bindItemWithStatic(data, null, null);
	}

	@Override
	public void bindItemWithStatic(final AppBugJson data, String eventId, String eventParams) {
		super.bindItemWithStatic(data, eventId, eventParams);
		((ItemSystemBug42Binding) binding).setData(data);
	}
}
