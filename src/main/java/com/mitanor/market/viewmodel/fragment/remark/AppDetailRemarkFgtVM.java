/*
 * Backs the review tab of an app detail page: it builds a list of a score summary, a sort bar, and
 * then either review items or an empty placeholder. loadRemarks fetches one page of reviews by app
 * id, sort key and page number. It merges that page with reviews saved locally through
 * remarkFilter. In refresh mode populateList rebuilds the whole list; in load-more mode reviews
 * already shown are replaced in place and new ones are appended. saveRemark puts locally written
 * reviews into the same list right after the sort bar. The like, unlike and delete calls update
 * ResourceCache and a local table, or reload the list. appInfo and sortType should be set, and
 * bindHost called, before loading, because items take the host references when they are created.
 */
package com.mitanor.market.viewmodel.fragment.remark;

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
import com.mitanor.market.repository.entry.AppDetailInfo;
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
import java.util.Objects;

/**
 * 评论页面
 */
public class AppDetailRemarkFgtVM extends SrlCommonVM<AppDetailRePo> {
    /**
     * Shared by saveRemark, which registers local reviews through trackPending, and loadRemarks,
     * which merges those reviews into each fetched page.
     */
    public final RemarkMerger remarkFilter = new RemarkMerger();
    // 应用信息
    public ObservableField<AppDetailInfo> appInfo = new ObservableField<>();
    // 排序类型
    public ObservableField<RemarkSortType> sortType = new ObservableField<>();
    /**
     * Held weakly so the view model does not keep its host alive; createListItem passes null once
     * the host is collected or was never bound.
     */
    public WeakReference<BaseActivity> activityRef;
    public WeakReference<BaseFragment> fragmentRef;
    /**
     * Told the start index and count of review items after a full rebuild or a load-more append.
     */
    public OnPageLoadedListener pageLoadedListener;

    public AppDetailRemarkFgtVM() {
    }

    /**
     * Returns the list index written, or -1. Ids of 0 or less are rejected. The review is tracked
     * before the list is touched, so a later refresh still merges it in. A review already shown is
     * replaced in place. A reply edit with no matching item returns -1 without inserting.
     * Otherwise the placeholder is dropped and the review is inserted; for example, with items
     * [score, top, A] a new review lands at index 2, ahead of A.
     */
    public int saveRemark(Remark remark, boolean isReplyEdit) {
        if (remark == null || remark.getId() <= 0) {
            return -1;
        }
        remark.setApp(appInfo.get());
        remarkFilter.trackPending(remark, isReplyEdit);
        int existingIndex = indexOfRemarkId(remark.getId());
        if (existingIndex >= 0) {
            items.set(existingIndex, createListItem(remark));
            return existingIndex;
        }
        if (isReplyEdit) {
            return -1;
        }
        removeEmptyItems();
        int insertIndex = findInsertPosition();
        items.add(insertIndex, createListItem(remark));
        showEmpty.set(false);
        hasData.set(true);
        return insertIndex;
    }

    @Override
    public void showError(String errMsg) {
        // The error message is ignored; the header is rebuilt with the placeholder, and type 2
        // then calls showLoadingState.
        populateList(null, 2);
    }

    public void bindHost(BaseActivity activity, BaseFragment fragment) {
        activityRef = new WeakReference<>(activity);
        // A null fragment keeps whatever fragmentRef was bound before.
        if (fragment != null) {
            fragmentRef = new WeakReference<>(fragment);
        }
    }

    @Override
    public void resetPaging() {
        // The base paging state is reset first because loadRemarks reads page.get() to choose what
        // to fetch.
        super.resetPaging();
        loadRemarks();
    }

    /**
     * Returns the index right after the first sort bar. If there is no sort bar, it returns the
     * index of the first review item, or the list end if there are neither. Example: [score, top,
     * r1] gives 2, [r1, r2] gives 0, and an empty list gives 0.
     */
    public final int findInsertPosition() {
        int fallbackIndex = -1;
        for (int index = 0; index < items.size(); ++index) {
            Object item = items.get(index);
            if (item instanceof ItemRvAppDetailRemarkTop) {
                return index + 1;
            }
            if (fallbackIndex < 0 && item instanceof ItemRvAppDetailRemarkListItem) {
                fallbackIndex = index;
            }
        }
        return fallbackIndex < 0 ? items.size() : fallbackIndex;
    }

