/*
 * Loads paged theme games from the collection repository. Both resetPaging and setLoadMoreMode run
 * the base logic first, then request whatever page that logic left.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * 专题VM
 */
public class BeforeSpecialVM extends SrlCommonVM<CollectionRepo> {

    public BeforeSpecialVM() {
    }

    @Override
    public void resetPaging() {
        // The super call runs before loadData, so page.get() reads the page after the reset.
        super.resetPaging();
        loadData();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();
    }

    public void loadData() {
        repository.loadThemeGames(page.get(), createV12Callback());
    }
}
