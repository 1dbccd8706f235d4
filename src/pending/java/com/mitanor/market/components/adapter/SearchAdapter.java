/*
 * Sets up the shared app-list adapter for search results, with the normal item style and the
 * Search list type.
 */
package com.mitanor.market.components.adapter;

import com.mitanor.market.components.adapter.applist.DefAdapter;
import com.mitanor.market.domain.conf.AppItemStyle;
import com.mitanor.market.domain.fsm.SubscribeManage;

public class SearchAdapter extends DefAdapter {
    public SearchAdapter() {
    }

    @Override
    public AppItemStyle getAppViewType() {
        return AppItemStyle.Normal;
    }

    @Override
    public SubscribeManage.UIList getNotifyType() {
        return SubscribeManage.UIList.Search;
    }
}
