/*
 * Pages a server-opening table chosen by tableType; setTableType, resetPaging and setLoadMoreMode
 * all end in loadTable, which sends the current page and type with a page callback.
 */
package com.mitanor.market.viewmodel.fragment.welfare;

import com.mitanor.market.repository.source.welfare.OpenServerTableRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * <p>
 * Description  开服表
 */
public class OpenServerTableVM extends SrlCommonVM<OpenServerTableRePo> {
    public int tableType;

    public void setTableType(int tableType) {
        // Assigned first, since loadTable reads this field when it builds the request.
        this.tableType = tableType;
        loadTable();
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadTable();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadTable();
    }

    public final void loadTable() {
        repository.fetchOpenServers(page.get(), tableType, createPageCallback());
    }
}
