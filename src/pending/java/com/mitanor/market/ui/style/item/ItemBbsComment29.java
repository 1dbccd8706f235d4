/*
 * Shows a compact comment row by binding a BbsCommentJson to item_comment_bbsapp29 after writing
 * the default user into the data when its user is missing. Its complaint button opens the
 * complaint screen for that comment and logs an analytics event first.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.json.BbsCommentJson;
import com.mitanor.market.ui.aty.ComplaintActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.ClickGuard2;
import unnamed.BaseItem;
import unnamed.ItemCommentBbsApp29Binding;
import unnamed.ItemHolder;
import com.blankj.utilcode.util.GsonUtils;

public class ItemBbsComment29 extends BaseItem<BbsCommentJson> {
    private static ItemHolder entryViewHolder = new ItemHolder<>(
            ItemBbsComment29.class,
            R.layout.item_comment_bbsapp29
    );

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemBbsComment29(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindItem(BbsCommentJson json) {
        this.bindItemWithStatic(json, null, null);
    }

    @Override
    public void bindItemWithStatic(BbsCommentJson json, String eventContent, String eventType) {
        super.bindItemWithStatic(json, eventContent, eventType);
        //默认用户信息填充
        if (json.user == null) {
            // Written into the data object, so the binding and later binds both see a user.
            json.user = ConfigManger.getDefaultUser();
        }
        ((ItemCommentBbsApp29Binding) binding).setJson(json);

        ((ItemCommentBbsApp29Binding) binding).btnComplaint.setOnClickListener(view -> {
            if (ClickGuard2.isFastClick()) return;
            // Here the event id is eventContent alone with no suffix; eventType, when present, is
            // parsed from JSON into event parameters.
            if (!TextUtils.isEmpty(eventContent)) {
                if (TextUtils.isEmpty(eventType)) {
                    MobclickAgent.onEvent(view.getContext(), eventContent);
                } else {
                    Map<String, String> eventParas = GsonUtils.getGson().fromJson(eventType, Map.class);
                    MobclickAgent.onEvent(view.getContext(), eventContent, eventParas);
                }
            }
            // Complaint screen receives the comment's reportType and id.
            ComplaintActivity.startForComment(view.getContext(), json.reportType, json.id);
        });
    }

    /**
     * Divider is visible when next is true and GONE otherwise.
     */
    @Override
    public void isSameDataNext(boolean next) {
        ((ItemCommentBbsApp29Binding) binding).divider.setVisibility(next ? View.VISIBLE : View.GONE);
    }
}
