/*
 * Lists the current user's locally stored drafts, choosing by type between answer drafts (type 1)
 * and discussion drafts (any other value). loadDrafts queries the chosen table on a single
 * background thread and remembers the raw entities in draftList or answerDraftList. It converts
 * each entity into a DraftBean that is appended to the inherited dataList. deleteDrafts later uses
 * those remembered entities to remove each draft and its DraftImage rows, so it deletes only what
 * the last load of the same type returned.
 */
package com.mitanor.market.viewmodel.activity.question;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.repository.entry.DraftBean;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import draft.AnswerDraft;
import draft.AnswerDraft_Table;
import draft.DraftEntity;
import draft.DraftEntity_Table;
import draft.DraftImage;
import draft.DraftImageTable;

import java.util.ArrayList;
import java.util.List;

public class QuestAnswerDraftListVM extends SrlCommonVM {
    private ObservableList<DraftEntity> draftList = new ObservableArrayList<>();
    private ObservableList<AnswerDraft> answerDraftList = new ObservableArrayList<>();
    private ObservableInt type = new ObservableInt();

    public void loadDrafts() {

        // With no user nothing is queried, and the empty state is shown at once.
        if (user == null || user.get() == null) {
            showEmpty.set(true);
            showContent.set(false);
            return;
        }
        User currentUser = (User) user.get();

        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<DraftBean>>() {
            @Override
            public void onFail(Throwable throwable) {
                super.onFail(throwable);
            }

            @Override
            public List<DraftBean> doInBackground() {

                List<DraftBean> draftBeanList = new ArrayList<>();
                // type is read when the background task runs, so it must be set before loadDrafts
                // is called.
                if (type.get() != 1) {
                    // 综合讨论的草稿
                    List<DraftEntity> list = SQLite.select().from(DraftEntity.class).where(DraftEntity_Table.userId.eq((long) currentUser.getUserId())).queryList();
                    // The remembered entities are replaced rather than added to, so deleteDrafts
                    // acts only on this load's results.
                    if (draftList.size() > 0) {
                        draftList.clear();
                    }
                    draftList.addAll(list);

                    for (DraftEntity draftEntity : list) {
                        DraftBean draftBean = new DraftBean();
                        draftBean.setId(draftEntity.getId());
                        // Tab 0 marks a discussion draft in the shared DraftBean shape, and the
                        // answer branch below uses tab 1.
                        draftBean.setTab(0);
                        draftBean.setAppType(draftEntity.getAppType());
                        draftBean.setUserId(draftEntity.getUserId());
                        draftBean.setTabId(String.valueOf(draftEntity.getTabId()));
                        draftBean.setTabLogo(draftEntity.getTabLogo());
                        draftBean.setTabName(draftEntity.getTabName());
                        draftBean.setContent(draftEntity.getContent());
                        // A stored time of 0 is replaced by the load time, so a draft saved with 0
                        // shows when the list was loaded.
                        draftBean.setUpdateTime(draftEntity.getUpdateTime() != 0 ? draftEntity.getUpdateTime() : System.currentTimeMillis());
                        draftBean.setTabWatermarkUrl(draftEntity.getTabWatermarkUrl());
                        draftBeanList.add(draftBean);
                    }
                } else {
                    // 问答草稿
                    List<AnswerDraft> list = SQLite.select().from(AnswerDraft.class).where(AnswerDraft_Table.userId.eq((long) currentUser.getUserId())).queryList();
                    if (answerDraftList.size() > 0) {
                        answerDraftList.clear();
                    }
                    answerDraftList.addAll(list);

                    for (AnswerDraft answerDraft : list) {
                        DraftBean draftBean = new DraftBean();
                        draftBean.setId(answerDraft.getId());
                        draftBean.setTab(1);
                        draftBean.setAppType(answerDraft.getAppType());
                        draftBean.setUserId(answerDraft.getUserId());
                        draftBean.setTabId(String.valueOf(answerDraft.getTabId()));
                        draftBean.setTabLogo(answerDraft.getTabLogo());
                        draftBean.setTabName(answerDraft.getTabName());
                        draftBean.setContent(answerDraft.getContent());
                        draftBean.setUpdateTime(answerDraft.getUpdateTime() != 0 ? answerDraft.getUpdateTime() : System.currentTimeMillis());
                        draftBean.setTabWatermarkUrl(answerDraft.getTabWatermarkUrl());
                        draftBeanList.add(draftBean);
                    }
                }

                return draftBeanList;
            }

            @Override
            public void onSuccess(List<DraftBean> list) {
                // The visibility flags follow the count of this load. For example, zero drafts
                // shows the empty state and hides the content.
                hideLoading(null);
                int size = list.size();
                showEmpty.set(size == 0);
                showContent.set(size > 0);
                dataList.addAll(list);
            }
        });
    }

    /**
     * Clears the shown list and switches to the empty state first. Then, on the calling thread, it
     * deletes the DraftImage rows whose draftId matches each remembered draft, followed by the
     * draft itself. type selects which remembered list is used, so it should match the type of the
     * last load.
     */
    public void deleteDrafts() {

        if (dataList.size() > 0) {
            dataList.clear();
            showEmpty.set(true);
            showContent.set(false);
        }

        if (type.get() != 1) {
            for (DraftEntity draftEntity : draftList) {
                // 删除图片
                SQLite.delete().from(DraftImage.class).where(DraftImageTable.draftId.eq(draftEntity.getId())).execute();
                draftEntity.delete();
            }
        } else {
            for (AnswerDraft answerDraft : answerDraftList) {
                // 删除图片
                SQLite.delete().from(DraftImage.class).where(DraftImageTable.draftId.eq(answerDraft.getId())).execute();
                answerDraft.delete();
            }
        }
    }

    public ObservableInt getType() {
        return type;
    }
}
