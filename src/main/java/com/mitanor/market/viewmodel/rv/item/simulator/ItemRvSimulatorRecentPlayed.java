/*
 * Shows a horizontal strip of recently played simulator games inside a home list item. The
 * constructor copies the given games into an observable list, and convert hands that list to a
 * child binding adapter. Tapping a child opens that game's detail screen by id, and the "more"
 * view opens the full game list. The list is public and returned by a getter, so callers can
 * change it after construction.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvSimulatorHomeRecentChildBinding;
import com.mitanor.market.databinding.ItemSimulatorRecentPlayedBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.simulator.MySimulatorGameListActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.BaseSimulatorDownloadMultiItem;

import java.util.List;

import viewmodel.BaseVM;
public class ItemRvSimulatorRecentPlayed extends BaseSimulatorDownloadMultiItem<BaseVM<?>> {

    /**
     * The list is final and created once, so the adapter built in convert always points at this
     * same list even if its contents change.
     */
    public final ObservableList<AppJsonSimulator> recentGames = new ObservableArrayList<>();

    public ItemRvSimulatorRecentPlayed(List<AppJsonSimulator> recentGames) {
        // A null list leaves the strip empty rather than failing.
        if (recentGames != null) {
            this.recentGames.addAll(recentGames);
        }
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemSimulatorRecentPlayedBinding binding = (ItemSimulatorRecentPlayedBinding) holder.getBinding();
        ClickUtils.applyGlobalDebouncing(binding.tvMore, ItemRvSimulatorRecentPlayed::openMyGameList);
        // canScrollVertically returns false, so this child list never takes vertical scrolling and
        // moves only sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.rvNewGameList.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Both the prefetch count and the view cache size equal the game count read at bind time.
        // For example, 6 games lets all 6 child views be prefetched and kept cached instead of
        // rebound while scrolling. Games added after the bind are not counted until the next
        // convert.
        layoutManager.setInitialPrefetchItemCount(recentGames.size());
        binding.rvNewGameList.setLayoutManager(layoutManager);
        binding.rvNewGameList.setItemViewCacheSize(recentGames.size());
        binding.rvNewGameList.setHasFixedSize(true);
        binding.rvNewGameList.setNestedScrollingEnabled(false);
        binding.rvNewGameList.setBackground(new ColorDrawable(Color.TRANSPARENT));
        binding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorHomeRecentChildBinding, BaseVM<?>, AppJsonSimulator>(R.layout.item_rv_simulator_home_recent_child,
                recentGames,
                true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorHomeRecentChildBinding> holder,
                                       AppJsonSimulator appJsonSimulator,
                                       int position) {
                super.onBindItemView(holder, appJsonSimulator, position);
                // The listener is set on every child bind and captures the game bound at that
                // moment, so a recycled view opens the right detail.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().clRoot, v -> openDetail(appJsonSimulator, v));
            }

            public static void openDetail(AppJsonSimulator simulator, View v) {
                SimulatorGameDetailActivity.start(simulator.getId());
            }
        });
    }

    public static void openMyGameList(View v) {
        ActivityNavigator.startActivity(MySimulatorGameListActivity.class);
    }

    public ObservableList<AppJsonSimulator> getRecentGames() {
        return recentGames;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_simulator_recent_played;
    }
}
