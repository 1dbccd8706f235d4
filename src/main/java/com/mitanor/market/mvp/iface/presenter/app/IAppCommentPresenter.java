/*
 * Binds the paged loading contract of IPagePresenter to IAppCommentView and adds no methods of its
 * own.
 */
package com.mitanor.market.mvp.iface.presenter.app;

import com.mitanor.market.mvp.iface.presenter.applist.IPagePresenter;
import com.mitanor.market.mvp.iface.view.app.IAppCommentView;

public interface IAppCommentPresenter extends IPagePresenter<IAppCommentView> {
}
