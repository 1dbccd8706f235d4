/*
 * Paged list view of Card items that adds no methods beyond the page view contract.
 */
package com.mitanor.market.mvp.iface.view.app;

import com.mitanor.market.domain.json.Card;
import com.mitanor.market.mvp.iface.view.applist.IPageView;

import java.util.List;

public interface IAppGiftView extends IPageView<List<Card>> {

}
