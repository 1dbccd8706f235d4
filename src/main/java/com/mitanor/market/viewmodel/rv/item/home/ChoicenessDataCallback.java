/*
 * Receives the mini-game list result and posts an UpdateListRunnable to the list view, so the list
 * is applied on that view's thread rather than inside onResult.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import com.mitanor.market.databinding.ItemChoicenessMiniGameBinding;
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;
import app.simulator.ResultCallback;

import java.util.List;

public class ChoicenessDataCallback implements ResultCallback<List<ChoicenessMiniGameInfo>> {

    /**
     * Public so UpdateListRunnable can reach the item and its binding.
     */
    public final ItemChoicenessMiniGame game;
    public final ItemChoicenessMiniGameBinding binding;

    public ChoicenessDataCallback(ItemChoicenessMiniGame game, ItemChoicenessMiniGameBinding binding) {
        this.game = game;
        this.binding = binding;
    }

    @Override
    public void onResult(List<ChoicenessMiniGameInfo> list) {
        binding.idRvMiniGameList.post(new UpdateListRunnable(ChoicenessDataCallback.this, list));
    }

}
