/*
 * A DefAdapter with Normal-style rows whose notify type is whatever setNotify last stored, which
 * is null before the first call.
 */
package com.mitanor.market.components.adapter.applist;

import com.mitanor.market.domain.conf.AppItemStyle;
import com.mitanor.market.domain.fsm.SubscribeManage;

public class PageAdapter extends DefAdapter {

    private SubscribeManage.UIList notify;

    public void setNotify(SubscribeManage.UIList notify) {
        this.notify = notify;
    }


    @Override
    public AppItemStyle getAppViewType() {
        return AppItemStyle.Normal;
    }


    @Override
    public SubscribeManage.UIList getNotifyType() {
        return notify;
    }
}
