/*
 * Tab view model that adds nothing to BaseTabVM.
 */
package com.mitanor.market.viewmodel.activity.personalcenter;

import com.mitanor.market.viewmodel.part.BaseTabVM;

public class WonderfulSetVM extends BaseTabVM {

    public WonderfulSetVM() {
    }

}
