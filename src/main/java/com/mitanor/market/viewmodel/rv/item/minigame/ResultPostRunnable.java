/*
 * Runs on the UI thread once a result arrives. It binds a non-empty list into the item and reports
 * its exposure, or hides the item when there is nothing to show.
 */
package com.mitanor.market.viewmodel.rv.item.minigame;

import android.view.View;

import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;

import app.minigame.ChoicenessMiniGameApi;

import java.util.List;

/**
 * 精选小游戏 回调数据，有数据时绑定列表，否则隐藏
 */
public class ResultPostRunnable implements Runnable {
    public final ChoicenessCallback callback;
    public final List<ChoicenessMiniGameInfo> games;

    public ResultPostRunnable(ChoicenessCallback callback,
                              List<ChoicenessMiniGameInfo> gameInfos) {
        this.callback = callback;
        this.games = gameInfos;
    }

    @Override
    public void run() {
        // A null or empty list takes the else branch, so the whole item root becomes GONE instead
        // of showing an empty list.
        if (games != null && games.size() > 0) {
            callback.game.bindInfos(callback.binding, games);
            ChoicenessMiniGameApi.getInstance().reportExposure(games);
        } else {
            callback.binding.getRoot().setVisibility(View.GONE);
        }
    }
}
