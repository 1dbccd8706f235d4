/*
 * Drives the reply list under one DiscussionRemark. setRemark and setActivity should run before
 * loading, because loadReplies reads remark.getId() and items are built from activityRef.get().
 * Each loaded page of RemarkReply becomes ItemRvUpResReply items. In mode 100, the remark itself
 * is placed ahead of them as an ItemRvUpResRemark, and the header texts are filled in. A failure
 * on the first page in mode 100 is shown as the remark plus a "no more replies" placeholder
 * instead of an error.
 */
package com.mitanor.market.viewmodel.dialog;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResRemark;
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResReply;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UpResTwoReplyVM extends SrlCommonVM<UpResRepo> {
    public DiscussionRemark remark;
    public final ObservableInt replyCount = new ObservableInt();
    public ObservableField<String> headerText = new ObservableField<>();
    public ObservableField<String> replyTitle = new ObservableField<>();
    public List<RemarkReply> replyList = new ArrayList<>();
    public int uploaderId;
    public String refuseComment;
    public WeakReference<BaseActivity<?,?>> activityRef;

    /**
     * refuseComment is taken from the loaded config's system language entry only when every level
     * exists and the text is non-empty. Otherwise it stays null and is passed as null to each
     * item.
     */
    public UpResTwoReplyVM() {
        super();
        BfConfig bfConfig = BfUtils.loadBfConfig();
        if (bfConfig != null && bfConfig.getSystem() != null && bfConfig.getSystem().getLang() != null && !TextUtils.isEmpty(bfConfig.getSystem().getLang().getRefuserComment()))
            refuseComment = bfConfig.getSystem().getLang().getRefuserComment();
    }

    public int getUploaderId() {
        return uploaderId;
    }

    public void setUploaderId(int uploaderId) {
        this.uploaderId = uploaderId;
    }

    public ObservableInt getReplyCount() {
        return replyCount;
    }

    public ObservableField<String> getHeaderText() {
        return headerText;
    }

    public DiscussionRemark getRemark() {
        return remark;
    }

    public List<RemarkReply> getReplyList() {
        return replyList;
    }

    public void setRemark(DiscussionRemark remark) {
        // replyCount is read from the remark once, here; toCollection and handleEmptyResponse use
        // it for the title rather than the page size.
        this.remark = remark;
        replyCount.set(remark.getReplyNum());
    }

    public String getRefuseComment() {
        return refuseComment;
    }

    @Override
    public void resetPaging() {

    }

    /**
     * Only a failure on page 1 in mode 100 is redirected to handleEmptyResponse; any other failure
     * goes to the base showError.
     */
    @Override
    public void showError(String message) {
        if (mode == 100 && page.get() == 1)
            handleEmptyResponse();
        else
            super.showError(message);
    }

    /**
     * Adds the remark item and an empty placeholder straight to items instead of returning a
     * collection. It sets hasData to true and showEmpty to false, so the list is shown rather than
     * an empty view, then calls onLoadComplete. remark and activityRef must already be set.
     */
    @Override
    public void handleEmptyResponse() {
        String topName = remark.getUser() == null ? "" : remark.getUser().getName();
        String topNicknameFinal = BfUtils.buildDisplayName(remark.getUser() == null, topName, remark.getUserId());

        replyTitle.set("全部回复(" + replyCount.get() + ")");

        headerText.set("回复 " + topNicknameFinal + " : ");
        items.add(new ItemRvUpResRemark(activityRef.get(), remark, uploaderId, repository, refuseComment));
        items.add(new ItemRvRemarkEmpty("暂无更多回复", R.mipmap.ic_no_msg, ContextCompat.getColor(MyApp.getInstance2(), R.color.black_9)));
        hasData.set(true);
        showEmpty.set(false);
        onLoadComplete();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadReplies();
    }

    @Override
    public <T> Collection toCollection(List<T> list) {
        List bindingItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RemarkReply remarkReply = (RemarkReply) list.get(i);
            // Every element, including the first, is added to replyList and becomes a reply item;
            // mode 100 takes no element out of the page as the top reply.
            replyList.add(remarkReply);

            bindingItems.add(new ItemRvUpResReply(activityRef.get(), remarkReply, uploaderId, repository, refuseComment));

            // 模式为100时在首位插入评论本身
            if (mode == 100 && i == 0) {
                String topName = remark.getUser() == null ? "" : remark.getUser().getName();
                // The display name uses remark.getUserId() as its id, even when the remark's user
                // is null.
                String topNicknameFinal = BfUtils.buildDisplayName(remark.getUser() == null, topName, remark.getUserId());

                replyTitle.set("全部回复(" + replyCount.get() + ")");

                headerText.set("回复 " + topNicknameFinal + " : ");

                // Example: mode 100 with a page [A, B] gives [Remark, Reply(A), Reply(B)], because
                // the remark item is inserted at 0 after A was appended.
                bindingItems.add(0, new ItemRvUpResRemark(activityRef.get(), remark, uploaderId, repository, refuseComment));
            }

        }
        return bindingItems;
    }

    public void setActivity(BaseActivity<?,?> activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Requests page page.get() of replies for the current remark's id and hands the result to the
     * callback built by createV12Callback.
     */
    public void loadReplies() {
        repository.getReplyList(page.get(), remark.getId(), createV12Callback());
    }

}
