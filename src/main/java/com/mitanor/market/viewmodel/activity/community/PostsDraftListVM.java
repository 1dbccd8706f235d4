/*
 * Lists the current user's locally saved discussion drafts and deletes them through DBFlow tables
 * rather than a network repository. loadDrafts runs its query on the IO thread pool and maps each
 * stored row to a DraftBean. Its success callback then adds the beans to the shared items list and
 * sets the empty and has-data flags from their count. clearDrafts empties the list and deletes the
 * stored rows for the same user.
 */
package com.mitanor.market.viewmodel.activity.community;

import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.dao.DiscussionDraftsDao;
import com.mitanor.market.dao.DiscussionDraftsAdapter;
import com.mitanor.market.repository.entry.DraftBean;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class PostsDraftListVM extends SrlCommonVM {


    public void loadDrafts() {
        // With no user holder or no user, the empty state is shown and no query runs.
        if (user == null || user.get() == null) {
            showEmpty.set(true);
            hasData.set(false);
            return;
        }
        // The user is read once, before the task starts, so the background query uses that user's
        // id.
        User currentUser = (User) user.get();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<DraftBean>>() {
            @Override
            public void onFail(Throwable throwable) {
                // A failure only delegates to the base task, so the list and flags keep their
                // previous values.
                super.onFail(throwable);
            }

            @Override
            public void onSuccess(List<DraftBean> draftBeans) {
                showToast(null);
                int size = draftBeans.size();
                showEmpty.set(size == 0);
                hasData.set(size > 0);
                // The beans are appended to items as they are; nothing is cleared first.
                items.addAll(draftBeans);
            }

            @Override
            public List<DraftBean> doInBackground() {
                List<DraftBean> discussionDraftsDaoList = new ArrayList<>();
                // 从数据库加载草稿
                List<DiscussionDraftsDao> cache = SQLite.select().from(DiscussionDraftsDao.class).where(DiscussionDraftsAdapter.USER_ID.eq(currentUser.getUserId()))
                        .orderBy(DiscussionDraftsAdapter.UPDATE_TIME, false).queryList();
                // Rows arrive sorted by update time, newest first, because the orderBy flag passes
                // ascending as false. The loop keeps that order.
                for (DiscussionDraftsDao discussionDraftsDao : cache) {
                    DraftBean draftBean = new DraftBean();
                    draftBean.setId(discussionDraftsDao.getId());
                    draftBean.setUserId(discussionDraftsDao.getUserId());
                    draftBean.setTab(discussionDraftsDao.getDiscussionType());
                    // The discussion id is stored on the bean as its string form.
                    draftBean.setTabId(String.valueOf(discussionDraftsDao.getDiscussionId()));
                    draftBean.setAppType(discussionDraftsDao.getAppId());
                    draftBean.setTabLogo(discussionDraftsDao.getLogo());
                    draftBean.setTabName(discussionDraftsDao.getAppName());
                    // Type 1 drafts take the preview image from the url of the first ImageUrl.
                    // Other types take the first plain image string. A draft with no images leaves
                    // the preview unset.
                    if (discussionDraftsDao.getDiscussionType() == 1) {
                        List<ImageUrl> cheatImageList = discussionDraftsDao.getImageUrls();
                        if (cheatImageList != null && cheatImageList.size() > 0) {
                            draftBean.setTabWatermarkUrl(cheatImageList.get(0).getUrl());
                        }
                    } else {
                        List<String> imageList = discussionDraftsDao.getImageList();
                        if (imageList != null && imageList.size() > 0) {
                            draftBean.setTabWatermarkUrl(imageList.get(0));
                        }
                    }
                    draftBean.setRemark(discussionDraftsDao.getTitle());
                    draftBean.setContent(discussionDraftsDao.getJsonContent());
                    long updateTime = discussionDraftsDao.getUpdateTime();
                    // A stored time of 0 is shown as the current time. The stored row itself is
                    // not changed.
                    if (updateTime == 0) updateTime = System.currentTimeMillis();
                    draftBean.setUpdateTime(updateTime);
                    discussionDraftsDaoList.add(draftBean);
                }
                return discussionDraftsDaoList;
            }
        });

    }

    public void clearDrafts() {
        // The list and flags are reset only when items has rows. The delete below runs in every
        // case.
        if (items.size() > 0) {
            items.clear();
            showEmpty.set(true);
            hasData.set(false);
        }
        // 删除数据
        SQLite.delete().from(DiscussionDraftsDao.class).where(DiscussionDraftsAdapter.USER_ID.eq(((User) user.get())
                .getUserId())).execute();
    }
}
