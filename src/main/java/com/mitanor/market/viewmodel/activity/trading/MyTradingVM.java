package com.mitanor.market.viewmodel.activity.trading;

import com.mitanor.market.viewmodel.part.BaseTabVM;

/**
 * 我的交易
 */
public class MyTradingVM extends BaseTabVM {

}
