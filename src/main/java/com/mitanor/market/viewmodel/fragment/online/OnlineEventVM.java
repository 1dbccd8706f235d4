/*
 * Loads paged big-event entries from the repository after every paging reset or switch to
 * load-more mode.
 */
package com.mitanor.market.viewmodel.fragment.online;

import com.mitanor.market.repository.source.home.OnlinGameRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class OnlineEventVM extends SrlCommonVM<OnlinGameRePo> {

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

    /**
     * Passes the current page with the versioned callback from the base class.
     */
    public void loadData() {
        repository.loadBigEvents(page.get(),createV12Callback());
    }
}
