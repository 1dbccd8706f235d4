/*
 * Backs the main screen by passing birthday-welfare, notice and splash-click requests to the
 * inherited MainRepo repository, with the caller's ApiSubscriber as the callback. It also owns a
 * separate SimulatorRepo, which onCreate makes and onDestroy disposes. loadSimulatorCores fetches
 * the simulator core list and keeps only the default cores in the application-wide map that
 * MyApp.getInstance2() exposes. A failed core fetch or splash report is silently dropped.
 */
package com.mitanor.market.viewmodel.activity;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.NoticeJson;
import com.mitanor.market.repository.entry.UserBirthdayWelfare;
import com.mitanor.market.repository.source.MainRepo;
import com.mitanor.market.repository.source.SimulatorRepo;

import java.util.List;

import app.http.callback.ApiSubscriber;

import viewmodel.BaseVM;
public class MainVM extends BaseVM<MainRepo> {
    /**
     * Public and created in onCreate, but loadSimulatorCores also creates it if it is still null.
     */
    public SimulatorRepo simulatorRepo;

    @Override
    public void onCreate() {
        super.onCreate();
        simulatorRepo = new SimulatorRepo();
    }

    public void submitLevel(int level, ApiSubscriber<Object> baseHttpFlowable) {
        repository.postBirthdayWelfare(level, baseHttpFlowable);
    }

    public void fetchBirthdayWelfare(int userId, ApiSubscriber<UserBirthdayWelfare> baseHttpFlowable) {
        repository.getBirthdayWelfare(userId, baseHttpFlowable);
    }

    public void fetchNotice(ApiSubscriber<NoticeJson> baseHttpFlowable) {
        repository.getNotice(baseHttpFlowable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (simulatorRepo != null) {
            // The null check covers onDestroy running without onCreate or loadSimulatorCores
            // having made the repo.
            simulatorRepo.unDisposable();
        }
    }

    /**
     * 缓存默认核心
     */
    public void loadSimulatorCores() {
        // Lets the core fetch work even if onCreate has not run yet.
        if (simulatorRepo == null) {
            simulatorRepo = new SimulatorRepo();
        }
        simulatorRepo.getCoreList(new ApiSubscriber<List<AppJsonSimulator.SimulatorCoreBean>>() {
            @Override
            public void onData(BaseResponse<List<AppJsonSimulator.SimulatorCoreBean>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    // Only a successful response is walked; otherwise the shared map stays as it
                    // was.
                    response.getData().forEach(this::cacheDefaultCore);
                }
            }

            @Override
            public void onError(ApiException e) {

            }

            private void cacheDefaultCore(AppJsonSimulator.SimulatorCoreBean coreBean) {
                if (coreBean == null) return;
                // Null entries and non-default cores are skipped; each default core is put under
                // its core type.
                if (coreBean.isDefault()) {
                    MyApp.getInstance2().getSimulatorCores().put(coreBean.getCoreType(), coreBean);
                }
            }
        });
    }


    public void reportSplashView(String id) {
        // The subscriber overrides onError(Throwable) with an empty body, so a failed click report
        // has no visible effect.
        repository.logSplashClick(id,new ApiSubscriber<Object>() {
            @Override
            public void onError(Throwable t) {

            }
        });
    }
}
