/*
 * Binds one app comment with complaint, reply and ding actions. A bind first fills missing users
 * on the comment and on its first five replies and their quotes. It then wires complaint and reply
 * clicks that log analytics under a suffixed event name and open their screens. Refused comment
 * text is swapped for the configured refusal text. The bind then renders emoji and the locally
 * installed version. The ding click is throttled and posts to the server; bindSeq ties each click
 * subscription and reply to the bind that made it.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.Log;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.AppCommentJson;
import com.mitanor.market.ui.aty.ComplaintActivity;
import com.mitanor.market.ui.aty.ReplyActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ApkInstaller;
import unnamed.BaseItem;
import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.DingDialogHelper;
import unnamed.EmojiUtil;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.ItemAppComment23Binding;
import unnamed.ItemHolder;
import com.mitanor.common.http.RxSchedulers;
import unnamed.ViewClicks;

/**
 * 评论，被拒绝的显示拒绝语
 */
public class ItemAppComment23 extends BaseItem<AppCommentJson> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemAppComment23.class,
            R.layout.item_app_comment23);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    /**
     * Incremented on every bind; a click subscription or server reply only touches the view when
     * the id it captured still equals this value.
     */
    private int bindSeq;

    public ItemAppComment23(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItemWithStatic(AppCommentJson comment, String event, String eventKey) {
        super.bindItemWithStatic(comment, event, eventKey);
        // Written into the model, so the binding and the reply click below both see a user.
        if (comment.user == null) {
            comment.user = ConfigManger.getDefaultUser();
        }

        // Only the first five replies are checked: a list of eight leaves indices 5 to 7
        // unchanged. A shorter list stops at its end through the break, and a null list is
        // skipped.
        if (comment.replys != null) {
            for (int i = 0; i < 5; i++) {
                if (i > comment.replys.size() - 1) {
                    break;
                }
                if (comment.replys.get(i).user == null) {
                    comment.replys.get(i).user = ConfigManger.getDefaultUser();
                }
                // A quote may exist without a user; only that case is filled.
                if (comment.replys.get(i).quote != null && comment.replys.get(i).quote.user == null) {
                    comment.replys.get(i).quote.user = ConfigManger.getDefaultUser();
                }
            }
        }
        ((ItemAppComment23Binding) binding).complaintView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) return;
            if (!TextUtils.isEmpty(event)) {
                if (TextUtils.isEmpty(eventKey)) {
                    // The event name gets a "startComplaint" suffix, e.g. "detail" becomes
                    // "detailstartComplaint". A non-empty key is parsed as JSON into attributes.
                    MobclickAgent.onEvent(v.getContext(), event + "startComplaint");
                } else {
                    Map map = GsonUtils.getGson().fromJson(eventKey, Map.class);
                    MobclickAgent.onEvent(v.getContext(), event + "startComplaint", map);
                }
            }
            // Opens the complaint screen for this comment's id and report type.
            ComplaintActivity.startForComment(v.getContext(), comment.reportType, comment.id);
        });
        ((ItemAppComment23Binding) binding).replyView.setOnClickListener(v -> {
            if (ClickGuard2.isFastClick()) return;
            if (!TextUtils.isEmpty(event)) {
                if (TextUtils.isEmpty(eventKey)) {
                    // Same pattern as the complaint click, with the suffix "startCompanyReply".
                    MobclickAgent.onEvent(v.getContext(), event + "startCompanyReply");
                } else {
                    Map map = GsonUtils.getGson().fromJson(eventKey, Map.class);
                    MobclickAgent.onEvent(v.getContext(), event + "startCompanyReply", map);
                }
            }
            // Opens the reply screen for this comment, passing the author's name or a generic
            // fallback.
            ReplyActivity.startAppReply(v.getContext(), comment.id, comment.user == null ? "网友" : comment.user.name);
        });

        // For refused comments, the content in the model is overwritten with the configured
        // refusal text when one exists, and the text is drawn gray. Other comments are set black,
        // so a recycled row resets its colour.
        if (comment.isRefuse) {
            if (ConfigManger.getLang() != null && !TextUtils.isEmpty(ConfigManger.getLang().refuserComment))
                comment.content = ConfigManger.getLang().refuserComment;
            ((ItemAppComment23Binding) binding).contentView.setTextColor(ViewTintUtils.getColor(R.color.text_gray));
        } else {
            ((ItemAppComment23Binding) binding).contentView.setTextColor(ViewTintUtils.getColor(R.color.text_black));
        }
        ((ItemAppComment23Binding) binding).setItem(comment);

        // Only content containing both '[' and ']' goes through the emoji parser. The parser's
        // result replaces the text the binding just set.
        if (comment != null &&
                !TextUtils.isEmpty(comment.content) &&
                comment.content.contains("[") &&
                comment.content.contains("]")) {
            ((ItemAppComment23Binding) binding).contentView.setText(EmojiUtil.parseEmoji(((ItemAppComment23Binding) binding).contentView.getContext(), comment.content));
        }

        // 显示本机已安装的版本号
        if (comment != null && comment.app != null && !TextUtils.isEmpty(comment.app.packge)) {
            Log.e("PACKGE-->", comment.app.packge);
            // Shows the version name of the copy of this package installed on the device.
            String currentVersionStr = ApkInstaller.getInstance().getInstalledInfo(comment.app.packge).versionName;
            ((ItemAppComment23Binding) binding).versionView.setText(currentVersionStr);
        }
        // The value this bind's click subscription and reply compare against bindSeq.
        final int bindId = ++bindSeq;
        // Each bind adds a new click subscription. throttleFirst passes the first tap and drops
        // others within one second.
        ViewClicks.clicks(((ItemAppComment23Binding) binding).dingView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // A subscription left from an earlier bind of this row holds an older bindId
                    // and does nothing.
                    if (bindId != bindSeq) return;
                    // The dialog shown here is dismissed on both success and error.
                    DingDialogHelper.show(itemView.getContext(), true);
                    Http.app.appCommentDing(comment.id)
                            .map(Http::getData)
                            .compose(RxSchedulers.ioMainObservableTransformer())
                            .subscribe(s -> {
                                DingDialogHelper.dismiss();
                                ClickGuard2.showToast(itemView.getContext(), "顶");
                                // The model is updated even if the row has since been rebound, so
                                // the count is correct wherever this comment appears next. The
                                // view is refreshed only for the current bind.
                                comment.isDing = true;
                                comment.dingNum++;
                                if (bindId == bindSeq) {
                                    ((ItemAppComment23Binding) binding).setItem(comment);
                                }

                            }, e -> {
                                DingDialogHelper.dismiss();
                                // Connection and host-lookup failures get a network message,
                                // timeouts get a slow-network message, and any other error shows
                                // its own message.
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

    @Override
    public void bindItem(AppCommentJson comment) {
        bindItemWithStatic(comment, null, null);
    }

}
