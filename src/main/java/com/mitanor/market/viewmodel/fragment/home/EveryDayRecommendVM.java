/*
 * Pages the daily recommended game list: each paging override lets the base class adjust paging
 * and then requests the current page with the base class's page callback.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.market.repository.source.home.EveryDayRecommendRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * Description: 每日精品游戏
 */
public class EveryDayRecommendVM extends SrlCommonVM<EveryDayRecommendRePo> {
    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadData();
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadData();
    }

    public void loadData() {
        repository.loadRecommend(page.get(), createPageCallback());
    }
}
