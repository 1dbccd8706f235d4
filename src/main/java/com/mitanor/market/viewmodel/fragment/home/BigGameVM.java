/*
 * Loads paged big games sorted by orderType, which defaults to 1. Resets and load-more requests
 * fetch the current page through a page callback.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.market.repository.source.home.BigGameRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * 大作精选VM
 */
public class BigGameVM extends SrlCommonVM<BigGameRepo> {

    public int orderType = 1;

    public BigGameVM() {
    }

    public void setOrderType(int type) {
        // This puts the list back on page 1 but starts no request. A reset or load-more call must
        // follow for the new order to load.
        this.orderType = type;
        page.set(1);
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
        repository.getBigGames(page.get(), orderType, createPageCallback());
    }
}
