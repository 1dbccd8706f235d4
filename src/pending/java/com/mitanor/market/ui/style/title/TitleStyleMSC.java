/*
 * Section title in the item_title_msc layout, bound from TitleJson, with a more button that opens
 * data.moreSchema through LoginNavigator. bindItemWithStatic runs the base static binding, then
 * logs an analytics event before navigating when eventId is non-empty. setPosition only defers to
 * the base class.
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
import unnamed.TitleStyleMSCBinding;
import unnamed.LoginNavigator;
import unnamed.GsonUtils;

public class TitleStyleMSC extends BaseItem<TitleJson> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(TitleStyleMSC.class, R.layout.item_title_msc);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public TitleStyleMSC(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindItem(TitleJson data) {
        super.bindItem(data);
        ((TitleStyleMSCBinding) binding).setTitleJson(data);
        ((TitleStyleMSCBinding) binding).moreButton.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) return;
            // Without moreSchema the tap is consumed with no action.
            if (data.moreSchema == null) return;
            LoginNavigator.openSchema(itemView.getContext(), data.moreSchema.type, data.moreSchema.id, data.moreSchema.title);
        });
    }

    @Override
    public void bindItemWithStatic(TitleJson data, String eventId, String eventMap) {
        super.bindItemWithStatic(data, eventId, eventMap);
        ((TitleStyleMSCBinding) binding).setTitleJson(data);
        ((TitleStyleMSCBinding) binding).moreButton.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) return;
            if (data.moreSchema == null) return;
            // An empty eventId skips analytics entirely. An empty eventMap logs eventId alone;
            // otherwise the JSON object in eventMap is parsed into the event's parameters.
            if (!TextUtils.isEmpty(eventId)) {
                if (TextUtils.isEmpty(eventMap)) {
                    MobclickAgent.onEvent(v.getContext(), eventId);
                } else {
                    Map<String, String> map = GsonUtils.getGson().fromJson(eventMap, Map.class);
                    MobclickAgent.onEvent(v.getContext(), eventId, map);
                }
            }
            // Navigation runs whether or not an event was logged, using the schema's type, id and
            // title.
            LoginNavigator.openSchema(itemView.getContext(), data.moreSchema.type, data.moreSchema.id, data.moreSchema.title);
        });
    }

    /**
     * Adds nothing to the base position handling.
     */
    @Override
    public void setPosition(int position) {
        super.setPosition(position);
    }
}
