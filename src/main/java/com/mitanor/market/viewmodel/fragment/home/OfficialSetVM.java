/*
 * Pages the games in one collection. setCollectionId only stores the id and does not load, so it
 * must run before paging triggers loadData; each load sends that id and the current page.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.market.repository.source.home.WonderfulCollectionRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class OfficialSetVM extends SrlCommonVM<WonderfulCollectionRepo> {

    public int collectionId;

    public void setCollectionId(int id) {
        collectionId = id;
    }

    public void loadData() {
        repository.loadCollectionList(collectionId, page.get(), createPageCallback());
    }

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
}
