/*
 * Binds a CompanyReplyJson into a reply row. Missing users on the reply and on its quote get the
 * default user. A refused reply shows the configured notice in grey. The complaint view opens
 * ComplaintActivity. Tapping the row logs an optional analytics event and posts an EventAty.Reply
 * on the default EventBus, so the reply is handled by whichever subscriber listens for that event.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.json.CompanyReplyJson;
import com.mitanor.market.ui.aty.ComplaintActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.ItemCompanyReply26Binding;
import unnamed.ItemHolder;
import com.blankj.utilcode.util.GsonUtils;

/**
 * 评论列表样式界面
 */

public class ItemCompanyReply26 extends BaseItem<CompanyReplyJson> {

    /**
     * One shared instance for every ItemCompanyReply26; it pairs this class with the
     * item_company_reply26 layout.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemCompanyReply26.class, R.layout.item_company_reply26);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }


    public ItemCompanyReply26(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(CompanyReplyJson json) {
        bindItemWithStatic(json, null, null);
    }

    @Override
    public void isSameDataNext(boolean isSame) {
        ((ItemCompanyReply26Binding) binding).sameDataView.setVisibility(isSame?View.VISIBLE:View.GONE);
    }

    @Override
    public void bindItemWithStatic(CompanyReplyJson json, String EventId, String EventParams) {
        super.bindItemWithStatic(json, EventId, EventParams);
        // Defaults are written into the model before binding, so both the layout and the posted
        // reply event have a user to read.
        if (json.user == null)
            json.user = ConfigManger.getDefaultUser();

        if (json.quote != null && json.quote.user == null)
            json.quote.user = ConfigManger.getDefaultUser();

        ((ItemCompanyReply26Binding) binding).complaintView.setOnClickListener(v -> {
            // The complaint tap logs no analytics event, unlike the row tap below.
            if (ClickGuard2.isFastClick())
                return;

            ComplaintActivity.startForComment(v.getContext(), json.reportType, json.id);
        });
        // The colour is set in both branches so a reused view does not keep the grey from an
        // earlier refused reply. Without a language config, the text is greyed but left unchanged.
        if (json.isRefuse) {
            if (ConfigManger.getLang() != null) {
                json.content = ConfigManger.getLang().refuserComment;
            }
            ((ItemCompanyReply26Binding) binding).contentText.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
        } else {
            ((ItemCompanyReply26Binding) binding).contentText.setTextColor(ViewTintUtils.getColor(R.color.text_black));
        }
        ((ItemCompanyReply26Binding) binding).bind(json);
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

            // The event carries the parent comment id, this reply's id and the author's name;
            // json.user was given the default above when it was missing.
            EventBus.getDefault().post(new EventAty.Reply(json.commentId, json.id, json.user.name, 21));

        });
    }


}
