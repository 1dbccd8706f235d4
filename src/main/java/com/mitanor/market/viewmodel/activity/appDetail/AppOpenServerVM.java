/*
 * Pages through the open servers of one app. The parent's refresh and load-more hooks both end in
 * loadServers, which sends appId and the current page, so setAppId must come first.
 */
package com.mitanor.market.viewmodel.activity.appDetail;

import com.mitanor.market.repository.source.appDetail.AppDetailWefareRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class AppOpenServerVM extends SrlCommonVM<AppDetailWefareRePo> {
    public int appId;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int id) {
        appId = id;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadServers();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadServers();
    }

    public void loadServers() {
        repository.getOpenServers(appId,page.get(),createV12Callback());
    }

}
