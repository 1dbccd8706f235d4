package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.market.repository.source.home.ChinesizationRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * 汉化子VM
 */
public class ChinesizationChildVM extends SrlCommonVM<ChinesizationRePo> {
    public int labelId;

    public ChinesizationChildVM() {
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        // labelId stays at 0 until loadData is first called with a real id.
        loadData(labelId);
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData(labelId);
    }

    public void loadData(int id) {
        labelId = id;
        repository.getChinesizationGames(page.get(), id, createPageCallback());
    }
}
