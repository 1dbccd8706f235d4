/*
 * Holds the state of a reply thread under a remark: the top reply, its header texts and a flat
 * list of replies. toCollection turns each loaded page of RemarkReply into list items. In mode
 * 100, the first element of a page is treated as the top reply. It goes to the front of both
 * replyList and the returned items, and headerTitle, headerHint, topUserId and topReply are set
 * from it. Items are built from activityRef.get(), so setActivity should be called before any page
 * is converted. deleteReply posts a removal and reports success to a callback.
 */
package com.mitanor.market.viewmodel.dialog;

import app.simulator.ResultCallback;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResOneReply;
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResTwoReply;

import app.http.callback.ApiSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DiscussionRemarkTwoReplyVM extends SrlCommonVM<UpResRepo> {
    public ObservableField<RemarkReply> topReply = new ObservableField<>();// 楼主回复数据
    public ObservableInt remarkId = new ObservableInt();
    public ObservableInt topUserId = new ObservableInt();//楼主id
    public ObservableInt ownerId = new ObservableInt();
    public ObservableField<String> headerTitle = new ObservableField<>();
    public ObservableField<String> headerHint = new ObservableField<>();//头部提示
    /**
     * Grows with every page that toCollection converts; after a mode-100 page, index 0 holds the
     * top reply.
     */
    public List<RemarkReply> replyList = new ArrayList<>();

    public ObservableField<String> headerContent = new ObservableField<>();
    public ObservableField<String> replyInvalidComment = new ObservableField<>();

    /**
     * Held through a WeakReference, so the view model does not keep the activity reachable; get()
     * returns null once the activity has been collected.
     */
    public WeakReference<BaseActivity<?,?>> activityRef;

    public ObservableField<RemarkReply> getTopReplyField() {
        return topReply;
    }


    public ObservableField<String> getHeaderTitleField() {
        return headerTitle;
    }

    /**
     * Copies at most the three replies that follow the top reply, at indices 1 to 3 of replyList,
     * into new RemarkReply objects. Each copy gets the id, content, images, user, refuse flag and
     * the quoted reply's user. Example: 5 replies give copies of indices 1, 2 and 3; 2 replies
     * give only index 1; 0 or 1 reply give an empty list.
     */
    @NonNull
    public List<RemarkReply> copyTopReplies() {
        int replySize = replyList.size();
        List<RemarkReply> topReplies = new ArrayList<>();
        if (replySize > 1) {
            int validCount = 3;

            for (int i = 1; i < validCount + 1; i++) {
                if (i < replySize) {
                    RemarkReply reply = replyList.get(i);
                    RemarkReply reply2 = new RemarkReply();
                    reply2.setId(reply.getId());
                    reply2.setContent(reply.getContent());
                    reply2.setImages(reply.getImages());
                    reply2.setUser(reply.getUser());
                    reply2.setRefuse(reply.isRefuse());
                    RemarkReply quote = reply.getQuote();
                    // quoteUser is set only when the reply has a quote; otherwise the new object
                    // keeps its default.
                    if (quote != null)
                        reply2.setQuoteUser(quote.getUser());
                    topReplies.add(reply2);
                }
            }
        }
        return topReplies;
    }


    /**
     * Switching to load-more mode calls refreshData immediately.
     */
    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        refreshData();
    }

    @Override
    public void resetPaging() {

    }

    public void refreshData() {

    }

    /**
     * Example: in mode 100, a page [A, B, C] puts A at replyList index 0 as an ItemRvUpResOneReply
     * at item index 0. B and C are appended as ItemRvUpResTwoReply items, giving [One(A), Two(B),
     * Two(C)]. In any other mode, every element is appended as a two-level reply item. Because i
     * == 0 is handled first, the later reply items read the topUserId that was just set from A.
     */
    @Override
    public <T> Collection toCollection(List<T> list) {
        List bindingItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RemarkReply remarkReply = (RemarkReply) list.get(i);

            // 模式为100时第一条作为楼主回复
            if (!(mode == 100 && i == 0)) {
                replyList.add(remarkReply);

                bindingItems.add(new ItemRvUpResTwoReply(activityRef.get(), remarkReply, headerContent.get(), topUserId.get(), ownerId.get(), repository));
            } else {
                // A missing user yields id 0 and an empty name, and buildDisplayName is told that
                // the user is absent.
                int topID = remarkReply.getUser() == null ? 0 : remarkReply.getUser().getUserId();
                String topName = remarkReply.getUser() == null ? "" : remarkReply.getUser().getName();
                String topNicknameFinal = BfUtils.buildDisplayName(remarkReply.getUser() == null, topName, topID);
                replyList.add(0, remarkReply);

                // The count in the title comes from the top reply's own replyNum, not from the
                // size of the page.
                headerTitle.set("全部回复(" + remarkReply.getReplyNum() + ")");
                topUserId.set(topID);
                headerHint.set("回复 " + topNicknameFinal + " : ");
                topReply.set(remarkReply);
                bindingItems.add(0, new ItemRvUpResOneReply(activityRef.get(), remarkReply, headerContent.get(), repository));
            }
        }
        return bindingItems;
    }

    public ObservableField<String> getHeaderContentField() {
        return headerContent;
    }

    public ObservableField<String> getReplyInvalidComment() {
        return replyInvalidComment;
    }

    public ObservableInt getTopUserId() {
        return topUserId;
    }

    public ObservableInt getOwnerId() {
        return ownerId;
    }

    public ObservableField<String> getHeaderHintField() {
        return headerHint;
    }

    public List<RemarkReply> getReplies() {
        return replyList;
    }

    public ObservableInt getRemarkId() {
        return remarkId;
    }

    /**
     * Shows loading, then posts replyId to /up_reply_del. On a response, it toasts the server
     * message and passes isSuccess to callback when callback is non-null. On error, the callback
     * is not invoked and showToast receives null.
     */
    public void deleteReply(int replyId, ResultCallback<Boolean> callback) {
        showLoading();
        repository.postUrlWithId("/up_reply_del", replyId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToast(null);
            }

            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                showToast(data.getMsg());
                if (callback != null)
                    callback.onResult(data.isSuccess());
            }
        });
    }

    public void setActivity(BaseActivity<?,?> activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void uploadReplyImages(int position, Map<String, RequestBody> paramsMap, List<MultipartBody.Part> imgFiles, ResultCallback<Object> callback) {

    }
}
