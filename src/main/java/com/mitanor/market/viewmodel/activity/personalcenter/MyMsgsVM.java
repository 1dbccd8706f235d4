package com.mitanor.market.viewmodel.activity.personalcenter;

import com.mitanor.market.viewmodel.part.BaseTabVM;

/**
 * @desc：我的消息
 */
public class MyMsgsVM extends BaseTabVM {
}
