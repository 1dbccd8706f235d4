/*
 * Pages through a user's followed resources via getUserUp and follows or unfollows one resource by
 * id, mirroring each successful change in a local UpResCollectDao table. Fields are observables so
 * bound views see updates, and loadData reads userId.get() when a reset or load-more runs.
 * Callbacks fire only after a successful response, with a null result, and a null callback is
 * skipped.
 */
package com.mitanor.market.viewmodel.fragment.personalspace;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.UpResCollectAdapter;
import com.mitanor.market.dao.UpResCollectDao;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

/**
 * @ClassName PersonalSpaceUpResVM
 * @Description 我的关注和个人空间Up资源关注和取关
 */
public class PersonalSpaceUpResVM extends SrlCommonVM<UpResRepo> {
    public ObservableInt type = new ObservableInt();
    public ObservableInt userId = new ObservableInt();
    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableInt getUserId() {
        return userId;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadData();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();
    }

    public ObservableInt getType() {
        return type;
    }

    public void loadData() {
        repository.getUserUp(page.get(), userId.get(), createV12Callback());
    }

    /**
     * On success a row holding upResId is saved locally before the callback runs; an unsuccessful
     * response skips both.
     */
    public void follow(int upResId, ResultCallback<Object> callback) {
        repository.favSame(upResId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> upResBaseResponse) {
                super.onData(upResBaseResponse);
                if (upResBaseResponse.isSuccess()) {
                    UpResCollectDao upResCollectDao = new UpResCollectDao();
                    upResCollectDao.setUpResId(upResId);
                    upResCollectDao.save();
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }
        });
    }

    public void unfollow(int upResId, ResultCallback<Object> callback) {
        repository.unFavSame(upResId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> upResBaseResponse) {
                super.onData(upResBaseResponse);
                // The server message is shown before success is checked, so a failed response
                // still displays it when non-empty.
                ToastHelper.showIfNotEmpty(upResBaseResponse.getMsg());
                if (upResBaseResponse.isSuccess()) {
                    // Deletes every local row whose up-res id equals upResId, so duplicate rows
                    // from repeated follows are all removed.
                    SQLite.delete()
                            .from(UpResCollectDao.class)
                            .where(UpResCollectAdapter.UP_RES_ID.eq(upResId))
                            .execute();
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }
        });
    }
}
