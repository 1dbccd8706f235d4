/*
 * Pages through games for one year. Resetting paging and switching to load-more mode both let the
 * base class adjust paging first, then request the current page for the stored year through a V12
 * callback.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.market.repository.source.home.AnnualNewGameRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * 年度新游VM
 */
public class AnnualNewGameVM extends SrlCommonVM<AnnualNewGameRepo> {

    public String year;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public AnnualNewGameVM() {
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

    public void loadData() {
        // The year field is sent as it stands, so set it before any reset or load-more call.
        repository.getYearRankGames(page.get(), year, createV12Callback());
    }
}
