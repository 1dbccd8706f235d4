/*
 * Lists either favourited resources or the logged-in user's uploads, chosen by type, and
 * favourites or unfavourites single resources. For type 1, the user is restored from the stored
 * "userInfo" JSON when none is set, and no request is sent if that fails. A successful favourite
 * saves the id as a local row. A successful unfavourite deletes the matching rows, so local state
 * follows the server.
 */
package com.mitanor.market.viewmodel.fragment.upShare;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import androidx.databinding.ObservableInt;

import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.UpResCollectDao;
import com.mitanor.market.dao.UpResCollectAdapter;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

/**
 * <p>
 * UP主上传item-用户上传资源列表
 */
public class UpAttentionResVM extends SrlCommonVM<UpResRepo> {
    /**
     * 2 loads favourites and 1 loads the user's uploads. Any other value makes loadAttentionRes
     * send nothing.
     */
    public ObservableInt type = new ObservableInt(2);

    /**
     * Set through setUserId, but loadAttentionRes does not read it. The type 1 load uses the id
     * from user.
     */
    public int userId;

    public void loadAttentionRes() {
        if (type.get() == 2) {
            repository.getFavSameList(page.get(), createV12Callback());
        } else if (type.get() == 1) {
            // Restore the stored user when none is set yet
            if (user == null || user.get() == null) {
                // Reads the saved user JSON. An empty string leaves user unset, so the check below
                // returns early.
                String u = SpUtils.getInstance().getString("userInfo");
                if (!TextUtils.isEmpty(u)) {
                    // This local variable shadows the field. It is stored through getUser(), which
                    // the second check then sees.
                    User user = new Gson().fromJson(u, User.class);
                    getUser().set(user);
                }
            }
            // Sends no request when no user could be restored.
            if (user == null || user.get() == null) {
                return;
            }
            repository.getUserUp(page.get(), user.get().getUserId(), createV12Callback());
        }
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadAttentionRes();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadAttentionRes();
    }

    public ObservableInt getType() {
        return type;
    }

    /**
     * 收藏
     */
    public void followUpRes(int upResId, ResultCallback<Object> result) {
        repository.favSame(upResId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                // A failed response shows no message and does not call the callback.
                if (!response.isSuccess()) {
                    return;
                }
                UpResCollectDao upResCollectDao = new UpResCollectDao();
                upResCollectDao.setUpResId(upResId);
                // Records the favourite locally after the server confirms it.
                upResCollectDao.save();
                if (result != null) {
                    result.onResult(null);
                }
            }
        });
    }

    /**
     * 取消收藏
     */
    public void unfollowUpRes(int upResId, ResultCallback<Object> result) {
        repository.unFavSame(upResId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    // Removes every local row with this id, so repeat rows from earlier saves are
                    // cleared too.
                    SQLite.delete()
                            .from(UpResCollectDao.class)
                            .where(UpResCollectAdapter.UP_RES_ID.eq(upResId))
                            .execute();
                    if (result != null) {
                        result.onResult(null);
                    }
                }
            }
        });
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
}
