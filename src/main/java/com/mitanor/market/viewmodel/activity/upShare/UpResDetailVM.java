/*
 * Backs the detail screen of an uploaded resource. loadDetail fetches the details, puts them in
 * detailsInfo, and sets fav from them. The favorite and unfavorite calls first change the state on
 * the server; only after the server reports success do they insert or delete a UserFollowedDao row
 * in the local DBFlow database. Comment deletion and pinning only pass the success flag of the
 * response to the caller. Messages from the responses are shown through the base view model or
 * through ToastHelper.
 */
package com.mitanor.market.viewmodel.activity.upShare;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.FollowedUserDaoAdapter;
import com.mitanor.market.dao.UserFollowedDao;
import com.mitanor.market.repository.entry.UpResDetailsInfo;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.BaseTabVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

public class UpResDetailVM extends BaseTabVM<UpResRepo> {

    public ObservableField<UpResDetailsInfo> detailsInfo = new ObservableField<>();
    /**
     * Reflects the isFav value of the last details passed to updateDetails, and can be changed
     * directly with setFav.
     */
    public ObservableBoolean fav=new ObservableBoolean();

    public ObservableBoolean getFav() {
        return fav;
    }

    public void setFav(boolean id) {
        this.fav.set(id);
    }

    public ObservableField<UpResDetailsInfo> getDetailsInfo() {
        return detailsInfo;
    }

    public void loadDetail(int uploadId, final ResultCallback<UpResDetailsInfo> callback) {
        // With no repository, the method returns without a request and the callback is never
        // called.
        if (repository == null) {
            return;
        }
        ApiSubscriber<UpResDetailsInfo> reData = new ApiSubscriber<UpResDetailsInfo>() {
            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                showMessage(null);
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onData(BaseResponse<UpResDetailsInfo> response) {
                super.onData(response);
                // The server message is shown on both success and failure.
                showMessage(response.getMsg());
                if (response.isSuccess()) {
                    // The details are stored only when a callback is given, so calling with null
                    // fetches the data but leaves detailsInfo and fav unchanged.
                    if (callback != null) {
                        updateDetails(response.getData());
                        callback.onResult(response.getData());
                    }
                } else {
                    // On a failed response the loading state is hidden and the callback is not
                    // called.
                    hideLoading();
                }
            }
        };
        repository.getSameDetail(uploadId, reData);
    }

    /**
     * Marks the item as a favorite on the server and then saves a local row whose userId is the
     * given id. There is no onError override, so on a failed request only the base subscriber
     * reacts and the callback is not called.
     */
    public void saveLocalRecord(int id, final ResultCallback<Object> callback) {
        ApiSubscriber<Object> reData = new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    UserFollowedDao userFollowedDao = new UserFollowedDao();
                    userFollowedDao.setUserId(id);
                    userFollowedDao.save();
                    if (callback != null) {
                        callback.onResult(null);
                    }

                }
            }
        };
        repository.favorite(id, reData);
    }

    public void deleteLocalRecord(int id, final ResultCallback<Object> callback) {
        ApiSubscriber<Object> reData = new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    // Deletes every local row whose userId equals id, so duplicate rows left by
                    // repeated saves are all removed.
                    SQLite.delete()
                            .from(UserFollowedDao.class)
                            .where(FollowedUserDaoAdapter.userId.eq(id))
                            .execute();
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }
        };
        repository.unFavorite(id, reData);
    }

    /**
     * Shows loading before the request. The callback gets false on a request error, and otherwise
     * the response's success flag.
     */
    public void deleteComment(boolean fromPart, int id, final ResultCallback<Boolean> callback) {
        showLoading();
        ApiSubscriber<Object> reData = new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException ex) {
                super.onError(ex);
                showMessage(null);
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (callback != null) {
                    callback.onResult(response.isSuccess());
                }
            }
        };
        // fromPart picks which of the two endpoint paths receives the comment id.
        repository.postUrlWithId(fromPart ? "up_up_comment_del" :
                "/up_comment_del", id, reData);
    }

    /**
     * Expects a non-null details object, because isFav is read from it.
     */
    public void updateDetails(UpResDetailsInfo details) {
        detailsInfo.set(details);
        setFav(details.isFav());
    }

    /**
     * Passes the response's success flag to the callback. There is no onError override, so a
     * failed request never reaches the callback.
     */
    public void setUseTop(int uploadId, int userTop, final ResultCallback<Boolean> callback) {
        ApiSubscriber<Object> reData = new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                showMessage(response.getMsg());
                if (callback != null) {
                    callback.onResult(response.isSuccess());
                }
            }
        };
        repository.setCommentTop(uploadId, userTop, reData);
    }
}
