/*
 * Row for a weekly game collection whose binding only installs a debounced tap on the icon;
 * convert sets no data on the views. On tap, the WeekGameInfo in gameInfo supplies its id under
 * "collection_id", and CollectionDetailActivity is started with that bundle.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemWeekGameStyleBinding;
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;

import java.util.Objects;

/**
 * 每周游戏合集样式
 */
public class ItemWeekGameStyle extends ItemBase {

    public ObservableField<WeekGameInfo> gameInfo = new ObservableField<>();

    public ItemWeekGameStyle() {
    }

    public ItemWeekGameStyle(WeekGameInfo gameInfo) {
        this.gameInfo.set(gameInfo);
    }

    public ObservableField<WeekGameInfo> getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(WeekGameInfo gameInfo) {
        this.gameInfo.set(gameInfo);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_week_game_style;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // 绑定View
        ItemWeekGameStyleBinding binding = (ItemWeekGameStyleBinding) holder.getBinding();
        // The listener reads gameInfo when tapped rather than at bind time, so a value set after
        // binding is still the one used.
        ClickUtils.applySingleDebouncing(binding.iconView, view -> openCollectionDetail(view));

    }

    private void openCollectionDetail(View view) {
        // When no entry has been stored, the tap does nothing.
        if (gameInfo != null && gameInfo.get() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("collection_id", Objects.requireNonNull(gameInfo.get()).getId());
            ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
        }
    }
}
