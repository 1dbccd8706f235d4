package com.mitanor.market.mvp.iface.view.applist;

import com.mitanor.market.domain.fsm.App;

import java.util.List;

/**
 * APP列表
 */
public interface IListView extends IPageView<List<App>> {
}
