package com.mitanor.market.viewmodel.dialog;

import app.shared.base.viewmodel.BaseViewModel;

public class SelectPhotoVM extends BaseViewModel {

    /**
     * Passes selfType and divisor to notifyEvent unchanged; this class keeps no state.
     */
    public void selectPhoto(int selfType, int divisor) {
        notifyEvent(true, "", selfType, divisor);
    }

}
