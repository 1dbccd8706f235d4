/*
 * Binds a CardJson into a gift-code card. Its copy button puts the code text shown on screen onto
 * the system clipboard. Tapping the whole row logs an optional analytics event and then opens
 * GiftDetailActivity for that card. Both listeners are attached again on every bind, so they
 * always use the CardJson from the latest bind. bindItem passes through with no event id or
 * params.
 */
package com.mitanor.market.ui.style.item;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.json.CardJson;
import com.mitanor.market.ui.aty.GiftDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import unnamed.ItemCard21Binding;
import unnamed.ItemHolder;
import com.blankj.utilcode.util.GsonUtils;

/**
 * 礼包简介样式界面
 */

public class ItemCard21 extends BaseItem<CardJson> {

    /**
     * One shared instance for every ItemCard21; it pairs this class with the item_card21 layout,
     * and getHolder hands it out.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemCard21.class, R.layout.item_card21);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }


    public ItemCard21(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(CardJson json) {
        bindItemWithStatic(json, null, null);
    }

    /**
     * sameDataView is VISIBLE when isSame is true and GONE otherwise, so it takes no layout space
     * while hidden.
     */
    @Override
    public void isSameDataNext(boolean isSame) {
        ((ItemCard21Binding) binding).sameDataView.setVisibility(isSame?View.VISIBLE:View.GONE);
    }

    @Override
    public void bindItemWithStatic(CardJson json, String EventId, String EventParams) {
        super.bindItemWithStatic(json, EventId, EventParams);
        ((ItemCard21Binding) binding).bind(json);
        ((ItemCard21Binding) binding).copyButton.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick())
                return;
            // The clipboard gets the text codeText currently displays, not a field read from json,
            // under the label "code".
            ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("code", ((ItemCard21Binding) binding).codeText.getText().toString()));
            ClickGuard2.showToast(v.getContext(), "复制成功");
        });

        itemView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick())
                return;

            // With no event id nothing is logged. An id without params logs a bare event.
            // Otherwise the params JSON, e.g. {"from":"home"}, is parsed into a map and sent with
            // the event.
            if (!TextUtils.isEmpty(EventId)) {
                if (TextUtils.isEmpty(EventParams)) {
                    MobclickAgent.onEvent(v.getContext(), EventId);
                } else {
                    Map<String, String> map = GsonUtils.getGson().fromJson(EventParams, Map.class);
                    MobclickAgent.onEvent(v.getContext(), EventId, map);
                }
            }

            GiftDetailActivity.start(v.getContext(),json);
        });
    }
}
