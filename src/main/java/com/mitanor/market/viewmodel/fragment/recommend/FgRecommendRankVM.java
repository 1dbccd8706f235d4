/*
 * Backs a ranking screen: it asks RecommendRepo for one of three rankings page by page, takes the
 * first three entries out of a loaded list into separate podium fields, and lets the user follow
 * or unfollow ranked users. toCollection runs on each loaded list; when mode is 100 it checks the
 * local FollowedUserDao table to mark each of the top three as followed and builds their count
 * labels from rankType. The three FollowedUserDao fields keep those lookup results and are reused
 * by toggleFollowForType, which deletes or saves them after the server confirms a change. rankType
 * should be set through setType before the first load, because loadRanking and the labels both
 * branch on it.
 */
package com.mitanor.market.viewmodel.fragment.recommend;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.FollowedUserDao;
import com.mitanor.market.dao.FollowedUserDao_Table;
import com.mitanor.market.repository.entry.BasePageResponse;
import com.mitanor.market.repository.entry.RecommendRank;
import com.mitanor.market.repository.source.recommend.RecommendRepo;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import localCheatFragment.NumberFormatter;

import java.util.Collection;
import java.util.List;

/**
 * Extends SrlCommonVM with RecommendRepo as the repository; the inherited mode, items, user, page
 * and repository members drive the code below.
 */
public class FgRecommendRankVM extends SrlCommonVM<RecommendRepo> {
    public ObservableField<String> titleText = new ObservableField<>();
    /**
     * 300, 301 or 302 picks the request in loadRanking and the label in toCollection; any other
     * value loads through loadCommentRank and sets no label.
     */
    public int rankType;
    public ObservableField<RecommendRank> firstRank = new ObservableField<>();
    public ObservableField<RecommendRank> secondRank = new ObservableField<>();
    public ObservableField<RecommendRank> thirdRank = new ObservableField<>();

    /**
     * Follow flags for the three podium slots, set from the local lookup in toCollection and, in
     * toggleFollowForType, only after a local delete or save reports success.
     */
    public ObservableBoolean firstFollowed = new ObservableBoolean();
    public ObservableBoolean secondFollowed = new ObservableBoolean();
    public ObservableBoolean thirdFollowed = new ObservableBoolean();

    public ObservableField<String> firstValue = new ObservableField<>();
    public ObservableField<String> secondValue = new ObservableField<>();
    public ObservableField<String> thirdValue = new ObservableField<>();

    /**
     * Local follow rows for the podium users, or null when no row was found; toggleFollowForType
     * deletes these or fills and saves them, so each must belong to the user now shown in its
     * slot.
     */
    public FollowedUserDao firstFollowRecord;
    public FollowedUserDao secondFollowRecord;
    public FollowedUserDao thirdFollowRecord;