    public final void removeEmptyItems() {
        // Runs backwards so a removal does not shift indices not yet visited.
        for (int i = items.size() - 1; i >= 0; --i) {
            if (items.get(i) instanceof ItemRvRemarkEmpty) {
                items.remove(i);
            }
        }
    }

    @Override
    public void setLoadMoreMode() {
        // Load-more mode makes loadRemarks append to the list rather than rebuild it.
        super.setLoadMoreMode();
        loadRemarks();
    }

    /**
     * 构建游戏评分内容
     */
    public DetailScore createScoreSummary() {
        // With no appInfo only the score name is set.
        DetailScore detailScore = new DetailScore();
        AppDetailInfo appDetailInfo = this.appInfo.get();
        detailScore.setScoreName("游戏评分");
        if (appDetailInfo == null) {
            return detailScore;
        }
        detailScore.setScore(appDetailInfo.getScore());
        // The total is the plain sum of the five star buckets; for example, 10+5+3+1+1 gives 20.
        detailScore.setCountStar(appDetailInfo.getScoreFiveNum() + appDetailInfo.getScoreFourNum() + appDetailInfo.getScoreThreeNum() + appDetailInfo.getScoreTwoNum() + appDetailInfo.getScoreOneNum());
        detailScore.setFiveStar(appDetailInfo.getScoreFiveNum());
        detailScore.setFourStar(appDetailInfo.getScoreFourNum());
        detailScore.setThreeStar(appDetailInfo.getScoreThreeNum());
        detailScore.setTwoStar(appDetailInfo.getScoreTwoNum());
        detailScore.setOneStar(appDetailInfo.getScoreOneNum());
        return detailScore;
    }

    /**
     * Linear scan over review items only, returning the first whose remark id matches.
     */
    public final int indexOfRemarkId(int remarkId) {
        for (int index = 0; index < items.size(); ++index) {
            Object item = items.get(index);
            if (item instanceof ItemRvAppDetailRemarkListItem
                    && ((ItemRvAppDetailRemarkListItem) item).getRemark().getId() == remarkId) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 准备列表中的数据
     * itemDataType 小于0时填充点评数据，否则显示空视图（1 加载完成，2 出错）
     */
    public final void populateList(BaseResponse<BasePageResponseV12<List<Remark>>> resp,
                                   int itemDataType) {
        // 存放子items
        List<Object> childItems = new ArrayList<>();
        // 游戏评分
        ItemRvAppDetailRemarkScore appDetailRemarkScore = new ItemRvAppDetailRemarkScore(createScoreSummary());
        childItems.add(appDetailRemarkScore);
        // 排序栏
        ItemRvAppDetailRemarkTop appDetailRemarkTop = new ItemRvAppDetailRemarkTop(this.sortType.get());
        childItems.add(appDetailRemarkTop);
        // The header is always two items, so review items start at index 2.
        int topItemNum = childItems.size();
        int dataItemNum = 0;
        // Any non-negative type shows the placeholder. A negative type needs a non-null resp
        // carrying page data.
        if (itemDataType >= 0) {
            // 暂无点评信息
            ItemRvRemarkEmpty empty = new ItemRvRemarkEmpty("暂无点评信息", R.mipmap.ic_no_data, ContextCompat.getColor(MyApp.getInstance2(), R.color.black_9));
            childItems.add(empty);
        } else {
            // 点评数据
            List<Remark> remarks = resp.getData().getData();
            dataItemNum = remarks.size();
            for (Remark remark : remarks) {
                // Each review carries the current app info before it is wrapped.
                remark.setApp(this.appInfo.get());
                childItems.add(createListItem(remark));
            }
        }
        int childItemNum = childItems.size();
        showEmpty.set(childItemNum == 0);
        hasData.set(childItemNum > 0);
        // 清除原来的数据
        if (this.items.size() > 0) {
            this.items.clear();
        }
        // 添加新的
        this.items.addAll(childItems);
        // Reports the review range: 3 reviews give (2, 3), and a placeholder gives (2, 0).
        notifyPageRange(topItemNum, dataItemNum);
        hideLoading(null);
        // Type 1 marks loading complete, and type 2 shows the loading state. Other non-negative
        // values only hide loading.
        if (itemDataType >= 0) {
            if (itemDataType == 1) {
                onLoadComplete();
            } else if (itemDataType == 2) {
                showLoadingState();
            }
        } else {
            // Only the data path hands the response to handleV12Response for paging.
            handleV12Response(resp);
        }

    }

    @Override
    public void onLoadError(ApiException e) {
        // A first-page failure replaces the list with the error placeholder. A later page keeps
        // the list and only changes the loading state. A page of 0 or less does nothing.
        if (page.get() == 1) {
            populateList(null, 2);
        } else if (page.get() > 1) {
            hideLoading(null);
            showLoadingState();
        }
    }

    // 删除回复
    public void deleteReply(int commentId) {
        // On success the reply deletion shows the server message and posts a bus tag so
        // subscribers can refresh. On failure it only hides loading.
        showLoading();
        repository.dingCompanyComment("/app_comment_reply_del", commentId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException error) {
                super.onError(error);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Object> resp) {
                super.onData(resp);
                if (resp.isSuccess()) {
                    hideLoading(resp.getMsg());
                    BusUtils.post("remarkRefreshReplyDeleteTag");
                } else {
                    hideLoading(null);
                }
            }
        });
    }

