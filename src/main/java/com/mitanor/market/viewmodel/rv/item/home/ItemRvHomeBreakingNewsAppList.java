/*
 * Binds a horizontal row of new-game event cards in the home feed. The events given to the
 * constructor are copied into an observable list that the child adapter shows. Tapping a card
 * opens the detail screen of the event's app; cards whose event has no app do nothing.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOnlineNewGameSpeedBinding;
import com.mitanor.market.databinding.ItemRvNewAppEventBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;

public class ItemRvHomeBreakingNewsAppList extends BaseItemMineMultItem {

    public ObservableList<OnlineGameEventInfo> items;

    public ItemRvHomeBreakingNewsAppList(List<OnlineGameEventInfo> dataList) {
        items = new ObservableArrayList<>();
        items.addAll(dataList);
    }

    public ItemRvHomeBreakingNewsAppList() {
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemOnlineNewGameSpeedBinding binding = (ItemOnlineNewGameSpeedBinding) holder.getBinding();

        // The cast holds only when the list's layout params are RecyclerView.LayoutParams. The 10
        // dp left margin is converted to pixels for the screen's density.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.recyclerView.getLayoutParams();
        layoutParams.leftMargin = SizeUtils.dp2px(10.0F);

        // Vertical scrolling is switched off so the row only moves sideways inside the feed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                holder.itemView.getContext(),
                RecyclerView.HORIZONTAL,
                false
        ) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvNewAppEventBinding, BaseVM<?>, OnlineGameEventInfo>(
                R.layout.item_rv_new_app_event,
                items,
                true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvNewAppEventBinding> holder, OnlineGameEventInfo gameEventInfo, int position) {
                super.onBindItemView(holder, gameEventInfo, position);

                // Debouncing is global, so rapid taps on several cards within one interval open
                // one detail screen.
                ClickUtils.applyGlobalDebouncing(
                        holder.getBinding().clRoot,
                        v -> {
                            openAppDetail(gameEventInfo, v);
                        }
                );
            }

            // Returns without action when the event has no app, since the launch needs that app's
            // id and type.
            private static void openAppDetail(OnlineGameEventInfo item, View v) {
                AppJson app = item.getApp();
                if (app == null) {
                    return;
                }

                NewAppDetailActivity.launch(item.getApp().getId(), item.getApp().getType());
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_new_game_speed;
    }
}
