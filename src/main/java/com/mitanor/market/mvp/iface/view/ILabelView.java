/*
 * Paged view that receives a List of App and adds nothing to IPageView; ILabelPresenter uses it as
 * its view.
 */
package com.mitanor.market.mvp.iface.view;

import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.mvp.iface.view.applist.IPageView;

import java.util.List;

public interface ILabelView extends IPageView<List<App>> {

}
