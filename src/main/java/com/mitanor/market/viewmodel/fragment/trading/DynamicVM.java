/*
 * Fetches the dynamics feed page by page, reloading after the base class resets paging or switches
 * to load-more mode; the base class page callback handles results.
 */
package com.mitanor.market.viewmodel.fragment.trading;

import com.mitanor.market.repository.source.trading.DynamicRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class DynamicVM extends SrlCommonVM<DynamicRePo> {
    @Override
    public void resetPaging() {
        super.resetPaging();
        loadDynamics();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadDynamics();
    }

    public void loadDynamics() {
        repository.loadDynamicPage(page.get(), createPageCallback());
    }
}
