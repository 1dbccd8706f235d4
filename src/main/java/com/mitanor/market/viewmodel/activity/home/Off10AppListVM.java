/*
 * Pages through discount games: both paging hooks first let SrlCommonVM update page, then request
 * that page with the shared V12 callback filling the list.
 */
package com.mitanor.market.viewmodel.activity.home;

import com.mitanor.market.repository.source.home.NewAppRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * 折扣游戏 vm
 */
public class Off10AppListVM extends SrlCommonVM<NewAppRepo> {

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadAppList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadAppList();
    }

    public void loadAppList() {
        repository.loadDiscountGames(page.get(), createV12Callback());
    }
}
