/*
 * Manages the reply list under one comment on a community post. Pages of PostsReply are requested
 * from CommunityRepo by remarkId and page number, and toCollection turns them into list items. In
 * mode 100, the first element of a page becomes the top reply. It goes to the front of replies and
 * of the returned items as an ItemRvPostsDiscussion, and headerTitle, headerContent and topReply
 * are set from it. Items are built from activityRef.get(), so setActivity should be called before
 * any page is converted.
 */
package com.mitanor.market.viewmodel.dialog;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvPostsDiscussion;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvPostsDiscussionReply;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PostsDiscussionTwoReplyVM extends SrlCommonVM<CommunityRepo> {

    public final ObservableField<PostsReply> topReply = new ObservableField<>();// 楼主回复数据
    public final ObservableInt remarkId = new ObservableInt();//用来请求评论下回复数据
    public final ObservableInt topUserId = new ObservableInt();
    public ObservableField<String> headerTitle = new ObservableField<>();
    public ObservableField<String> headerContent = new ObservableField<>();
    /**
     * Grows with every converted page; after a mode-100 page, index 0 holds the top reply.
     */
    public List<PostsReply> replies = new ArrayList<>();

    public WeakReference<BaseActivity<?,?>> activityRef;

    public ObservableField<String> topReplyTitle = new ObservableField<>();


    public ObservableField<PostsReply> getTopReplyField() {
        return topReply;
    }

    public ObservableField<String> getTopReplyTitleField() {
        return topReplyTitle;
    }


    /**
     * Copies up to three replies after the top one, at indices 1 to 3, into new PostsReply objects
     * carrying id, content, images, user, quote id and quote. Example: 2 replies give one copy, 6
     * replies give three, and 0 or 1 reply give an empty list.
     */
    @NonNull
    public List<PostsReply> copyTopReplies() {
        int replySize = replies.size();
        List<PostsReply> topReplies = new ArrayList<>();
        if (replySize > 1) {
            int validCount = 3;

            for (int i = 1; i < validCount + 1; i++) {
                if (i < replySize) {
                    PostsReply reply = replies.get(i);
                    PostsReply reply2 = new PostsReply();
                    reply2.setId(reply.getId());
                    reply2.setContent(reply.getContent());
                    reply2.setImages(reply.getImages());
                    reply2.setUser(reply.getUser());
                    reply2.setQuoteId(reply.getQuoteId());
                    reply2.setQuote(reply.getQuote());
                    topReplies.add(reply2);
                }
            }
        }

        return topReplies;
    }

    /**
     * Entering load-more mode fetches a page at once through loadReplies.
     */
    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadReplies();
    }

    @Override
    public void resetPaging() {

    }


    /**
     * Reply items receive topReplyTitle and topUserId as they stand when the page is converted.
     * The top-reply branch changes neither of them; it only sets headerTitle, headerContent and
     * topReply. Example: in mode 100, a page [A, B] yields [ItemRvPostsDiscussion(A),
     * ItemRvPostsDiscussionReply(B)], with A at replies index 0.
     */
    @Override
    public <T> Collection toCollection(List<T> list) {
        List bindingItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PostsReply remarkReply = (PostsReply) list.get(i);

            // 模式为100时第一条作为楼主回复
            if (!(mode == 100 && i == 0)) {
                replies.add(remarkReply);

                bindingItems.add(new ItemRvPostsDiscussionReply(activityRef.get(), remarkReply, topReplyTitle.get(), topUserId.get(), repository));
            } else {
                // A null user gives id 0 and an empty name, and buildDisplayName is told that the
                // user is absent.
                int topID = remarkReply.getUser() == null ? 0 : remarkReply.getUser().getUserId();
                String topName = remarkReply.getUser() == null ? "" : remarkReply.getUser().getName();
                String topNicknameFinal = BfUtils.buildDisplayName(remarkReply.getUser() == null, topName, topID);
                replies.add(0, remarkReply);

                headerTitle.set("全部回复(" + remarkReply.getReplyNum() + ")");
                // headerContent holds the reply prompt addressed to the top reply's display name.
                headerContent.set("回复 " + topNicknameFinal + " : ");

                topReply.set(remarkReply);
                bindingItems.add(0, new ItemRvPostsDiscussion(activityRef.get(), remarkReply, topReplyTitle.get(), topUserId.get(), repository));
            }
        }
        return bindingItems;
    }



    public ObservableField<String> getHeaderTitle() {
        return headerTitle;
    }

    public List<PostsReply> getReplies() {
        return replies;
    }

    public ObservableField<String> getHeaderContent() {
        return headerContent;
    }

    public void setActivity(BaseActivity<?,?> activity) {
        activityRef = new WeakReference<>(activity);
    }

    public ObservableInt getTopUserId() {
        return topUserId;
    }

    public ObservableInt getRemarkId() {
        return remarkId;
    }

    /**
     * Requests page page.get() of replies for remarkId and hands the result to the callback built
     * by createV12Callback.
     */
    public void loadReplies() {
        repository.getPostCommentReplies(page.get(), remarkId.get(), createV12Callback());
    }
}
