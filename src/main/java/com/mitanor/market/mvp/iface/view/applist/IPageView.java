/*
 * Load-content-error view with paging, where later pages are appended and there are signals for
 * end of data, load error and empty list.
 */
package com.mitanor.market.mvp.iface.view.applist;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * 页面视图
 */
public interface IPageView<M> extends MvpLceView<M> {

    void appendData(M data);

    void pageAllLoad();

    void showLoadError(Throwable e);

    void emptyList();
}
