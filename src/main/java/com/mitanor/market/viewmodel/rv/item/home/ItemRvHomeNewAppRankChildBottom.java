/*
 * Bottom cell of a ranking column, used for the last app slot of a group. convert fills the
 * category label strip from appInfo using a fixed label layout. It also wires a globally debounced
 * tap on the card to the detail page, using the id and type that appInfo holds at tap time.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeNewAppRankChildBottomBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;

public class ItemRvHomeNewAppRankChildBottom extends ItemBase {
    public AppJson appInfo;

    public AppJson getAppInfo() {
        return appInfo;
    }

    /**
     * A new app appears in the view only at the next convert, but a tap after the swap already
     * opens the new app because openDetail reads the field.
     */
    public void setAppInfo(AppJson appInfo) {
        this.appInfo = appInfo;
    }

    public ItemRvHomeNewAppRankChildBottom(AppJson appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * The view argument is not read; it exists to match the click-listener shape that ClickUtils
     * expects.
     */
    private void openDetail(View view) {
        NewAppDetailActivity.launch(appInfo.getId(), appInfo.getType());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_new_app_rank_child_bottom;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeNewAppRankChildBottomBinding itemRvHomeTopicGameRankChildLeftBinding = (ItemRvHomeNewAppRankChildBottomBinding) holder.getBinding();
        ViewUtils.setupGameLabelList(appInfo.getCategories(), itemRvHomeTopicGameRankChildLeftBinding.includeGameLabel, R.layout.item_layout_game_label02);
        ClickUtils.applyGlobalDebouncing(itemRvHomeTopicGameRankChildLeftBinding.gameLayout, this::openDetail);
    }
}
