/*
 * IHttpView that also accepts a whole List of App at once through setAppList.
 */
package com.mitanor.market.mvp.iface.view;

import com.mitanor.market.domain.fsm.App;

import java.util.List;

public interface ILocalListView extends IHttpView {
    void setAppList(List<App> appList);
}
