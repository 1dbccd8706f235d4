/*
 * Left-aligned section title bound from TitleJson, whose more button opens data.moreSchema.
 * bindItem wires a plain click. bindItemWithStatic runs the base static binding, then wires a
 * click that logs an analytics event for a non-empty eventId and then navigates.
 */
package com.mitanor.market.ui.style.title;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.mitanor.market.R;
import com.mitanor.market.data.json.TitleJson;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.ClickGuard2;
import unnamed.TitleStyleLeftBinding;
import unnamed.LoginNavigator;
import unnamed.GsonUtils;

public class TitleStyleLeft extends BaseItem<TitleJson> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(TitleStyleLeft.class, R.layout.item_title_left);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public TitleStyleLeft(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindItem(TitleJson data) {
        super.bindItem(data);
        ((TitleStyleLeftBinding) binding).setTitleJson(data);
        ((TitleStyleLeftBinding) binding).moreButton.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) return;
            // Titles with no moreSchema ignore taps on the more button; fast repeat taps are
            // dropped by ClickGuard2 before this check.
            if (data.moreSchema == null) return;

            LoginNavigator.openSchema(itemView.getContext(), data.moreSchema.type, data.moreSchema.id, data.moreSchema.title);
        });
    }

    @Override
    public void bindItemWithStatic(TitleJson data, String eventId, String eventMap) {
        // The base static binding runs first; the binding data and the listener set below come
        // after it.
        super.bindItemWithStatic(data, eventId, eventMap);
        ((TitleStyleLeftBinding) binding).setTitleJson(data);
        ((TitleStyleLeftBinding) binding).moreButton.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) return;
            if (data.moreSchema == null) return;
            if (!TextUtils.isEmpty(eventId)) {
                // With eventId set and eventMap empty, the event goes without parameters;
                // otherwise the JSON object in eventMap, such as {"pos":"2"}, becomes the
                // parameter map.
                if (TextUtils.isEmpty(eventMap)) {
                    MobclickAgent.onEvent(v.getContext(), eventId);
                } else {
                    Map<String, String> map = GsonUtils.getGson().fromJson(eventMap, Map.class);
                    MobclickAgent.onEvent(v.getContext(), eventId, map);
                }
            }
            LoginNavigator.openSchema(itemView.getContext(), data.moreSchema.type, data.moreSchema.id, data.moreSchema.title);
        });
    }
}
