/*
 * Loads a paged list of official messages for one app. appId must be set before either paging hook
 * runs, since both reload through loadTrends with the current page.
 */
package com.mitanor.market.viewmodel.activity.appDetail;

import com.mitanor.market.repository.source.appDetail.OfficialTrendRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * <p>详情-官方消息</p>
 */
public class OfficialTrendVM extends SrlCommonVM<OfficialTrendRePo> {
    public int appId;

    public void loadTrends() {
        // 获取官方消息列表
        repository.getOfficialTrends(appId, page.get(), createV12Callback());
    }

    /**
     * 设置 appId
     *
     * @param mAppId appId
     */
    public void setAppId(int mAppId) {
        appId = mAppId;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadTrends();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadTrends();
    }

    public int getAppId() {
        return appId;
    }
}
