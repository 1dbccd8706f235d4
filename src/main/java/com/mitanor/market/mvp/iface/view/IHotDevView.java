/*
 * Paged view that receives a List of DevJson and adds no methods beyond those of IPageView.
 */
package com.mitanor.market.mvp.iface.view;

import com.mitanor.market.domain.json.DevJson;
import com.mitanor.market.mvp.iface.view.applist.IPageView;

import java.util.List;

public interface IHotDevView extends IPageView<List<DevJson>> {

}
