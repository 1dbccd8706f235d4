/*
 * Drives the review list of a collection or game set page (sourceType 101) or a brand page
 * (sourceType 102), along with the like, unlike and delete actions on its reviews. Paging hooks
 * call loadRemarks, which chooses the endpoint by sourceType. The callback from createListCallback
 * takes the first entry of page 1 as the user's own review, then either rebuilds the whole row
 * list through buildRemarkList or appends rows on load-more. Error paths fall back to showEmpty.
 * bindContext has to run before any response arrives, because review rows are built from the
 * activity and fragment references.
 */
package com.mitanor.market.viewmodel.fragment.remark;

import androidx.databinding.ObservableField;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.repository.entry.DetailScore;
import com.mitanor.market.repository.entry.GameSetDetail;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.collection.CollectionDetail;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailNoMyRemarkListItem;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkListItem;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvMyRemarkListItem;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkListItem;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkScore;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkTop;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.http.callback.ApiSubscriber;

import com.mitanor.market.utils.ResourceCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.mitanor.market.dao.AppointmentAppDao;
import com.mitanor.market.dao.RemarkDingDaoAdapter;

import app.simulator.ResultCallback;

import app.util.ToastHelper;

/**
 * <p>
 * 评论 ViewModel
 */
public class RemarkFgtVM extends SrlCommonVM<AppDetailRePo> {
    // 评论来源 Collection:101 Brand:102
    public int sourceType;
    /**
     * Holds a CollectionDetail (or the game set page's GameSetDetail) when sourceType is 101 and a BrandRankDetail when it is 102. The
     * casts in getDetailScore, loadRemarks and the item view models rely on this pairing.
     */
    public ObservableField data = new ObservableField<>();
    /**
     * Set from the first entry of page 1 and not cleared when page 1 comes back empty, so a
     * previous value survives such a reload.
     */
    public ObservableField<Remark> myRemark = new ObservableField<>();
    public WeakReference<BaseActivity> activityRef;
    /**
     * Only assigned when bindContext receives a non-null fragment. Row building calls get() on it,
     * so bindContext needs a fragment before any list is built.
     */
    public WeakReference<BaseFragment> fragmentRef;

    public ObservableField<Remark> getMyRemark() {
        return myRemark;
    }

    public ObservableField getData() {
        return data;
    }

    /**
     * For source 102 the total is the sum of the five per-star counts, e.g. 4+3+0+1+2 = 10
     * ratings. For any other source the score stays blank, and callers skip the score row only for
     * 101.
     */
    public DetailScore getDetailScore() {
        DetailScore detailScore = new DetailScore();
        switch (sourceType) {
            case 101:
                break;
            case 102:
                BrandRankDetail brandRankDetail = (BrandRankDetail) data.get();
                Objects.requireNonNull(brandRankDetail);
                detailScore.setScoreName("厂商评分");
                detailScore.setScore(brandRankDetail.getScore());
                detailScore.setCountStar(brandRankDetail.getScoreFiveNum() + brandRankDetail.getScoreFourNum() + brandRankDetail.getScoreThreeNum() + brandRankDetail.getScoreTwoNum() + brandRankDetail.getScoreOneNum());
                detailScore.setFiveStar(brandRankDetail.getScoreFiveNum());
                detailScore.setFourStar(brandRankDetail.getScoreFourNum());
                detailScore.setThreeStar(brandRankDetail.getScoreThreeNum());
                detailScore.setTwoStar(brandRankDetail.getScoreTwoNum());
                detailScore.setOneStar(brandRankDetail.getScoreOneNum());
                break;
        }
        return detailScore;
    }

    /**
     * 获取评论列表
     */
    public void loadRemarks() {
        // Source 101 keys the request by the thread id of whichever detail type was passed in, and
        // 102 keys it by the brand name. Any other sourceType sends no request.
        switch (sourceType) {
            case 101:
                // The game set page hands in a GameSetDetail, the collection page a CollectionDetail.
                repository.loadCollectionRemarkPage(data.get() instanceof GameSetDetail ? ((GameSetDetail) data.get()).getThread().getId() : ((CollectionDetail) Objects.requireNonNull(data.get())).getThread().getId(), page.get(), createListCallback());
                break;
            case 102:
                repository.loadCompanyRemarkPage(((BrandRankDetail) Objects.requireNonNull(data.get())).getName(), page.get(), createListCallback());
                break;
        }
    }

    public ApiSubscriber<BasePageResponse<List<Remark>>> createListCallback() {
        return new ApiSubscriber<BasePageResponse<List<Remark>>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hideLoading(null);
                onLoadError(e);
            }

