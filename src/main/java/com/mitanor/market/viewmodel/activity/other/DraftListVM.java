/*
 * Loads the signed-in user's saved drafts from the local DBFlow database, shows them as one list,
 * and deletes them all on request. loadDrafts reads two tables on an IO thread and caches the raw
 * rows in remarkDrafts and recommends. It turns both sets of rows into DraftBean entries and puts
 * them in the inherited items list. deleteAll works from those cached rows, so it removes only
 * what the latest load found; before any load it deletes nothing. Wherever showEmpty and hasData
 * are set, they are set opposite to each other.
 */
package com.mitanor.market.viewmodel.activity.other;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.LocalMediaAdapter;
import com.mitanor.market.dao.RecommendDao;
import com.mitanor.market.dao.RecommendDaoAdapter;
import com.mitanor.market.dao.RemarkDraftsAdapter;
import com.mitanor.market.dao.RemarkDraftsDao;
import com.mitanor.market.repository.entry.DraftBean;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class DraftListVM extends SrlCommonVM {
    /**
     * Raw rows from the remark-drafts table, refilled on each load and walked by deleteAll; access
     * is synchronized on this list because loadDrafts fills it on an IO thread.
     */
    public ObservableList<RemarkDraftsDao> remarkDrafts = new ObservableArrayList<>();
    /**
     * Raw rows from the recommend table, kept and locked the same way as remarkDrafts.
     */
    public ObservableList<RecommendDao> recommends = new ObservableArrayList<>();

    public void loadDrafts() {
        // With no user holder or no signed-in user there is nothing to query, so the page goes
        // straight to its empty state without touching the database.
        if (user == null || user.get() == null) {
            showEmpty.set(true);
            hasData.set(false);
        } else {
            // The background task captures this local copy, so the user id in both queries is
            // fixed when the load starts.
            User user = (User) getUser().get();
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<DraftBean>>() {

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                }

                @Override
                public void onSuccess(List<DraftBean> result) {
                    // ThreadUtils delivers onSuccess on the main thread, so the observable flags
                    // and items are changed there; an empty result (size 0) turns showEmpty on and
                    // hasData off.
                    hideLoading(null);
                    int size = result.size();
                    showEmpty.set(size == 0);
                    hasData.set(size > 0);
                    // Items are replaced with the latest result so a reload shows each draft once.
                    items.clear();
                    items.addAll(result);
                }

                @Override
                public List<DraftBean> doInBackground() {
                    List<DraftBean> draftBeans = new ArrayList<>();
                    List<RemarkDraftsDao> remarkDaos = SQLite.select().from(RemarkDraftsDao.class)
                            .where(RemarkDraftsAdapter.userId.eq(Long.valueOf(user.getUserId()))).queryList();
                    // The cached rows are swapped in under the same lock that deleteAll takes, so
                    // a delete never walks a half-filled list.
                    synchronized (remarkDrafts) {
                        if (remarkDrafts.size() > 0) {
                            remarkDrafts.clear();
                        }
                        remarkDrafts.addAll(remarkDaos);
                    }
                    for (RemarkDraftsDao remarkDraftsDao : remarkDaos) {
                        DraftBean draftBean = new DraftBean();
                        draftBean.setId(remarkDraftsDao.getId());
                        draftBean.setUserId(remarkDraftsDao.getUserId());
                        draftBean.setTab(remarkDraftsDao.getTab());
                        draftBean.setTabId(remarkDraftsDao.getTabId());
                        draftBean.setAppType(remarkDraftsDao.getAppType());
                        draftBean.setTabLogo(remarkDraftsDao.getLogo());
                        draftBean.setTabName(remarkDraftsDao.getTabName());
                        draftBean.setContent(remarkDraftsDao.getContent());
                        draftBean.setRemark(remarkDraftsDao.getRemark());
                        // A stored time of 0 is shown as the current time, so such a draft appears
                        // as just saved instead of at the epoch.
                        long updateTime = remarkDraftsDao.getUpdateTime();
                        if (updateTime == 0) {
                            updateTime = System.currentTimeMillis();
                        }
                        draftBean.setUpdateTime(updateTime);
                        draftBean.setTabWatermarkUrl(remarkDraftsDao.getWatermarkUrl());
                        draftBean.setTabAppSize(remarkDraftsDao.getAppSize());
                        draftBean.setTabDesc(remarkDraftsDao.getTabName());
                        draftBean.setTabScore(remarkDraftsDao.getTabScore());
                        draftBean.setTabUserId(remarkDraftsDao.getTabUserId());
                        draftBean.setTabUserAvatar(remarkDraftsDao.getTabUserAvatar());
                        draftBean.setTabUserName(remarkDraftsDao.getTabUserName());
                        draftBean.setTabUserFavNum(remarkDraftsDao.getTabUserFavNum());
                        draftBean.setTabUserFans(remarkDraftsDao.getFans());
                        // setTabDesc already received the tab name above; this later call wins, so
                        // the bean ends up with the row's desc.
                        draftBean.setTabDesc(remarkDraftsDao.getDesc());

                        draftBeans.add(draftBean);
                    }
                    List<RecommendDao> recommendDaos = SQLite.select().from(RecommendDao.class)
                            .where(RecommendDaoAdapter.userId.eq(Long.valueOf(user.getUserId()))).queryList();
                    synchronized (recommends) {
                        if (recommends.size() > 0) {
                            recommends.clear();
                        }
                        recommends.addAll(recommendDaos);
                    }
                    // Recommend rows fill fewer fields and are appended after all remark drafts,
                    // so the list shows remark drafts first, then recommends, each group in query
                    // order.
                    for (RecommendDao recommendDao : recommendDaos) {
                        DraftBean draftBean = new DraftBean();
                        draftBean.setId(recommendDao.getId());
                        draftBean.setUserId(recommendDao.getUserId());
                        // Every recommend draft gets tab 4, and its numeric app id becomes the
                        // string tab id; for example, 123 becomes "123".
                        draftBean.setTab(4);
                        draftBean.setTabId(recommendDao.getAppId() + "");
                        draftBean.setAppType(recommendDao.getAppType());
                        draftBean.setTabLogo(recommendDao.getAppLogo());
                        draftBean.setTabName(recommendDao.getAppName());
                        draftBean.setContent(recommendDao.getContent());
                        draftBean.setRemark(recommendDao.getRemark());
                        long updateTime = recommendDao.getUpdateTime();
                        if (updateTime == 0) {
                            updateTime = System.currentTimeMillis();
                        }
                        draftBean.setUpdateTime(updateTime);
                        draftBean.setTabWatermarkUrl(recommendDao.getAppWatermarkUrl());
                        draftBeans.add(draftBean);
                    }
                    return draftBeans;
                }
            });
        }
    }

    /**
     * Runs its deletes on the calling thread.
     */
    public void deleteAll() {
        if (items.size() > 0) {
            items.clear();
            showEmpty.set(true);
            hasData.set(false);
        }

        synchronized (remarkDrafts) {
            for (RemarkDraftsDao remarkDaos : remarkDrafts) {
                // The draft's media rows are removed first, matched by the draft id in the
                // remarkId column, and then the draft row itself is deleted.
                SQLite.delete().from(LocalMedia2.class).where(LocalMediaAdapter.remarkId.eq(Long.valueOf(remarkDaos.getId()))).execute();
                remarkDaos.delete();
            }
        }
        synchronized (recommends) {
            for (RecommendDao remarkDaos : recommends) {
                // Recommend drafts use the same remarkId column for their media, keyed by the
                // recommend row id.
                SQLite.delete().from(LocalMedia2.class).where(LocalMediaAdapter.remarkId.eq(Long.valueOf(remarkDaos.getId()))).execute();
                remarkDaos.delete();
            }
        }
    }
}
