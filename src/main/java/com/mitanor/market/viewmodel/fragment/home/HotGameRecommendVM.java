/*
 * Pages hot recommended games: each base-class reset or switch to load-more is followed at once by
 * a fetch of page.get() through createV12Callback.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.market.repository.source.home.HotGameRecommendRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class HotGameRecommendVM extends SrlCommonVM<HotGameRecommendRePo> {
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
        repository.getHotRecommendGames(page.get(), createV12Callback());
    }
}
