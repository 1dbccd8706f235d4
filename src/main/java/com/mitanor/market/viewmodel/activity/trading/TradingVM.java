/*
 * Adds no members of its own, and all its behaviour comes from BaseTabVM.
 */
package com.mitanor.market.viewmodel.activity.trading;

import com.mitanor.market.viewmodel.part.BaseTabVM;

public class TradingVM extends BaseTabVM {
}
