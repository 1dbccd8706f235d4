/*
 * Binds one AppReplyJson into a reply row. Before binding, it fills a missing user on the reply
 * and on its quoted reply with ConfigManger's default user. For a refused reply it also replaces
 * the content with a language-config text and grays it. A complaint view opens ComplaintActivity
 * for this reply. Clicking the row logs an optional analytics event and posts an EventAty.Reply on
 * the default EventBus with the comment id, reply id and user name.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.json.AppReplyJson;
import com.mitanor.market.ui.aty.ComplaintActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ItemHolder;
import unnamed.ItemReply24Binding;

public class ItemReply24 extends BaseItem<AppReplyJson> {
    /**
     * Shared holder for the item_reply24 layout, returned by getHolder.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemReply24.class, R.layout.item_reply24);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemReply24(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(AppReplyJson appReplyJson) {
        // Null event name and value mean the row click posts the reply event without logging
        // analytics.
        bindItemWithStatic(appReplyJson, null, null);
    }

    @Override
    public void bindItemWithStatic(final AppReplyJson r, final String eventName, final String eventValue) {
        super.bindItemWithStatic(r, eventName, eventValue);
        // A null user is replaced on the reply object itself, before the binding and before the
        // click handler reads r.user.name.
        if (r.user == null)
            r.user = ConfigManger.getDefaultUser();
        // The quote is optional; only a quote that exists but has no user is filled in.
        if (r.quote != null && r.quote.user == null)
            r.quote.user = ConfigManger.getDefaultUser();
        ((ItemReply24Binding) this.binding).complaintView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) {
                return;
            }
            // The complaint is keyed by this reply's reportType and id.
            ComplaintActivity.startForComment(v.getContext(), r.reportType, r.id);
        });
        // For a refused reply, the content field is overwritten only when a language config
        // exists; without one the original text stays, but it still turns gray.
        if (r.isRefuse) {
            if (ConfigManger.getLang() != null) {
                r.content = ConfigManger.getLang().refuserComment;
            }
            ((ItemReply24Binding) this.binding).contentText.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
        } else {
            ((ItemReply24Binding) this.binding).contentText.setTextColor(ViewTintUtils.getColor(R.color.text_black));
        }
        ((ItemReply24Binding) this.binding).bind(r);
        // Row clicks are guarded and logged like the other rows, but they post an event instead of
        // navigating.
        itemView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty(eventName)) {
                if (TextUtils.isEmpty(eventValue))
                    MobclickAgent.onEvent(v.getContext(), eventName);
                else
                    MobclickAgent.onEvent(v.getContext(), eventName, ((Map) GsonUtils.getGson().fromJson(eventValue, Map.class))
                    );
            }
            // Any EventBus subscriber to EventAty.Reply receives the comment id, reply id, user
            // name and the value 20.
            EventBus.getDefault().post(new EventAty.Reply(r.commentId, r.id, r.user.name, 20));
        });
    }


    /**
     * Shows the divider only when isSame is true; otherwise it is GONE.
     */
    @Override
    public void isSameDataNext(boolean isSame) {
        ((ItemReply24Binding) this.binding).divider.setVisibility(isSame ? View.VISIBLE : View.GONE);
    }
}
