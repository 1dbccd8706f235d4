/*
 * Pages a list of new games filtered by gameType; setting the type and both paging hooks call
 * loadData, which sends the current page and type.
 */
package com.mitanor.market.viewmodel.fragment.welfare;

import com.mitanor.market.repository.source.welfare.WelfareRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * <p>
 * Description  新游开服页面vm
 */
public class NewGameScanVM extends SrlCommonVM<WelfareRePo> {
    public int gameType;

    /**
     * The type is stored before loading because loadData reads the field; a change reloads at the
     * current page.
     */
    public void setGameType(int gameType) {
        this.gameType = gameType;
        loadData();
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

    public final void loadData() {
        repository.getNewLines(page.get(), gameType, createV12Callback());
    }
}
