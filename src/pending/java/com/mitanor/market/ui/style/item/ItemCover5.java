/*
 * Binds an AppJson into a cover row through setApp. Tapping the row logs an optional analytics
 * event and then opens the app's detail through LoginNavigator.startDetail.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.mitanor.market.R;
import com.mitanor.market.data.json.AppJson;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import unnamed.ItemCover5Binding;
import unnamed.ItemHolder;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.LoginNavigator;

public class ItemCover5 extends BaseItem<AppJson> {

    /**
     * One shared instance for every ItemCover5; it pairs this class with the item_cover5 layout.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemCover5.class, R.layout.item_cover5);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemCover5(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(AppJson json) {
        bindItemWithStatic(json, null, null);
    }

    @Override
    public void bindItemWithStatic(AppJson json, String EventId, String EventParams) {
        super.bindItemWithStatic(json, EventId, EventParams);
        ((ItemCover5Binding) binding).setApp(json);
        // The listener is attached again on every bind, so it captures the current json and event
        // arguments. It returns early when ClickGuard2.isFastClick reports true.
        itemView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick())
                return;

            // With no event id nothing is logged. An id without params logs a bare event.
            // Otherwise the params JSON is parsed into a map and sent with the event.
            if (!TextUtils.isEmpty(EventId)) {
                if (TextUtils.isEmpty(EventParams)) {
                    MobclickAgent.onEvent(v.getContext(), EventId);
                } else {
                    Map<String, String> map = GsonUtils.getGson().fromJson(EventParams, Map.class);
                    MobclickAgent.onEvent(v.getContext(), EventId, map);
                }
            }
            LoginNavigator.startDetail(v.getContext(), json);
        });
    }
}