    @Override
    public <T> Collection toCollection(List<T> list) {
        // The podium split happens only when mode is 100; in any other mode the list goes straight
        // to the duplicate filter at the end.
        if (mode == 100) {
            if (list.size() >= 3) {
            // Elements are cast to RecommendRank, so a list holding another element type throws
            // ClassCastException here.
            RecommendRank firstItem = (RecommendRank) list.remove(0);
            // Removes the first three entries, which are shown apart as first, second and third
            // place. remove(0) shifts the rest down, so three calls take items 0, 1 and 2 in
            // order. A list shorter than three skips this and is returned whole.
            firstFollowRecord = SQLite.select()
                    .from(FollowedUserDao.class)
                    .where(FollowedUserDao_Table.userId.eq(Long.valueOf(user != null && user.get() != null ? user.get().getUserId() : 0L)))
                    .and(FollowedUserDao_Table.followedUserId.eq(Long.valueOf(firstItem != null ? firstItem.getUserId() : 0L)))
                    .querySingle();
            // Follow state comes from the local table alone: a row pairing the current user's id
            // (0 when nobody is logged in) with this entry's user id marks it as followed,
            // overwriting any isFans value the entry arrived with.
            firstItem.setIsFans(firstFollowRecord != null ? 1 : 0);
            firstFollowed.set(firstFollowRecord != null);
            firstRank.set(firstItem);
            RecommendRank secondItem = (RecommendRank) list.remove(0);
            secondFollowRecord = SQLite.select()
                    .from(FollowedUserDao.class)
                    .where(FollowedUserDao_Table.userId.eq(Long.valueOf(user != null && user.get() != null ? user.get().getUserId() : 0L)))
                    .and(FollowedUserDao_Table.followedUserId.eq(Long.valueOf(secondItem != null ? secondItem.getUserId() : 0L)))
                    .querySingle();
            secondItem.setIsFans(secondFollowRecord != null ? 1 : 0);
            secondFollowed.set(secondFollowRecord != null);
            secondRank.set(secondItem);
            RecommendRank thirdItem = (RecommendRank) list.remove(0);
            thirdFollowRecord = SQLite.select()
                    .from(FollowedUserDao.class)
                    .where(FollowedUserDao_Table.userId.eq(Long.valueOf(user != null && user.get() != null ? user.get().getUserId() : 0L)))
                    .and(FollowedUserDao_Table.followedUserId.eq(Long.valueOf(thirdItem != null ? thirdItem.getUserId() : 0L)))
                    .querySingle();
            thirdItem.setIsFans(thirdFollowRecord != null ? 1 : 0);
            thirdFollowed.set(thirdFollowRecord != null);
            thirdRank.set(thirdItem);
            // Each podium label is a prefix plus formatCount of the field that ranking measures:
            // count for 300, fans for 301, beans count for 302. For any other rankType the three
            // labels keep whatever they held before.
            switch (rankType) {
                case 300:
                    firstValue.set("安利 " + formatCount(firstItem.getCount()));
                    secondValue.set("安利 " + formatCount(secondItem.getCount()));
                    thirdValue.set("安利 " + formatCount(thirdItem.getCount()));
                    break;
                case 301:
                    firstValue.set("粉丝 " + formatCount(firstItem.getFans()));
                    secondValue.set("粉丝 " + formatCount(secondItem.getFans()));
                    thirdValue.set("粉丝 " + formatCount(thirdItem.getFans()));
                    break;
                case 302:
                    firstValue.set("银豆 " + formatCount(firstItem.getBeansCount()));
                    secondValue.set("银豆 " + formatCount(secondItem.getBeansCount()));
                    thirdValue.set("银豆 " + formatCount(thirdItem.getBeansCount()));
                    break;
            }
            }
            // This runs in mode 100 even when the list had fewer than three entries; once items is
            // emptied, the removeAll below has nothing to remove in this mode.
            if (items.size() > 0) {
                items.clear();
            }
        }
        // Drops entries equal to ones already in items, so a list overlapping earlier data adds no
        // duplicates; the same list object, now modified, is returned.
        list.removeAll(items);
        return list;
    }

    /**
     * 格式化数字，超过万级别的显示为xx.xW的格式
     */
    public final String formatCount(int count) {
        // Counts from 10000 up are divided by 10000, formatted with one decimal and given a W
        // suffix: 15000 gives 1.5W, while 9999 is returned as 9999. Negative values take the plain
        // branch.
        return count >= 10000 ? (NumberFormatter.format(count / 10000f, "#0.0") + "W") : String.valueOf(count);
    }

    @Override
    public void setLoadMoreMode() {
        // loadRanking reads page.get(), so it runs after super and the request uses the page value
        // as the base call left it.
        super.setLoadMoreMode();
        loadRanking();
    }

    public void loadRanking() {
        // Only 301 and 302 have their own requests; 300 and every other value, including an unset
        // 0, use loadCommentRank. Each request gets a new callback from createPageCallback.
        switch (rankType) {
            case 301:
                repository.loadLevelRank(page.get(), createPageCallback());
                break;
            case 302:
                repository.loadWealthRank(page.get(), createPageCallback());
                break;
            default:
                repository.loadCommentRank(page.get(), createPageCallback());
                break;
        }
    }

