/*
 * Shows an app in the item_left_cover6 layout. A click logs an optional analytics event and then
 * opens the app's detail screen. Unlike the download rows it keeps no helper and does nothing on
 * recycle.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.mitanor.market.R;
import com.mitanor.market.data.json.AppJson;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.ClickGuard2;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.LeftCover6Binding;
import unnamed.LoginNavigator;

public class ItemLeftCover6 extends BaseItem<AppJson> {
    private static ItemHolder entryViewHolder = new ItemHolder(ItemLeftCover6.class, R.layout.item_left_cover6);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemLeftCover6(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindItem(AppJson item) {
        // Forwards with a null event and null parameters, so clicks bound through this path log
        // nothing.
        bindItemWithStatic(item, null, null);
    }

    @Override
    public void bindItemWithStatic(AppJson item, final String statisticEvent, final String extParms) {
        super.bindItemWithStatic(item, statisticEvent, extParms);
        ((LeftCover6Binding) binding).setApp(item);
        itemView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) {
                return;
            }
            // An empty event skips logging. An empty extParms logs the bare event. Otherwise the
            // JSON object in extParms becomes the event's attribute map.
            if (!TextUtils.isEmpty(statisticEvent)) {
                if (TextUtils.isEmpty(extParms)) {
                    MobclickAgent.onEvent(v.getContext(), statisticEvent);
                } else {
                    Map<String, String> stringMap = GsonUtils.getGson().fromJson(extParms, Map.class);
                    MobclickAgent.onEvent(v.getContext(), statisticEvent, stringMap);
                }
            }
            LoginNavigator.openAppDetail(v.getContext(), item);
        });

    }
}
