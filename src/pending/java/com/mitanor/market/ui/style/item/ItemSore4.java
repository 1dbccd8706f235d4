/*
 * Binds an AppJson into the item_score4 list row and wires a download button through
 * ItemDownloadHelper. A tap logs an optional analytics event, then opens either the game or the
 * app detail page. At bind time, the row's tag stores the view type of the top ListActivity, if
 * there is one, and the click reads it back to choose the destination. onRecycle unbinds the
 * helper so a reused row stops following the previous app.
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
import unnamed.ItemSore4Binding;
import unnamed.LoginNavigator;
import unnamed.GsonUtil;
import app.swipeback.ActivityStack;

/**
 * 评分第四套
 */
public class ItemSore4 extends BaseItem<AppJson> {

	private static ItemHolder entryViewHolder = new ItemHolder<>(ItemSore4.class, R.layout.item_score4);

	private ItemDownloadHelper helper = new ItemDownloadHelper();

	public static ItemHolder getHolder() {
		return entryViewHolder;
	}


	public ItemSore4(ViewDataBinding viewDataBinding) {
		super(viewDataBinding);
	}

	@Override
	public void bindItem(AppJson data) {
		bindItemWithStatic(data, null, null);
	}

	@Override
	public void bindItemWithStatic(AppJson json, String eventId, String eventParams) {
		super.bindItemWithStatic(json, eventId, eventParams);
		((ItemSore4Binding) binding).setApp(json);

		// The tag is set only when the top activity is a ListActivity; otherwise it keeps whatever
		// an earlier bind left there.
		if (ActivityStack.getTopActivity() != null && ActivityStack.getTopActivity() instanceof ListActivity) {
			itemView.setTag(((ListActivity) ActivityStack.getTopActivity()).getViewType());
		}

		itemView.setOnClickListener(v -> {
			// Rapid repeat taps are dropped before any event is logged or page opened.
			if (ClickGuard2.isFastClick()) {
				return;
			}
			if (!TextUtils.isEmpty(eventId)) {
				if (TextUtils.isEmpty(eventParams)) {
					MobclickAgent.onEvent(v.getContext(), eventId);
				} else {
					// A non-empty eventParams is JSON text parsed into a string map for the event;
					// an empty one logs the bare event.
					Map<String, String> params = GsonUtil.getGson().fromJson(eventParams, Map.class);
					MobclickAgent.onEvent(v.getContext(), eventId, params);
				}
			}
			// A missing tag counts as 0; only the value 33 routes to the game detail page.
			if (((itemView.getTag() != null ? (int) itemView.getTag() : 0) == 33)) {
				LoginNavigator.openGameDetail(v.getContext(), json);
			} else {
				LoginNavigator.openAppDetail(v.getContext(), json);
			}
		});

		// The helper drives the button from the object that AppManage.setApp returns for this app.
		helper.bind(((ItemSore4Binding) binding).downloadButton, AppManage.getInstance().setApp(json));
	}



	@Override
	public void onRecycle() {
		super.onRecycle();
		helper.unBind();
	}

	@Override
	public void isSameDataNext(boolean isSameData) {
		// The divider shows only when isSameData is true and takes no space otherwise.
		super.isSameDataNext(isSameData);
		((ItemSore4Binding) binding).divider.setVisibility(isSameData ? View.VISIBLE : View.GONE);
	}
}