    @Override
    public <T> void handlePageResponse(BaseResponse<BasePageResponse<List<T>>> response, int pageSize) {
        // When the response reports current page 10, onLoadComplete is called and
        // super.handlePageResponse is skipped, so that response never reaches the base handling.
        if (response.getData().getCurrentPage() == 10) {
            onLoadComplete();
        } else {
            super.handlePageResponse(response, pageSize);
        }
    }

    @Override
    public void resetPaging() {
        // Same order as setLoadMoreMode: base reset first, then a new request for the current
        // rankType.
        super.resetPaging();
        loadRanking();
    }

    public void setType(int type) {
        this.rankType = type;
    }

    public void openPersonalSpace(int userId) {
        // Without a logged-in user the login page opens and no activity is started.
        if (user == null || user.get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return;
        }
        Bundle bundle = new Bundle();
        // Only the int id travels in the bundle; the opened screen has to read it under this same
        // key.
        bundle.putInt("personal_space_user", userId);
        startActivity(PersonalSpaceActivity.class, bundle);
    }


    /**
     * Follows or unfollows depending on isFans, and on server success flips isFans, hands the same
     * object to the callback and posts the two refresh events. It does no login check and touches
     * no local FollowedUserDao row or podium flag; toggleFollowForType handles the podium.
     */
    public void toggleFollow(RecommendRank recommendRank, ResultCallback<RecommendRank> callback) {
        if (recommendRank.getIsFans() == 1) {
            repository.unfavorite(recommendRank.getUserId(), new ApiSubscriber<Object>() { 
                @Override
                public void onData(BaseResponse<Object> objectBaseResponse) {
                    super.onData(objectBaseResponse);
                    // The server message is shown for every response, success or not, before
                    // success is checked.
                    ToastHelper.showIfNotEmpty(objectBaseResponse.getMsg());
                    if (objectBaseResponse.isSuccess()) {
                        //取消关注成功
                        recommendRank.setIsFans(0);
                        // The callback may be null; isFans is flipped before it runs, so the
                        // callback sees the new state.
                        if (callback != null) callback.onResult(recommendRank);
                        //发送取消关注的消息
                        BusUtils.post("bfFollowedRefreshTagSticky", recommendRank);
                        //刷新我的资料
                        BusUtils.post("bfMineRefreshTag");
                    }
                }
            });
        } else {
            //尚未关注
            repository.favorite(recommendRank.getUserId(), new ApiSubscriber<Object>() { 
                @Override
                public void onData(BaseResponse<Object> objectBaseResponse) {
                    super.onData(objectBaseResponse);
                    ToastHelper.showIfNotEmpty(objectBaseResponse.getMsg());
                    if (objectBaseResponse.isSuccess()) {
                        //关注成功
                        recommendRank.setIsFans(1);
                        if (callback != null) callback.onResult(recommendRank);
                        //发送更新用户关注的消息
                        BusUtils.post("bfFollowedRefreshTagSticky", recommendRank);
                        //刷新我的资料
                        BusUtils.post("bfMineRefreshTag");
                    }
                }
            });
        }
    }

