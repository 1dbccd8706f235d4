/*
 * Binds a CompanyCommentJson into a comment row with complaint, reply and "ding" actions. Before
 * binding, it gives missing users the default user. For a refused comment it swaps the text for
 * the configured notice and greys it. Complaint and reply taps log analytics events with the
 * action name appended, then open ComplaintActivity or ReplyActivity. A ding tap sends
 * companyCommentDing and, on success, marks the json as dinged and adds one to its count.
 * boundJson records the latest bound comment, so a ding reply that arrives after the holder was
 * rebound does not redraw the row with the old comment.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.CompanyCommentJson;
import com.mitanor.market.ui.aty.ComplaintActivity;
import com.mitanor.market.ui.aty.ReplyActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.BaseItem;
import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.DingDialogHelper;
import unnamed.ItemCompanyComment25Binding;
import unnamed.ItemHolder;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.RxSchedulers;
import unnamed.aca;
import unnamed.sg;

/**
 * 评论列表样式界面
 */

public class ItemCompanyComment25 extends BaseItem<CompanyCommentJson> {

    /**
     * One shared instance for every ItemCompanyComment25; it pairs this class with the
     * item_company_comment25 layout.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemCompanyComment25.class, R.layout.item_company_comment25);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }


    /**
     * The json passed to the latest bindItemWithStatic. The ding callback compares against it by
     * identity.
     */
    private CompanyCommentJson boundJson;

    public ItemCompanyComment25(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItemWithStatic(CompanyCommentJson json, String EventId, String EventParams) {
        super.bindItemWithStatic(json, EventId, EventParams);
        boundJson = json;

        if (json.user == null)
            json.user = ConfigManger.getDefaultUser();

        // Only the first five replies are patched, including a quoted reply's user when that is
        // missing. With 3 replies, i runs from 0 to 2 and breaks at 3. With 7 replies, indices 5
        // and 6 are left as they are.
        if (json.replys != null) {
            for (int i = 0; i < 5; i++) {
                if (i > json.replys.size() - 1)
                    break;
                if (json.replys.get(i).user == null)
                    json.replys.get(i).user = ConfigManger.getDefaultUser();
                if (json.replys.get(i).quote != null && json.replys.get(i).quote.user == null)
                    json.replys.get(i).quote.user = ConfigManger.getDefaultUser();
            }
        }

        ((ItemCompanyComment25Binding) binding).complaintView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick())
                return;

            // The logged event id is EventId plus "startComplaint"; e.g. "detail" becomes
            // "detailstartComplaint". Params, if present, are parsed from JSON into a map.
            if (!TextUtils.isEmpty(EventId)) {
                if (TextUtils.isEmpty(EventParams)) {
                    MobclickAgent.onEvent(v.getContext(), EventId + "startComplaint");
                } else {
                    Map<String, String> map = GsonUtils.getGson().fromJson(EventParams, Map.class);
                    MobclickAgent.onEvent(v.getContext(), EventId + "startComplaint", map);
                }
            }
            ComplaintActivity.startForComment(v.getContext(), json.reportType, json.id);
        });

        ((ItemCompanyComment25Binding) binding).replyView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick())
                return;

            // The logged event id is EventId plus "startCompanyReply". The reply screen gets the
            // comment id, plus the author's name or "网友" if the user is still null.
            if (!TextUtils.isEmpty(EventId)) {
                if (TextUtils.isEmpty(EventParams)) {
                    MobclickAgent.onEvent(v.getContext(), EventId + "startCompanyReply");
                } else {
                    Map<String, String> map = GsonUtils.getGson().fromJson(EventParams, Map.class);
                    MobclickAgent.onEvent(v.getContext(), EventId + "startCompanyReply", map);
                }
            }
            ReplyActivity.startCompanyReply(v.getContext(), json.id, json.user == null ? "网友" : json.user.name);
        });

        // The text colour is set in both branches so a view that earlier showed a refused comment
        // does not stay grey. If no language config is available, the original content stays but
        // is still greyed.
        if (json.isRefuse) {
            if (ConfigManger.getLang() != null) {
                json.content = ConfigManger.getLang().refuserComment;
            }
            ((ItemCompanyComment25Binding) binding).contentText.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
        } else {
            ((ItemCompanyComment25Binding) binding).contentText.setTextColor(ViewTintUtils.getColor(R.color.text_black));
        }
        ((ItemCompanyComment25Binding) binding).bind(json);


        // Alias for this holder in the callbacks below; they read its current itemView context and
        // boundJson.
        ItemCompanyComment25 comment = this;
        // clicks on the "ding" view, at most one per second
        sg.bj(((ItemCompanyComment25Binding) binding).dingView)
                .c(1L, TimeUnit.SECONDS)
                .b((aca<Void>) v -> {
                    DingDialogHelper.show(comment.itemView.getContext(), true);
                    // The request uses the id of the json captured at bind time. Both callbacks
                    // dismiss the progress dialog first.
                    Http.app.companyCommentDing(json.id).map(Http::getData)
                            .compose(RxSchedulers.ioMainObservableTransformer())
                            .subscribe(data -> {
                                DingDialogHelper.dismiss();
                                ClickGuard2.showToast(comment.itemView.getContext(), "顶");
                                // The json is updated even if the row now shows another comment,
                                // so the count is correct when it is bound again. The view is
                                // rebound only if it still holds this same object.
                                json.isDing = true;
                                json.ding += 1;
                                if (comment.boundJson == json)
                                    ((ItemCompanyComment25Binding) binding).bind(json);
                            }, e -> {
                                DingDialogHelper.dismiss();
                                // Connection and DNS failures share one message, a socket timeout
                                // gets a second one, and any other error shows its own message
                                // text.
                                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                                    ClickGuard2.showToast(comment.itemView.getContext(), "你的网络异常，请稍后再试");
                                } else if (e instanceof SocketTimeoutException) {
                                    ClickGuard2.showToast(comment.itemView.getContext(), "网络不给力，请稍后再试");
                                } else {
                                    ClickGuard2.showToast(comment.itemView.getContext(), e.getMessage());
                                }
                            });

                });

    }

    @Override
    public void bindItem(CompanyCommentJson json) {
        bindItemWithStatic(json, null, null);
    }
}
