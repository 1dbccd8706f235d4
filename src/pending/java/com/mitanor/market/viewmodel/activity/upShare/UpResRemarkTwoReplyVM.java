/*
 * Holds the state for a screen that shows one reply under a remark and the replies below it.
 * buildItems turns fetched RemarkReply beans into list items. When type is 100, the first bean
 * becomes the header item and sets the title, quote hint, quoted user id and currentReply. The
 * other beans become second-level items and are added to replies. onRefresh and onLoadMore both
 * fetch through requestReplies. submitReply places a new reply right below the header, rebuilds
 * the header's preview of up to three sub-replies, raises its count and posts a bus event.
 * setActivity must run before items are built, because every item receives activityRef.get().
 */
package com.mitanor.market.viewmodel.activity.upShare;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResOneReply;
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResTwoReply;

import callback.ResponseCallback;

import com.mitanor.market.utils.ConfigHelper;

import callback.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * upres评论相关回复
 */
public class UpResRemarkTwoReplyVM extends SrlCommonVM<UpResRepo> {
    /**
     * The header reply. submitReply reads and changes it, so the first-row path of buildItems must
     * have set it before a submit succeeds.
     */
    public ObservableField<RemarkReply> currentReply = new ObservableField<>();
    public ObservableInt remarkId = new ObservableInt();
    public ObservableInt quoteUserId = new ObservableInt();

    public ObservableInt replyType = new ObservableInt();//回复的类型
    public ObservableField<String> inputText = new ObservableField<>();//编辑框信息
    public ObservableField<String> quoteHint = new ObservableField<>();//默认文本提示
    /**
     * Kept in step with items: index 0 is the header reply and later entries are follow-ups in
     * display order. buildSubReplies depends on this layout.
     */
    public List<RemarkReply> replies = new ArrayList<>();
    /**
     * Held weakly so the view model does not keep the activity reachable. It is assigned by
     * setActivity.
     */
    public WeakReference<BaseActivity<?, ?>> activityRef;
    public ObservableField<String> contentTitle = new ObservableField<>();//回复内容标题

    public ObservableField<RemarkReply> getCurrentReply() {
        return currentReply;
    }

    public ObservableInt getRemarkId() {
        return remarkId;
    }

    public ObservableInt getReplyType() {
        return replyType;
    }

    public ObservableInt getQuoteUserId() {
        return quoteUserId;
    }

    public List<RemarkReply> getReplies() {
        return replies;
    }

    public ObservableField<String> getInputText() {
        return inputText;
    }

    public ObservableField<String> getQuoteHint() {
        return quoteHint;
    }

    public ObservableField<String> getContentTitle() {
        return contentTitle;
    }

