/*
 * Shows a horizontal list of new-game entries inside one home-screen row. The constructor copies
 * the entries into an observable list. On each bind, `convert` attaches a horizontal layout
 * manager and a child adapter over that list. Tapping a cell opens the detail page of the app
 * attached to that entry.
 */
package com.mitanor.market.viewmodel.rv.item.onediscount;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOnlineNewGameSpeedBinding;
import com.mitanor.market.databinding.ItemRvHomeDiscountNewBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;

/**
 * <p>
 * 描述：首页新游
 */
public class ItemRvHomeDiscountNewAppList extends BaseItemMineMultItem {
    /**
     * Stays null after the no-argument constructor, so the adapter would then be given no list.
     */
    public ObservableList<OnlineGameEventInfo> items;

    public ItemRvHomeDiscountNewAppList() {

    }

    public ItemRvHomeDiscountNewAppList(List<OnlineGameEventInfo> items) {
        (this.items = new ObservableArrayList<>()).addAll(items);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_new_game_speed;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemOnlineNewGameSpeedBinding binding = (ItemOnlineNewGameSpeedBinding) holder.getBinding();
        // A new layout manager and adapter are created on every bind, replacing earlier ones.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {//禁止垂直滑动
                return false;
            }
        });
        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHomeDiscountNewBinding, BaseVM<?>, OnlineGameEventInfo>(R.layout.item_rv_home_discount_new, items, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeDiscountNewBinding> holder, OnlineGameEventInfo appJson, int position) {
                super.onBindItemView(holder, appJson, position);

                ItemRvHomeDiscountNewBinding binding = holder.getBinding();
                // Debounced, so rapid taps trigger one navigation.
                ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> openAppDetail(appJson, view));
            }

            public static void openAppDetail(OnlineGameEventInfo data, View v) {
                // Entries without an attached app are ignored on tap rather than opening a page.
                AppJson appJson = data.getApp();
                if (appJson == null) {
                    return;
                }
                NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
            }
        });
    }
}
