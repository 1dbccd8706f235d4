/*
 * Handles writing or editing a remark on a collection thread. The constructor counts the current
 * user's saved drafts in two local tables. loadReply fetches the user's existing reply for
 * threadId and, when there is one, fills reply, content and collectionInfo. submitRemark then
 * posts multipart content and picks the edit endpoint whenever reply holds a value, so calling
 * loadReply first turns a later submit into an edit. A successful submit broadcasts the saved
 * reply on the bus and closes the screen.
 */
package com.mitanor.market.viewmodel.activity.collection;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.RecommendDaoAdapter;
import com.mitanor.market.dao.RecommendDao;
import com.mitanor.market.dao.RemarkDraftsDao;
import com.mitanor.market.dao.RemarkDraftsAdapter;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.collection.CollectionReply;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.ui.activity.other.DraftListActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import viewmodel.BaseVM;
import app.http.callback.ApiSubscriber;

/**
 * @desc remark publish
 */
public class CollectionRemarkPublishVM extends BaseVM<AppDetailRePo> {
    public final ObservableField<CollectionReply> reply = new ObservableField<>();
    public final ObservableField<CollectionInfo> collectionInfo = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableInt threadId = new ObservableInt();
    /**
     * Set only once, in the constructor, so it does not track drafts saved or deleted after this
     * view model is created.
     */
    public final ObservableInt draftCount;

    public CollectionRemarkPublishVM() {
        int userId = 0;
        if (user != null && user.get() != null) {
            userId = user.get().getUserId();
        }
        // Sums the rows from both draft tables for the user id, or for id 0 when no user is logged
        // in. For example, 2 recommend drafts and 3 remark drafts give a count of 5.
        int size = SQLite.select().from(RecommendDao.class)
                .where(RecommendDaoAdapter.userId.eq((long) userId))
                .queryList().size() + SQLite.select().from(RemarkDraftsDao.class)
                .where(RemarkDraftsAdapter.userId.eq((long) userId))
                .queryList().size();
        draftCount = new ObservableInt(size);
    }

    /**
     * 提交评论和回复
     */
    public void submitRemark(String content, ResultCallback<?> callback) {
        Map<String, RequestBody> map = new HashMap<>();
        showLoading();
        map.put("content", RequestBody.create(MediaType.parse("text/plain"), content));
        // The endpoint depends on whether an existing reply is loaded. An edit sends that reply's
        // id, and an add sends threadId instead. The content part is always sent as text/plain.
        String url = "";
        if (reply != null && reply.get() != null) {
            url = "/bbs_comment_edit";
            map.put("id", RequestBody.create(null, String.valueOf(reply.get().getId())));
        } else {
            url = "/bbs_comment_add";
            map.put("thread_id", RequestBody.create(null, String.valueOf(threadId.get())));
        }
        repository.postMultipartCollection(url, map, new ApiSubscriber<CollectionReply>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<CollectionReply> respond) {
                super.onData(respond);
                showMessage(respond.getMsg());
                // The response message is shown whether or not the call succeeds. The refresh
                // event, the callback and finish() happen only on success, so a failed submit
                // leaves the screen open with its content.
                if (respond.isSuccess()) {
                    BusUtils.post("collection_remark_refresh_tag", respond.getData());
                    if (callback != null) {
                        callback.onResult(null);
                    }
                    finish();
                }
            }
        });
    }

    public ObservableField<String> getContent() {
        return content;
    }

    public ObservableInt getDraftCount() {
        return draftCount;
    }

    /**
     * The collectionInfo argument is used only as a fallback, when the response has no reply or
     * the reply has no collection detail. Content and reply are set only when a reply comes back,
     * so a user with no earlier reply keeps an empty editor.
     */
    public void loadReply(CollectionInfo collectionInfo) {
        repository.getCollectionUserReply(threadId.get(), new ApiSubscriber<CollectionReply>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(null);
            }

            @Override
            public void onData(BaseResponse<CollectionReply> respond) {
                super.onData(respond);
                showMessage(respond.getMsg());
                if (respond.isSuccess()) {
                    CollectionReply reply = respond.getData();
                    if (reply == null) {
                        getCollectionInfo().set(collectionInfo);
                    } else {
                        if (reply.getCollectionDetail() != null) {
                            getCollectionInfo().set(reply.getCollectionDetail());
                        } else {
                            getCollectionInfo().set(collectionInfo);
                        }
                        getReply().set(reply);
                        getContent().set(reply.getContent());
                    }
                }
            }
        });
    }

    public ObservableInt getThreadId() {
        return threadId;
    }

    public ObservableField<CollectionInfo> getCollectionInfo() {
        return collectionInfo;
    }

    /**
     * Checks only that the content is not empty and reports the result through showMessage. It
     * does not call submitRemark itself.
     */
    public void submit() {
        if (showMessage(TextUtils.isEmpty(content.get()), "点评内容不能为空！！", 0, 3))
            return;
        showMessage(true, "", 1, 3);
    }

    /**
     * 草稿
     */
    public void openDraftList() {
        ActivityNavigator.startActivity(DraftListActivity.class);
    }

    public ObservableField<CollectionReply> getReply() {
        return reply;
    }
}
