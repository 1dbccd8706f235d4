/*
 * Pages through trading entries for one mitanorId: setMitanorId, resetPaging and setLoadMoreMode
 * each end in loadTrading, which requests the current page through the shared page callback.
 */
package com.mitanor.market.viewmodel.fragment.appDetail;

import com.mitanor.market.repository.source.appDetail.AppdetailTradingRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class AppdetailTradingVM extends SrlCommonVM<AppdetailTradingRePo> {
    public int mitanorId;

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadTrading();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadTrading();
    }

    public void setMitanorId(int mitanorId) {
        this.mitanorId = mitanorId;
        // The id is stored first so the request uses the new value.
        loadTrading();
    }

    public final void loadTrading() {
        repository.getTradingGames(mitanorId, page.get(), createPageCallback());
    }
}