    public void toggleFollowForType(int index, RecommendRank recommendRank) {
        // Both a stored userInfo string and a user object are required; if either is missing the
        // login page opens and no request is sent.
        if (TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo")) || user == null || user.get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return;
        }
        // The direction comes from the entry's isFans, which toCollection set from the local
        // table.
        if (recommendRank.getIsFans() == 1) {
            //已经关注，则取消关注
            repository.unfavorite(recommendRank.getUserId(), new ApiSubscriber<Object>() { 
                @Override
                public void onData(BaseResponse<Object> objectBaseResponse) {
                    super.onData(objectBaseResponse);
                    ToastHelper.showIfNotEmpty(objectBaseResponse.getMsg());
                    if (objectBaseResponse.isSuccess()) {
                        //取消关注成功
                        recommendRank.setIsFans(0);
                        // index names the podium slot 1 to 3; any other index skips the local row
                        // but still flips isFans and posts the events. A slot flag turns false
                        // only if its row exists and delete returns true, so a missing row leaves
                        // the flag unchanged.
                        switch (index) {
                            case 1:
                                //首位取消关注
                                if (firstFollowRecord != null) {
                                    if (firstFollowRecord.delete()) {
                                        firstFollowed.set(false);
                                    }
                                }
                                break;
                            case 2:
                                //次位取消关注
                                if (secondFollowRecord != null) {
                                    if (secondFollowRecord.delete()) {
                                        secondFollowed.set(false);
                                    }
                                }
                                break;
                            case 3:
                                //末位取消关注
                                if (thirdFollowRecord != null) {
                                    if (thirdFollowRecord.delete()) {
                                        thirdFollowed.set(false);
                                    }
                                }
                                break;
                        }
                        //发送取消关注的消息
                        BusUtils.post("bfFollowedRefreshTagSticky", recommendRank);
                        //刷新我的资料
                        BusUtils.post("bfMineRefreshTag");
                    }
                }
            });
        } else {
            //尚未关注，则关注
            repository.favorite(recommendRank.getUserId(), new ApiSubscriber<Object>() { 
                @Override
                public void onData(BaseResponse<Object> objectBaseResponse) {
                    super.onData(objectBaseResponse);
                    ToastHelper.showIfNotEmpty(objectBaseResponse.getMsg());
                    if (objectBaseResponse.isSuccess()) {
                        //关注成功
                        recommendRank.setIsFans(1);
                        // A missing row is created, and an existing one is reused and overwritten.
                        // The flag turns true only when save returns true; after a failed save
                        // isFans is already 1 while the slot still shows as not followed.
                        switch (index) {
                            case 1:
                                //首位被关注
                                if (firstFollowRecord == null)
                                    firstFollowRecord = new FollowedUserDao();
                                // The row takes the current user's id at response time, the same
                                // id toCollection uses for its lookup, so a later lookup finds
                                // this row.
                                firstFollowRecord.setUserId(user.get().getUserId());
                                firstFollowRecord.setFollowedUserId(recommendRank.getUserId());
                                if (firstFollowRecord.save()) {
                                    firstFollowed.set(true);
                                }
                                break;
                            case 2:
                                //次位被关注
                                if (secondFollowRecord == null)
                                    secondFollowRecord = new FollowedUserDao();
                                secondFollowRecord.setUserId(user.get().getUserId());
                                secondFollowRecord.setFollowedUserId(recommendRank.getUserId());
                                if (secondFollowRecord.save()) {
                                    secondFollowed.set(true);
                                }
                                break;
                            case 3:
                                //末位被关注
                                if (thirdFollowRecord == null)
                                    thirdFollowRecord = new FollowedUserDao();
                                thirdFollowRecord.setUserId(user.get().getUserId());
                                thirdFollowRecord.setFollowedUserId(recommendRank.getUserId());
                                if (thirdFollowRecord.save()) {
                                    thirdFollowed.set(true);
                                }
                                break;
                        }
                        //发送更新用户关注的消息
                        BusUtils.post("bfFollowedRefreshTagSticky", recommendRank);
                        //刷新我的资料
                        BusUtils.post("bfMineRefreshTag");
                    }
                }
            });
        }
    }


    public int getType() {
        return rankType;
    }

    public ObservableField<String> getTitleText() {
        return titleText;
    }

    /**
     * These getters return the same instances that toCollection and toggleFollowForType update, so
     * bindings that read them see those changes.
     */
    public ObservableField<RecommendRank> getFirstRank() {
        return firstRank;
    }

    public ObservableField<RecommendRank> getSecondRank() {
        return secondRank;
    }

    public ObservableField<RecommendRank> getThirdRank() {
        return thirdRank;
    }

    public ObservableBoolean getFirstFollowedState() {
        return firstFollowed;
    }

    public ObservableBoolean getSecondFollowedState() {
        return secondFollowed;
    }

    public ObservableBoolean getThirdFollowedState() {
        return thirdFollowed;
    }

    public ObservableField<String> getFirstValue() {
        return firstValue;
    }

    public ObservableField<String> getSecondValue() {
        return secondValue;
    }

    public ObservableField<String> getThirdValue() {
        return thirdValue;
    }
}
