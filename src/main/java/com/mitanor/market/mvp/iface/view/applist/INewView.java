/*
 * Load-content-error view for a date-grouped app list model, with the same paging callbacks as the
 * generic page view but not extending it.
 */
package com.mitanor.market.mvp.iface.view.applist;

import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.model.DateAppListModel;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

/**
 * 页面视图
 */
public interface INewView extends MvpLceView<DateAppListModel> {

    void appendData(DateAppListModel apps);

    void pageAllLoad();

    void setAdvertNetgame(List<App> data);

    void showLoadError(Throwable e);

    void emptyList();
}
