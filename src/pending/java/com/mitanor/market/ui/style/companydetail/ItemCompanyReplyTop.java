/*
 * Binds the top comment of a company-detail reply list. It fills in a default user, posts a Reply
 * event with code 21 on the first bind of the view, grays refused comments and swaps in the
 * configured text, then wires the report, ding and reply buttons. A successful ding posts Ding(3),
 * shows a toast, sets isDing and adds one to the comment's ding field before rebinding. Failures
 * show a toast chosen by exception type. The reply button also posts code 21.
 */
package com.mitanor.market.ui.style.companydetail;

import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.json.CompanyReplyTop;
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
import unnamed.CompanyReplyTopBinding;
import unnamed.DingDialogHelper;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.RxViews;

public class ItemCompanyReplyTop extends BaseItem<CompanyReplyTop> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(
            ItemCompanyReplyTop.class, R.layout.item_company_reply_top112);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ItemCompanyReplyTop(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindItem(CompanyReplyTop top) {
        // A missing user is replaced first so that user.name is readable in both Reply posts.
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

        // Refused content is shown in gray. It is replaced with refuserComment only when the
        // language config is non-null.
        if (top.comment.isRefuse) {
            if (ConfigManger.getLang() != null) {
                top.comment.content = ConfigManger.getLang().refuserComment;
            }
            ((CompanyReplyTopBinding) binding).content
                    .setTextColor(ViewTintUtils.getColor(R.color.text_gray));
        } else {
            ((CompanyReplyTopBinding) binding).content
                    .setTextColor(ViewTintUtils.getColor(R.color.text_black));
        }

        ((CompanyReplyTopBinding) binding).setItem(top);
        ((CompanyReplyTopBinding) binding).reportButton
                .setOnClickListener(view -> {
                    if (ClickGuard2.isFastClick())
                        return;
                    ComplaintActivity.startForComment(view.getContext(),
                            top.comment.reportType, top.comment.id);
                });
        // Only the first click in each one-second window reaches the handler, so repeated taps do
        // not stack requests.
        RxViews.clicks(((CompanyReplyTopBinding) binding).dingButton)
                .throttleFirst(1L, TimeUnit.SECONDS).subscribe((Consumer<Void>) v -> {

            DingDialogHelper.show(itemView.getContext(), true);

            // The response is unwrapped by Http::getData and handled on the main thread, where the
            // dialog and views can be touched.
            Http.app.companyCommentDing(top.comment.id).map(Http::getData)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                DingDialogHelper.dismiss();

                // Listeners receive Ding(3) before isDing and ding are updated here.
                EventBus.getDefault().post(new EventAty.Ding(3));

                ClickGuard2.showToast(itemView.getContext(), "顶");
                top.comment.isDing = true;
                // Here the counter is the field ding, not dingNum, and it is incremented locally,
                // for example 2 becomes 3 before setItem redraws.
                top.comment.ding++;
                ((CompanyReplyTopBinding) binding).setItem(top);
            }, e -> {
                DingDialogHelper.dismiss();
                // Connect and unknown-host errors share one toast, a timeout uses another, and any
                // other error shows its message.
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
        ((CompanyReplyTopBinding) binding).replyButton
                .setOnClickListener(view -> {
                    // Taps rejected by the fast-click check post nothing. Others post a Reply for
                    // this comment with code 21.
                    if (ClickGuard2.isFastClick())
                        return;
                    EventBus.getDefault().post(
                            new EventAty.Reply(top.comment.id, 0,
                                    top.comment.user.name, 21));
                });
    }
}
