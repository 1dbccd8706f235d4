/*
 * Receives the mini-game list result and forwards it, with the item and its binding, to a
 * ResultPostRunnable, which does the binding.
 */
package com.mitanor.market.viewmodel.rv.item.minigame;

import app.simulator.ResultCallback;

import com.mitanor.market.databinding.ItemRvHomeMiniChoicenessGameBinding;
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;

import java.util.List;

/**
 * 精选小游戏 数据回调，切到列表视图上绑定
 */
public class ChoicenessCallback implements ResultCallback<List<ChoicenessMiniGameInfo>> {

    public final ItemRvMiniChoicenessGame game;
    public final ItemRvHomeMiniChoicenessGameBinding binding;

    public ChoicenessCallback(ItemRvMiniChoicenessGame item, ItemRvHomeMiniChoicenessGameBinding binding) {
        this.game = item;
        this.binding = binding;
    }

    @Override
    public void onResult(List<ChoicenessMiniGameInfo> gameInfos) {
        // post queues the runnable on the list view's UI thread, so binding happens there
        // whichever thread delivers the result.
        binding.rvMiniGameList.post(new ResultPostRunnable(this, gameInfos));
    }
}
