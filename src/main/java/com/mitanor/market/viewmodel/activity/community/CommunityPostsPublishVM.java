/*
 * Counts the signed-in user's saved drafts in the local DBFlow table once, at construction, and
 * exposes that count and a post count for binding; openDrafts starts the draft list activity.
 */
package com.mitanor.market.viewmodel.activity.community;

import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ActivityUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.dao.DiscussionDraftsDao;
import com.mitanor.market.dao.DiscussionDraftsAdapter;
import com.mitanor.market.ui.activity.community.PostsDraftListActivity;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Objects;

public class CommunityPostsPublishVM extends BaseTabVM {

    public final ObservableInt draftCount;

    public ObservableInt postCount = new ObservableInt();

    public CommunityPostsPublishVM() {
        // Stays 0 when no user is held, so the query then counts drafts stored under user id 0.
        int userid = 0;
        if (user != null && user.get() != null) {
            userid = ((User) Objects.requireNonNull(user.get())).getUserId();
        }
        // The count is read only here; later draft changes do not reach draftCount unless a caller
        // sets it.
        int draftCountInfo = SQLite.select().from(DiscussionDraftsDao.class)
                .where(DiscussionDraftsAdapter.USER_ID.eq(userid))
                .queryList().size();
        draftCount = new ObservableInt(draftCountInfo);
    }

    public void openDrafts() {
        ActivityUtils.startActivity(PostsDraftListActivity.class);
    }

    public ObservableInt getDraftCount() {
        return draftCount;
    }

    public ObservableInt getPostCount() {
        return postCount;
    }
}
