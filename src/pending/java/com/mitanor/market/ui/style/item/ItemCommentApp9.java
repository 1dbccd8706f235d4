/*
 * Binds an AppCommentJson into a comment row. Tapping the row logs an optional analytics event and
 * opens ReplyActivity to reply to that comment.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.json.AppCommentJson;
import com.mitanor.market.ui.aty.ReplyActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import unnamed.ItemCommentApp9Binding;
import unnamed.ItemHolder;
import com.blankj.utilcode.util.GsonUtils;

public class ItemCommentApp9 extends BaseItem<AppCommentJson> {

    /**
     * One shared instance for every ItemCommentApp9; it pairs this class with the
     * item_comment_app9 layout.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemCommentApp9.class, R.layout.item_comment_app9);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }


    public ItemCommentApp9(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(AppCommentJson json) {
        bindItemWithStatic(json, null, null);
    }

    @Override
    public void bindItemWithStatic(AppCommentJson json, String EventId, String EventParams) {
        super.bindItemWithStatic(json, EventId, EventParams);
        // A missing author is replaced in the model itself with the configured default user before
        // binding. The layout and the reply screen then both see a user, and the change stays in
        // the json.
        if (json.user == null)
            json.user = ConfigManger.getDefaultUser();

        ((ItemCommentApp9Binding) binding).bind(json);
        itemView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick())
                return;

            // With no event id nothing is logged. An id without params logs a bare event.
            // Otherwise the params JSON is parsed into a map and sent with the event.
            if (!TextUtils.isEmpty(EventId)) {
                if (TextUtils.isEmpty(EventParams)) {
                    MobclickAgent.onEvent(v.getContext(), EventId);
                } else {
                    Map<String, String> map = GsonUtils.getGson().fromJson(EventParams, Map.class);
                    MobclickAgent.onEvent(v.getContext(), EventId, map);
                }
            }
            // Passes the comment id and the author's name. The fallback "网友" is used only if
            // json.user is still null, which happens when getDefaultUser gave null.
            ReplyActivity.startAppReply(v.getContext(), json.id, json.user == null ? "网友" : json.user.name);
        });
    }
}
