/*
 * Centered section title bound from TitleJson, with a more button that opens data.moreSchema
 * through LoginNavigator. bindItemWithStatic does the same, but first records an analytics event
 * named by eventId, with parameters parsed from the eventMap JSON when it is present.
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
import unnamed.TitleStyleCenterBinding;
import unnamed.LoginNavigator;
import unnamed.GsonUtils;

public class TitleStyleCenter extends BaseItem<TitleJson> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(TitleStyleCenter.class, R.layout.item_title_center);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public TitleStyleCenter(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindItem(TitleJson data) {
        super.bindItem(data);
        ((TitleStyleCenterBinding) binding).setTitleJson(data);
        ((TitleStyleCenterBinding) binding).moreButton.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) return;
            // A title without moreSchema leaves the more button doing nothing.
            if (data.moreSchema == null) return;
            LoginNavigator.openSchema(itemView.getContext(), data.moreSchema.type, data.moreSchema.id, data.moreSchema.title);
        });
    }

    @Override
    public void bindItemWithStatic(TitleJson data, String eventId, String eventMap) {
        ((TitleStyleCenterBinding) binding).setTitleJson(data);
        ((TitleStyleCenterBinding) binding).moreButton.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) return;
            if (data.moreSchema == null) return;
            // No event is sent for an empty eventId; an empty eventMap sends the event without
            // parameters.
            if (!TextUtils.isEmpty(eventId)) {
                if (TextUtils.isEmpty(eventMap)) {
                    MobclickAgent.onEvent(v.getContext(), eventId);
                } else {
                    // eventMap is read as a JSON object, so {"tab":"home"} becomes the single
                    // parameter tab=home.
                    Map<String, String> map = GsonUtils.getGson().fromJson(eventMap, Map.class);
                    MobclickAgent.onEvent(v.getContext(), eventId, map);
                }
            }
            // Navigation happens after the event, so the event is already recorded if opening the
            // schema throws.
            LoginNavigator.openSchema(itemView.getContext(), data.moreSchema.type, data.moreSchema.id, data.moreSchema.title);
        });
    }
}
