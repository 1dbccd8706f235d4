/*
 * Shows a large image card for one app by binding an AppJson to item_big_image130. Tapping the
 * card logs an analytics event named by eventContent and then opens the app through
 * LoginNavigator.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.mitanor.market.R;
import com.mitanor.market.data.json.AppJson;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.ClickGuard2;
import unnamed.BaseItem;
import unnamed.ItemBigImage130Binding;
import unnamed.ItemHolder;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.LoginNavigator;

public class ItemBigImage130 extends BaseItem<AppJson> {
    private static ItemHolder entryViewHolder = new ItemHolder<>(
            ItemBigImage130.class,
            R.layout.item_big_image130
    );

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemBigImage130(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindItem(AppJson json) {
        this.bindItemWithStatic(json, null, null);
    }

    @Override
    public void bindItemWithStatic(AppJson json, String eventContent, String eventType) {
        super.bindItemWithStatic(json, eventContent, eventType);
        ((ItemBigImage130Binding) binding).setApp(json);
        // The whole item view is the tap target; repeat taps reported by isFastClick return early.
        itemView.setOnClickListener(view -> {
            if (ClickGuard2.isFastClick()) return;
            // With an empty eventContent nothing is logged; otherwise a non-empty eventType is
            // parsed from JSON into event parameters.
            if (!TextUtils.isEmpty(eventContent)) {
                if (TextUtils.isEmpty(eventType)) {
                    MobclickAgent.onEvent(view.getContext(), eventContent);
                } else {
                    Map<String, String> eventParas = GsonUtils.getGson().fromJson(eventType, Map.class);
                    MobclickAgent.onEvent(view.getContext(), eventContent, eventParas);
                }
            }
            // The whole AppJson is passed on, not only an id.
            LoginNavigator.openApp(view.getContext(), json);
        });
    }


}
