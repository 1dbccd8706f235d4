/*
 * Tab view model for the user's collected simulator games; loadTabs hands the caller's subscriber
 * straight to the repository's user-tab request.
 */
package com.mitanor.market.viewmodel.fragment.simulator;

import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.bean.Tab;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class MySimulatorGameCollectHomeVM extends BaseTabVM<SimulatorRepo>{

    public void loadTabs(ApiSubscriber<List<Tab>> apiSubscriber) {
        repository.getUserGameTabs(apiSubscriber);
    }
}
