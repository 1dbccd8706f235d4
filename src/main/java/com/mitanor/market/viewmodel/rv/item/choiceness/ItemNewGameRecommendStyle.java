/*
 * Binds a larger new-game recommendation card. Code sets only the category labels and the tap
 * action, which opens the detail page for the held game. The game sits in an ObservableField, set
 * by the one-argument constructor or by setNewGame.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import adapter.item.ItemBase;

import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemNewGameRecommendStyleBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;

/**
 * 新游推荐样式
 */
public class ItemNewGameRecommendStyle extends ItemBase {
    public ObservableField<AppJson> newGame;

    public ItemNewGameRecommendStyle() {
        this.newGame = new ObservableField<>();
    }

    public ItemNewGameRecommendStyle(AppJson newGame) {
        this.newGame = new ObservableField<>();
        this.newGame.set(newGame);
    }

    public ObservableField<AppJson> getNewGame() {
        return newGame;
    }

    public void setNewGame(AppJson newGame) {
        this.newGame.set(newGame);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_new_game_recommend_style;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemNewGameRecommendStyleBinding binding = (ItemNewGameRecommendStyleBinding) holder.getBinding();
        // Read once per bind; if no game was set this is null and the next line throws.
        AppJson appBean = newGame.get();
        ViewUtils.setupGameLabels(appBean.getCategories(), binding.includeGameLabel);
        // The lambda captures the game read above, so calling setNewGame later changes nothing
        // until the row is bound again.
        ClickUtils.applyGlobalDebouncing(binding.gameLayout, view -> openAppDetail(appBean, view));
    }

    /**
     * Only the id and type are passed; the view argument is not used.
     */
    public static void openAppDetail(AppJson appBean, View view) {
        NewAppDetailActivity.launch(appBean.getId(), appBean.getType());
    }
}
