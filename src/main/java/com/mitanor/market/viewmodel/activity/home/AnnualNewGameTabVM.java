/*
 * Tab view model that passes the annual new-game request to the repository; the caller's
 * subscriber gets the AnnualYearInfo list directly, with no loading state handled here.
 */
package com.mitanor.market.viewmodel.activity.home;

import com.mitanor.market.repository.entry.AnnualYearInfo;
import com.mitanor.market.repository.source.home.AnnualNewGameRepo;
import com.mitanor.market.viewmodel.part.BaseTabVM;

import app.http.callback.ApiSubscriber;

import java.util.List;

public class AnnualNewGameTabVM extends BaseTabVM<AnnualNewGameRepo> {
    public void loadAnnualGames(ApiSubscriber<List<AnnualYearInfo>> streamCallback) {
        repository.getYearMonthList(streamCallback);
    }
}
