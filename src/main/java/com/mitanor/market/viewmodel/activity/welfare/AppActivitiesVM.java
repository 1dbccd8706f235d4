/*
 * Swipe-refresh list view model bound to the welfare repository, adding no behavior of its own.
 */
package com.mitanor.market.viewmodel.activity.welfare;

import com.mitanor.market.repository.source.welfare.WelfareRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class AppActivitiesVM extends SrlCommonVM<WelfareRePo> {
}
