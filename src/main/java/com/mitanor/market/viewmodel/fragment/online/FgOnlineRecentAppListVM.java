/*
 * Fetches one page of games from the repository using one of four loaders picked by type. Both the
 * paging reset and the switch to load-more mode run the base step first and then fetch.
 */
package com.mitanor.market.viewmodel.fragment.online;

import com.mitanor.market.repository.source.home.OnlinGameRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FgOnlineRecentAppListVM extends SrlCommonVM<OnlinGameRePo> {
    public int type;

    public void setType(int type) {
        this.type=type;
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
        // Only types 1 to 4 send a request. Any other value sends none, including the default 0
        // when setType was never called.
        switch (type){
            case 1:
                repository.loadSortingGames(page.get(),createPageCallback());
                break;
            case 2:
                repository.loadHitGames(page.get(),createPageCallback());
                break;
            case 3:
                repository.loadBtSpeedGames(page.get(),createPageCallback());
                break;
            case 4:
                repository.loadGfSpeedGames(page.get(),createPageCallback());
                break;
            default:
                break;
        }
    }
}
