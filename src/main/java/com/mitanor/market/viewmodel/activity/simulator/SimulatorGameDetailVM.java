/*
 * Backs a simulator game detail screen with repository requests for recommendations, related
 * series games, game details, the default emulator cores and favorite add and remove. The
 * callback-style methods forward data only on a successful response and ignore errors.
 * fetchGameDetail, fetchGameConfig and fetchGameText pass the caller's subscriber straight to the
 * repository. game and loading are observable fields exposed for data binding, and nothing in this
 * class writes them.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import app.simulator.ResultCallback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.bean.SimulatorDetailRecommendList;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class SimulatorGameDetailVM extends BaseTabVM<SimulatorRepo> {
    public final ObservableField<AppJsonSimulator> game = new ObservableField<>();
    public final ObservableBoolean loading = new ObservableBoolean();

    /**
     * The callback receives the recommendation data only on a successful response and when it is
     * not null; errors leave it uncalled.
     */
    public void loadDetailRecommend(int appId, ResultCallback<SimulatorDetailRecommendList> callback) {
        repository.getGameRecommendations(appId, new ApiSubscriber<SimulatorDetailRecommendList>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onData(BaseResponse<SimulatorDetailRecommendList> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(response.getData());
                    }
                }
            }
        });
    }

    /**
     * Fills the app-wide core map, keyed by core type, with the cores the server marks as default.
     */
    public void loadDefaultCores() {
        repository.getCoreList(new ApiSubscriber<List<AppJsonSimulator.SimulatorCoreBean>>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onData(BaseResponse<List<AppJsonSimulator.SimulatorCoreBean>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    // Each bean in the list goes to cacheDefaultCore; if several default cores
                    // share a core type, the later one in the list replaces the earlier one in the
                    // map.
                    response.getData().forEach(this::cacheDefaultCore);
                }
            }

            private void cacheDefaultCore(AppJsonSimulator.SimulatorCoreBean coreBean) {
                // Null beans and non-default cores are skipped.
                if (coreBean != null && coreBean.isDefault()) {
                    MyApp.getInstance().getSimulatorCores().put(coreBean.getCoreType(), coreBean);
                }
            }

        });
    }

    /**
     * Success and error handling are left entirely to the caller's subscriber.
     */
    public void fetchGameDetail(int appId, ApiSubscriber<AppJsonSimulator> baseHttpFlowable) {
        repository.getGameDetails(appId, baseHttpFlowable);
    }

    /**
     * On success the callback receives the repository's series list for appId.
     */
    public void loadRelatedGames(int appId, ResultCallback<List<AppJsonSimulator>> callback) {
        repository.getSeriesList(appId, new ApiSubscriber<List<AppJsonSimulator>>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onData(BaseResponse<List<AppJsonSimulator>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onResult(response.getData());
                    }
                }
            }
        });
    }

    /**
     * Sends the repository's addFavorite request for appId, with the caller's subscriber handling
     * the result.
     */
    public void fetchGameConfig(int appId, ApiSubscriber<String> baseHttpFlowable) {
        repository.addFavorite(appId, baseHttpFlowable);
    }

    /**
     * Sends the repository's removeFavorite request for appId, with the caller's subscriber
     * handling the result.
     */
    public void fetchGameText(int appId, ApiSubscriber<String> baseHttpFlowable) {
        repository.removeFavorite(appId, baseHttpFlowable);
    }

    public ObservableField<AppJsonSimulator> getGame() {
        return game;
    }

    public ObservableBoolean getLoading() {
        return loading;
    }
}
