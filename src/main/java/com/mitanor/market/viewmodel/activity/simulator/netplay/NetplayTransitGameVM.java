/*
 * Backs the netplay transit page by sending requests and handing the results to callbacks supplied
 * by the caller. Room checks, room count, relay server and room creation go through the inherited
 * repository. Recommendations, core details and series lists go through the separate simulatorRepo
 * field. Failures are mostly reported through showMessage. The relay server result is not returned
 * to the caller but pushed into the shared NetplayConnectionManager singleton, so connection code
 * elsewhere can see it. No method here depends on another having run first.
 */
package com.mitanor.market.viewmodel.activity.simulator.netplay;

import app.simulator.ResultCallback;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.simulator.NetplayRoomCountInfo;
import com.mitanor.market.repository.entry.simulator.RelayServerInfo;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo;
import com.mitanor.market.simulator.NetplayConnectionManager;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomRequest;
import com.mitanor.market.simulator.bean.SimulatorDetailRecommendList;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

/**
 * 联机游戏中转页ViewModel
 */
public class NetplayTransitGameVM extends SrlCommonVM<SimulatorNetplayRepo> {
    /**
     * Kept apart from the inherited repository, and replaced by a new instance in onDestroy.
     */
    public SimulatorRepo simulatorRepo = new SimulatorRepo();

    /**
     * Delivers recommendations only when the response succeeds. A failed response or an error
     * never reaches the callback, so a caller waiting on it gets no result.
     */
    public void loadRecommendList(int gameId, ResultCallback<SimulatorDetailRecommendList> callback) {
        simulatorRepo.getGameRecommendations(gameId, new ApiSubscriber<SimulatorDetailRecommendList>() {
            @Override
            public void onData(BaseResponse<SimulatorDetailRecommendList> response) {
                super.onData(response);
                if (response.isSuccess() && callback != null) {
                    callback.onResult(response.getData());
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Shorthand for the three-argument overload with showError set to true, so failures are shown
     * as messages.
     */
    public void loadAppJson(int appId, ResultCallback<AppJsonSimulator> callback) {
        loadAppJson(appId, true, callback);
    }

    @Override
    public void onDestroy() {
        // super runs first. Afterwards simulatorRepo points to a new SimulatorRepo, so requests
        // made after destroy use a fresh instance rather than the earlier one.
        super.onDestroy();

        // 重新创建仓库实例
        simulatorRepo = new SimulatorRepo();
    }

    /**
     * 获取房间信息
     */
    public void requestRoomInfo(ResultCallback<SimulatorCreateRoomInfo> callback) {
        // callback is invoked without a null check, so it must be non-null. On a failed response
        // only the server message is shown and the callback is not called.
        repository.checkCreateRoom(new ApiSubscriber<SimulatorCreateRoomInfo>() {
            @Override
            public void onNext(BaseResponse<SimulatorCreateRoomInfo> listBaseResponse) {
                super.onNext(listBaseResponse);
                if (listBaseResponse.isSuccess()) {
                    callback.onResult(listBaseResponse.getData());
                } else {
                    showMessage(listBaseResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                showMessage(t.getMessage());
            }
        });
    }

    /**
     * 获取房间数量
     */
    public void getRoomCount(ResultCallback<Integer> callback) {
        // Always answers a non-null callback. An error yields 0. A response yields the count only
        // if it succeeded and carries data, so a failed response or null data also yields 0.
        repository.getRoomCount(new ApiSubscriber<NetplayRoomCountInfo>() {
            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onResult(0);
                }
            }

            @Override
            public void onData(BaseResponse<NetplayRoomCountInfo> response) {
                super.onData(response);
                if (callback != null) {
                    callback.onResult(response.isSuccess() && response.getData() != null
                            ? response.getData().getCount() : 0);
                }
            }
        });
    }

    /**
     * 获取中继服务器
     */
    public void loadRelayServer() {
        repository.getRelayServer(new ApiSubscriber<RelayServerInfo>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showMessage(e.getMessage());
            }

            @Override
            public void onData(BaseResponse<RelayServerInfo> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    // Stores the relay details in the shared connection manager. An unsuccessful
                    // response shows no message and leaves whatever the manager held before.
                    NetplayConnectionManager.INSTANCE.updateRelayServerInfo(response.getData());
                }
            }
        });
    }

    // 加载游戏core行为数据
    public void loadAppJson(int appId, boolean showError, ResultCallback<AppJsonSimulator> callback) {
        // showError only decides whether a message appears. On any failure, whether a failed
        // response or an error, a non-null callback still receives null, so callers must treat
        // null as no data.
        simulatorRepo.getGameCoreDetails(appId, new ApiSubscriber<AppJsonSimulator>() {
            @Override
            public void onData(BaseResponse<AppJsonSimulator> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(response.getData());
                    }
                } else {
                    if (showError) {
                        showMessage(response.getMsg());
                    }
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                if (showError) {
                    showMessage(e.getMessage());
                }
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }

    //加载合集
    public void loadAppJsonList(int appId, ResultCallback<List<AppJsonSimulator>> callback) {
        // Passes the list on only for a successful response. Failures never reach the callback.
        simulatorRepo.getSeriesList(appId, new ApiSubscriber<List<AppJsonSimulator>>() {
            @Override
            public void onData(BaseResponse<List<AppJsonSimulator>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(response.getData());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 创建房间
     */
    public void createRoom(SimulatorCreateRoomRequest request, ResultCallback<SimulatorCreateRoomInfo> callback) {
        // The response message is shown for success and failure alike, but the callback runs only
        // on success. An error shows its message and skips the callback.
        repository.createRoom(request, new ApiSubscriber<SimulatorCreateRoomInfo>() {
            @Override
            public void onError(ApiException e) {
                showMessage(e.getMessage());
            }

            @Override
            public void onData(BaseResponse<SimulatorCreateRoomInfo> firstResponse) {
                super.onData(firstResponse);
                showMessage(firstResponse.getMsg());
                if (firstResponse.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(firstResponse.getData());
                    }
                }
            }
        });
    }

    /**
     * Both paging hooks are empty and do not call super, so paging events start no request from
     * this VM.
     */
    @Override
    public void setLoadMoreMode() {

    }

    @Override
    public void resetPaging() {

    }
}
