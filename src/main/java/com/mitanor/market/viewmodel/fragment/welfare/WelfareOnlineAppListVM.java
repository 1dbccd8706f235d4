/*
 * Pages an app list filtered by a category id and a sort type held in observable fields; both
 * paging hooks call loadAppList.
 */
package com.mitanor.market.viewmodel.fragment.welfare;

import androidx.databinding.ObservableInt;

import com.mitanor.market.repository.source.welfare.WelfareRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * <p>
 * Description 联网游戏 应用列表vm
 */
public class WelfareOnlineAppListVM extends SrlCommonVM<WelfareRePo> {

    public ObservableInt classifyId = new ObservableInt();

    public ObservableInt sortType = new ObservableInt();

    public ObservableInt getSortType() {
        return sortType;
    }

    public void loadAppList() {
        // Both filters are read when the request is made, so set classifyId and sortType before
        // resetPaging for a changed filter to take effect.
        repository.getNetFlagPage(page.get(), classifyId.get(), sortType.get(), createV12Callback());
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadAppList();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadAppList();
    }

    public ObservableInt getClassifyId() {
        return classifyId;
    }
}