    /**
     * 按排序类型查询点评的列表数据
     */
    public void loadRemarks() {
        AppDetailInfo appDetailInfo = this.appInfo.get();
        // With no app info, or comments hidden for the app, the placeholder is shown as a
        // completed load.
        if (appDetailInfo != null && appDetailInfo.isShowComment()) {
            // sortType must be set, or requireNonNull throws NullPointerException before any
            // request.
            repository.listAppCommentsV13(appDetailInfo.getId(), Objects.requireNonNull(this.sortType.get()).getKey(), page.get(), new ApiSubscriber<BasePageResponseV12<List<Remark>>>() {

                @Override
                public void onError(ApiException error) {
                    super.onError(error);
                    hideLoading(null);
                    onLoadError(error);
                }

                @Override
                public void onData(BaseResponse<BasePageResponseV12<List<Remark>>> resp) {
                    super.onData(resp);
                    if (resp.isSuccess()) {
                        final List<Remark> remarks = resp.getData().getData();
                        // 第一页且排序类型为1时强制合并本地点评
                        boolean forceRemark = page.get() == 1 && sortType.get() != null && sortType.get().getKey() == 1;
                        final List<Remark> remarkList = remarkFilter.merge(remarks, forceRemark);
                        // The merged list replaces the response data so populateList and
                        // handleV12Response see the merged reviews.
                        resp.getData().setData(remarkList);

                        // An empty result after merging shows the placeholder on page 1. On later
                        // pages it only ends loading as complete.
                        if (remarkList == null || remarkList.size() == 0) {
                            if (page.get() == 1) {
                                // 第一页没数据
                                populateList(resp, 1);
                            } else {
                                hideLoading(null);
                                onLoadComplete();
                            }
                            return;
                        }

                        // Refresh mode discards the current list and rebuilds it from this page.
                        if (mode == refreshMode) {
                            populateList(resp, -1);
                        } else {
                            List<Object> childItems = new ArrayList<>();
                            for (Remark remark : remarkList) {
                                remark.setApp(appInfo.get());
                                // In load-more, a review already in the list, such as one inserted
                                // locally, is replaced in place rather than shown twice.
                                int existingIndex = indexOfRemarkId(remark.getId());
                                if (existingIndex >= 0) {
                                    items.set(existingIndex, createListItem(remark));
                                } else {
                                    childItems.add(createListItem(remark));
                                }
                            }
                            int newItemCount = childItems.size();
                            if (newItemCount > 0) {
                                showEmpty.set(false);
                                hasData.set(true);
                            }
                            int insertPosition = items.size();
                            items.addAll(childItems);
                            // The start is the old list size. For example, 12 items plus 5 fetched
                            // reviews, 1 of them already shown, reports (12, 4).
                            notifyPageRange(insertPosition, newItemCount);
                            hideLoading(null);
                            handleV12Response(resp);
                        }
                    } else {
                        // A non-success response follows the same first-page versus later-page
                        // split as onLoadError.
                        boolean isFirstPage = page.get() == 1;
                        if (isFirstPage) {
                            populateList(resp, 2);
                        } else if (page.get() > 1) {
                            hideLoading(null);
                            showLoadingState();
                        }
                    }
                }
            });
        } else {
            populateList(null, 1);
        }
    }

