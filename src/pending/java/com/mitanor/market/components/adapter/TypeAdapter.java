/*
 * Sets up the shared app-list adapter for category lists, with the normal item style and the Type
 * list type.
 */
package com.mitanor.market.components.adapter;

import com.mitanor.market.components.adapter.applist.DefAdapter;
import com.mitanor.market.domain.conf.AppItemStyle;
import com.mitanor.market.domain.fsm.SubscribeManage;

public class TypeAdapter extends DefAdapter {
    public TypeAdapter() {
    }

    @Override
    public AppItemStyle getAppViewType() {
        return AppItemStyle.Normal;
    }

    @Override
    public SubscribeManage.UIList getNotifyType() {
        return SubscribeManage.UIList.Type;
    }
}
