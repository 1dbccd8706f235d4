/*
 * Runs a paged game search with the bound type and keyword fields. Loading more and resetting
 * paging both run the base behavior first and then search, so the request uses the page the base
 * class has just set.
 */
package com.mitanor.market.viewmodel.fragment.simulator;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.SimulatorRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class SimulatorGameSearchListVM extends SrlCommonVM<SimulatorRepo> {
    public final ObservableInt type = new ObservableInt();
    public final ObservableField<String> keyword = new ObservableField<>();


    public ObservableField<String> getKeyword() {
        return keyword;
    }

    public ObservableInt getType() {
        return type;
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        search();
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        search();
    }

    public void search() {
        // The type, keyword and page are read at call time; the keyword is null until the view
        // sets it.
        repository.searchGames(type.get(),keyword.get(), page.get(), createV12Callback());
    }
}
