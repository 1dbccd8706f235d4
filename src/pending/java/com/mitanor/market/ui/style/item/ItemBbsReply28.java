/*
 * Renders one reply under a forum comment by binding a BbsReplyJson to item_bbs_reply28. It writes
 * the default user into a missing user or quote user, and it swaps and greys the text of refused
 * replies. The complaint button opens the complaint screen. Tapping the row logs an analytics
 * event and posts a reply event on the default EventBus, so whichever screen subscribes can start
 * replying to this entry.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.json.BbsReplyJson;
import com.mitanor.market.ui.aty.ComplaintActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.BaseItem;
import unnamed.ItemBbsReply28Binding;
import unnamed.ItemHolder;
import com.blankj.utilcode.util.GsonUtils;

public class ItemBbsReply28 extends BaseItem<BbsReplyJson> {
    private static ItemHolder entryViewHolder = new ItemHolder<>(
            ItemBbsReply28.class,
            R.layout.item_bbs_reply28
    );

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemBbsReply28(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindItem(BbsReplyJson json) {
        this.bindItemWithStatic(json, null, null);
    }

    @Override
    public void bindItemWithStatic(BbsReplyJson json, String eventContent, String eventType) {
        super.bindItemWithStatic(json, eventContent, eventType);
        //默认用户信息填充
        if (json.user == null) {
            // Default user stored on the data so the binding and the row click handler have a user
            // to read.
            json.user = ConfigManger.getDefaultUser();
        }

        // A quote is optional; only a present quote without a user is patched.
        if (json.quote != null && json.quote.user == null) {
            json.quote.user = ConfigManger.getDefaultUser();
        }

        ((ItemBbsReply28Binding) binding).btnComplaint.setOnClickListener(view -> {
            if (ClickGuard2.isFastClick()) return;
            // The complaint button logs no analytics event, unlike the row click.
            ComplaintActivity.startForComment(view.getContext(), json.reportType, json.id);
        });
        // Text colour is set in both branches because a recycled view keeps the colour from its
        // last bind. When the language config is missing, the original text stays but is greyed.
        if (json.isRefuse) {
            if (ConfigManger.getLang() != null) {
                json.content = ConfigManger.getLang().refuserComment;
            }
            ((ItemBbsReply28Binding) binding).txtContent.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
        } else {
            ((ItemBbsReply28Binding) binding).txtContent.setTextColor(ViewTintUtils.getColor(R.color.text_black));
        }
        ((ItemBbsReply28Binding) binding).setJson(json);
        // The whole row is the click target for replying to this entry.
        itemView.setOnClickListener(view -> {
            if (ClickGuard2.isFastClick()) return;
            if (!TextUtils.isEmpty(eventContent)) {
                if (TextUtils.isEmpty(eventType)) {
                    MobclickAgent.onEvent(view.getContext(), eventContent);
                } else {
                    Map<String, String> eventParas = GsonUtils.getGson().fromJson(eventType, Map.class);
                    MobclickAgent.onEvent(view.getContext(), eventContent, eventParas);
                }
            }
            // The event carries the parent comment id, this reply's id and the author's name;
            // json.user was filled with the default user above when it was missing.
            EventBus.getDefault().post(new EventAty.Reply(json.commentId, json.id, json.user.name, 19));
        });
    }

    @Override
    public void isSameDataNext(boolean next) {
        ((ItemBbsReply28Binding) binding).divider.setVisibility(next ? View.VISIBLE : View.GONE);
    }
}
