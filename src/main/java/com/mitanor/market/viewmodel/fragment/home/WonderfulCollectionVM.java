/*
 * Fetches one collection's items page by page: every paging change made by the base class,
 * switching to load-more or resetting, is followed by loadData, which requests page.get() for
 * collectionId and passes the results to the base class's page callback.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.market.repository.source.home.WonderfulCollectionRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class WonderfulCollectionVM
        extends SrlCommonVM<WonderfulCollectionRepo> {

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadData();
    }

    public int collectionId;

    /**
     * The collection type sent with loadData; 0 until set.
     */
    public void setCollectionId(int id) {
        collectionId = id;
    }

    public void loadData() {
        repository.loadCollectionList(collectionId, page.get(), createPageCallback());
    }
}
