/*
 * Loads a simulator game's core details by passing appId and the caller's subscriber to
 * getGameCoreDetails, which delivers the response to that subscriber.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

public class SimulatorTransitGameVM extends SrlCommonVM<SimulatorRepo> {
    public void loadSimulatorApp(int appId, ApiSubscriber<AppJsonSimulator> baseHttpFlowable) {
        repository.getGameCoreDetails(appId, baseHttpFlowable);
    }
}
