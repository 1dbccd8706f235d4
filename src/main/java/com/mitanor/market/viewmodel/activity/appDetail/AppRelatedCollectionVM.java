/*
 * Pages through collections related to one app. The parent's refresh and load-more hooks both call
 * loadCollections, which sends appId and the current page to the collection repository, so
 * setAppId must be called before either.
 */
package com.mitanor.market.viewmodel.activity.appDetail;

import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class AppRelatedCollectionVM extends SrlCommonVM<CollectionRepo> {
    public int appId;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int id) {
        appId = id;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadCollections();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadCollections();
    }

    public void loadCollections() {
        repository.loadAppCollections(appId, page.get(), createV12Callback());
    }

}
