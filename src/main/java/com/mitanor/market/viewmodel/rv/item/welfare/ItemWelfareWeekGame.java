/*
 * Shows one weekly game collection card whose data lives in an observable field, and opens that
 * collection's detail screen when its icon is tapped. setWeekGameInfo must be called before any
 * tap, because the click reads the field's value without a null check.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemWelfareWeekGameBinding;
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;

public class ItemWelfareWeekGame extends ItemBase {
    public ObservableField<WeekGameInfo> weekGameInfo = new ObservableField<>();

    public ObservableField<WeekGameInfo> getWeekGameInfo() {
        return weekGameInfo;
    }

    public void setWeekGameInfo(WeekGameInfo weekGameInfo) {
        this.weekGameInfo.set(weekGameInfo);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_welfare_week_game;
    }

    @Override
    public void convert(BaseBindingViewHolder helper, int position) {
        ItemWelfareWeekGameBinding binding = (ItemWelfareWeekGameBinding) helper.getBinding();


        // Only the icon is clickable, and repeated quick taps are debounced.
        ClickUtils.applySingleDebouncing(binding.icon, v -> {
                    onCollectionClick(v);
                });
    }

    private void onCollectionClick(View v) {
        Bundle bundle = new Bundle();
        // The collection id is the only extra passed; the value is read at tap time, so a later
        // setWeekGameInfo call changes which collection opens.
        bundle.putInt("collection_id", weekGameInfo.get().getId());
        ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
    }
}
