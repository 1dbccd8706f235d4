/*
 * Loads one of two paged game lists, chosen by the observable type. Reset and load-more both
 * request the current page through a V12 callback.
 */
package com.mitanor.market.viewmodel.fragment.home;

import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.home.NewAppRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * 大作精选VM
 */
public class BlockbusterAppListVM extends SrlCommonVM<NewAppRepo> {

    public ObservableInt type = new ObservableInt();

    public BlockbusterAppListVM() {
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

    public ObservableInt getType() {
        return type;
    }

    public void loadData() {
        // A type of 1006 picks loadBigGamePage. Any other value picks loadStrongeGames, including
        // the ObservableInt default of 0.
        if (type.get() != 1006) {
            repository.loadStrongeGames(page.get(), createV12Callback());
        } else {
            repository.loadBigGamePage(page.get(), createV12Callback());
        }
    }
}
