/*
 * Paged presenter whose view receives pages as a List of Card through the generic IPageView, with
 * no methods of its own.
 */
package com.mitanor.market.mvp.iface.presenter;

import com.mitanor.market.domain.json.Card;
import com.mitanor.market.mvp.iface.presenter.applist.IPagePresenter;
import com.mitanor.market.mvp.iface.view.applist.IPageView;

import java.util.List;

public interface IUserGiftListPresenter extends IPagePresenter<IPageView<List<Card>>> {
}