    @Override
    public <T> Collection buildItems(@NonNull List<T> beans) {
        //核心思想：将第一条回复的内容赋值到最上面的布局中
        List baseItems = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            RemarkReply reply = (RemarkReply) beans.get(i);
            // Only the first bean of a batch with type 100 is treated as the header. Clearing
            // replies there drops entries from an earlier load. For any other type, every bean is
            // appended to the existing list.
            if (type == 100 && i == 0) {
                //第一条回复数据处理
                int quoteUserId;
                // With no user, the quoted id is 0 and the name is empty. formatUserName then
                // receives true as its first argument.
                if (reply.getUser() == null) {
                    quoteUserId = 0;
                } else {
                    quoteUserId = reply.getUser().getUserId();
                }
                String quoteName;
                if (reply.getUser() == null) {
                    quoteName = "";
                } else {
                    quoteName = reply.getUser().getName();
                }

                quoteName = ConfigHelper.formatUserName(reply.getUser() == null, quoteName, quoteUserId);
                this.replies.clear();
                this.replies.add(0, reply);
                // For example, a replyNum of 5 gives the title "全部回复(5)".
                this.titleField.set("全部回复(" + reply.getReplyNum() + ")");
                this.quoteUserId.set(quoteUserId);
                this.quoteHint.set("回复 " + quoteName + " : ");
                this.currentReply.set(reply);
                // The header item always goes to index 0 of the built list.
                baseItems.add(0, new ItemRvUpResOneReply(activityRef.get(), reply, contentTitle.get(), repository));
                continue;
            }
            this.replies.add(reply);
            // Here quoteUserId is the field, because the local variable only exists inside the
            // header branch. Follow-ups in the same batch therefore see the id the header just
            // set.
            baseItems.add(new ItemRvUpResTwoReply(activityRef.get(), reply, contentTitle.get(), quoteUserId.get(), replyType.get(), repository));
        }
        return baseItems;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The base refresh runs before the new request is sent.
        requestReplies();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        requestReplies();
    }

    /**
     * Uses the current resId and remarkId values, so both must be set before a refresh or load
     * more.
     */
    public void requestReplies() {
        ((UpResRepo) repository).getReplyList(resId.get(), remarkId.get(), createRefreshCallback());
    }

    public void setActivity(BaseActivity<?, ?> activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * 提交回复
     */
    public void submitReply(final int position, Map<String, RequestBody> bodies,
                            List<MultipartBody.Part> parts,
                            final ResultCallback<Object> callback) {
        ((UpResRepo) repository).addReply(bodies, parts, new ResponseCallback<RemarkReply>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
            }

            @Override
            public void onSuccess(BaseResponse<RemarkReply> response) {
                super.onSuccess(response);
                if (response.isSuccess()) {
                    //插入新的回复数据
                    RemarkReply newReply = response.getData();
                    // Index 1 is the slot just below the header. An empty placeholder there is
                    // removed so the new reply can take its place.
                    if (items.get(1) instanceof ItemRvRemarkEmpty) {
                        //移除“空空如也”占位项
                        items.remove(1);
                    }
                    // Inserting at 1 in both lists shows the newest reply first under the header
                    // and keeps replies aligned with items.
                    replies.add(1, newReply);
                    items.add(1, new ItemRvUpResTwoReply(activityRef.get(), newReply, contentTitle.get(), quoteUserId.get(), replyType.get(), (UpResRepo) repository));
                    RemarkReply curReply = currentReply.get();
                    // The preview is rebuilt from the updated replies and the count goes up by
                    // one, for example from 5 to 6.
                    curReply.setTwoReply(buildSubReplies());
                    curReply.setReplyNum(curReply.getReplyNum() + 1);
                    currentReply.set(curReply);

                    if (callback != null) {
                        callback.onResult(null);
                    }

                    // The size includes the header row, so noReplyFlag is true only when items is
                    // completely empty.
                    final int size = items.size();
                    noReplyFlag.set(size == 0);
                    hasReplyFlag.set(size > 0);
                    inputText.set("");
                    hideLoading(null);
                    // The event carries the position and the updated header reply so a subscriber
                    // can refresh that row.
                    BusUtils.post("upResReplyItemRefreshFgtTag", new Pair<>(position, curReply));
                } else {
                    // On a failed response, the server message is passed to hideLoading and the
                    // lists are left unchanged.
                    hideLoading(response.getMsg());
                }
            }
        });
    }

    /**
     * Copies selected fields of the follow-ups at indices 1 to 3 into new objects. With 6 replies
     * it takes indices 1, 2 and 3. With 2 replies it takes only index 1. With 1 reply it returns
     * an empty list.
     */
    @NonNull
    public List<RemarkReply> buildSubReplies() {
        int size = replies.size();
        List<RemarkReply> twoReply = new ArrayList<>();
        int maxSublines = 3;
        int startIndex = 1;
        for (int i = startIndex; i < maxSublines + startIndex && i < size; i++) {
            RemarkReply subFirstReply = replies.get(i);
            RemarkReply subReply = new RemarkReply();
            subReply.setId(subFirstReply.getId());
            subReply.setContent(subFirstReply.getContent());
            subReply.setImages(subFirstReply.getImages());
            subReply.setUser(subFirstReply.getUser());
            subReply.setRefuse(subFirstReply.isRefuse());
            subReply.setQuoteUser(subFirstReply.getQuoteUser());
            twoReply.add(subReply);
        }
        return twoReply;
    }

    public void deleteReply(int replyId, ResultCallback<Boolean> resultCallback) {
        // The loading state is cleared on both error and response. The callback runs only on a
        // response and receives isSuccess.
        showLoading();
        ((UpResRepo) repository).delete("/up_reply_del", replyId,
                new ResponseCallback<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        hideLoading(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        super.onSuccess(response);
                        // The message goes to hideLoading whether or not the response succeeded.
                        hideLoading(response.getMsg());
                        if (resultCallback != null)
                            resultCallback.onResult(response.isSuccess());
                    }
                });
    }
}
