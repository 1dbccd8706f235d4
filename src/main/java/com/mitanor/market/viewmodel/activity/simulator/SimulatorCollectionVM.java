/*
 * Loads pages of games for one collection through SimulatorRepo's series endpoint. Each page is
 * turned into AppJsonSimulatorWithGroup items for the paged list that SrlCommonVM manages.
 * collectionId must be set before resetPaging or setLoadMoreMode, because both request the current
 * page right away.
 */
package com.mitanor.market.viewmodel.activity.simulator;

import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.simulator.bean.AppJsonSimulatorWithGroup;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SimulatorCollectionVM extends SrlCommonVM<SimulatorRepo> {
    public int collectionId;//专题id

    @Override
    public void resetPaging() {
        // The parent updates the paging state first, so reloadCollection reads the page that was
        // just set.
        super.resetPaging();
        reloadCollection();
    }

    public void reloadCollection() {
        this.repository.getSeriesGames(this.page.get(), this.collectionId, createV12Callback());
    }
    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        reloadCollection();
    }

    @Override
    public <T> Collection toCollection(List<T> pageResponseList) {
        List<AppJsonSimulatorWithGroup> retList = new ArrayList<>();
        if (pageResponseList != null) {
            for (T t : pageResponseList) {
                if (t instanceof AppJsonSimulator) {
                    retList.add(new AppJsonSimulatorWithGroup((AppJsonSimulator) t, null, null));
                }
            }
        }
        return retList;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }
}