    public void deleteRemark(final int remarkId, final ResultCallback<Boolean> resultCallback) {
        // Calls undingAppComment and passes any message to ToastHelper.showIfNotEmpty. On success
        // it drops the id from ResourceCache and deletes the matching local rows, then reports
        // true. On failure the callback is not called.
        repository.undingAppComment(remarkId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> resp) {
                super.onData(resp);
                // 提示吐司信息
                ToastHelper.showIfNotEmpty(resp.getMsg());
                if (resp.isSuccess()) {
                    // 移除此条 remarkId 的数据
                    ResourceCache.getInstance().removeRemarkId(remarkId);
                    // 删除本地记录
                    SQLite.delete().from(AppointmentAppDao.class).where(RemarkDingDaoAdapter.REMARK_ID.eq(remarkId)).execute();
                    if (resultCallback != null) {
                        resultCallback.onResult(resp.isSuccess());
                    }
                }
            }
        });
    }

    public ObservableField<AppDetailInfo> getAppInfo() {
        return appInfo;
    }

    public ObservableField<RemarkSortType> getSortType() {
        return sortType;
    }

    public final ItemRvAppDetailRemarkListItem createListItem(Remark remark) {
        // Either host may be null, when it was never bound or has been collected.
        BaseActivity activity = activityRef == null ? null : activityRef.get();
        BaseFragment fragment = fragmentRef == null ? null : fragmentRef.get();
        return new ItemRvAppDetailRemarkListItem(remark, activity, fragment);
    }

    public final void notifyPageRange(int head, int remarkCount) {
        // Negative counts are not forwarded, and nothing is sent without a listener.
        if (pageLoadedListener != null && remarkCount >= 0) {
            pageLoadedListener.onPageLoaded(head, remarkCount);
        }
    }

    public void setOnPageLoadedListener(OnPageLoadedListener listener) {
        this.pageLoadedListener = listener;
    }

    public void likeRemark(final int remarkId, final ResultCallback<Boolean> resultCallback) {
        // Mirrors the unlike path: on success it adds the id to ResourceCache, saves a local row
        // holding it, and reports true. On failure the callback is not called.
        repository.dingAppComment(remarkId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> resp) {
                super.onData(resp);
                ToastHelper.showIfNotEmpty(resp.getMsg());
                if (resp.isSuccess()) {
                    // 记录已点赞的评论
                    ResourceCache.getInstance().addRemarkId(remarkId);

                    AppointmentAppDao appointmentApp = new AppointmentAppDao();
                    appointmentApp.setAppRemarkId(remarkId);
                    appointmentApp.save();

                    if (resultCallback != null) {
                        resultCallback.onResult(resp.isSuccess());
                    }
                }
            }
        });
    }


    public void deleteComment(final int remarkId) {
        // On success the message is shown, the callback thread sleeps 100 ms, and resetPaging then
        // reloads from the first page.
        showLoading();
        repository.dingCompanyComment("/app_comment_commentdel", remarkId, new ApiSubscriber<Object>() {

            @Override
            public void onError(ApiException error) {
                super.onError(error);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Object> resp) {
                super.onData(resp);
                hideLoading(resp.getMsg());
                if (resp.isSuccess()) {
                    // 短暂延迟后刷新
                    SystemClock.sleep(100);
                    resetPaging();
                }
            }
        });
    }

    /**
     * Receives the start index and count of review items added to the list.
     */
    public interface OnPageLoadedListener {
        void onPageLoaded(int startIndex, int itemCount);
    }

    /**
     * Fixed label for this tab.
     */
    public String getTabTitle() {
        return "玩家点评";
    }
}
