/*
 * List view model over AppDetailRePo whose resetSelectState calls showMessage with a true
 * condition, empty text, 0 and 1.
 */
package com.mitanor.market.viewmodel.dialog;

import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class SelectAppVM extends SrlCommonVM<AppDetailRePo> {

    public void resetSelectState() {
        showMessage(true, "", 0, 1);
    }

}
