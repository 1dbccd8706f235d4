/*
 * Loads paged ranking entries for the chosen ranking type after every paging reset or switch to
 * load-more mode.
 */
package com.mitanor.market.viewmodel.fragment.online;

import com.mitanor.market.repository.source.home.OnlinGameRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class OnlineRankingVM extends SrlCommonVM<OnlinGameRePo> {
    public int type;

    public void setType(int type) {
        this.type = type;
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

    public int getType() {
        return type;
    }

    public void loadData() {
        // Sends the type together with the page, so setType must be called before any paging call.
        repository.loadRankingEvents(page.get(),type,createV12Callback());
    }
}
