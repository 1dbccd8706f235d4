/*
 * Drives the collection detail screen. loadDetail fetches the collection by collectionId into
 * detail and seeds followedNum, and checkFavorite reads whether the user follows it. toggleFollow
 * flips that state, posts a bus event and adjusts the count locally. loadWeekGames fills weekGames
 * with other collections, and loadReplies fetches the first page of comments for a callback.
 * likeRemark and unlikeRemark send votes on single comments through appDetailRepo. toggleFollow
 * reads detail's thread on success, so loadDetail should have filled detail first.
 */
package com.mitanor.market.viewmodel.activity.collection;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import android.os.Bundle;

import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;
import com.mitanor.market.repository.entry.collection.CollectionDetail;
import com.mitanor.market.repository.entry.collection.CollectionReply;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.util.List;
import java.util.Map;

public class CollectionDetailVM extends SrlCommonVM<CollectionRepo> {
    /**
     * This second repository is separate from the base-class repository and handles comment
     * listing and voting.
     */
    public AppDetailRePo appDetailRepo = new AppDetailRePo();
    public ObservableField<CollectionDetail> detail = new ObservableField<>();
    public ObservableInt collectionId = new ObservableInt();
    /**
     * Follow state for the current user; checkFavorite and toggleFollow set it, and toggleFollow
     * also reads it to choose between follow and unfollow.
     */
    public ObservableBoolean isFollowed = new ObservableBoolean(false);
    /**
     * Only returned by its getter; nothing in this class writes title or cover.
     */
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> cover = new ObservableField<>();
    /**
     * Follower count shown on screen. loadDetail seeds it from the thread's fav number, and
     * toggleFollow then adjusts it locally without reloading.
     */
    public ObservableInt followedNum = new ObservableInt();
    // 其他合集，加载时会去掉当前合集
    public ObservableList<WeekGameInfo> weekGames = new ObservableArrayList<>();

    public ObservableBoolean getIsFollowed() {
        return isFollowed;
    }

    public void checkFavorite() {
        repository.loadThreadStatus(collectionId.get(), new ApiSubscriber<Map<String, Boolean>>() {
            @Override
            public void onData(BaseResponse<Map<String, Boolean>> mapBaseResponse) {
                super.onData(mapBaseResponse);
                if (mapBaseResponse.isSuccess()) {
                    // The "is_fav" entry of the response map is unboxed straight into the follow
                    // flag.
                    boolean isFollowed = mapBaseResponse.getData().get("is_fav");
                    CollectionDetailVM.this.isFollowed.set(isFollowed);
                }
            }

            // Errors are ignored, so isFollowed keeps its previous value.
            @Override
            public void onError(ApiException errorResponse) {

            }
        });
    }

    public ObservableInt getCollectionId() {
        return collectionId;
    }

    public void loadWeekGames() {
        // Always requests page 1; this class loads no further pages.
        repository.loadThemeGames(1, new ApiSubscriber<BasePageResponseV12<List<WeekGameInfo>>>() {
            @Override
            public void onError(ApiException errorResponse) {
                super.onError(errorResponse);
                CollectionDetailVM.this.hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<BasePageResponseV12<List<WeekGameInfo>>> messageResultBaseResponse) {
                super.onData(messageResultBaseResponse);
                CollectionDetailVM.this.hideLoading(messageResultBaseResponse.getMsg());
                if (messageResultBaseResponse.isSuccess()) {
                    List<WeekGameInfo> date = messageResultBaseResponse.getData().getData();
                    // remove(Object) matches by equals (WeekGameInfo compares ids), so the current
                    // collection is dropped. Only the first match is removed.
                    WeekGameInfo weekGameInfo = new WeekGameInfo();
                    weekGameInfo.setId(CollectionDetailVM.this.collectionId.get());
                    date.remove(weekGameInfo);
                    // addAll appends and weekGames is not cleared first, so each call adds this
                    // page's items to what is already there.
                    CollectionDetailVM.this.weekGames.addAll(date);
                }
            }
        });
    }

    public void toggleFollow() {
        // The branch follows the local isFollowed value, not a fresh server check.
        if (isFollowed.get()) {
            repository.unfavoriteCollection(collectionId.get(), new ApiSubscriber<Object>() {
                // Errors are swallowed: loading is not hidden and neither the count nor the follow
                // state changes.
                @Override
                public void onError(ApiException errorResponse) {

                }

                @Override
                public void onData(BaseResponse<Object> objectBaseResponse) {
                    super.onData(objectBaseResponse);
                    CollectionDetailVM.this.hideLoading(objectBaseResponse.getMsg());
                    if (objectBaseResponse.isSuccess()) {
                        // Listeners on this bus tag receive 0 for unfollow or 1 for follow, paired
                        // with the collection's thread; detail must already be loaded for get() to
                        // return it.
                        BusUtils.post("collectionFollowedTag",
                                new Pair<>(0, CollectionDetailVM.this.detail.get().getThread()));
                        // Clamped at zero: a count of 5 becomes 4, while 0 stays 0 instead of
                        // dropping to -1.
                        int followedNum = Math.max(CollectionDetailVM.this.followedNum.get() - 1, 0);
                        CollectionDetailVM.this.followedNum.set(followedNum);
                        CollectionDetailVM.this.isFollowed.set(false);
                    }
                }
            });
        } else {
            repository.favoriteCollection(collectionId.get(), new ApiSubscriber<Object>() {
                @Override
                public void onError(ApiException errorResponse) {

                }

                @Override
                public void onData(BaseResponse<Object> objectBaseResponse) {
                    super.onData(objectBaseResponse);
                    CollectionDetailVM.this.hideLoading(objectBaseResponse.getMsg());
                    if (objectBaseResponse.isSuccess()) {
                        BusUtils.post("collectionFollowedTag",
                                new Pair<>(1, CollectionDetailVM.this.detail.get().getThread()));
                        // Incremented locally, e.g. 4 becomes 5, without fetching the detail
                        // again.
                        CollectionDetailVM.this.followedNum.set(CollectionDetailVM.this.followedNum.get() + 1);
                        CollectionDetailVM.this.isFollowed.set(true);
                    }
                }
            });
        }
    }

