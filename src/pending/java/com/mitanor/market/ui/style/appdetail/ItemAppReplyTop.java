/*
 * Binds the top comment of an app-detail reply list. It fills in a default user when none is set
 * and posts a Reply event the first time the view is bound. It marks refused comments in gray,
 * runs bracketed content through EmojiUtil, and wires the app layout, report, ding and reply
 * buttons. A ding sends a request; on success it updates the comment in place, rebinds and posts a
 * Ding event, and on failure it shows a toast chosen by exception type. Other screens learn about
 * the comment only through the EventBus posts made here.
 */
package com.mitanor.market.ui.style.appdetail;

import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.AppReplyTop;
import com.mitanor.market.ui.aty.ComplaintActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseItem;
import unnamed.AppReplyTopBinding;
import unnamed.Consumer;
import unnamed.ItemHolder;
import com.mitanor.common.http.RxSchedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ClickGuard2;
import unnamed.LoginNavigator;
import unnamed.DingDialogHelper;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.EmojiUtil;
import unnamed.RxViews;

public class ItemAppReplyTop extends BaseItem<AppReplyTop> {

    /**
     * One holder shared by every instance pairs this item class with its layout, and getHolder
     * returns that same instance.
     */
    private static ItemHolder entryViewHolder = new ItemHolder<>(
            ItemAppReplyTop.class, R.layout.item_app_reply_top110);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemAppReplyTop(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(AppReplyTop top) {
        // The null user is replaced before anything reads user.name, so the Reply event below and
        // the reply button always have a name to send.
        if (top.comment.user == null)
            top.comment.user = ConfigManger.getDefaultUser();

        // Announce the comment as reply target only on the first bind of this view.
        if (itemView.getTag() == null || !(Boolean) itemView.getTag()) {
            // Nothing in this class clears the tag. A view that has been bound once never posts
            // code 21 again, even when it is rebound to another comment.
            EventBus.getDefault().post(
                    new EventAty.Reply(top.comment.id, 0,
                            top.comment.user.name, 21));
            itemView.setTag(true);
        }

        if (top.comment.user == null)
            top.comment.user = ConfigManger.getDefaultUser();

        ((AppReplyTopBinding) binding).appLayout.setOnClickListener(view -> {
            // Taps that ClickGuard2.isFastClick rejects return early, so the app screen is not
            // opened for them.
            if (ClickGuard2.isFastClick())
                return;
            LoginNavigator.open(view.getContext(), top.app);
        });
        // A refused comment always gets gray text. Its content is replaced with refuserComment
        // only when the language config is loaded; otherwise the original text stays but is still
        // shown in gray.
        if (top.comment.isRefuse) {
            if (ConfigManger.getLang() != null) {
                top.comment.content = ConfigManger.getLang().refuserComment;
            }
            ((AppReplyTopBinding) binding).content
                    .setTextColor(ViewTintUtils.getColor(R.color.text_gray));
        } else {
            ((AppReplyTopBinding) binding).content
                    .setTextColor(ViewTintUtils.getColor(R.color.text_black));
        }
        ((AppReplyTopBinding) binding).setItem(top);
        // The bracket test works as a filter. For example, "hi [smile]" has both brackets and goes
        // through EmojiUtil.parse into the content view, while "hi" keeps the text set by the
        // binding.
        if (top.comment != null && top.comment.content.contains("[")
                && top.comment.content.contains("]")) {
            ((AppReplyTopBinding) binding).content.setText(EmojiUtil.parse(
                    ((AppReplyTopBinding) binding).content.getContext(),
                    top.comment.content));
        }
        ((AppReplyTopBinding) binding).reportButton.setOnClickListener(view -> {
            if (ClickGuard2.isFastClick())
                return;
            ComplaintActivity.startForComment(view.getContext(),
                    top.comment.reportType, top.comment.id);
        });

        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a burst of taps sends one request.
        RxViews.clicks(((AppReplyTopBinding) binding).dingButton)
                .throttleFirst(1L, TimeUnit.SECONDS).subscribe((Consumer<Void>) v -> {

            DingDialogHelper.show(itemView.getContext(), true);

            // The response passes through Http::getData and is observed on the main thread,
            // because both callbacks touch the dialog, toasts and views.
            Http.app.appCommentDing(top.comment.id).map(Http::getData)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                DingDialogHelper.dismiss();
                ClickGuard2.showToast(itemView.getContext(), "顶");
                // The comment is changed in place instead of being fetched again, so the count
                // shown is the old count plus one (4 becomes 5) and setItem redraws it.
                top.comment.isDing = true;
                top.comment.dingNum++;
                ((AppReplyTopBinding) binding).setItem(top);
                EventBus.getDefault().post(new EventAty.Ding(1));
            }, e -> {
                DingDialogHelper.dismiss();
                // Connect and unknown-host failures share one toast, a socket timeout gets
                // another, and any other error shows its own message.
                if (e instanceof ConnectException
                        || e instanceof UnknownHostException) {
                    ClickGuard2.showToast(itemView.getContext(),
                            "你的网络异常，请稍后再试");
                } else if (e instanceof SocketTimeoutException) {
                    ClickGuard2.showToast(itemView.getContext(),
                            "网络不给力，请稍后再试");
                } else {
                    ClickGuard2.showToast(itemView.getContext(), e.getMessage());
                }
            });
        });

        ((AppReplyTopBinding) binding).replyButton
                .setOnClickListener(view -> EventBus.getDefault().post(
                        new EventAty.Reply(top.comment.id, 0,
                                top.comment.user.name, 20)));
    }
}
