/*
 * Pages through the users the signed-in user follows and lets them unfollow one. resetPaging and
 * setLoadMoreMode run the base-class step and then call loadUploaders, which requests the current
 * page. The inherited V12 callback handles the result. cancelUploaderFav deletes the local
 * UserFollowedDao rows only after the server reports success.
 */
package com.mitanor.market.viewmodel.fragment.upShare;

import app.simulator.ResultCallback;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.UserFollowedDao;
import com.mitanor.market.dao.UserFollowedDao_Table;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

public class UpFavUploaderVM extends SrlCommonVM<UpResRepo> {
    /**
     * 取消关注，成功后删除本地关注记录
     */
    public void cancelUploaderFav(int userId, ResultCallback<Boolean> resultCallback) {
        // The callback only ever gets true, and only after the local rows are deleted. On failure
        // it is never called, and only the message toast appears.
        repository.unFavorite(userId, new ApiSubscriber<Object>() {

            @Override
            public void onData(BaseResponse<Object> object) {
                super.onData(object);
                ToastHelper.showIfNotEmpty(object.getMsg());
                if (object.isSuccess()) {
                    SQLite.delete().from(UserFollowedDao.class)
                            .where(UserFollowedDao_Table.userId.eq(userId))
                            .execute();

                    if (resultCallback != null)
                        resultCallback.onResult(true);
                }
            }
        });
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadUploaders();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadUploaders();
    }

    public void loadUploaders() {
        // The page number comes from the inherited page field, which the base paging methods set
        // before this call.
        repository.getFavUserList(page.get(), createV12Callback());
    }
}