    public void loadDetail(ResultCallback<CollectionDetail> callback) {
        // Loading shown here is hidden in both callbacks, with the server message when a response
        // arrives.
        showLoading();
        repository.loadCollectionDetail(collectionId.get(), new ApiSubscriber<CollectionDetail>() {
            @Override
            public void onError(ApiException errorResponse) {
                super.onError(errorResponse);
                CollectionDetailVM.this.hideLoading(null);
            }

            @Override
            public void onData(BaseResponse<CollectionDetail> collectionDetailBaseResponse) {
                super.onData(collectionDetailBaseResponse);
                CollectionDetailVM.this.hideLoading(collectionDetailBaseResponse.getMsg());
                if (collectionDetailBaseResponse.isSuccess()) {
                    CollectionDetail fetchedDetail = collectionDetailBaseResponse.getData();
                    CollectionDetailVM.this.detail.set(fetchedDetail);
                    if (callback != null) {
                        // The callback runs before followedNum is updated from the thread's fav
                        // number.
                        callback.onResult(fetchedDetail);
                    }
                    CollectionDetailVM.this.followedNum.set(fetchedDetail.getThread().getFavNum());
                } else {
                    // On a non-success response, detail and followedNum keep their previous
                    // values.
                    CollectionDetailVM.this.showMessage(null);
                }
            }
        });
    }

    public void likeRemark(int id, ResultCallback<Object> callback) {
        appDetailRepo.dingCollectionComment(id, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> objectBaseResponse) {
                super.onData(objectBaseResponse);
                // The server message is toasted whatever the outcome; the callback runs only on
                // success, with the response data.
                ToastHelper.showIfNotEmpty(objectBaseResponse.getMsg());
                if (objectBaseResponse.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(objectBaseResponse.getData());
                    }
                }
            }
        });
    }

    public ObservableField<CollectionDetail> getDetail() {
        return detail;
    }

    public void openUserSpace() {
        // user comes from the base class; with no logged-in user, the login page opens and nothing
        // else happens.
        if (user == null || user.get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return;
        }
        CollectionDetail detail = this.detail.get();
        // Every level is checked because the target user id is read from detail, through its
        // thread, to its user.
        if (detail == null || detail.getThread() == null || detail.getThread().getUser() == null) {
            ToastHelper.showIfNotEmpty("用户信息为空,请联系管理员！");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("personal_space_user", detail.getThread().getUser().getUserId());
        startActivity(PersonalSpaceActivity.class, bundle);
    }

    public ObservableInt getFollowedNum() {
        return followedNum;
    }

    public void loadReplies(ResultCallback<List<CollectionReply>> callback) {
        // Fetches page 1 only. Both failure paths pass null to the callback, so callers must
        // handle null as well as a list.
        appDetailRepo.listCollectionComments(collectionId.get(), 1,
                new ApiSubscriber<BasePageResponseV12<List<CollectionReply>>>() {
                    @Override
                    public void onError(ApiException errorResponse) {
                        super.onError(errorResponse);
                        CollectionDetailVM.this.hideLoading(null);
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }

                    @Override
                    public void onData(BaseResponse<BasePageResponseV12<List<CollectionReply>>> basePageResponseBaseResponse) {
                        super.onData(basePageResponseBaseResponse);
                        CollectionDetailVM.this.hideLoading(null);
                        if (basePageResponseBaseResponse.isSuccess()) {
                            List<CollectionReply> data = basePageResponseBaseResponse.getData().getData();
                            if (callback != null) {
                                callback.onResult(data);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(null);
                            }
                        }
                    }
                });
    }

    public void unlikeRemark(int id, ResultCallback<Object> callback) {
        appDetailRepo.undingCollectionComment(id, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> objectBaseResponse) {
                super.onData(objectBaseResponse);
                // Same handling as likeRemark: the message is always toasted, and the callback
                // runs only on success.
                ToastHelper.showIfNotEmpty(objectBaseResponse.getMsg());
                if (objectBaseResponse.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(objectBaseResponse.getData());
                    }
                }
            }
        });
    }

    public void fetchCollectionStatus() {
        // Runs only for a logged-in user with a positive id; otherwise no request is sent.
        if (user != null && user.get() != null && user.get().getUserId() > 0) {
            // Creates the repository when the base class has not set one, so the request can still
            // be sent.
            if (repository == null) {
                repository = new CollectionRepo();
            }
            repository.showCollection(collectionId.get(), new ApiSubscriber<Object>() {
                // Errors are ignored and onData is not overridden, so this method does not use the
                // request's result.
                @Override
                public void onError(Throwable e) {
                }
            });
        }
    }

    public ObservableField<String> getCover() {
        return cover;
    }

    public void setFollowedNum(Integer followedNum) {
        this.followedNum.set(followedNum);
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableList<WeekGameInfo> getWeekGames() {
        return weekGames;
    }

    public void setIsFollowed(Boolean isFollowed) {
        this.isFollowed.set(isFollowed);
    }
}
