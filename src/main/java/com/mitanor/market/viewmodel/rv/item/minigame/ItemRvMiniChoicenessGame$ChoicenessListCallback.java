/*
 * Receives the recommendation list from AdManager.fetchUserRecommend and passes it to a
 * ShowInfosRunnable, which goes through the row's RecyclerView; the runnable reads the item and
 * binding back from this callback.
 */
package com.mitanor.market.viewmodel.rv.item.minigame;

import app.simulator.ResultCallback;

import com.mitanor.market.databinding.ItemRvHomeMiniChoicenessGameBinding;
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;

import java.util.List;

public class ItemRvMiniChoicenessGame$ChoicenessListCallback implements ResultCallback<List<ChoicenessMiniGameInfo>> {
    public final ItemRvMiniChoicenessGame game;
    /**
     * Binding of the row that started the fetch; the runnable writes to it when the result
     * arrives, not when the fetch starts.
     */
    public final ItemRvHomeMiniChoicenessGameBinding binding;

    public ItemRvMiniChoicenessGame$ChoicenessListCallback(ItemRvMiniChoicenessGame game, ItemRvHomeMiniChoicenessGameBinding binding) {
        this.game = game;
        this.binding = binding;
    }

    @Override
    public void onResult(List<ChoicenessMiniGameInfo> miniGameInfos) {
        // Bind on the UI thread
        binding.rvMiniGameList.post(new ItemRvMiniChoicenessGame$ChoicenessListCallback$ShowInfosRunnable(this, miniGameInfos));
    }
}
