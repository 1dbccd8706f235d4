/*
 * Pages the localized game list. Both paging overrides adjust paging in the base class and then
 * load the current page. Unlike the other list view models here, it passes the base class's
 * getListObserver rather than createPageCallback.
 */
package com.mitanor.market.viewmodel.fragment.home;

import com.mitanor.market.repository.source.home.ChinesizationRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * Description: 汉化游戏
 */
public class ChinesizationVM extends SrlCommonVM<ChinesizationRePo>{
    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadChinesization();
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadChinesization();
    }

    /**
     * 加载汉化游戏列表
     */
    public void loadChinesization() {
        repository.getChinesizationList(page.get(), getListObserver());
    }
}
