/*
 * Passes photo selection arguments into the base view model's showMessage call.
 */
package com.mitanor.market.viewmodel.dialog;

import viewmodel.BaseVM;
public class SelectPhotoVM extends BaseVM {

    public void selectPhoto(int selfType, int divisor) {
        showMessage(true, "", selfType, divisor);
    }

}
