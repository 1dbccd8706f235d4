/*
 * Loads paged speed-advice entries for the selected tab after every paging reset or switch to
 * load-more mode.
 */
package com.mitanor.market.viewmodel.fragment.online;

import com.mitanor.market.repository.source.home.OnlinGameRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class OnlineSpeedVM extends SrlCommonVM<OnlinGameRePo> {
    public int tab;

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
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
        // Sends the tab together with the page, so setTab must come before any paging call.
        repository.loadSpeedAdvice(page.get(), tab, createV12Callback());
    }
}
