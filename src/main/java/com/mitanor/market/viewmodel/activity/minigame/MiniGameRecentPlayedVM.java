/*
 * Backs the recently played mini-game list: paging resets and load-more both reload the current
 * page. Editing and all-selected flags plus a delete label are exposed for binding, and deletion
 * forwards the chosen ids to the repository.
 */
package com.mitanor.market.viewmodel.activity.minigame;

import androidx.databinding.ObservableField;

import com.mitanor.market.repository.source.home.MiniRepo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

/**
 * @description：小游戏页面-最近玩过小游戏的界面
 */
public class MiniGameRecentPlayedVM extends SrlCommonVM<MiniRepo> {

    public ObservableField<Boolean> editing = new ObservableField<>(false);
    public ObservableField<Boolean> allSelected = new ObservableField<>(false);

    public ObservableField<String> deleteLabel = new ObservableField<>("删除");

    public ObservableField<String> getDeleteLabel() {
        return deleteLabel;
    }

    public ObservableField<Boolean> getAllSelected() {
        return allSelected;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadRecentGames();
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadRecentGames();
    }

    public void deleteGames(String ids, ApiSubscriber<Object> baseHttpFlowable) {
        // The caller's subscriber receives the result directly; this model updates no state and
        // does not reload after deleting.
        repository.removeRecentlyPlayed(ids, baseHttpFlowable);
    }

    public void loadRecentGames() {
        repository.getRecentlyPlayedMiniGames(page.get(), createV12Callback());
    }

    public ObservableField<Boolean> getEditing() {
        return editing;
    }
}
