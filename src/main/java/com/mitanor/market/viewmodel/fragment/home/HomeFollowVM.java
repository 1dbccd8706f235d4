package com.mitanor.market.viewmodel.fragment.home;

import app.repository.CommonParamsRepository;

import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * 关注 vm
 */

public class HomeFollowVM extends SrlCommonVM<CommonParamsRepository<?>> {
}
