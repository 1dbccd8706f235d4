/*
 * Renders a forum comment with its inline replies by binding a BbsCommentJson to
 * item_bbs_comment27. Before the binding sees the data, it writes the default user into any
 * comment, reply or quote that has no user, and for refused comments it replaces the text and
 * greys it. Buttons open a complaint screen or a reply screen, or send a ding request that raises
 * the local count. Complaint and reply clicks log analytics events named from eventContent plus a
 * suffix, and boundJson keeps the asynchronous ding update from redrawing a holder that now shows
 * other data.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.BbsCommentJson;
import com.mitanor.market.ui.aty.ComplaintActivity;
import com.mitanor.market.ui.aty.ReplyActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ClickGuard2;
import unnamed.EventCallback;
import unnamed.DingDialogHelper;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.BaseItem;
import unnamed.ItemBbsComment27Binding;
import unnamed.ItemHolder;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.RxSchedulers;
import unnamed.ViewEvents;

public class ItemBbsComment27 extends BaseItem<BbsCommentJson> {
    private static ItemHolder entryViewHolder = new ItemHolder<>(
            ItemBbsComment27.class,
            R.layout.item_bbs_comment27
    );

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    /**
     * Object this holder currently shows; the ding callback redraws only while it is still the
     * same reference.
     */
    private BbsCommentJson boundJson;

    public ItemBbsComment27(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindItem(BbsCommentJson json) {
        this.bindItemWithStatic(json, null, null);
    }

    @Override
    public void bindItemWithStatic(BbsCommentJson json, String eventContent, String eventType) {
        super.bindItemWithStatic(json, eventContent, eventType);
        boundJson = json;
        ((ItemBbsComment27Binding) binding).btnComplaint.setOnClickListener(view -> {
            if (ClickGuard2.isFastClick()) return;
            if (!TextUtils.isEmpty(eventContent)) {
                if (TextUtils.isEmpty(eventType)) {
                    MobclickAgent.onEvent(view.getContext(), eventContent + "startComplaint");
                } else {
                    // eventType is parsed as a JSON object into a string map of event parameters;
                    // an empty eventType sends the event without parameters.
                    Map<String, String> eventParas = GsonUtils.getGson().fromJson(eventType, Map.class);
                    MobclickAgent.onEvent(view.getContext(), eventContent + "startComplaint", eventParas);
                }
            }
            ComplaintActivity.startForComment(view.getContext(), json.reportType, json.id);
        });

        //默认用户信息填充
        if (json.user == null) {
            // The default user is written into the data object itself, so the fill persists and
            // later binds of the same object skip it.
            json.user = ConfigManger.getDefaultUser();
        }
        if (json.replys != null) {
            // Only the first five replies are patched: 3 replies gives indices 0 to 2, and 8
            // replies gives 0 to 4. An empty list skips the loop because size-1 is -1.
            for (int i = 0; i < 5 && i <= json.replys.size() - 1; i++) {
                if (json.replys.get(i).user == null) {
                    json.replys.get(i).user = ConfigManger.getDefaultUser();
                }
                // A quoted reply that lacks a user also gets the default user.
                if (json.replys.get(i).quote != null && json.replys.get(i).quote.user == null) {
                    json.replys.get(i).quote.user = ConfigManger.getDefaultUser();
                }
            }
        }

        ((ItemBbsComment27Binding) binding).setJson(json);
        ((ItemBbsComment27Binding) binding).btnReply.setOnClickListener(view -> {
            if (ClickGuard2.isFastClick()) return;
            if (!TextUtils.isEmpty(eventContent)) {
                if (TextUtils.isEmpty(eventType)) {
                    MobclickAgent.onEvent(view.getContext(), eventContent + "startCompanyReply");
                } else {
                    Map<String, String> eventParas = GsonUtils.getGson().fromJson(eventType, Map.class);
                    MobclickAgent.onEvent(view.getContext(), eventContent + "startCompanyReply", eventParas);
                }
            }
            // Author name passed to the reply screen, with a fixed label used when json.user is
            // null.
            ReplyActivity.startBbsReply(view.getContext(), json.id, json.user == null ? "网友" : json.user.name);
        });
        // For refused comments, content is overwritten in the data object once the language config
        // is loaded, so the original text is lost for later binds. The colour is set in both branches because recycled views keep
        // their last colour.
        if (json.isRefuse) {
            // When the language config is not loaded yet, the original text is kept but is still
            // shown in grey.
            if (ConfigManger.getLang() != null) {
                json.content = ConfigManger.getLang().refuserComment;
            }
            ((ItemBbsComment27Binding) binding).txtContent.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
        } else {
            ((ItemBbsComment27Binding) binding).txtContent.setTextColor(ViewTintUtils.getColor(R.color.text_black));
        }
        ((ItemBbsComment27Binding) binding).setJson(json);
        // Holder captured so the callbacks can compare its boundJson and reach its binding.
        ItemBbsComment27 self = ItemBbsComment27.this;
        ViewEvents.clicks(((ItemBbsComment27Binding) binding).btnDing)
                .c(1L, TimeUnit.SECONDS)
                .b((EventCallback<Void>) o -> {
                    // This callback has no isFastClick check and logs no analytics event, unlike
                    // the complaint and reply buttons.
                    DingDialogHelper.show(itemView.getContext(), true);
                    Http.app.bbsCommentDing(json.id)
                            .map(Http::getData)
                            .compose(RxSchedulers.ioMainObservableTransformer())
                            .subscribe(d -> {
                                DingDialogHelper.dismiss();
                                ClickGuard2.showToast(itemView.getContext(), "顶");
                                // The local state changes only after the server answers
                                // successfully; dingNum 10 becomes 11.
                                json.isDing = true;
                                json.dingNum += 1;
                                // Redraw only if the holder still shows this object; otherwise the
                                // updated data appears on its next bind.
                                if (self.boundJson == json)
                                    ((ItemBbsComment27Binding) self.binding).setJson(json);
                            }, e -> {
                                DingDialogHelper.dismiss();
                                // Network errors are split into connection or DNS failures,
                                // timeouts, and everything else, which shows the exception
                                // message.
                                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                                    ClickGuard2.showToast(itemView.getContext(), "你的网络异常，请稍后再试");
                                } else if (e instanceof SocketTimeoutException) {
                                    ClickGuard2.showToast(itemView.getContext(), "网络不给力，请稍后再试");
                                } else {
                                    ClickGuard2.showToast(itemView.getContext(), e.getMessage());
                                }
                            });
                });
    }


}
