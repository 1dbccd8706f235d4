/*
 * Binds a LinkJson into the item_link_title44 layout. On click it may log an analytics event and
 * then opens the target described by the link's schema.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.mitanor.market.R;
import com.mitanor.market.data.json.LinkJson;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.ClickGuard2;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.LinkTitle44Binding;
import unnamed.LoginNavigator;

public class ItemLinkTitle44 extends BaseItem<LinkJson> {
    private static ItemHolder entryViewHolder = new ItemHolder(ItemLinkTitle44.class, R.layout.item_link_title44);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemLinkTitle44(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindItem(LinkJson item) {
        // Forwards with no analytics event, so clicks from this path only open the link.
        bindItemWithStatic(item, null, null);
    }

    @Override
    public void bindItemWithStatic(LinkJson item, final String statisticEvent, final String extParms) {
        super.bindItemWithStatic(item, statisticEvent, extParms);
        ((LinkTitle44Binding) binding).setLink(item);
        itemView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) {
                return;
            }
            // The event is logged only when its name is non-empty, with the parsed extParms map
            // attached when extParms is non-empty.
            if (!TextUtils.isEmpty(statisticEvent)) {
                if (TextUtils.isEmpty(extParms)) {
                    MobclickAgent.onEvent(v.getContext(), statisticEvent);
                } else {
                    Map<String, String> stringMap = GsonUtils.getGson().fromJson(extParms, Map.class);
                    MobclickAgent.onEvent(v.getContext(), statisticEvent, stringMap);
                }
            }
            // The schema's type, id and title are read only at click time, so item.schema must be
            // non-null when the row is tapped.
            LoginNavigator.openLink(itemView.getContext(), item.schema.type, item.schema.id, item.schema.title);
        });
    }
}
