package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.market.repository.source.home.WonderfulCollectionRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class OfficialSetVM extends SrlCommonVM<WonderfulCollectionRepo> {

    public int collectionId;

    /**
     * Only stores the id and starts no request. Set it before refresh or loadMore so the request
     * targets the right collection.
     */
    public void setCollectionId(int id) {
        collectionId = id;
    }

    public void loadData() {
        repository.getCollectionApps(collectionId, page.get(), getListObserver());
    }

    @Override
    public void loadMore() {
        super.loadMore();
        loadData();
    }

    @Override
    public void refresh() {
        super.refresh();
        loadData();
    }
}
