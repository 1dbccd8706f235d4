/*
 * Handles the result of deleting a comment or reply from CollectionReplyMoreBottomDialogFragment.
 * Every response message is shown as a toast, and after a successful deletion the fragment's
 * remarkType decides whether local comment data is cleared before a bus event is posted.
 */
package com.mitanor.market.ui.dialog;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.LocalMediaAdapter;
import com.mitanor.market.dao.RemarkDraftsAdapter;
import com.mitanor.market.dao.RemarkDraftsDao;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

public class DeleteReplyCallback extends ResponseSubscriber<Object> {
    public final CollectionReplyMoreBottomDialogFragment fragment;
    /**
     * Id of the deleted item, matched against the remarkId column when removing locally stored
     * media.
     */
    public final long replyId;

    public DeleteReplyCallback(CollectionReplyMoreBottomDialogFragment fragment, long replyId) {
        this.fragment = fragment;
        this.replyId = replyId;
    }

    @Override
    public void onData(BaseResponse<Object> response) {
        super.onData(response);
        ToastHelper.showToast(response.getMsg());
        // On failure nothing local is removed, so the media and draft rows stay in place.
        if (response.isSuccess()) {
            // remarkType 0 clears the stored media rows and the drafts whose tabId equals the
            // collection id, then posts "collection_remark_del_tag". Any other value only posts
            // "collection_reply_del_tag". Both events carry fragment.collectionReply.
            if (fragment.remarkType == 0) {
                // 删除评论的图片
                SQLite.delete().
                        from(LocalMedia2.class).
                        where(LocalMediaAdapter.remarkId.eq(replyId)).
                        execute();
                // 删除草稿
                SQLite.delete().
                        from(RemarkDraftsDao.class).
                        where(RemarkDraftsAdapter.tabId.eq(String.valueOf(fragment.collectionReply.getCollectionId()))).
                        execute();
                // 删除合集评论
                BusUtils.post("collection_remark_del_tag", fragment.collectionReply);
            } else {
                // 删除合集回复
                BusUtils.post("collection_reply_del_tag", fragment.collectionReply);
            }
        }
    }
}
