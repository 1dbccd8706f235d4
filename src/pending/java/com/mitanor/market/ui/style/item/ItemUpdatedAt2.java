/*
 * Binds an AppJson into the item_updated_at2 list row. A row tap logs an optional analytics event
 * and then opens a detail page. The page is chosen from the view type that bind copies from the
 * top ListActivity into the row's tag. ItemDownloadHelper ties the row's download button to the
 * app at bind time, and onRecycle unbinds it so a reused row stops following the old app.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.ui.aty.ListActivity;
import com.mitanor.market.ui.style.ItemDownloadHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.ClickGuard2;
import unnamed.ItemUpdatedAt2Binding;
import unnamed.LoginNavigator;
import unnamed.GsonUtil;
import app.swipeback.ActivityStack;

/**
 * 更新时间
 */
public class ItemUpdatedAt2 extends BaseItem<AppJson> {

	private static ItemHolder entryViewHolder = new ItemHolder<>(ItemUpdatedAt2.class, R.layout.item_updated_at2);

	private ItemDownloadHelper helper = new ItemDownloadHelper();

	public static ItemHolder getHolder() {
		return entryViewHolder;
	}

	public ItemUpdatedAt2(ViewDataBinding viewDataBinding) {
		super(viewDataBinding);
	}

	@Override
	public void bindItem(AppJson data) {
		bindItemWithStatic(data, null, null);
	}

	@Override
	public void bindItemWithStatic(AppJson json, String eventId, String eventParams) {
		super.bindItemWithStatic(json, eventId, eventParams);
		((ItemUpdatedAt2Binding) binding).setApp(json);

		// Without a ListActivity on top, the tag is left untouched and may still hold an earlier
		// bind's value.
		if (ActivityStack.getTopActivity() != null && ActivityStack.getTopActivity() instanceof ListActivity) {
			itemView.setTag(((ListActivity) ActivityStack.getTopActivity()).getViewType());
		}

		itemView.setOnClickListener(v -> {
			// Fast repeat taps return before logging or navigation.
			if (ClickGuard2.isFastClick()) {
				return;
			}
			if (!TextUtils.isEmpty(eventId)) {
				if (TextUtils.isEmpty(eventParams)) {
					MobclickAgent.onEvent(v.getContext(), eventId);
				} else {
					// A non-empty eventParams is JSON parsed into a string map; an empty one logs
					// only the event id.
					Map<String, String> params = GsonUtil.getGson().fromJson(eventParams, Map.class);
					MobclickAgent.onEvent(v.getContext(), eventId, params);
				}
			}

			// A null tag is treated as 0, so only a stored value of 33 opens the game detail page.
			if ((itemView.getTag() != null ? (int) itemView.getTag() : 0) == 33) {
				LoginNavigator.openGameDetail(v.getContext(), json);
			} else {
				LoginNavigator.openAppDetail(v.getContext(), json);
			}
		});

		// The button follows the object that AppManage.setApp returns for this app.
		helper.bind(((ItemUpdatedAt2Binding) binding).downloadButton, AppManage.getInstance().setApp(json));
	}


	@Override
	public void onRecycle() {
		super.onRecycle();
		// Unbinding stops the helper from updating this button for the previous app.
		helper.unBind();
	}

	/**
	 * The divider is visible only when isSameData is true; this override does not call super.
	 */
	@Override
	public void isSameDataNext(boolean isSameData) {
		((ItemUpdatedAt2Binding) binding).divider.setVisibility(isSameData ? View.VISIBLE : View.GONE);
	}
}
