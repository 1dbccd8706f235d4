/*
 * LCE view whose content is a List of App; IFavPresenter uses it as its view.
 */
package com.mitanor.market.mvp.iface.view;

import com.mitanor.market.domain.fsm.App;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface IFavView extends MvpLceView<List<App>> {
}
