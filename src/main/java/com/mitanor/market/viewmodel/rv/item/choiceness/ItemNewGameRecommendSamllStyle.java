/*
 * Binds one small new-game recommendation card: a download button driven by a fresh
 * ItemDownloadHelper, category labels, a coloured title, and a tap target that opens the app
 * detail page. The game is held in an ObservableField. It must be set with setNewGame before the
 * item is bound, because convert dereferences it without a null check.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import adapter.item.ItemBase;

import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemNewGameRecommendSamllStyleBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;

/**
 * 新游推荐小样式
 */
public class ItemNewGameRecommendSamllStyle extends ItemBase {
    public ObservableField<AppJson> newGame;

    public ItemNewGameRecommendSamllStyle() {
        this.newGame = new ObservableField<>();
    }

    public ObservableField<AppJson> getNewGame() {
        return newGame;
    }

    public void setNewGame(AppJson newGame) {
        this.newGame.set(newGame);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_new_game_recommend_samll_style;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // Read once per bind; it is null if setNewGame was never called, and the bind calls below
        // then throw.
        AppJson appBean = newGame.get();
        ItemNewGameRecommendSamllStyleBinding binding = (ItemNewGameRecommendSamllStyleBinding) holder.getBinding();
        // A new helper is created per bind and stored as the root view's tag, so code holding the
        // view can reach the helper tied to the current game.
        ItemDownloadHelper mDownloadControlHelper = new ItemDownloadHelper();
        mDownloadControlHelper.bind(binding.downloadButton, appBean);
        binding.getRoot().setTag(mDownloadControlHelper);

        ViewUtils.setupGameLabels(appBean.getCategories(), binding.gameLabelBinding);
        // Both the title text and its colour come from the entry.
        ViewUtils.setLabel(binding.gameTitle, appBean.getTitle(), appBean.getTitleColor());
        // Captures the entry read above, so a later setNewGame takes effect only after the row is
        // bound again.
        ClickUtils.applyGlobalDebouncing(binding.gameLayout, view -> openAppDetail(appBean, view));
    }

    public static void openAppDetail(AppJson appBean, View view) {
        NewAppDetailActivity.launch(appBean.getId(), appBean.getType());
    }
}
