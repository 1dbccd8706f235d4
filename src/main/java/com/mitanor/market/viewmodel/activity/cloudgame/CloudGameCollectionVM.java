/*
 * Pages through the games of the single collection topic named by collectionId. Refresh and
 * load-more both update the base paging state and then request the current page, with results
 * handled by the base class's createV12Callback. collectionId reads 0 until it is set.
 */
package com.mitanor.market.viewmodel.activity.cloudgame;

import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.CloudGameRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class CloudGameCollectionVM extends SrlCommonVM<CloudGameRepo> {
    public ObservableInt collectionId = new ObservableInt();

    public ObservableInt getCollectionId() {
        return collectionId;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadCollection();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadCollection();
    }

    public void loadCollection() {
        repository.getCloudGameTopic(page.get(), collectionId.get(), createV12Callback());
    }
}
