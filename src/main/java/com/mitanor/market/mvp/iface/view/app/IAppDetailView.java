/*
 * View contract for an app detail screen: redraw details, toggle loading, and report the fetch
 * outcome.
 */
package com.mitanor.market.mvp.iface.view.app;

import com.mitanor.market.mvp.iface.view.IHttpView;

/**
 * 游戏详情
 */
public interface IAppDetailView extends IHttpView {
    void refDetailView();

    void isShowLoading(boolean show);

    void getFsmBack(boolean isSuccess);
}
