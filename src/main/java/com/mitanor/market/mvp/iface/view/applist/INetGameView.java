/*
 * Paged app-list view that also accepts a separate list of advertised apps.
 */
package com.mitanor.market.mvp.iface.view.applist;

import com.mitanor.market.domain.fsm.App;

import java.util.List;

/**
 * 页面视图
 */
public interface INetGameView extends IPageView<List<App>> {
    void setAdvertNetgame(List<App> data);
}
