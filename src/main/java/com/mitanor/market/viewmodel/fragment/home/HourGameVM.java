/*
 * Pages games from getHourGames for the type in typeId: each base-class reset or switch to
 * load-more is followed by a fetch of page.get() with typeId through createV12Callback.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.market.repository.source.home.HourGameRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class HourGameVM extends SrlCommonVM<HourGameRePo> {
    public int typeId;

    public void setTypeId(int typeId) {
        this.typeId = typeId;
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
        repository.getHourGames(page.get(), typeId, createV12Callback());
    }
}
