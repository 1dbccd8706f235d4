/*
 * Binds the top comment of a bbs-detail reply list. It fills in a default user, posts a one-time
 * Reply event with code 21, grays refused comments and swaps in the configured replacement text,
 * then wires the report, ding and reply buttons. A successful ding posts Ding(2), shows a toast,
 * marks the comment as dinged and adds one to dingNum before rebinding. A failed ding shows a
 * toast chosen by exception type.
 */
package com.mitanor.market.ui.style.bbsdetail;

import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.BbsReplyTop;
import com.mitanor.market.ui.aty.ComplaintActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import unnamed.Consumer;
import unnamed.BaseItem;
import unnamed.ItemHolder;
import com.mitanor.common.http.RxSchedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ClickGuard2;
import unnamed.BbsReplyTopBinding;
import unnamed.DingDialogHelper;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.RxViews;

public class ItemBbsReplyTop extends BaseItem<BbsReplyTop> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(
            ItemBbsReplyTop.class, R.layout.item_bbs_reply_top111);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemBbsReplyTop(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(BbsReplyTop top) {
        // Fills in the user before the Reply events read user.name.
        if (top.comment.user == null)
            top.comment.user = ConfigManger.getDefaultUser();

        // Announce the comment as reply target only on the first bind of this view.
        if (itemView.getTag() == null || !(Boolean) itemView.getTag()) {
            EventBus.getDefault().post(
                    new EventAty.Reply(top.comment.id, 0,
                            top.comment.user.name, 21));
            itemView.setTag(true);
        }

        if (top.comment.user == null)
            top.comment.user = ConfigManger.getDefaultUser();
        // Only refused comments get gray text. The replacement text is applied only when
        // ConfigManger.getLang() is non-null; otherwise the original content stays.
        if (top.comment.isRefuse) {
            if (ConfigManger.getLang() != null) {
                top.comment.content = ConfigManger.getLang().refuserComment;
            }
            ((BbsReplyTopBinding) binding).content
                    .setTextColor(ViewTintUtils.getColor(R.color.text_gray));
        } else {
            ((BbsReplyTopBinding) binding).content
                    .setTextColor(ViewTintUtils.getColor(R.color.text_black));
        }
        ((BbsReplyTopBinding) binding).setItem(top);
        ((BbsReplyTopBinding) binding).reportButton.setOnClickListener(view -> {
            if (ClickGuard2.isFastClick())
                return;
            ComplaintActivity.startForComment(view.getContext(),
                    top.comment.reportType, top.comment.id);
        });
        // throttleFirst passes at most one click per second to the request below. Later clicks in
        // that window are dropped, not queued.
        RxViews.clicks(((BbsReplyTopBinding) binding).dingButton)
                .throttleFirst(1L, TimeUnit.SECONDS).subscribe((Consumer<Void>) v -> {
            DingDialogHelper.show(itemView.getContext(), true);
            // Results are observed on the main thread because the callbacks dismiss the dialog,
            // show toasts and rebind views.
            Http.app.bbsCommentDing(top.comment.id).map(Http::getData)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        DingDialogHelper.dismiss();
                        // The Ding event is posted before the local state changes, so listeners
                        // get it even though dingNum here is not yet incremented.
                        EventBus.getDefault().post(new EventAty.Ding(2));
                        ClickGuard2.showToast(itemView.getContext(), "顶");
                        top.comment.isDing = true;
                        // The count is bumped locally instead of being refetched, for example 7
                        // shows as 8 after setItem.
                        top.comment.dingNum++;
                        ((BbsReplyTopBinding) binding).setItem(top);
                    }, e -> {
                        DingDialogHelper.dismiss();
                        // Network-unreachable and unknown-host errors share one message, a timeout
                        // has its own, and other errors show e.getMessage().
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
        ((BbsReplyTopBinding) binding).replyButton.setOnClickListener(view -> {
            // Taps rejected by the fast-click check post nothing. Others post a Reply with code 19
            // for this comment.
            if (ClickGuard2.isFastClick())
                return;
            EventBus.getDefault().post(
                    new EventAty.Reply(top.comment.id, 0,
                            top.comment.user.name, 19));
        });
    }
}
