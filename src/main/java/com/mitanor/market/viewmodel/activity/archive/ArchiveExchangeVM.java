/*
 * Drives the screen where archives are claimed with a code and listed. The paged list of claimed
 * archives comes from getSignLog through both paging hooks, and exchangeCdKey puts a newly claimed
 * archive at the top of that same list and broadcasts it on the bus. It also loads one archive's
 * detail into archiveDetail and fans, and follows or unfollows a user, reporting the outcome to an
 * optional callback.
 */
package com.mitanor.market.viewmodel.activity.archive;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.ArchiveManagementInfo;
import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

public class ArchiveExchangeVM extends SrlCommonVM<ArchiveRePo> {

    public ObservableField<ArchiveManagementInfo> archiveDetail = new ObservableField<>();
    /**
     * Mirrors whether the loaded detail's isFans value equals 1; only loadArchiveDetail sets it.
     */
    public ObservableBoolean fans = new ObservableBoolean();

    public ObservableBoolean getFans() {
        return fans;
    }

    public void followUser(int userId, ResultCallback<Boolean> callback) {
        repository.addFavorite(userId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                // The callback may be null. The toast shows the server message either way, and the
                // value passed on is the response's success flag.
                if (callback != null) {
                    callback.onResult(response.isSuccess());
                }

            }
        });
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadArchives();
    }

    public void unfollowUser(int userId, ResultCallback<Boolean> callback) {
        repository.cancelFavorite(userId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (callback != null) {
                    callback.onResult(response.isSuccess());
                }
            }
        });
    }


    public void exchangeCdKey(String cdkey) {
        // Unlike the other calls here, this subscriber overrides onNext and onError(Throwable)
        // rather than onData.
        repository.useSign(cdkey, new ApiSubscriber<ArchiveManagementInfo>() {
            @Override
            public void onNext(BaseResponse<ArchiveManagementInfo> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    // Inserting at index 0 puts the new archive at the top. Starting from an empty
                    // list the size becomes 1, so showEmpty turns false and hasData true.
                    items.add(0, response.getData());
                    showEmpty.set(items.size() == 0);
                    hasData.set(items.size() > 0);
                    BusUtils.post("upload_succeed_archive", response.getData());
                } else {
                    ToastHelper.showIfNotEmpty(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ToastHelper.showIfNotEmpty(t.getMessage());
            }
        });
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadArchives();
    }

    /**
     * The caller's subscriber goes straight to the repository, so the caller handles the whole
     * result.
     */
    public void loadArchivesByApp(int appId, ApiSubscriber baseHttpFlowable) {
        repository.dingArchive(appId, baseHttpFlowable);
    }

    /**
     * 获取兑换的档案列表
     */
    public void loadArchives() {
        repository.getSignLog(page.get(), createV12Callback());
    }

    public ObservableField<ArchiveManagementInfo> getArchiveDetail() {
        return archiveDetail;
    }

    public void submitArchiveAction(int archiveId, int appId) {
        // Both overrides only delegate to ApiSubscriber, so nothing in this view model changes
        // when the call returns.
        repository.downloadArchive(archiveId, appId, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
            }

            @Override
            public void onData(BaseResponse<String> response) {
                super.onData(response);
            }
        });
    }

    public void loadArchiveDetail(int id, ResultCallback<ArchiveManagementInfo> callback) {
        repository.getArchiveDetail(id, new ApiSubscriber<ArchiveManagementInfo>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
            }

            @Override
            public void onData(BaseResponse<ArchiveManagementInfo> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    setArchiveDetail(response.getData());
                    fans.set(response.getData().getIsFans() == 1);
                    // callback is used without a null check and runs only on success; on an error
                    // or a failed response it is never called.
                    callback.onResult(response.getData());
                }
            }
        });
    }

    public void setArchiveDetail(ArchiveManagementInfo archiveDetail) {
        this.archiveDetail.set(archiveDetail);
    }
}
