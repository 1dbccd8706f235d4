/*
 * Drives the player review tab of a simulator game detail page as a flat row list: a score
 * summary, a sort header, then review rows or an empty or error placeholder. loadRemarks fetches
 * one page per call and passes it through a RemarkMerger. It then either rebuilds the whole list
 * via fillRemarks or replaces known rows and appends new ones; resetPaging and setLoadMoreMode
 * both end in loadRemarks. saveRemark inserts or replaces a locally written review and registers
 * it with the same merger. Like, unlike and delete call the repository and update the local cache,
 * database or list on success. app and sortType must be set before a load reaches the server.
 */
package com.mitanor.market.viewmodel.fragment.simulator;

import app.simulator.ResultCallback;

import android.os.SystemClock;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.AppointmentAppDao;
import com.mitanor.market.dao.RemarkDingDaoAdapter;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.DetailScore;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkSortType;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkListItem;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkScore;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkTop;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.ToastHelper;

import remark.sync.RemarkMerger;

import app.http.callback.ApiSubscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SimulatorDetailRemarkFgtVM extends SrlCommonVM<AppDetailRePo> {
    /**
     * Called after rows are added: pageStart is the index of the first new row in items, and
     * pageCount is how many rows came from the page, which is zero when a placeholder was shown.
     */
    public interface OnPageLoadedListener {
        void onPageLoaded(int pageStart, int pageCount);
    }


    public final ObservableField<AppJsonSimulator> app = new ObservableField<>();
    public final ObservableField<RemarkSortType> sortType = new ObservableField<>();
    public OnPageLoadedListener mPageListener;
    /**
     * Shared by saveRemark and loadRemarks: locally saved reviews are registered here, and every
     * fetched page is merged through it before display.
     */
    public final RemarkMerger remarkSaver = new RemarkMerger();
    /**
     * Held weakly so the view model does not keep the host alive; createListItem passes null once
     * a host has been cleared.
     */
    public WeakReference<BaseActivity<?, ?>> activityRef;
    public WeakReference<BaseFragment<?, ?>> fragmentRef;


     public String getTabTitle(){
         return "玩家点评";
     }

    @Override
    public void resetPaging() {
        super.resetPaging();
        // Runs after the base reset, so the request uses the page the base left; setLoadMoreMode
        // below follows the same order.
        loadRemarks();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadRemarks();
    }

    @Override
    public void showError(String errorMsg) {
        // Any error report replaces the list with the header rows plus the failure placeholder;
        // the message itself is not shown.
        fillRemarks(null, 2);
    }

    /**
     * Linear scan returning the index of the first review row whose remark id matches, or -1.
     * Score, header and placeholder rows are skipped. Callers use it to replace rows in place
     * instead of duplicating them.
     */
    public final int findRemarkPosition(int remarkId) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ItemRvAppDetailRemarkListItem) {
                if (((ItemRvAppDetailRemarkListItem) item).getRemark().getId() == remarkId) {
                    return i;
                }
            }
        }
        return -1;
    }

    // state 小于 0 时填充返回的点评；1 为无数据，2 为加载失败
    public final void fillRemarks(BaseResponse<BasePageResponseV12<List<Remark>>> response, int state) {
        // Rows are built in a local list so items is cleared and refilled in one step. beforeCount
        // is always 2, for the score and header rows. Example: state -1 with three remarks gives
        // score, header, R1, R2, R3 and notifyPageLoaded(2, 3); state 2 gives score, header,
        // placeholder and notifyPageLoaded(2, 0).
        List<Object> items = new ArrayList<>();
        // 顶部评分信息
        DetailScore score = buildScore();
        items.add(new ItemRvAppDetailRemarkScore(score));
        // 点评类型
        items.add(new ItemRvAppDetailRemarkTop(app.get() == null ? 0 : app.get().getType(), sortType.get()));
        int beforeCount = items.size();

        // 列表内容
        int pageDataCount = 0;
        // response is only read in the else branch, so null is accepted whenever state is 0 or
        // above.
        if (state >= 0) {
            items.add(new ItemRvRemarkEmpty("暂无点评信息", R.mipmap.ic_no_data, ContextCompat.getColor(MyApp.getInstance2(), R.color.black_9)));
        } else {
            for (Remark remark : response.getData().getData()) {
                remark.setApp(app.get());
                items.add(createListItem(remark));
                pageDataCount++;
            }
        }

        int listCount = items.size();

        showEmpty.set(listCount == 0);
        hasData.set(listCount > 0);

        if (!this.items.isEmpty()) {
            this.items.clear();
        }
        this.items.addAll(items);

        notifyPageLoaded(beforeCount, pageDataCount);
        hideLoading(null);
        // Trailing status: no data calls onLoadComplete, failure shows the load-state view, and a
        // real page is handed to handleV12Response.
        if (state >= 0) {
            if (state == 1) {
                onLoadComplete();
            } else if (state == 2) {
                showLoadingState();
            }
        } else {
            handleV12Response(response);
        }
    }


    /**
     * 删除回复
     */
    public void deleteReply(int commentReplyId) {
        showLoading();
        repository.dingCompanyComment("/app_comment_reply_del", commentReplyId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                // On success the server message goes to hideLoading and
                // remarkRefreshReplyDeleteTag is posted on the bus for subscribers; otherwise
                // loading is hidden silently.
                if (data.isSuccess()) {
                    hideLoading(data.getMsg());
                    BusUtils.post("remarkRefreshReplyDeleteTag");
                } else {
                    hideLoading(null);
                }
            }
        });
    }

    public void loadRemarks() {
        AppJsonSimulator app=this.app.get();
        // With no app, or when its comments are hidden, no request is made and the list shows the
        // no-data placeholder.
        if (app != null && app.isShowComment()) {
            repository.listAppCommentsV13(app.getId(), sortType.get().getKey(), page.get(),new ApiSubscriber<BasePageResponseV12<List<Remark>>>(){
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    hideLoading(null);
                    // A failed later page keeps the rows already shown and only switches the load
                    // state. A failed first page goes through onLoadError, which rebuilds the list
                    // as the failure placeholder.
                    if (page.get() > 1) {
                        showLoadingState();
                    } else {
                        onLoadError(e);
                    }
                }

                @Override
                public void onData(BaseResponse<BasePageResponseV12<List<Remark>>> data) {
                    super.onData(data);
                    if (data.isSuccess()) {
                        List<Remark> result = data.getData().getData();
                        // Only a first page sorted by key 1 passes true to merge; every other page
                        // or sort order passes false.
                        boolean firstLoadForNewest = page.get() == 1
                                && sortType.get() != null
                                && sortType.get().getKey() == 1;

                        List<Remark> safeResult = remarkSaver.merge(result, firstLoadForNewest);

                        // Writes the merged list back into the response, so fillRemarks and
                        // handleV12Response see the merged rows rather than the raw server list.
                        data.getData().setData(safeResult);

                        // An empty merged page on page 1 shows the no-data placeholder; on later
                        // pages it just ends loading and leaves the existing rows.
                        if (safeResult == null || safeResult.isEmpty()) {
                            if (page.get() == 1) {
                                fillRemarks(data, 1);
                            } else {
                                hideLoading(null);
                                onLoadComplete();
                            }
                            return;
                        }


                        // When mode equals 100 the whole list is rebuilt from this page; otherwise
                        // the page is merged into the current rows below.
                        if (mode == 100) {
                            fillRemarks(data, -1);
                            return;
                        }

                        // Remarks already shown are replaced at their index, and new ones are
                        // collected and appended together. Example: with 7 rows and a page of 4
                        // where one id is already present, one row is replaced in place and
                        // notifyPageLoaded(7, 3) is called.
                        List<Object> temp = new ArrayList<>();
                        for (Remark r : safeResult) {
                            r.setApp(SimulatorDetailRemarkFgtVM.this.app.get());
                            int index = findRemarkPosition(r.getId());
                            if (index >= 0) {
                                items.set(index, createListItem(r));
                            } else {
                                temp.add(createListItem(r));
                            }
                        }

                        int finalAddedCount = temp.size();
                        if (finalAddedCount > 0) {
                            showEmpty.set(false);
                            hasData.set(true);
                        }

                        int before = items.size();
                        items.addAll(temp);
                        notifyPageLoaded(before, finalAddedCount);
                        hideLoading(null);
                        handleV12Response(data);

                    } else {
                        // A response marked unsuccessful is treated like a network error: failure
                        // placeholder on page 1, load-state view on later pages.
                        if (page.get() == 1) {
                            fillRemarks(data, 2);
                        } else if (page.get() > 1) {
                            hideLoading(null);
                            showLoadingState();
                        }
                    }
                }
            });
        } else {
            fillRemarks(null, 1);
        }
    }

    @Override
    public void onLoadError(ApiException e) {
        fillRemarks(null, 2);
    }

    /**
     * Any non-empty server message is toasted. On success the id is removed from ResourceCache and
     * the matching local database rows are deleted before the callback runs. The callback only
     * runs on success, so it always receives true.
     */
    public void unlikeRemark(int remarkId, ResultCallback<Boolean> callback) {
        repository.undingAppComment(remarkId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                ToastHelper.showIfNotEmpty(data.getMsg());
                if (data.isSuccess()) {
                    ResourceCache.getInstance().removeRemarkId(remarkId);
                    SQLite.delete().from(AppointmentAppDao.class)
                            .where(RemarkDingDaoAdapter.REMARK_ID.eq(remarkId))
                            .execute();
                    if (callback != null) {
                        callback.onResult(data.isSuccess());
                    }
                }
            }
        });
    }

    /**
     * Mirror of unlikeRemark: on success the id is added to ResourceCache and a local row holding
     * it is saved, then the callback receives true.
     */
    public void likeRemark(int remarkId, ResultCallback<Boolean> callback) {
        repository.dingAppComment(remarkId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                ToastHelper.showIfNotEmpty(data.getMsg());
                if (data.isSuccess()) {
                    ResourceCache.getInstance().addRemarkId(remarkId);
                    AppointmentAppDao dao = new AppointmentAppDao();
                    dao.setAppRemarkId(remarkId);
                    dao.save();

                    if (callback != null) {
                        callback.onResult(data.isSuccess());
                    }
                }
            }
        });
    }

    public void deleteComment(int remarkId) {
        showLoading();
        repository.dingCompanyComment("/app_comment_commentdel", remarkId,new ApiSubscriber<Object>(){
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Object> data) {
                super.onData(data);
                hideLoading(data.getMsg());
                if (data.isSuccess()) {
                    SystemClock.sleep(100);
                    // After a successful delete and a 100 ms pause, the list reloads from the
                    // first page so the removed review disappears.
                    resetPaging();
                }
            }
        });
    }

    /**
     * The activity reference is always replaced, even with null, while a null fragment leaves any
     * earlier fragment reference in place.
     */
    public void bindHost(BaseActivity<?, ?> activity, BaseFragment<?, ?> fragment) {
        this.activityRef = new WeakReference<>(activity);
        if (fragment != null) {
            this.fragmentRef = new WeakReference<>(fragment);
        }
    }

    public ObservableField<AppJsonSimulator> getApp() {
        return app;
    }

    public ObservableField<RemarkSortType> getSortType() {
        return sortType;
    }

    public final ItemRvAppDetailRemarkListItem createListItem(Remark remark) {
        return new ItemRvAppDetailRemarkListItem(
                remark,
                activityRef == null ? null : activityRef.get(),
                fragmentRef == null ? null : fragmentRef.get()
        );
    }

    /**
     * With no app set, the score carries only its name. countStar is the sum of the five star
     * counts, e.g. 3 + 2 + 0 + 1 + 4 = 10.
     */
    public DetailScore buildScore() {
        DetailScore score = new DetailScore();
        AppJsonSimulator a=app.get();
        score.setScoreName("游戏评分");
        if (a == null) {
            return score;
        }
        score.setScore(a.getScore());
        score.setCountStar(a.getScoreFiveNum()+a.getScoreFourNum()+a.getScoreThreeNum()+a.getScoreTwoNum()+a.getScoreOneNum());
        score.setFiveStar(a.getScoreFiveNum());
        score.setFourStar(a.getScoreFourNum());
        score.setThreeStar(a.getScoreThreeNum());
        score.setTwoStar(a.getScoreTwoNum());
        score.setOneStar(a.getScoreOneNum());
        return score;
    }

    public final void notifyPageLoaded(int startIndex, int pageCount) {
        // Skipped when no listener is set or the count is negative.
        if (mPageListener != null && pageCount >= 0) {
            mPageListener.onPageLoaded(startIndex, pageCount);
        }
    }

    public void setOnPageLoadedListener(OnPageLoadedListener listener) {
        this.mPageListener = listener;
    }

    /**
     * 保存点评
     */
    public int saveRemark(Remark remark, boolean isEdit) {
        // Returns the index of the row touched, or -1 for a null remark, an id of 0 or less, or an
        // edit whose row is not in the list.
        if (remark == null || remark.getId() <= 0) {
            return -1;
        }

        remark.setApp(app.get());
        // Registered with the merger before the list is touched, so even an edit that is not on
        // screen is tracked for later page merges.
        remarkSaver.trackPending(remark, isEdit);

        // 先找是否已存在
        int index = findRemarkPosition(remark.getId());
        if (index >= 0) {
            items.set(index, createListItem(remark));
            return index;
        } else {
            // 编辑不加新条目，只替换
            if (isEdit) {
                return -1;
            }
            // 删除 "暂无点评信息" 空态（ItemRvRemarkEmpty）
            removeEmptyItems();

            // 正常新增到最新点评位置（排在已有点评之前）
            int insertIndex = findInsertIndex();
            items.add(insertIndex, createListItem(remark));
            // The placeholder was removed above and a review row was just added, so the list now
            // holds data.
            showEmpty.set(false);
            hasData.set(true);
            return insertIndex;
        }
    }

    public final void removeEmptyItems() {
        // 从后往前删，避免 indexOutOfBounds
        for (int i = items.size() - 1; i >= 0; i--) {
            Object o = items.get(i);
            if (o instanceof ItemRvRemarkEmpty) {
                items.remove(i);
            }
        }
    }

    /**
     * 新增点评放在 ItemRvAppDetailRemarkTop 之后；没有它时放在第一条点评之前，
     * 如果还没有点评项，则放在末尾。
     */
    public final int findInsertIndex() {
        // Example: score, header, R1, R2 returns 2, so a new review goes right under the header;
        // placeholder, R1 with no header returns 1; an empty list returns 0.
        int topIndex = -1;
        int firstRemarkItemIndex = -1;

        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof ItemRvAppDetailRemarkTop) {
                topIndex = i;
                return topIndex + 1;
            }
            if (firstRemarkItemIndex < 0 && o instanceof ItemRvAppDetailRemarkListItem) {
                firstRemarkItemIndex = i;
            }
        }
        if (firstRemarkItemIndex >= 0) {
            return firstRemarkItemIndex;
        }
        return items.size();
    }
}
