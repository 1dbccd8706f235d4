/*
 * Runs after a recommendation fetch finishes, and either fills the featured mini-game row with the
 * result or hides the row when there is nothing to show.
 */
package com.mitanor.market.viewmodel.rv.item.minigame;

import android.view.View;

import ads.recommend.AdManager;

import java.util.List;

public class ItemRvMiniChoicenessGame$ChoicenessListCallback$ShowInfosRunnable implements Runnable {
    public final ItemRvMiniChoicenessGame$ChoicenessListCallback callback;
    public final List miniGameInfos;

    public ItemRvMiniChoicenessGame$ChoicenessListCallback$ShowInfosRunnable(ItemRvMiniChoicenessGame$ChoicenessListCallback choicenessListCallback, List miniGameInfos) {
        callback = choicenessListCallback;
        this.miniGameInfos = miniGameInfos;
    }

    @Override
    public void run() {
        // Null and empty lists are both treated as no data; bindInfos sets llMiniGame back to
        // VISIBLE, so a later non-empty result shows a row that was hidden here.
        if (miniGameInfos != null && miniGameInfos.size() > 0) {
            callback.game.bindInfos(callback.binding, miniGameInfos);
            // Exposure is reported only for lists that were actually bound.
            AdManager.getInstance().reportExposure(miniGameInfos);
        } else {
            callback.binding.llMiniGame.setVisibility(View.GONE);
        }
    }
}
