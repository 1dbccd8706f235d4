/*
 * Pages a game list filtered by type and tag: refresh and load-more each run the parent's paging
 * step, then loadGames requests the current page with typeId and tagId and hands the result to
 * createV12Callback.
 */
package com.mitanor.market.viewmodel.fragment.onediscount;

import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.onediscount.OneDiscountRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class OneDiscountGameListVM extends SrlCommonVM<OneDiscountRePo> {

    public ObservableInt typeId = new ObservableInt();
    public ObservableInt tagId = new ObservableInt();

    /**
     * Both filters are read at call time; if they were never set, ObservableInt sends 0.
     */
    public void loadGames() {
        repository.getDiscountList(page.get(), typeId.get(), tagId.get(), createV12Callback());
    }

    public ObservableInt getTagId() {
        return tagId;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadGames();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadGames();
    }

    public ObservableInt getTypeId() {
        return typeId;
    }
}
