/*
 * Shows an app row in item_normal11, without a download control. A bind sets the app and records
 * the current ListActivity's view type in the row's tag. It then installs a click handler that
 * logs an optional analytics event and picks the detail screen from that tag.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.mitanor.market.R;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.ui.aty.ListActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.ActivityTracker;
import unnamed.ClickGuard2;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.LoginNavigator;
import unnamed.Normal11Binding;

public class ItemNormal11 extends BaseItem<AppJson> {
    private static ItemHolder entryViewHolder = new ItemHolder(ItemNormal11.class, R.layout.item_normal11);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }


    public ItemNormal11(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindItem(AppJson item) {
        // Runs the base bindItem first and then bindItemWithStatic, which also calls the base
        // bindItemWithStatic, so both base steps run on this path.
        super.bindItem(item);
        bindItemWithStatic(item, null, null);
    }

    @Override
    public void bindItemWithStatic(AppJson item, final String statisticEvent, final String extParms) {
        super.bindItemWithStatic(item, statisticEvent, extParms);
        ((Normal11Binding) binding).setApp(item);

        // The tag is set only while a ListActivity is current; otherwise the row keeps its earlier
        // tag, or null on a new view.
        if (ActivityTracker.getCurrentActivity() != null && ActivityTracker.getCurrentActivity() instanceof ListActivity) {
            itemView.setTag(((ListActivity) ActivityTracker.getCurrentActivity()).getViewType());
        }
        itemView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty(statisticEvent)) {
                // An empty event name skips logging, and a non-empty extParms is parsed from JSON
                // into the event's attribute map.
                if (TextUtils.isEmpty(extParms)) {
                    MobclickAgent.onEvent(v.getContext(), statisticEvent);
                } else {
                    Map<String, String> stringMap = GsonUtils.getGson().fromJson(extParms, Map.class);
                    MobclickAgent.onEvent(v.getContext(), statisticEvent, stringMap);
                }
            }
            // A null tag reads as 0, and a set tag must be an Integer. Only 33 opens
            // openAppDetailAlt; every other value opens openAppDetail.
            int viewType = itemView.getTag() != null ? (int) itemView.getTag() : 0;
            if (viewType == 33) {
                LoginNavigator.openAppDetailAlt(v.getContext(), item);
            } else {
                LoginNavigator.openAppDetail(v.getContext(), item);
            }
        });

    }
}
