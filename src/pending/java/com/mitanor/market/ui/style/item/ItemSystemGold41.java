/*
 * Binds a GoldLogJson into the item_system_gold41 row and colors the amount by its type. A type of
 * exactly "+" uses the primary color, and anything else uses red. The divider below the row
 * follows isSameDataNext.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.json.GoldLogJson;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.ItemSystemGold41Binding;
import com.mitanor.market.utils.ViewTintUtils;

/**
 * 系统-金币
 */
public class ItemSystemGold41 extends BaseItem<GoldLogJson> {

	private static ItemHolder entryViewHolder = new ItemHolder<>(ItemSystemGold41.class, R.layout.item_system_gold41);
	public static ItemHolder getHolder() {
		return entryViewHolder;
	}

	public ItemSystemGold41(ViewDataBinding viewDataBinding) {
		super(viewDataBinding);
	}

	@Override
	public void bindItem(GoldLogJson data) {
		bindItemWithStatic(data, null, null);
	}

	@Override
	public void bindItemWithStatic(GoldLogJson json, String eventId, String eventParams) {
		super.bindItemWithStatic(json, eventId, eventParams);
		((ItemSystemGold41Binding) binding).setData(json);
		// TextUtils.equals accepts null, so a missing type falls to the red branch instead of
		// throwing.
		if (TextUtils.equals(json.type, "+")) {
			((ItemSystemGold41Binding) binding).goldView.setTextColor(ViewTintUtils.getColor(R.color.colorPrimary));
		} else {
			((ItemSystemGold41Binding) binding).goldView.setTextColor(ViewTintUtils.getColor(R.color.red));
		}
	}

	@Override
	public void isSameDataNext(boolean isSameData) {
		// The divider is visible only when isSameData is true and collapses to GONE otherwise.
		super.isSameDataNext(isSameData);
		((ItemSystemGold41Binding) binding).divider.setVisibility(isSameData ? View.VISIBLE : View.GONE);
	}
}
