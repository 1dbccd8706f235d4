/*
 * Keeps the filter and sort settings for the account listing and sends them with the current page
 * number to the repository; the base class's page callback handles the results. setFilterAndLoad
 * requests the current paging state, while setFilterAndRefresh resets paging first. resetPaging
 * and setLoadMoreMode each reload after the base class updates its state.
 */
package com.mitanor.market.viewmodel.fragment.trading;

import com.mitanor.market.repository.source.trading.TradingRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * @file ByAccountVM.java
 * @brief 通过账号筛选
 */
public class ByAccountVM extends SrlCommonVM<TradingRePo> {
    /**
     * These four values go unchanged into loadTradingPage on every load, whichever entry point
     * starts it.
     */
    public String gameId;
    public String sortField;
    public String sortOrder;
    public int mitanorId;

    public void setFilterAndLoad(int sort_rule, String gameIdIn, int mitanorIdIn) {
        // Sort rules 0 to 3 map to a field and a direction; for example, 2 gives price ascending.
        // Any other value keeps the previous sortField and sortOrder, which stay null until a
        // valid rule is first given.
        switch (sort_rule) {
            case 0:
                sortField = "created_at";
                sortOrder = "desc";
                break;
            case 1:
                sortField = "price";
                sortOrder = "desc";
                break;
            case 2:
                sortField = "price";
                sortOrder = "asc";
                break;
            case 3:
                sortField = "focus_nums";
                sortOrder = "desc";
                break;
        }
        gameId = gameIdIn;
        mitanorId = mitanorIdIn;
        loadAccounts();
    }

    public final void loadAccounts() {
        repository.loadTradingPage(sortField, sortOrder, gameId, mitanorId, page.get(), createPageCallback());
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadAccounts();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadAccounts();
    }

    public void setFilterAndRefresh(int sort_rule, String gameId, int mitanorId) {
        switch (sort_rule) {
            case 0:
                sortField = "created_at";
                sortOrder = "desc";
                break;
            case 1:
                sortField = "price";
                sortOrder = "desc";
                break;
            case 2:
                sortField = "price";
                sortOrder = "asc";
                break;
            case 3:
                sortField = "focus_nums";
                sortOrder = "desc";
                break;
        }
        this.gameId = gameId;
        this.mitanorId = mitanorId;
        resetPaging();
    }
}
