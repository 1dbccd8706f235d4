/*
 * Shows a short forum app entry by binding a BbsAppJson to item_bbs_simple31 after writing the
 * default user into the data when its user is missing. Tapping the row logs an analytics event and
 * opens the crack-detail screen for that entry, and the status badge is tinted from json.status on
 * each bind.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.json.BbsAppJson;
import com.mitanor.market.ui.aty.SeekCrackDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.BaseItem;
import unnamed.ItemBbsSimple31Binding;
import unnamed.ItemHolder;
import com.blankj.utilcode.util.GsonUtils;

public class ItemBbsSimple31 extends BaseItem<BbsAppJson> {
    private static ItemHolder entryViewHolder = new ItemHolder<>(
            ItemBbsSimple31.class,
            R.layout.item_bbs_simple31
    );

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemBbsSimple31(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindItem(BbsAppJson json) {
        this.bindItemWithStatic(json, null, null);
    }

    @Override
    public void bindItemWithStatic(BbsAppJson json, String eventContent, String eventType) {
        super.bindItemWithStatic(json, eventContent, eventType);
        //默认用户信息填充
        if (json.user == null) {
            // Fill is stored in the data object, so it runs only once per object.
            json.user = ConfigManger.getDefaultUser();
        }
        ((ItemBbsSimple31Binding) binding).setJson(json);
        // Unlike the full app item, this row opens the detail screen without checking which
        // activity is on top.
        itemView.setOnClickListener(view -> {
            if (ClickGuard2.isFastClick()) return;
            // Event id is eventContent alone; a non-empty eventType is parsed as a JSON object
            // into event parameters.
            if (!TextUtils.isEmpty(eventContent)) {
                if (TextUtils.isEmpty(eventType)) {
                    MobclickAgent.onEvent(view.getContext(), eventContent);
                } else {
                    Map<String, String> eventParas = GsonUtils.getGson().fromJson(eventType, Map.class);
                    MobclickAgent.onEvent(view.getContext(), eventContent, eventParas);
                }
            }
            SeekCrackDetailActivity.start(view.getContext(), json.name, json.id);
        });
        // Badge colour is applied on every bind so a recycled view never keeps the previous item's
        // status colour.
        ViewTintUtils.setBackgroundColor(((ItemBbsSimple31Binding) binding).txtStatus, ConfigManger.getBbsStatusColor(json.status));
    }

    @Override
    public void isSameDataNext(boolean next) {
        ((ItemBbsSimple31Binding) binding).divider.setVisibility(next ? View.VISIBLE : View.GONE);
    }
}
