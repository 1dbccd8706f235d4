/*
 * Applies a posted mini-game list: a non-empty list fills the item and reports exposure, while a
 * null or empty list hides the whole item.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.view.View;

import app.minigame.ChoicenessMiniGameApi;

import java.util.List;

class UpdateListRunnable implements Runnable {

    private final ChoicenessDataCallback callback;
    private final List list;

    public UpdateListRunnable(ChoicenessDataCallback callback, List list) {

        this.callback = callback;
        this.list = list;
    }

    @Override
    public void run() {
        // Null and empty are treated alike, and exposure is reported only after the list is set
        // up.
        if (list != null && list.size() > 0) {
            callback.game.setupMiniGameList(callback.binding, list);
            ChoicenessMiniGameApi.getInstance().reportExposure(list);
        } else {
            callback.binding.getRoot().setVisibility(View.GONE);
        }
    }

}
