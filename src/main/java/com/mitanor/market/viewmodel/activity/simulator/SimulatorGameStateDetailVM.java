/*
 * Drives the detail screen of a shared emulator game save. loadGameState fetches the save and,
 * when data arrives, loads into followed whether the current user follows the save's author. The
 * other methods send like, apply, follow and unfollow requests through SimulatorRepo and
 * CommunityRepo and report back through callbacks.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import app.account.LoginHelper;

import app.simulator.ResultCallback;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.bean.SimulatorGameState;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import java.util.HashMap;

public class SimulatorGameStateDetailVM extends BaseTabVM<SimulatorRepo> {
    public final ObservableField<SimulatorGameState> gameState = new ObservableField<>();
    public final ObservableBoolean followed = new ObservableBoolean();
    /**
     * Separate repository for the social follow calls; the base repository handles the save
     * requests.
     */
    public CommunityRepo communityRepo = new CommunityRepo();

    @Override
    public boolean requireLogin() {
        // Treats the user as logged in only when a stored userInfo string exists and the user
        // observable holds a value.
        if (!TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"))
             && user != null && user.get() != null) {
            return false;
        } else {
            // Opens the login page and returns true, telling the caller that login is still
            // required.
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
    }

    /**
     * 加载游戏存档对应的数据
     *
     * @param id 存档id
     * */
    public void loadGameState(int id, ResultCallback<SimulatorGameState> callback) {
        repository.getGameSaveDetail(id, new ApiSubscriber<SimulatorGameState>() {
            @Override
            public void onError(ApiException exception) {
                super.onError(exception);
                // A network failure only dismisses loading; the callback is not called in this
                // case.
                hideLoading(exception.getMessage());
            }

            @Override
            public void onData(BaseResponse<SimulatorGameState> response) {
                super.onData(response);
                hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    SimulatorGameState gameState = response.getData();
                    // Follow state is requested for the save's owner before the callback runs, but
                    // that request completes later on its own.
                    if (gameState != null) {
                        loadFollowState(gameState.getUserId());
                    }
                    if (callback != null) {
                        // The result goes only to the callback, since the gameState field is not
                        // set here; a successful response with no data still calls back with null.
                        callback.onResult(gameState);
                    }
                } else {
                    if (callback != null) {
                        // A response marked as failed also yields null, so callers handle both
                        // outcomes in one branch.
                        callback.onResult(null);
                    }
                }
            }
        });
    }

    /**
     * @param id 存档id
     * */
    public void loadStateParams(int id, ApiSubscriber<HashMap<String, String>> subscriber) {
        // Sends the like request for the save; the caller's subscriber receives the response
        // directly.
        repository.likeGameSave(id, subscriber);
    }


    /**
     * @param id 存档id
     * */
    public void loadGameStateRemote(int id) {
        // The empty subscriber ignores the result of the apply request.
        repository.applyGameSave(id, new ApiSubscriber<>());
    }

    /**
     * 加载关注状态
     *
     * @param userId 用户id
     * */
    public void loadFollowState(int userId) {
        communityRepo.getUserFavStatus(userId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    // The response data must be a Boolean; a failed response leaves followed
                    // unchanged.
                    followed.set(((Boolean) response.getData()));
                }
            }
        });
    }

    public void followUser(int userId, ResultCallback<Boolean> callback) {
        communityRepo.favPost(userId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                // Shows the server message, if there is one, whether or not the follow succeeded.
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (callback != null) {
                    // Reports success as a flag; only a response that reaches onData calls back.
                    callback.onResult(response.isSuccess());
                }
            }
        });
    }

    public void unfollowUser(int userId, ResultCallback<Boolean> callback) {
        communityRepo.unFavPost(userId, new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> response) {
                super.onData(response);
                // Works like followUser: a message toast, then the success flag to the callback.
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (callback != null) {
                    callback.onResult(response.isSuccess());
                }
            }
        });
    }

    public ObservableField<SimulatorGameState> getGameState() {
        return gameState;
    }

    public ObservableBoolean getFollowed() {
        return followed;
    }
}