            @Override
            public void onData(BaseResponse<BasePageResponse<List<Remark>>> response) {
                super.onData(response);
                List<Remark> remarks = response.getData().getList();
                // 第一页的首条为我的点评
                if (page.get() == 1 && remarks != null && !remarks.isEmpty()) {
                    // Runs before the isSuccess check and removes the entry from a non-empty list,
                    // so my review never appears again among the ordinary rows.
                    myRemark.set(remarks.remove(0));
                    // Written back because buildRemarkList reads the list from the response, not
                    // from this local variable.
                    response.getData().setList(remarks);
                }
                if (response.isSuccess()) {
                    // If page 1 has nothing left, for example when its only entry was the user's
                    // own review, the header rows are still built with an empty row (state 1). A
                    // later empty page just ends loading.
                    if (remarks == null || remarks.size() == 0) {
                        if (page.get() == 1) {
                            buildRemarkList(response, 1);
                        } else {
                            hideLoading(null);
                            onLoadComplete();
                        }
                    } else {
                        // Refresh replaces all rows. Load-more appends review rows of a different
                        // item type, without the score, own-review and title rows.
                        if (mode == refreshMode) {
                            buildRemarkList(response, -1);
                        } else {
                            List<ItemRvAppDetailRemarkListItem> remarkListItems = new ArrayList<>();
                            for (Remark remark : remarks) {
                                remarkListItems.add(new ItemRvAppDetailRemarkListItem(
                                        remark,
                                        activityRef.get(),
                                        fragmentRef.get()));
                            }

                            // 空判断
                            int size = remarkListItems.size();
                            // remarks is non-empty on this branch, so size is at least 1 and
                            // hasData is always set here.
                            showEmpty.set(size == 0);
                            hasData.set(size > 0);

                            items.addAll(remarkListItems);

                            hideLoading(null);

                            // Here size counts only the newly added review rows, whereas
                            // buildRemarkList passes a count that includes its header rows.
                            handlePageResponse(response, size);
                        }
                    }
                } else {
                    // A failed response shows the header rows with an empty row and then the
                    // loading-state view (state 2).
                    buildRemarkList(response, 2);
                }
            }
        };
    }

    /**
     * Both are held weakly, so once the activity or fragment is collected, rows built afterwards
     * receive null.
     */
    public void bindContext(BaseActivity activity, BaseFragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        if (fragment != null) {
            this.fragmentRef = new WeakReference<>(fragment);
        }
    }

    /**
     * 点赞
     */
    public void supportRemark(int remarkId, ResultCallback<Boolean> listener) {
        // The toast shows the server message whether or not the call succeeded. On success for app
        // reviews (sourceType 100), the id is also recorded in ResourceCache and saved as a local
        // row keyed by review id, which removeRemark later deletes. There is no onError override
        // here, so errors reach only the base class.
        ApiSubscriber<Object> callback = new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                ToastHelper.showToast(response.getMsg());
                if (response.isSuccess()) {
                    if (sourceType == 100) {
                        ResourceCache.getInstance().addRemarkId(remarkId);
                        AppointmentAppDao APKDataSyncSupport = new AppointmentAppDao();
                        APKDataSyncSupport.setAppRemarkId(remarkId);
                        APKDataSyncSupport.save();
                    }
                    // Only reached on success, so the listener is never told of a failure.
                    if (listener != null) {
                        listener.onResult(response.isSuccess());
                    }
                }
            }
        };
        // A sourceType outside 100 to 102 sends no request, and the listener is never called.
        switch (sourceType) {
            case 100:
                repository.dingAppComment(remarkId, callback);
                break;
            case 101:
                repository.dingCollectionComment(remarkId, callback);
                break;
            case 102:
                repository.dingCompanyComment(remarkId, callback);
                break;
        }
    }

    /**
     * 取消点赞
     */
    public void removeRemark(int remarkId, ResultCallback<Boolean> listener) {
        // Mirrors supportRemark: on success for sourceType 100 the id is removed from
        // ResourceCache and every local row with that review id is deleted.
        ApiSubscriber<Object> callback = new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                ToastHelper.showToast(response.getMsg());
                if (response.isSuccess()) {
                    if (sourceType == 100) {
                        ResourceCache.getInstance().removeRemarkId(remarkId);
                        SQLite.delete()
                                .from(AppointmentAppDao.class)
                                .where(RemarkDingDaoAdapter.REMARK_ID.eq(remarkId))
                                .execute();
                    }
                    if (listener != null) {
                        listener.onResult(response.isSuccess());
                    }
                }
            }
        };
        switch (sourceType) {
            case 100:
                repository.undingAppComment(remarkId, callback);
                break;
            case 101:
                repository.undingCollectionComment(remarkId, callback);
                break;
            case 102:
                repository.dingCompanyComment(remarkId, callback);
                break;
        }
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadRemarks();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadRemarks();
    }

    // state 小于 0 时展示评论列表，否则展示空布局
    public final void buildRemarkList(BaseResponse<BasePageResponse<List<Remark>>> response, int state) {
        // Row order is the score row (omitted for 101), the own review or a placeholder, the
        // title, then either one empty row (state >= 0) or the review rows. Example: a brand
        // source with 3 reviews and an own review gives 1+1+1+3 = 6 rows, and handlePageResponse
        // receives 6, header rows included.
        List<Object> data = new ArrayList<>();

        if (sourceType != 101) {
            ItemRvRemarkScore itemRvRemarkScore = new ItemRvRemarkScore(
                    getDetailScore());
            data.add(itemRvRemarkScore);
        }

        Remark remark = myRemark.get();
        if (remark != null) {
            data.add(new ItemRvMyRemarkListItem(
                    sourceType,
                    this.data.get(),
                    remark,
                    activityRef.get(),
                    fragmentRef.get()));
        } else {
            ItemRvAppDetailNoMyRemarkListItem itemRvAppDetailNoMyRemarkListItem = new ItemRvAppDetailNoMyRemarkListItem();
            data.add(itemRvAppDetailNoMyRemarkListItem);
        }


        data.add(new ItemRvRemarkTop(sourceType, getReviewTitle()));

        if (state >= 0) {
            data.add(new ItemRvRemarkEmpty());
        } else {
            List<ItemRvRemarkListItem> remarkListItems = new ArrayList<>();

            for (Remark r : response.getData().getList()) {
                remarkListItems.add(new ItemRvRemarkListItem(
                        sourceType,
                        this.data.get(),
                        r,
                        activityRef.get(),
                        fragmentRef.get()));
            }

            data.addAll(remarkListItems);
        }

        // 空判断
        int size = data.size();
        // The own-review (or placeholder) row and the title row are always added, so size is at
        // least 2 here: showEmpty ends false and hasData true.
        showEmpty.set(size == 0);
        hasData.set(size > 0);

        // Rows are replaced, not appended, so this method is only used for a full rebuild.
        if (items.size() > 0) {
            items.clear();
        }
        items.addAll(data);

        hideLoading(null);

        if (state >= 0) {
            // State 1 finishes loading and 2 shows the loading-state view. Any other non-negative
            // value only leaves the empty row.
            switch (state) {
                case 1:
                    onLoadComplete();
                    break;
                case 2:
                    showLoadingState();
                    break;
            }
        } else {
            handlePageResponse(response, size);
        }
    }

    @Override
    public void onLoadError(ApiException e) {
        // Any list error, including one on a load-more page, replaces the whole list with the
        // empty layout.
        showEmpty();
    }

    public void onLoadFailure(String msg) {
        showEmpty();
    }

    public final void showEmpty() {

        // Unlike buildRemarkList, this adds no own-review row, so a stored myRemark is not shown
        // here.
        List<Object> data = new ArrayList<>();

        if (items.size() > 0) {
            items.clear();
        }


        if (sourceType != 101) {
            ItemRvRemarkScore itemRvRemarkScore = new ItemRvRemarkScore(
                    getDetailScore());
            data.add(itemRvRemarkScore);
        }

        data.add(new ItemRvRemarkTop(sourceType, getReviewTitle()));

        data.add(new ItemRvRemarkEmpty());

        items.addAll(data);

        // 空判断
        int size = items.size();
        // The title and empty rows make size at least 2, so hasData always ends true.
        showEmpty.set(size == 0);
        hasData.set(size > 0);

        showLoadingState();
    }

    public String getReviewTitle() {
        return "玩家点评";
    }

    /**
     * 删除我的点评
     */
    public void deleteComment(int id) {

        // Source 101 deletes through the forum comment path, and every other source through the
        // company comment path.
        String mPath;
        if (sourceType == 101) {
            mPath = "/bbs_comment_del";
        } else {
            mPath = "/app_company_commentdel";
        }

        showLoading();
        repository.dingCompanyComment(mPath, id, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                // An error only clears the loading indicator and leaves the list unchanged.
                super.onError(e);
                hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    // The list reloads from page 1 so the whole list is rebuilt.
                    resetPaging();
                }
            }
        });
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * Must be set before the first load, since loadRemarks, getDetailScore and the row builders
     * branch on it.
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
